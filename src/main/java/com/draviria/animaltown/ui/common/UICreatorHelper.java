/*
 * Supplies a UI layout tool with fonts, label and button styles, cached UI assets, popups and
 * select boxes, all taken from the game skin. One lazily created instance is reached through
 * getInstance, and the static getSelectionBox also goes through it for its fonts. Font names are
 * normalised before the skin lookup: a ".fnt" suffix is stripped and, on high-resolution assets,
 * the numeric size after the separator is doubled. Popups and UI assets are built once per
 * container or image path, stored in maps and then returned from those maps.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.view.selectbox.NewList;
import com.draviria.core.ui.view.selectbox.NewSelectBox;
import com.draviria.core.uitool.IUICreatorHelper;
import com.draviria.core.uitool.ui.UICreatorContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UICreatorHelper implements IUICreatorHelper {
    static final String FONT_FOLDER = "ui-layouts/fonts/";
    /**
     * getAvailableLabelStyles and getAvailableLabelStyleNames return new lists copied from this
     * map, and the text button getters do the same with textButtonStyleMap, so callers cannot
     * change the maps through them.
     */
    private static Map<String, Label.LabelStyle> labelStyleMap = new HashMap<String, Label.LabelStyle>();
    private static Map<String, TextButton.TextButtonStyle> textButtonStyleMap = new HashMap<String, TextButton.TextButtonStyle>();
    private static UICreatorHelper instance;
    /**
     * The map is static but is assigned in the private constructor, so it stays null until
     * getInstance has run once; getPopup is an instance method, so the map is always set by the
     * time it is used.
     */
    private static Map<UICreatorContainer, PopUp.ToolGeneratedPopup> containerPopupMap;
    /**
     * The cache is keyed by image path only, so once a path is cached, later calls return that
     * asset whatever isInvariant flag they pass.
     */
    private ObjectMap<String, UiAsset> uiAssetCache = new ObjectMap<String, UiAsset>();

    private UICreatorHelper() {
        containerPopupMap = new HashMap<UICreatorContainer, PopUp.ToolGeneratedPopup>();
    }

    /**
     * Created on the first call and reused afterwards; the constructor runs only here.
     */
    public static UICreatorHelper getInstance() {
        if (instance == null) {
            instance = new UICreatorHelper();
        }

        return instance;
    }

    /**
     * Builds a 100 by 100 select box from three gray 9-patch drawables with 10-pixel insets, using
     * font ddfont_13 for the list and ddfont_11 for the box. It fills the box with list, names it
     * after widgetId and registers it in parent under that id, so widgetId must not be null.
     */
    public static NewSelectBox<?> getSelectionBox(Object[] list, WidgetId widgetId, Container parent, ChangeListener listener) {
        CoreDrawable turquoise = UICreatorContainer.get9PatchBg("ui/tools/midgraydark-9patch.png", 10, 10, 10, 10);
        CoreDrawable button = UICreatorContainer.get9PatchBg("ui/tools/lightgray-9patch.png", 10, 10, 10, 10);
        CoreDrawable scrollBG = UICreatorContainer.get9PatchBg("ui/tools/midgraylight-9patch.png", 10, 10, 10, 10);

        NewList.NewListStyle lStyle = new NewList.NewListStyle(UICreatorHelper.getInstance().getFont("ddfont_13"), Color.WHITE, Color.WHITE, button);
        // In libGDX's order (background, hScroll, hScrollKnob, vScroll, vScrollKnob), the
        // light-gray drawable is used for both scroll tracks and the lighter one for both knobs.
        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle(turquoise, button, scrollBG, button, scrollBG);
        NewSelectBox.NewSelectBoxStyle nsbStyle = new NewSelectBox.NewSelectBoxStyle(UICreatorHelper.getInstance().getFont("ddfont_11"), Color.WHITE, turquoise, scrollStyle, lStyle);
        NewSelectBox nsBox = new NewSelectBox<Object>(nsbStyle);
        nsBox.setWidth(100);
        nsBox.setHeight(100);

        // The listener is optional; with null, the box still works but reports no changes.
        if (listener != null)
            nsBox.addListener(listener);

        nsBox.setItems(list);
        nsBox.setName(widgetId.getName());
        parent.register(widgetId, nsBox);

        return nsBox;
    }

    @Override
    public BasePopUp getPopup(UICreatorContainer uiContainer) {
        // On a miss, the new popup is attached to the container before it is stored. Both branches
        // then return the map entry, so repeat calls for the same container get the same popup.
        PopUp.ToolGeneratedPopup popup = containerPopupMap.get(uiContainer);
        if (popup == null) {
            PopUp.ToolGeneratedPopup newPopup = new PopUp.ToolGeneratedPopup(uiContainer);
            uiContainer.setPopup(newPopup);
            containerPopupMap.put(uiContainer, newPopup);
        }
        return containerPopupMap.get(uiContainer);
    }

    @Override
    public BaseUiAsset getUiAsset(String imagePath, boolean isInvariant) {
        if (uiAssetCache.get(imagePath) == null) {
            uiAssetCache.put(imagePath, new UiAsset(TextureAsset.get(imagePath, isInvariant)));
        }
        return uiAssetCache.get(imagePath);
    }

    @Override
    public IWidgetId getDefaultButtonWidgetId(String widgetName) {
        return WidgetId.OKAY_BUTTON.setSuffix(widgetName);
    }

    public List<Label.LabelStyle> getAvailableLabelStyles() {
        return new ArrayList<Label.LabelStyle>(labelStyleMap.values());
    }

    public List<String> getAvailableLabelStyleNames() {
        return new ArrayList<String>(labelStyleMap.keySet());
    }

    @Override
    public Label.LabelStyle getLabelStyleByName(String styleName) {
        // Uses the skin colour named custombrown as the default text colour.
        return getLabelStyle(styleName, KiwiGame.getSkin().getColor("custombrown"));
    }

    public Label.LabelStyle getLabelStyle(String styleName, Color fontColor) {
        String fontName = styleName;
        // Cuts at the first dot, so "name_12.fnt" becomes "name_12", and "a.b.fnt" becomes just
        // "a".
        if (styleName.endsWith(".fnt")) {
            fontName = styleName.substring(0, styleName.indexOf('.'));
        }

        // The result is discarded. valueOf throws IllegalArgumentException when no LabelStyleName
        // constant matches fontName, so unknown style names fail here, before any style is built.
        LabelStyleName.valueOf(fontName);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = getFont(fontName);
        labelStyle.fontColor = fontColor;
        return labelStyle;
    }

    public List<TextButton.TextButtonStyle> getAvailableTextButtonStyles() {
        return new ArrayList<TextButton.TextButtonStyle>(textButtonStyleMap.values());
    }

    public List<String> getAvailableTextButtonStyleNames() {
        return new ArrayList<String>(textButtonStyleMap.keySet());
    }

    @Override
    public TextButton.TextButtonStyle getTextButtonStyleByName(String styleName) {
        return getTextButtonStyle(styleName, KiwiGame.getSkin().getColor("custombrown"));
    }

    @Override
    public TextButton.TextButtonStyle getTextButtonStyle(String styleName, Color fontColor) {
        String fontName = styleName;
        // Same suffix stripping as getLabelStyle, but without the LabelStyleName check, so any
        // name the skin can resolve is accepted.
        if (styleName.endsWith(".fnt")) {
            fontName = styleName.substring(0, styleName.indexOf('.'));
        }
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont(fontName);
        textButtonStyle.fontColor = fontColor;
        return textButtonStyle;
    }

    @Override
    public BitmapFont getFont(String fontName) {
        // Removes ".fnt" wherever it occurs in the name, not only at the end.
        String finalFontName = fontName.replace(".fnt", "");
        if (AssetConfig.isHighResolution) {
            // High resolution skins hold fonts at double the nominal size
            String[] parts = finalFontName.split(Config.U_SEPERATOR);
            // The name must hold a separator followed by an integer, or this throws. Any text
            // after a second separator is dropped. For example, a name ending in size 12 becomes
            // the same prefix with size 24.
            finalFontName = parts[0] + Config.U_SEPERATOR + Integer.parseInt(parts[1]) * 2;
        }
        return KiwiGame.getSkin().getFont(finalFontName);
    }

    @Override
    public Array<String> getAvailableFonts() {
        return null;
    }

    @Override
    public TextureAsset getTextureAsset(String imagePath, boolean isInvariant) {
        // Unlike getUiAsset, this calls TextureAsset.get each time and keeps no cache of its own.
        return TextureAsset.get(imagePath, isInvariant);
    }

    @Override
    public SkeletalAsset.IEventHandler getEventHandler() {
        return null;
    }

    @Override
    public TextureAssetImage getLoaderImage() {
        return null;
    }

}
