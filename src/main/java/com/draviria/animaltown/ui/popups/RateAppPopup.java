/*
 * Shows a small popup asking the player to rate the app in the external store. The prompt text and
 * an optional five-star image are chosen from a comma-separated config string. showRateAppPopUp
 * decides from the XP level whether to open it through get(). click records a close payload and,
 * on the yes button, stores "kiwi_rated_app_007" before handing off to the intent sender.
 * showRateAppPopUp reads that same preference, so after a yes the level check stops opening the
 * popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateAppPopup extends GenericSmallPopUp {

    public RateAppPopup() {
        super(WidgetId.RATE_APP_POPUP, UiText.RATE_APP_POPUP_TITLE.getText(),UiAsset.RATE_APP_ANNOUNCER_NEW,
                UiText.GO.getText());
        initializeContent();
    }
    
   
    @Override
    public void initializeContent() {
        character.setX(AssetConfig.scale(20));
        character.setY(AssetConfig.scale(40));
        // Entry 0 picks the normal text only when it is exactly "false", and entry 1 adds the
        // stars only when it is exactly "true". Both entries are read, so the string must hold at
        // least two values or get(1) throws.
        List<String> rateAppPopUpAggressive = Arrays.asList(AssetHelper.getRatePopupAggressiveBooleans().split(","));
        IntlLabel promptLabel = new IntlLabel(UiText.RATE_APP_POPUP_DESC.getText(),
        KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);
        // The centring uses the label's width at construction, before the text is replaced below.
        promptLabel.setX((announcement.getWidth() - promptLabel.getWidth())/2);
        promptLabel.setY(AssetConfig.scale(80));
        announcement.addActor(promptLabel);
        // For example, "false,true" gives the normal text plus stars, and "true,false" gives the
        // aggressive text with no stars.
        if(rateAppPopUpAggressive.get(0).equals("false")) {
            promptLabel.setText(UiText.RATE_APP_POPUP_DESC.getText());
        } else {
            promptLabel.setText(UiText.RATE_APP_POPUP_DESC_AGGRESSIVE.getText());
        }
        if(rateAppPopUpAggressive.get(1).equals("true")) {
            TextureAssetImage stars = new TextureAssetImage(UiAsset.RATE_APP_5STARS);
            stars.setX(AssetConfig.scale(30));
            stars.setY(AssetConfig.scale(25));
            announcement.addActor(stars);
        }

    }
    
    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId) {
            case CLOSE_BUTTON:
                // Closing without accepting leaves the rated preference unset, so later qualifying
                // levels can show the popup again.
                setEventPayloadOnClose("close_no");
                stash(true);
                break;
            case YES_BUTTON:
                setEventPayloadOnClose("close_yes");
                stash(true);
                // Setting the preference before launching the store makes showRateAppPopUp skip
                // every later prompt, even if the player never finishes rating.
                User.setPreference("kiwi_rated_app_007", true);
                KiwiGame.intentSender.rateApp();
                break;
        }        
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }
    
    @Override
    public Map<String, String> getExtraParams(boolean closePopup) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("sub_category", AssetHelper.getRatePopupType());
        return param;
    }
    
    public static void showRateAppPopUp(int xpLevel) {
        int startLevel = AssetHelper.getRatePopupStartLevel();
        
        int recurringLevel = AssetHelper.getRatePopupRecurringLevel();
        // Shows at the start level and every recurringLevel levels after it, e.g. start 5 and
        // recurring 3 give levels 5, 8 and 11. The modulo runs only once xpLevel >= startLevel,
        // and a recurring level of zero would then throw ArithmeticException.
        if ((xpLevel >= startLevel) && ((xpLevel - startLevel) % recurringLevel == 0) && !User.getBooleanPreference("kiwi_rated_app_007")) {
            RateAppPopup.get();
        }
    }
    
    public static RateAppPopup get() {
        return get(RateAppPopup.class, WidgetId.RATE_APP_POPUP);
    }
}
