/*
 * Shows a location-choice popup on a large background, with a title and close button and a panel
 * holding two clickable locations, a dashed line and a locked "coming soon" slot. Each location is
 * a LocationContainer that is its own click listener. Choosing the lost island or close only
 * stashes the popup. Choosing Atlantis stashes it and asks the PortalActor passed to the
 * constructor to switch location. The title must be set up before the contents, as the constructor
 * does.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.PortalActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

public class PortalPopup extends PopUp implements IClickListener {

    /**
     * The only location kept as a field, so code outside this class can reach the Atlantis entry.
     */
    public LocationContainer atlantisContainer;
    private PortalActor portalActor;

    public PortalPopup(PortalActor actor) {
        super(UiAsset.BACKGROUND_LARGE, WidgetId.PORTAL_POPUP);
        portalActor = actor;
        initializeBackground();
        initializeContents();
    }

    private void initializeContents() {
        Container bgContainer = new Container();
        bgContainer.setBackground(UiAsset.PORTAL_BG); 
        // The negative top pad raises the panel toward the title.
        add(bgContainer).padTop(AssetConfig.scale(-40)); 
        LocationContainer lostIslandContainer = new LocationContainer(UiAsset.PORTAL_LOSTISLAND, WidgetId.PORTAL_LOSTISLAND, this);
        lostIslandContainer.setX(AssetConfig.scale(-20));
        lostIslandContainer.setY(AssetConfig.scale(+180));
        IntlLabel label = new IntlLabel(UiText.SHIPWRECKED_LOST_ISLAND.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SPEEDUP_POPUP_TIMER,false));
        label.setAlignment(Align.center);
        lostIslandContainer.add(label).padTop(AssetConfig.scale(92));
        // This container is added to the popup itself, not to bgContainer, so its scaled (-20,
        // 180) position is relative to the popup. The other pieces are placed relative to the
        // panel.
        addActor(lostIslandContainer); 
        TextureAssetImage placeHolder2 = new TextureAssetImage(UiAsset.PORTAL_DASHED_LINE);
        placeHolder2.setX(AssetConfig.scale(210));
        placeHolder2.setY(AssetConfig.scale(130));
        bgContainer.addActor(placeHolder2); 
        Container lockedContainer = new Container();
        lockedContainer.setBackground(UiAsset.PORTAL_LOCKED);
        lockedContainer.setX(AssetConfig.scale(335));
        lockedContainer.setY(AssetConfig.scale(60));
        IntlLabel label2 = new IntlLabel(UiText.COMING_SOON.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SPEEDUP_POPUP_TIMER,false));
        label2.setAlignment(Align.center);
        // The locked slot has no listener, so tapping it does nothing.
        lockedContainer.add(label2).padTop(AssetConfig.scale(70)).padLeft(AssetConfig.scale(20));
        bgContainer.addActor(lockedContainer);
        atlantisContainer = new LocationContainer(UiAsset.PORTAL_ATLANTIS, WidgetId.PORTAL_ATLANTIS, this);
        atlantisContainer.setX(AssetConfig.scale(500));
        atlantisContainer.setY(AssetConfig.scale(210));
        IntlLabel label3 = new IntlLabel(UiText.ATLANTIS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SPEEDUP_POPUP_TIMER,false));
        label3.setAlignment(Align.center);
        atlantisContainer.add(label3).padTop(AssetConfig.scale(92));
        bgContainer.addActor(atlantisContainer); 
    }

    private void initializeBackground() {
        initTitleAndCloseButton(UiText.LOCATION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_40_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON, true);
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void click(IWidgetId widgetId) {
        // Only the close button is handled here; location taps go to each LocationContainer's own
        // click.
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                stash(true);
                break;
        }
    }

    /**
     * Non-static so it can call the enclosing popup's portalActor directly; portalPopup points to
     * the same enclosing instance.
     */
    private class LocationContainer extends Container implements IClickListener {

        PortalPopup portalPopup;

        LocationContainer(UiAsset bg, WidgetId id, PortalPopup portalPopup) {
            super(bg, id);
            this.portalPopup = portalPopup;
            // Adds the shared click listener and sets itself as the receiver, so taps reach this
            // class's click with the container's own id. Touch is enabled so the container
            // receives taps.
            addListener(getListener());
            setListener(this);
            setTouchable(Touchable.enabled);
        }

        @Override
        public void click(IWidgetId widgetId) {
            switch ((WidgetId) widgetId) {
                // CLOSE_BUTTON falls through to the lost-island case; both only stash the popup.
                case CLOSE_BUTTON:
                case PORTAL_LOSTISLAND:
                    portalPopup.stash(true);
                    break;
                case PORTAL_ATLANTIS:
                    portalPopup.stash(true);
                    // The popup is stashed before the location switch. The actor reference is then
                    // cleared, so a later Atlantis tap would find it null.
                    portalActor.switchLocation();
                    portalActor = null;
                    break;
            }
        }

        @Override
        public void unfocus() {
        }

        @Override
        public void focus() {
        }
    }
}
