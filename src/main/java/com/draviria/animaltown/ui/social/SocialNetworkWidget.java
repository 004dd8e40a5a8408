/*
 * Builds and drives one tile of the social screen for a single network, Facebook or Kiwi. The tile
 * shows a logo, a description, an icon, and either a login/register button or the user's shortened
 * name. Clicks start a request bracketed by BaseSocialNetwork.onRequestStart/onRequestFinish:
 * login goes to SocialNetwork.login with a per-network listener, and Kiwi register first asks the
 * server whether the user exists. The listeners and onGameServerResponse store the resulting
 * profile in User.socialProfiles, redraw the tile through showAuth, and hand UI, popup and quest
 * work to CustomRunnable.setRunnable instead of running it inline.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.quests.SocialActivityTask;
import com.draviria.animaltown.social.RefreshInvitesOnFacebookLogin;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialErrors;
import com.draviria.social.SocialNetworkEmptyResponseListener;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;
import com.draviria.social.facebook.FacebookLoginHandler;
import com.draviria.workers.CustomRunnable;

import org.json.JSONObject;

public class SocialNetworkWidget extends SocialWidget.SocialContentWidget<SocialNetworkName> implements ISocialRegistration, GameServerNotifier {
    /**
     * Created on the first logged-out showAuth; later it is hidden with ignore(true) and shown
     * again with ignore(false), so the same cell and button are reused instead of being added
     * again.
     */
    private Cell<TransformableButton> loginButtonCell = null;
    /**
     * Only set for the Kiwi tile; it is hidden with ignore(true) once that network reports logged
     * in.
     */
    private Cell<TransformableButton> registerButtonCell = null;
    private Cell iconImageCell;
    private Label userNetworkName = null;
    private SocialInviteFriendsWidget friendsInviteWidget;
    private SocialNetworkName socialNetworkName;
    /**
     * Profile last stored by onRegisterationComplete or read on a tile click; the quest runnable
     * reads this field when it runs, not a copy.
     */
    private SocialUser socialUser;
    public SocialWidget socialWidget;
    /**
     * Chosen by getNetworkResponseListener from the network name; it is null for any network other
     * than Facebook or Kiwi.
     */
    public SocialNetworkResponseListener<SocialUser> socialResponseListener;
    /**
     * Non-null only for the Kiwi tile; it is the notifier passed to the existing-user check when
     * the register button is pressed.
     */
    public KiwiGameServerNotifier kiwiGameServerNotifier;

    public SocialNetworkWidget(SocialNetworkName socialNetwork, boolean showAuthWidget, SocialWidget socialWidget) {
        // The network name is added as a suffix to the tile id, so each network's tile has a
        // distinct widget id.
        super(UiAsset.SHOP_ITEM_TILE, socialNetwork, WidgetId.SOCIAL_NETWORK_TILE.setSuffix(socialNetwork.getName()));
        setWidth(UiAsset.SHOP_ITEM_TILE.getWidth());
        setHeight(UiAsset.SHOP_ITEM_TILE.getHeight());
        socialNetworkName = socialNetwork;
        this.socialWidget = socialWidget;
        // The listener must exist before showAuth or any click can start a login.
        socialResponseListener = getNetworkResponseListener(socialNetwork, this);
        kiwiGameServerNotifier = null;
        if (socialNetwork == SocialNetworkName.KIWI) {
            // Wraps the same response listener, so the existing-user check can feed its result
            // into the Kiwi login flow.
            kiwiGameServerNotifier = new KiwiGameServerNotifier(socialNetwork, socialResponseListener);
        }
        if (showAuthWidget) {
            // Stored profiles are keyed by the SocialNetworkSource derived from the network name,
            // which is the same key that onRegisterationComplete writes.
            SocialUser socialUser = User.socialProfiles.get(SocialNetworkSource.get(target.getName()));
            // The tile counts as logged in only when the network reports a session and a stored
            // profile also exists; either one alone shows the login button.
            showAuth(SocialNetwork.isLoggedIn(target) && socialUser != null, socialUser);
        }
    }

    public SocialNetworkResponseListener<SocialUser> getNetworkResponseListener(SocialNetworkName sn, ISocialRegistration snw) {
        // Names are compared case-insensitively, so a FACEBOOK or KIWI value gets its own listener
        // class; any other network gets null.
        return sn.getName().equalsIgnoreCase(SocialNetworkName.FACEBOOK.getName()) ? new FacebookSocialNetworkReponseListener(snw, sn) :
                sn.getName().equalsIgnoreCase(SocialNetworkName.KIWI.getName()) ? new KiwiSocialNetworkResponseListener(snw) : null;

    }

    /**
     * Keeps only the first whitespace-separated word and caps it at 12 characters plus "..". For
     * example, "Maximilianusz Bar" becomes "Maximilianus..", while "Ann Lee" becomes "Ann". An
     * empty name, or a name that starts with whitespace, gives "". The name must be non-null.
     */
    private String userNameDislayString(String name) {
        String result = "";
        if (name.length() > 0) {
            String[] w = name.split("\\s");
            result = w[0];
        }
        if (result.length() > 12) {
            result = result.substring(0, 12) + "..";
        }
        return result;
    }

    /**
     * Rebuilds the lower half of the tile. The Kiwi branch ignores loggedIn and asks SocialNetwork
     * directly. The other branch trusts loggedIn and reads socialUser only when loggedIn is true.
     */
    public void showAuth(boolean loggedIn, SocialUser socialUser) {

        if (SocialNetworkName.KIWI.equals(target)) {
            if (!SocialNetwork.isLoggedIn(target)) {
                registerButtonCell = addTextButton(UiAsset.SOCIAL_TILE_BUTTON_LONG, WidgetId.SOCIAL_REGISTER_BUTTON, "REGISTER",
                        KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
                registerButtonCell.padBottom(AssetConfig.scale(20));
                registerButtonCell.padTop(AssetConfig.scale(30));
                registerButtonCell.getWidget().setVisible(true);
            } else {
                if (registerButtonCell != null) {
                    registerButtonCell.ignore(true);
                    registerButtonCell.getWidget().setVisible(false);
                }
                // The Kiwi label uses the display name formatted by SocialUser itself, not this
                // class's 12-character helper.
                userNetworkName = new Label(socialUser.userNameDislayString(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
                add(userNetworkName).expandX().padBottom(25).padTop(35);

            }
        } else {
            if (!loggedIn) {
                if (loginButtonCell == null) {
                    loginButtonCell = addTextButton(UiAsset.SOCIAL_TILE_BUTTON_LONG, WidgetId.SOCIAL_LOGIN_BUTTON, "LOGIN",
                            KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
                    loginButtonCell.padBottom(AssetConfig.scale(20));
                    loginButtonCell.padTop(AssetConfig.scale(30));
                } else {
                    loginButtonCell.ignore(false);
                    loginButtonCell.getWidget().setVisible(true);
                }
                // Logging out drops the name label from the table, so a later login can add a
                // fresh one.
                if (userNetworkName != null) {
                    userNetworkName.remove();
                    userNetworkName = null;
                }
            } else {
                if (loginButtonCell != null) {
                    loginButtonCell.ignore(true);
                    loginButtonCell.getWidget().setVisible(false);
                }
                userNetworkName = new Label(userNameDislayString(socialUser.getNetworkUserName()), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
                add(userNetworkName).padBottom(AssetConfig.scale(25)).padTop(AssetConfig.scale(35));
            }
        }
        // Cells were added or ignored above, so the parent layout has to be recomputed for the
        // change to appear.
        invalidateHierarchy();
    }

    /**
     * Called by both listeners once a user is confirmed. The network source is stamped before
     * storing because it decides the profile-map key. The tile is then redrawn as logged in and
     * the HUD is told when one is active. onRequestFinish closes the request opened by the click,
     * and the register quest action is handed to CustomRunnable with the lower-cased source name.
     */
    @Override
    public void onRegisterationComplete(SocialUser socUser) {
        this.socialUser = socUser;
        this.socialUser.networkSource = target.getName();
        User.socialProfiles.put(SocialNetworkSource.get(this.socialUser.networkSource), this.socialUser);
        showAuth(true, this.socialUser);
        if (null != KiwiGame.uiStage && null != KiwiGame.uiStage.activeModeHud)
            KiwiGame.uiStage.activeModeHud.onLoginSuccess();
        BaseSocialNetwork.onRequestFinish();
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run() {
                QuestTask.notifyAction(ActivityTaskType.SOCIAL_ACTIVITY, Utility.toLowerCase(socialUser.networkSource), SocialActivityTask.SocialActivity.REGISTER);
            }
        });
    }

    /**
     * Login and register both open a request before calling out, and the listener or server
     * callback closes it. Register uses kiwiGameServerNotifier, which only the Kiwi tile sets, and
     * only the Kiwi tile creates a register button.
     */
    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case SOCIAL_LOGIN_BUTTON:
                BaseSocialNetwork.onRequestStart();
                SocialNetwork.login(target, socialResponseListener);
                break;
            case SOCIAL_REGISTER_BUTTON:
                BaseSocialNetwork.onRequestStart();
                ServerApi.checkForExistingKiwiUser(kiwiGameServerNotifier);
                break;
            case SOCIAL_NETWORK_TILE:
                // A tap on the tile opens the invite-friends popup only when logged in. Otherwise
                // it returns early, so super.click is not called for that tap.
                if (SocialNetwork.isLoggedIn(target)) {
                    socialUser = User.socialProfiles.get(SocialNetworkSource.get(target.getName()));
                    friendsInviteWidget = new SocialInviteFriendsWidget(target, socialUser, true, null, socialWidget);
                    PopupGroup.getInstance().addPopUp(friendsInviteWidget);
                } else {
                    return;
                }
                break;
        }
        super.click(widgetId);
    }

    @Override
    protected void initializeLayout() {
        // Any network other than Facebook gets the Kiwi logo and icon.
        TextureAssetImage logoImage = new TextureAssetImage(UiAsset.SOCIAL_KIWI_LOGO);
        if (target.equals(SocialNetworkName.FACEBOOK))
            logoImage = new TextureAssetImage(UiAsset.SOCIAL_FACEBOOK_LOGO);
        add(logoImage).padTop(AssetConfig.scale(20)).padRight(AssetConfig.scale(15));

        IntlLabel description = new IntlLabel(target.description, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN), true);
        add(description).expandX();

        TextureAssetImage iconImage;
        if (target.equals(SocialNetworkName.FACEBOOK))
            iconImage = new TextureAssetImage(UiAsset.SOCIAL_FB_ICON);
        else
            iconImage = new TextureAssetImage(UiAsset.SOCIAL_KIWI_ICON);

        // The negative left pad pulls the icon back toward the description cell.
        iconImageCell = add(iconImage).expandX().padTop(10).padLeft(-10);
    }

    /**
     * Handles server replies for calls that were given this widget as notifier, such as the
     * profile-picture popup's newKiwiUser request. The reply's itemId carries a JSON object whose
     * "type" decides the path: "new" closes the request and starts a network login, "old" builds a
     * user from "id" and "name", passes it to the listener as a success, then opens the
     * profile-picture popup. Any other type does nothing, and JSON errors are only printed.
     */
    @Override
    public void onGameServerResponse(GameResponse response) {
        final String info = response.itemId;
        try {
            JSONObject responseObj = new JSONObject(info);
            String type = responseObj.getString("type");
            if (type.equals("new")) {
                BaseSocialNetwork.onRequestFinish();
                CustomRunnable.setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        SocialNetwork.login(target, socialResponseListener);
                    }
                });
            } else if (type.equals("old")) {
                final SocialUser socialUser = new SocialUser();
                socialUser.networkUserId = responseObj.getString("id");
                socialUser.setNetworkUserName(responseObj.getString("name"));
                socialResponseListener.onSuccess(socialUser);
                BaseSocialNetwork.onRequestFinish();
                CustomRunnable.setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The popup gets this widget as its notifier, so its server call reports
                        // back to this method.
                        PopupGroup.getInstance().addPopUp(new SocialProfilePicPopup(socialUser, SocialNetworkWidget.this));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void retryLogin(WidgetId widgetId) {
        click(widgetId);
    }

    @Override
    public void onLoginSuccess(SocialUser socUser) {
        BaseSocialNetwork.onRequestFinish();
        // Copied to a final local so the anonymous Runnable can capture it.
        final SocialUser socialUser = socUser;
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run() {

                resetSocialWidget(socialUser);
            }
        });
    }

    /**
     * Touch is enabled again here because the first Facebook login disables it on the parent
     * widget. The profile is stored and the invites tab is reopened only when the social popup is
     * still shown. Clearing the last selected tab first makes activateAndOpenTab treat invites as
     * a new selection.
     */
    public void resetSocialWidget(SocialUser socialUser) {
        setTouchable(Touchable.enabled);
        if (PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) != null) {
            PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET).setTouchable(Touchable.enabled);
            socialWidget.isFromActiveModHud = false;
            socialWidget.setLastSelectedTab(null);
            User.socialProfiles.put(SocialNetworkSource.get(socialUser.networkSource), socialUser);
            socialWidget.activateAndOpenTab(WidgetId.SOCIAL_INVITES);
        }
    }

    /**
     * Checks a Facebook login against any Facebook profile already stored. A different account ID
     * is logged out and the wrong-account popup is shown. The same ID is registered again and
     * completes at once. With no stored profile, registration is handed to
     * RefreshInvitesOnFacebookLogin while the parent tile ignores touches.
     */
    private class FacebookSocialNetworkReponseListener implements SocialNetworkResponseListener<SocialUser> {
        private ISocialRegistration parentWidget;
        private SocialNetworkName target;

        public FacebookSocialNetworkReponseListener(ISocialRegistration parentWidget, SocialNetworkName target) {
            this.parentWidget = parentWidget;
            this.target = target;
        }

        @Override
        public void onSuccess(SocialUser socialUser) {
            // Closes the login request; each branch below that calls the server opens a new one.
            BaseSocialNetwork.onRequestFinish();
            socialUser.networkSource = SocialNetworkName.FACEBOOK.getName();
            if (User.socialProfiles.containsKey(SocialNetworkSource.get(target.getName()))) {
                SocialUser regSocialUser = User.socialProfiles.get(SocialNetworkSource.get(target.getName()));
                if (!regSocialUser.networkUserId.equals(socialUser.networkUserId)) {
                    SocialNetwork.logout(target, new LogoutListener(regSocialUser));
                    CustomRunnable.setRunnable(new Runnable() {
                        @Override
                        public void run() {
                            FBWrongAccountLoginPopUp.getPopup();
                        }
                    });
                } else {
                    BaseSocialNetwork.onRequestStart();
                    ServerApi.SocialServerApi.registerUser(socialUser);
                    parentWidget.onRegisterationComplete(socialUser);
                }
            } else {
                BaseSocialNetwork.onRequestStart();
                RefreshInvitesOnFacebookLogin refreshInviteNotifications = new RefreshInvitesOnFacebookLogin(parentWidget, socialUser);
                parentWidget.setTouchable(Touchable.disabled);
                refreshInviteNotifications.registerUserOnserver();
            }
        }

        @Override
        public void onError(SocialErrors e) {
            BaseSocialNetwork.onRequestFinish();
            switch (e) {
                case INVALID_ACCESS_TOKEN:
                    // An expired or invalid token forces a logout, and LogoutListener then puts
                    // the login button back on the tile.
                    SocialNetwork.logout(target, new LogoutListener(User.socialProfiles.get(target)));
                    break;
            }
        }

        @Override
        public void onError(Exception e) {
            BaseSocialNetwork.onRequestFinish();
            // The exception carries both the network and the previously stored user. That user is
            // given to the logout listener so the tile is redrawn for it.
            if (e instanceof FacebookLoginHandler.DifferentUserException) {
                FacebookLoginHandler.DifferentUserException ex = (FacebookLoginHandler.DifferentUserException) e;
                SocialNetwork.logout(SocialNetworkName.get(ex.networkSource.getName()), new LogoutListener(ex.existingUser));
                CustomRunnable.setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        FBWrongAccountLoginPopUp.getPopup();
                    }
                });
            }
        }

        @Override
        public void onComplete() {
            BaseSocialNetwork.onRequestFinish();
        }
    }


    /**
     * A networkUserId of "exists" marks a Kiwi name that is already taken. The register button is
     * shown again, SocialRegisterPopup is flagged as a retry with the tried name, and the register
     * click is replayed. Any other result completes registration.
     */
    private class KiwiSocialNetworkResponseListener implements SocialNetworkResponseListener<SocialUser> {
        private ISocialRegistration parentWidget;

        public KiwiSocialNetworkResponseListener(ISocialRegistration parentWidget) {
            this.parentWidget = parentWidget;
        }

        @Override
        public void onSuccess(SocialUser socialUser) {
            socialUser.networkSource = SocialNetworkName.KIWI.getName();
            if (socialUser.networkUserId.equalsIgnoreCase("exists")) {
                Actor actor = KiwiGame.uiStage.getWidget(WidgetId.SOCIAL_REGISTER_BUTTON);
                actor.setVisible(true);
                SocialRegisterPopup.isRetry = true;
                SocialRegisterPopup.triedKiwiId = socialUser.getNetworkUserName();
                parentWidget.retryLogin(WidgetId.SOCIAL_REGISTER_BUTTON);
            } else {
                parentWidget.onRegisterationComplete(socialUser);
            }
        }

        @Override
        public void onError(SocialErrors e) {

        }

        @Override
        public void onError(Exception e) {
            BaseSocialNetwork.onRequestFinish();
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public void onGameServerRequestFailure() {
    }

    @Override
    public String updateUserAssetIdInUrl(String url) {

        return null;
    }

    /**
     * Redraws the tile as logged out after a successful logout. The stored user is kept so
     * showAuth has a profile to pass along.
     */
    private class LogoutListener implements SocialNetworkEmptyResponseListener {
        private SocialUser registeredUser;

        public LogoutListener(SocialUser regUser) {
            registeredUser = regUser;
        }

        @Override
        public void onSuccess(Object status) {
            BaseSocialNetwork.onRequestFinish();
            // Expects a Boolean status. Only true triggers the redraw, and it also drops the
            // invite popup reference, so the next tile tap builds a new one.
            if ((Boolean) status == true) {
                CustomRunnable.setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        showAuth(false, registeredUser);
                    }
                });
                friendsInviteWidget = null;
            }
        }

        @Override
        public void onError(SocialErrors e) {

        }

        @Override
        public void onError(Exception e) {
            BaseSocialNetwork.onRequestFinish();
        }

        @Override
        public void onComplete() {
            BaseSocialNetwork.onRequestFinish();
        }
    }

    @Override
    public boolean isLocked() {
        return !SocialNetwork.isLoggedIn(socialNetworkName);
    }
}
