/*
 * Opens outside Android activities for the game through the single Context given to the
 * constructor: store pages, any URI, an email composer, and other installed apps. rateApp and
 * goToGame put a package name after the store-app scheme prefix, and rebuild it with the web
 * prefix when that fails. launchUri makes the same rewrite, but only for strings that contain the
 * store-app prefix. launchEmailClient may extend the body with device details first, then opens a
 * chooser, asking for a result when the context is an Activity.
 */
package com.draviria.games.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IntentSender;

/**
 * Each launch method looks for a handler with resolveActivity first; a store link without one
 * falls back to the web store URL, and when nothing can handle that either it does nothing and
 * reports nothing.
 */
public class AndroidIntentSender implements IntentSender{
    /**
     * Both prefixes end in "id=", so each URI is formed by appending a bare package name;
     * launchUri relies on this shared suffix when it swaps one prefix for the other.
     */
    public static String MARKET_STATIC_STRING = "market://details?id=";
    public static String MARKET_BROWSER_STRING = "http://play.google.com/store/apps/details?id=";
    /**
     * Request code for the email chooser when it is started for a result, so the Activity's
     * onActivityResult can tell its return apart.
     */
    public static int EMAIL_CLIENT_REQUEST = 20001;
    /**
     * Every method calls getPackageManager and startActivity on this context, so it must be set
     * through the constructor before any call.
     */
    Context ctx = null;
    
    public AndroidIntentSender(Context _ctx) {
        ctx = _ctx;
    }

    public void rateApp() {
        // Tries the store app's market scheme first. The web store URL is used when no activity
        // handles that intent.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_STATIC_STRING + Config.APP_PACKAGE_NAME));
        try{
            // Throwing when nothing resolves sends the no-handler case into the same catch as a
            // failed startActivity, so both reach the web fallback.
            if (goToMarket.resolveActivity(ctx.getPackageManager()) != null)
                ctx.startActivity(goToMarket);
            else
                throw new ActivityNotFoundException();
        }catch(ActivityNotFoundException e){
            try{
                Intent goToMarketBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_BROWSER_STRING + Config.APP_PACKAGE_NAME));
                if (goToMarketBrowserIntent.resolveActivity(ctx.getPackageManager()) != null)
                    ctx.startActivity(goToMarketBrowserIntent);            
            }catch (Exception _e) {
                // A fallback failure is only printed, and the caller gets no signal either way.
                _e.printStackTrace();
            }
        }
    }
    
    public void launchUri(String uriString){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        try {
            if (browserIntent.resolveActivity(ctx.getPackageManager()) != null)
                ctx.startActivity(browserIntent);
            else
                throw new ActivityNotFoundException();
        } 
        catch (ActivityNotFoundException e) {
            try {
                // Only store-app links get a second try; any other URI with no handler is dropped
                // silently.
                if(uriString.contains(MARKET_STATIC_STRING)) {
                    // The cut removes as many leading characters as the prefix has; for the prefix
                    // followed by "abc" it leaves "abc", which then goes after the web prefix.
                    String suffixUri = uriString.substring(MARKET_STATIC_STRING.length());
                    String newUrl = MARKET_BROWSER_STRING + suffixUri;
                    
                    Intent newBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                    if (newBrowserIntent.resolveActivity(ctx.getPackageManager()) != null)
                        ctx.startActivity(newBrowserIntent);
                }
            } 
            catch (Exception _e) {
                _e.printStackTrace();
            }
        } 
    }

    public void goToGame(String packageName){
        // Same two-step lookup as rateApp, but for a package chosen by the caller.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_STATIC_STRING + packageName));
        try{
            if (goToMarket.resolveActivity(ctx.getPackageManager()) != null)
                ctx.startActivity(goToMarket);
            else
                throw new ActivityNotFoundException();
        }catch(ActivityNotFoundException e){
            try{
                Intent goToMarketBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_BROWSER_STRING + packageName));
                if (goToMarketBrowserIntent.resolveActivity(ctx.getPackageManager()) != null)
                    ctx.startActivity(goToMarketBrowserIntent);
            }catch(Exception _e){
                _e.printStackTrace();
            }
        }
    }


    public void launchEmailClient(String destinationEmail, String subject, String body) {
        // Details are added only when the recipient equals the support address text and the body
        // is blank after trimming; body must be non-null whenever the address matches, since trim
        // is called on it.
        if (destinationEmail != null && destinationEmail.equals(UiText.KIWI_INFO_ADDRESS.getText()) && body.trim().isEmpty()){
            body +=  "Email: " + User.getUserPreferences().getPrimaryEmail();
            body +=  "\nDevice Id: " + User.getUserPreferences().getDeviceId();
            body +=  "\nAndroid Id: " + User.getUserPreferences().getAndroidId();
            body +=  "\nDevice Model: " + User.getUserPreferences().getDeviceModel();
            body +=  "\nManufacturer: " + User.getUserPreferences().getDeviceManufacturer();
            body +=  "\nOS Version: " + User.getUserPreferences().getReleaseVersion();
            body +=  "\nApp Version: " + User.getUserPreferences().getAppVersion();
            body +=  "\nLanguage: " + ctx.getResources().getConfiguration().locale.getDisplayName();
            body +=  "\n\n" + Build.USER;
        }

        // ACTION_SEND with the message/rfc822 type limits the chooser to apps that accept an email
        // message.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects an array of addresses, here with one entry.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { destinationEmail });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        // When the chooser does not resolve, the method returns without sending anything.
        if (Intent.createChooser(emailIntent, "Send email").resolveActivity(ctx.getPackageManager()) != null){
            // startActivityForResult exists only on Activity; any other Context falls back to
            // startActivity, and no result is delivered.
            if (ctx instanceof Activity){
                ((Activity)ctx).startActivityForResult(Intent.createChooser(emailIntent, "Send email"), EMAIL_CLIENT_REQUEST);
            } else {
                ctx.startActivity(Intent.createChooser(emailIntent, "Send email"));
            }
        }
    }

    @Override
    public void launchPackage(String packageName) {
        PackageManager pm = ctx.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch activity; the method then does nothing.
        Intent appStartIntent = pm.getLaunchIntentForPackage(packageName);
        if (null != appStartIntent) {
            try {
                if (appStartIntent.resolveActivity(pm) != null)
                    ctx.startActivity(appStartIntent);
            } catch (android.content.ActivityNotFoundException anfe) {
              anfe.printStackTrace();

            }
        }
    }
}
