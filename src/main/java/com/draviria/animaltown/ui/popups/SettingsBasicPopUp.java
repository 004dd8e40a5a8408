/*
 * Base for full-screen settings popups. The constructor adds a settings window background,
 * centered horizontally with a 2-unit scaled offset, at a configured height. The click, focus,
 * content and close-button hooks are empty here, so subclasses supply the content and behaviour.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

public class SettingsBasicPopUp extends PopUp implements IClickListener{
    /**
     * Protected so subclasses can place their content relative to the window background.
     */
    protected Image windowBg;

    public SettingsBasicPopUp( WidgetId widgetId) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        addWindowBackGround();
    }

    @Override
    public void click(IWidgetId widgetId) {

    }

    private void addWindowBackGround(){
        windowBg  = new TextureAssetImage(UiAsset.SETTINGS_WINDOW_BG);
        // For example, a popup 800 wide and an image 600 wide give x = 100 plus the scaled 2-unit
        // offset.
        windowBg.setX((this.getWidth()  - windowBg.getWidth())/2 + AssetConfig.scale(2));
        windowBg.setY(AssetConfig.scale(Config.SETTINGS_WINDOW_BG_Y));
        this.addActor(windowBg);
    }

    protected void initializeContents(){

    }
    protected void initializeCloseButton(){

    }

    @Override
    protected void pushRequiredTextureAssets() {

    }
    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }
}
