/*
 * Shows a medium popup that invites the player to sign in with Google, with wrapped description
 * text, a flipped bear announcer and a sign-in button. A click on either login id asks
 * googleServiceListener to sign out if the player is already signed in, or to sign in otherwise,
 * then stashes the popup. Every click then also goes to the parent class. showGoogleLoginPopup
 * adds the popup only when a listener exists and the player is not signed in.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class GoogleLoginPopup extends PopUp {
    public GoogleLoginPopup() {
        super( UiAsset.BACKGROUND_MEDIUM, WidgetId.SOCIAL_CONNECT_WIDGET);
        initializeLayout();
    }

    private void initializeLayout(){
        initTitleAndCloseButton(UiText.GOOGLE_LOGIN_TITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true).padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(8));
        VerticalContainer mainContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        IntlLabel text = new IntlLabel(UiText.GOOGLE_LOGIN_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
        text.setWrap(true);
        text.setAlignment(Align.center);
        // A fixed width of 300 scaled units is what lets the wrapped description break into lines.
        mainContainer.add(text).width((int)AssetConfig.scale(300)).padTop(AssetConfig.scale(40));
        String imagePath = Config.ASSET_FOLDER_QUEST_INTRO + "/bear.png";
        TextureAssetImage announcerImage = new TextureAssetImage(TextureAsset.get(imagePath, true));
        // Actor.scale adds to the current scale, so a starting scale of 1 becomes 0.62 on both
        // axes.
        announcerImage.scale(-0.38f);
        announcerImage.setX(-AssetConfig.scale(150));
        announcerImage.flip();
        TextButton.TextButtonStyle style = KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN);
        mainContainer.addTextButton(UiAsset.SETTINGS_BUTTON_SMALL, UiAsset.SETTINGS_BUTTON_SMALL, WidgetId.GOOGLE_SIGN_IN, UiText.SIGN_IN.getText(), style).padTop(AssetConfig.scale(30));
        // Routing the container's clicks to this popup is what delivers GOOGLE_SIGN_IN to click.
        mainContainer.setListener(this);
        mainContainer.addListener(mainContainer.getListener());
        add(mainContainer).expand().top().right().padRight(AssetConfig.scale(50)).padBottom(AssetConfig.scale(35));
        // Added last as a plain child, outside the table cells, so the announcer draws over the
        // container at its own x position.
        addActor(announcerImage);

    }



    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case SOCIAL_LOGIN_BUTTON:
            case GOOGLE_SIGN_IN:
                // Without a listener, no sign-in action runs, but the popup is still stashed.
                if (KiwiGame.googleServiceListener != null){
                    if (KiwiGame.googleServiceListener.isSignedIn()){
                        KiwiGame.googleServiceListener.onClick(WidgetId.GOOGLE_SIGN_OUT);
                    } else {
                        KiwiGame.googleServiceListener.onClick(WidgetId.GOOGLE_SIGN_IN);
                    }
                }
                stash();

                break;
            default:
                break;
        }
        // Runs for every id, including after the popup has been stashed above.
        super.click(widgetId);
    }

    public static void showGoogleLoginPopup() {
        if (KiwiGame.googleServiceListener != null && !KiwiGame.googleServiceListener.isSignedIn())
            PopupGroup.getInstance().addPopUp(new GoogleLoginPopup());
    }
}
