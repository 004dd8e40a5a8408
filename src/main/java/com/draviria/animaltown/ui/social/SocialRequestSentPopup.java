/*
 * Shows a small confirmation popup after requests are sent, with a title, an image and an OK
 * button. Closing it by either the close or OK button also stashes any open gift-selection popup
 * and opens the inbox tab of the social widget.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class SocialRequestSentPopup extends PopUp{

    /**
     * Default title, kept when the constructor receives null.
     */
    private String title="Requests Sent!";


    public SocialRequestSentPopup(String title){
        super(UiAsset.BACKGROUND_MEDIUM,WidgetId.COMMON);
        if(title!=null){
            this.title=title;
        }
        // Four leading spaces are prefixed to whichever title is kept.
        this.title="    "+this.title;
        initializeLayout();
    }

    private void initializeLayout(){
        initTitleAndCloseButton(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL,true).padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));

        Container mainContainer = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        TextureAssetImage giftSent = new TextureAssetImage(UiAsset.SOCIAL_REQUEST_SENT.getAsset());
        // The image is placed by absolute offsets inside the brown window, not through a table
        // cell.
        giftSent.setY(AssetConfig.scale(-30));
        giftSent.setX(AssetConfig.scale(30));
        mainContainer.addActor(giftSent);

        add(mainContainer).padBottom(AssetConfig.scale(5));

        addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON,UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true).padBottom(AssetConfig.scale(20));
    }


    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void click(IWidgetId widgetId){
        switch ((WidgetId)widgetId){
            // Close and OK share one path.
            case CLOSE_BUTTON:
            case YES_BUTTON: {
                stash(false);
                // A gift-selection popup, if open, is stashed too so the inbox tab is shown alone.
                PopUp popup = ((PopUp)PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_SELECT_GIFT_POPUP));
                if(popup != null){
                    popup.stash();
                }
                KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.SOCIAL_INBOX);
                break;
            }


            default: {
                super.click(widgetId);
                break;
            }

        }
    }




}
