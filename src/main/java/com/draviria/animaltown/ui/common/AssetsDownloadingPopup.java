/*
 * Popup shown while assets download. The constructor stores the source under the key sub_category
 * in a map, which getExtraParams hands back on every call, and then builds the layout. A brown
 * panel, a loaded text sprite and a cart image sit at scaled absolute positions, with an OK button
 * at the bottom. The popup is its own listener, and OK stashes it.
 */
package com.draviria.animaltown.ui.common;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.drawables.SpriteOffsetDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

import java.util.HashMap;
import java.util.Map;

public class AssetsDownloadingPopup extends PopUp {
    Map<String, String> eventSourceMap = new HashMap<String, String>();
    SpriteAsset loadingText;
    TextureAssetImage cartImage;
    TextureAssetImage loadingTextImage;
    String source;
    public AssetsDownloadingPopup(String _source) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.ASSETS_DOWNLOADING_POPUP);
        source = _source;
        eventSourceMap.put("sub_category", source);
        initializeLayout();
    }
    
    public void initializeLayout(){
        Container descContainer = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        loadingText = SpriteAsset.get("ui/common/asset_downloading_text.txt", null, 0, 0, 5, false, true);
        loadingText.load();
        loadingText.setAsBlockingAsset();
        loadingTextImage = new TextureAssetImage(loadingText);
        // Positions go through AssetConfig.scale, so placement follows the configured asset scale.
        loadingTextImage.setX(AssetConfig.scale(145));
        loadingTextImage.setY(AssetConfig.scale(95));
        loadingTextImage.setScale(1.5f);
        loadingTextImage.setDrawable(new SpriteOffsetDrawable((SpriteAsset)loadingTextImage.getAsset()));
        
        cartImage = new TextureAssetImage(UiAsset.CART_IMAGE);
        cartImage.setX(AssetConfig.scale(75));
        cartImage.setY(AssetConfig.scale(125));
        descContainer.setX(AssetConfig.scale(50));
        descContainer.setY(AssetConfig.scale(90));
        // Added in this order, the panel is drawn first and the text and cart image over it.
        addActor(descContainer);
        addActor(loadingTextImage);
        addActor(cartImage);
        row();
        // Only the button goes through the row layout; expandY with bottom pins it to the lower
        // edge, 25 scaled units up.
        addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.OK.getText(),KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON)).expandY().bottom().padBottom(AssetConfig.scale(25));
        
        setListener(this);
    }
    
    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public Map<String, String> getExtraParams(boolean closePopup) {
        // closePopup is ignored, and the same map instance is returned each time, so entries a
        // caller changes show up in later calls.
        return eventSourceMap;
    }
    
    @Override
    public void click(IWidgetId widgetId) {
        // Only YES_BUTTON reacts, by calling stash(true); any other id does nothing. The cast
        // assumes every id passed in is a WidgetId.
        switch((WidgetId)widgetId){
            case YES_BUTTON:
                stash(true);
                break;
            default:
                break;
        }
    }
    
    public String getSource() {
        return source;
    }
}
