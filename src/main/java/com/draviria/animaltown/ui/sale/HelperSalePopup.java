/*
 * Offers a limited-time gold purchase of one helper, whose id comes from a game parameter, and
 * decides when that offer appears. The static check compares server time with the parsed start and
 * end parameters and skips users who already own the helper. If the helper's asset exists, it
 * schedules this popup and adds the matching HUD icon. The constructor resolves the helper asset
 * before building the view, because both build methods use its id to pick per-helper text
 * definitions and image paths. Clicks either close the popup, open JamPopup for gold when the user
 * has too little, or start the purchase and refresh the HUD and market.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CompositeButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HelperSalePopup extends PopUp implements IClickListener {
    public static String HELPER_SALE_POPUP_ID = "le_helper_sale";
    public static String HELPER_SALE_POPUP_TEXT = "le_helper_sale_text";
    /**
     * Set once in the constructor and read by every build step and by getCost, so it must be
     * non-null before initializePopup runs; check only constructs the popup after confirming
     * getAsset returned an asset.
     */
    private Asset helperAsset;

    public HelperSalePopup() {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.HELPER_SALE_POPUP);
        String helper_id = GameParameter.GameParam.LE_HELPER_SALE_HELPER_ID.getValue();
        helperAsset = AssetHelper.getAsset(helper_id);
        initializePopup();
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    private void initializePopup(){
        // Prefers a definition named for this helper, such as the base id plus "_" plus the helper
        // id, and falls back to the generic name, so a generic definition must exist for helpers
        // without their own.
        PopupDefinition myDef = PopupDefinition.queryByName(HELPER_SALE_POPUP_ID + "_"+ helperAsset.id);
        if (myDef == null) {
            myDef = PopupDefinition.queryByName(HELPER_SALE_POPUP_ID);
        }
        initTitleAndCloseButton(myDef.title, 320, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_24_CUSTOM_BROWN, false);
        VerticalContainer vContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        // Centres the brown container horizontally, one unit left of true centre, and places it 77
        // units above the popup's bottom edge.
        vContainer.setX((getWidth() - vContainer.getWidth()) / 2 - 1);
        vContainer.setY(77);
        addActor(vContainer);

        initializeContent(vContainer);

        Label.LabelStyle labelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.COMPLETE_ASSET_BUTTON_LABEL);
        TextButton.TextButtonStyle innerTextButtonStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
        // The button label is the gold cost converted to a string, and this popup handles clicks
        // on both the main button and its sub button.
        CompositeButton mainButton = new CompositeButton(UiAsset.BUTTON_LARGE, labelStyle, UiAsset.COST_DISPLAY_GOLD, innerTextButtonStyle, WidgetId.HELPER_BUY_BUTTON,
                WidgetId.LABEL_NAME, WidgetId.SUB_BUTTON, getCost() + "", "", this);
        mainButton.getCell(WidgetId.SUB_BUTTON).padLeft(37);
        mainButton.getCell(WidgetId.LABEL_NAME).center().expand().padRight(30);
        mainButton.setListener(this);

        add(mainButton).expand().bottom().padBottom(AssetConfig.scale(23)).padRight(AssetConfig.scale(8)).expand();
    }

    private void initializeContent(VerticalContainer vContainer) {
        // Both large images pass the helper-specific art path together with a fixed second path,
        // while the name image passes only the helper-specific path.
        Image helperImage = new TextureAssetImage(TextureAsset.get("ui/sale/le_helper_sale/le_" + helperAsset.id + ".png", false),
                TextureAsset.get("ui/sale/le_helper_sale/le_zombie_porcupine.png", false), true);
        Image effectsImage = new TextureAssetImage(TextureAsset.get("ui/sale/le_helper_sale/le_" + helperAsset.id + "_effects.png", false),
                TextureAsset.get("ui/sale/le_helper_sale/le_zombie_porcupine_effects.png", false), true);
        Image nameImage = new TextureAssetImage(TextureAsset.get("ui/sale/le_helper_sale/le_" + helperAsset.id + "_name.png", false));
        // The helper picture does not take touch events.
        helperImage.setTouchable(Touchable.disabled);
        helperImage.setX(250);
        vContainer.addActor(helperImage);
        effectsImage.setX(20);
        effectsImage.setY(60);
        vContainer.addActor(effectsImage);
        nameImage.setX(20);
        nameImage.setY(20);
        vContainer.addActor(nameImage);

        // Same per-helper lookup with a generic fallback as the title, here used for the body
        // text.
        PopupDefinition textDef = PopupDefinition.queryByName(HELPER_SALE_POPUP_TEXT+"_"+helperAsset.id);
        if (textDef == null) {
            textDef = PopupDefinition.queryByName(HELPER_SALE_POPUP_TEXT);
        }
        Label textLabel = new Label(textDef.title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
        textLabel.setX(130);
        textLabel.setY(160);
        vContainer.addActor(textLabel);

    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId) {
            case CLOSE_BUTTON:
                stash(true);
                break;
            case HELPER_BUY_BUTTON:
            case SUB_BUTTON:
                // The purchase needs at least the full cost, so holding exactly the cost is
                // enough. With 90 gold against a cost of 100, JamPopup opens for gold with the
                // full cost of 100, not the 10 missing.
                if( User.getResourceCount(DbResource.Resource.GOLD)<getCost()){
                    JamPopup.show(null,DbResource.Resource.GOLD,getCost(), JamPopup.JamPopupSource.HELPERSALE,"","");
                }
                else {
                    // After the purchase starts, quest tracking is told about the asset with the
                    // FREE activity. The sale HUD icon is then removed and the bound-helpers
                    // market category is rebuilt. The popup itself is not stashed here.
                    helperAsset.startPurchase();
                    QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, helperAsset, Activity.findActivity(Config.ActivityName.FREE));
                    KiwiGame.uiStage.removeFromHudIcons(WidgetId.HELPER_SALE_HUD_ICON);
                    KiwiGame.uiStage.market.rePopulateCategory(Utility.toLowerCase(Config.AssetCategoryName.BOUNDHELPERS.name()));
                }
                break;
        }
    }

    private int getCost(){
        // Reads the gold entry of the asset's cost on each call, so the button label and the
        // affordability check use the same value.
        return helperAsset.getCost(DbResource.Resource.GOLD).quantity;
    }

    public static void check() {
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        // The window includes the start and excludes the end. With start 1000 and end 2000, time
        // 999 or 2000 returns early and time 1000 continues. A missing or unparsable end parameter
        // yields 0, so any positive current time returns here and the sale never shows.
        if (currentTime - getHelperSaleStartTime()<0 || currentTime - getHelperSaleEndTime() >= 0) {
            return ;
        }
        String helper_id = GameParameter.GameParam.LE_HELPER_SALE_HELPER_ID.getValue();
        // skip the sale if the user already owns the helper
        for (HelperActor actor : Helper.getAllHelpers()) {
            // Ownership is judged by matching the configured id against every existing helper
            // actor.
            if (actor.getHelperId().equals(helper_id)) {
                return ;
            }
        }
        Asset helperAsset = AssetHelper.getAsset(helper_id);
        if (helperAsset != null) {
            PopupGroup.getInstance().schedulePopup(new HelperSalePopup());
            KiwiGame.uiStage.initializeHudInUIThread(HelperSaleHUDIcon.class);
        }
    }
    /**
     * Strips single quotes before parsing with "kk", the 1-24 hour field, in the JVM's default
     * time zone. It divides milliseconds by 1000 to get epoch seconds, comparable with server
     * time. It returns 0 when the parameter is missing or fails to parse.
     */
    public static long getHelperSaleStartTime(){
        GameParameter param = AssetHelper.getGameParameter(GameParameter.GameParam.LE_HELPER_SALE_START_TIME.getKey());
        if(param!=null){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            try {
                Date date = formatter.parse(param.value.replaceAll("'", ""));
                return date.getTime()/1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Mirrors the start-time parser, and its 0 on failure closes the sale window in check.
     */
    public static long getHelperSaleEndTime(){
        GameParameter param = AssetHelper.getGameParameter(GameParameter.GameParam.LE_HELPER_SALE_END_TIME.getKey());
        if(param!=null){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        try {
            Date date = formatter.parse(param.value.replaceAll("'", ""));
            return date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
        return 0;
    }

}
