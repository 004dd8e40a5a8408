/*
 * Tells the player that a ruin cannot be explored yet. It shows the asset's name as an upper-case
 * title, the asset's market image, a fixed hint text and an OK button. Close and OK both only hide
 * the popup. Fling and focus events are ignored, and the popup registers itself as its own click
 * listener.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.RuinAnimationActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.IFlingListener;

public class RuinsWaitingPopUp extends PopUp implements IClickListener, IFlingListener{

    private RuinAnimationActor actor;
    public RuinsWaitingPopUp(RuinAnimationActor actor) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.LOCKED_ASSET_POPUP);
        this.actor = actor;
        // The title comes from the asset of the ruin actor passed in, so that actor must have a
        // user asset when the popup is built.
        initTitleAndCloseButton(StringUtils.toUpperCase(this.actor.userAsset.getAsset().name),
                (int) (getHeight() - AssetConfig.scale(57)),
                (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.SPEEDUP_POPUP_TITLE, true);
        initializeLayout();
    }

    private void initializeLayout() {

        Container announcerPanel = new Container(InsetSize.BACKGROUND_WINDOW_BROWN_MEDIUM,
                UiAsset.INSET_NINE_PATCH_SQUARE_IMAGE);
        announcerPanel.setX(AssetConfig.scale(45));
        announcerPanel.setY(AssetConfig.scale(75));
        addActor(announcerPanel);

        float leftContainerDim = AssetConfig.scale(180);
        // A square container, 180 scaled on each side, holds the market image. It is placed as a
        // free actor at the panel's left edge, and the label is padded a scaled 195 from the left
        // so that it sits beside the image.
        Container leftContainer = new VerticalContainer((int) leftContainerDim, (int) leftContainerDim);

        TextureAssetImage marketImage = new TextureAssetImage(actor.userAsset.getAsset()
                .getMarketTextureAsset(), Asset.getDefaultMarketAsset(), true);
        leftContainer.add(marketImage).center();
        leftContainer.setX(AssetConfig.scale(4));
        leftContainer.setY(30);

        String text = "Complete more quests to gain more experience before you are ready to explore!";
        Label label = new Label(text, KiwiGame.getSkin().getStyle(
                LabelStyleName.NORMAL_18_WHITE, true));
        label.setWrap(true);
        // The fixed width of 250 scaled lets the wrapped text break into lines inside the panel.
        announcerPanel.add(label).top().padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(195)).width(AssetConfig.scale(250));

        announcerPanel.addActor(leftContainer);
        addTextButton(UiAsset.BUTTON_LARGE, WidgetId.YES_BUTTON, UiText.OK.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.FUE_OKAY_BUTTON)).padBottom(AssetConfig.scale(17)).padRight(AssetConfig.scale(20));
        // Without this registration, the OK and close buttons would not reach click.
        setListener(this);
    }

    @Override
    public boolean fling(float velocityX, float velocityY) {
        // Returning false reports that the fling was not handled.
        return false;
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
            case YES_BUTTON: {
                stash(true);
                break;
            }
        }
    }

    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {
    }
    @Override
    protected void pushRequiredTextureAssets() {
    }

}
