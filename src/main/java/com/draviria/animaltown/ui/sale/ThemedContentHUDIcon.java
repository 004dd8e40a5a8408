/*
 * Shows a HUD tile for the first live content bundle, labelled with that bundle's expiry text.
 * Clicking it opens the bundle's themed popup while the server time is inside the bundle's live
 * window, and otherwise removes the icon from the HUD.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ContentBundle;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.ThemedContentPopup;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class ThemedContentHUDIcon extends Container implements IClickListener {
    /**
     * Fixed at construction; every click checks this same bundle's start and expiry times.
     */
    public ContentBundle liveBundle;

    public ThemedContentHUDIcon() {
        super(new UiAsset(TextureAsset.get("ui/themed_content/" + "bc_generic_HUDtile.png", false)), WidgetId.THEMED_CONTENT_HUD_ICON);
        // The tile, downloaded at run time, has no size before it is there: the icon takes a HUD
        // icon's size, over which the tile is drawn.
        setSize(UiAsset.QUEST_ICON_BG.getWidth(), UiAsset.QUEST_ICON_BG.getHeight());
        liveBundle = ContentBundle.getFirstLiveBundle();
        // The per-bundle HUD art is looked up by the bundle id, and a second texture is passed as
        // the fallback image.
        Image hudImage = new TextureAssetImage(TextureAsset.get("ui/themed_content/" + liveBundle.id + "_HUD.png", false), TextureAsset.get("ui/themed_content/" + "bc_xmas_HUD.png", false), true);
        addActor(hudImage);
        // The label style is named by the bundle's description; if that lookup throws either
        // exception, the label uses the floatingtext_default style instead, with a different final
        // flag on the GdxRuntimeException path.
        try {
            addLabel(liveBundle.getExpiryText(), KiwiGame.getSkin().getStyle(liveBundle.description, Label.LabelStyle.class), false).padTop(30.f).center().expand();
        } catch (IllegalArgumentException e) {
            addLabel(liveBundle.getExpiryText(), KiwiGame.getSkin().getStyle("floatingtext_default", Label.LabelStyle.class), false).padTop(30.f).center().expand();
        } catch (GdxRuntimeException e) {
            addLabel(liveBundle.getExpiryText(), KiwiGame.getSkin().getStyle("floatingtext_default", Label.LabelStyle.class), true).padTop(30.f).center().expand();
        }
        // The icon is its own click listener, so a tap on it comes back to click with its widget
        // id.
        setListener(this);
        addListener(getListener());
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case THEMED_CONTENT_HUD_ICON:
                long currentTime = Utility.getCurrentEpochTimeOnServer();
                // The start is inclusive and the expiry exclusive: with start 1000 and expiry
                // 2000, a time of 1000 opens the popup, but 2000 removes the icon.
                if (currentTime - liveBundle.startTime >= 0 && currentTime - liveBundle.expiryTime < 0) {
                    PopupGroup.getInstance().addPopUp(new ThemedContentPopup(liveBundle));
                } else {
                    KiwiGame.uiStage.removeFromHudIcons(WidgetId.THEMED_CONTENT_HUD_ICON);
                }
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
