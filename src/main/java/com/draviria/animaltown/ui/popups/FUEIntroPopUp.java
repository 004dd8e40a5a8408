/*
 * Shows a full-screen welcome popup with character art, a logo, a title and a brown panel listing
 * three task entries, each an icon with a title and a description, above an OKAY button that
 * stashes the popup. The no-argument constructor builds the background, then the title, then the
 * contents, and scene2d draws later actors over earlier ones. The sized constructor builds none of
 * this. Locale checks choose larger fonts for English and shift the title and logo for Japanese,
 * and locales that use TTF fonts get extra row spacing.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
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
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

public class FUEIntroPopUp extends PopUp{
    
    /**
     * Prefix for the task icon paths; both constructors reassign it to the same value.
     */
    public static String TASK_ICON_PREFIX = "ui/fue_intro_outro/";
    public FUEIntroPopUp(int width, int height, WidgetId widgetId) {
        super(width, height, widgetId);
        TASK_ICON_PREFIX = "ui/fue_intro_outro/";
    }
    public FUEIntroPopUp() {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.WELCOME_SCREEN_POP_UP);
        TASK_ICON_PREFIX = "ui/fue_intro_outro/";
        initializeBackGround();
        initTitle();
        initializeContents();
    }

    private void initializeContents() {
        VerticalContainer contents = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_4);
        // Right-aligns the panel: its x is the popup width minus the panel width minus scaled 28.
        contents.setX(getWidth() - contents.getWidth() - AssetConfig.scale(28));
        contents.setY(AssetConfig.scale(18));
        addActor(contents);
        contents.setListener(this);
        // English uses bold 32 and normal 24; other locales drop to bold 24 and normal 22.
        Label.LabelStyle titleStyle = KiwiGame.getSkin().getStyle(IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode())?LabelStyleName.BOLD_32_WHITE:LabelStyleName.BOLD_24_WHITE);
        Label.LabelStyle descStyle = KiwiGame.getSkin().getStyle(IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode())?LabelStyleName.NORMAL_24_WHITE:LabelStyleName.NORMAL_22_WHITE);
        // Each icon is loaded from the prefix path at the Config intro icon size; in an entry,
        // cell 0 is the title label and cell 1 the description, because the icon is a plain actor
        // and not a cell.
        FUEContentEntry axe = new FUEContentEntry(TextureAsset.get(TASK_ICON_PREFIX + "axetaskicon.png", 0, 0, Config.FUE_INTRO_ICON_WIDTH, Config.FUE_INTRO_ICON_HEIGHT, false), new Label(UiText.EXPLORE.getText(), titleStyle), new Label(UiText.LOST_ISLAND.getText(), descStyle));
        axe.getCells().get(0).padBottom(AssetConfig.scale(15));
        axe.getCells().get(1).padBottom(AssetConfig.scale(15));
        FUEContentEntry magnify = new FUEContentEntry(TextureAsset.get(TASK_ICON_PREFIX + "magnifyingglasstaskicon.png", 0, 0, Config.FUE_INTRO_ICON_WIDTH, Config.FUE_INTRO_ICON_HEIGHT, false), new Label(UiText.DISCOVER.getText(), titleStyle), new Label(UiText.MAGICAL_SECRETS.getText(), descStyle));
        magnify.getCells().get(0).padBottom(AssetConfig.scale(15));
        magnify.getCells().get(1).padBottom(AssetConfig.scale(15));
        FUEContentEntry hammer = new FUEContentEntry(TextureAsset.get(TASK_ICON_PREFIX + "hammertaskicon.png", 0, 0, Config.FUE_INTRO_ICON_WIDTH, Config.FUE_INTRO_ICON_HEIGHT, false), new Label(UiText.BUILD.getText(), titleStyle), new Label(UiText.EPIC_CIVILIZATION.getText(), descStyle));
        // The hammer entry pads its labels by scaled 12 instead of 15.
        hammer.getCells().get(0).padBottom(AssetConfig.scale(12));
        hammer.getCells().get(1).padBottom(AssetConfig.scale(12));
        // The rows use different bottom padding (7, 11 and 8), each plus the TTF padding; only the
        // first row gets scaled 20 top padding.
        contents.add(axe).left().padBottom(AssetConfig.scale(7) + getIntroTTFFontSpecialPadding()).padLeft(AssetConfig.scale(20)).padTop(AssetConfig.scale(20));
        contents.add(magnify).left().padBottom(AssetConfig.scale(11) + getIntroTTFFontSpecialPadding()).padLeft(AssetConfig.scale(20));
        contents.add(hammer).left().padBottom(AssetConfig.scale(8) + getIntroTTFFontSpecialPadding()).padLeft(AssetConfig.scale(20));
        // The button cell expands into the space left and is centred with scaled 20 bottom
        // padding; the next line reaches into the TextButton's first cell to pad it by scaled 10.
        Cell<TransformableButton> okButtonCell = contents.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.FUE_OKAY_BUTTON, UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.FUE_OKAY_BUTTON), true).center().expand().padBottom(AssetConfig.scale(20));
        ((TextButton) okButtonCell.getWidget().getButton()).getCells().get(0).expand().padBottom(AssetConfig.scale(10));
    }
    private void initTitle() {
        Label welcome = new Label(UiText.FUE_WELCOME.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.FUE_INTRO_TITLE, false));
        welcome.setX(AssetConfig.scale(33));
        welcome.setY(AssetConfig.scale(377));
        // In Japanese the title moves scaled 400 to the right.
        if (IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.JAPANESE.getLocaleCode())) {
            welcome.setX(welcome.getX() + AssetConfig.scale(400));
        }
        addActor(welcome);
    }
    private void initializeBackGround() {
        TextureAssetImage characters = new TextureAssetImage(UiAsset.FUE_INTRO_CHARACTERS);
        characters.setX(AssetConfig.scale(18));
        characters.setY(AssetConfig.scale(15));
        addActor(characters);
        TextureAssetImage logo = new TextureAssetImage(UiAsset.WOODLAND_LOGO);
        logo.setScaleX(.85f);
        logo.setScaleY(.85f);
        // Places the logo at the top-right corner: x is the width minus the logo width minus
        // scaled 10, and y is the height minus the logo height.
        logo.setX(getWidth() - logo.getWidth() - AssetConfig.scale(10));
        logo.setY(getHeight() - logo.getHeight());
        // In Japanese the logo moves scaled 320 left and 10 up.
        if (IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.JAPANESE.getLocaleCode())) {
            logo.setX(logo.getX() - AssetConfig.scale(320));
            logo.setY(logo.getY() + AssetConfig.scale(10));
        }
        addActor(logo);
    }
    @Override
    public void click(IWidgetId widgetId) {
        WidgetId wId = (WidgetId) widgetId;
        switch (wId) {
        case FUE_OKAY_BUTTON:
            // Only the OKAY button is handled; every other id is ignored.
            this.stash(false);
            break;
        default:
            break;
        }
    }
    @Override
    protected void pushRequiredTextureAssets() {
        // Registers the panel background and the small button as assets this popup requires.
        setRequiredAsset(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_4.getAsset(), UiAsset.BUTTON_SMALL.getAsset());
    }
    
    private static int getIntroTTFFontSpecialPadding() {
        // Locales that use TTF fonts get scaled 10, and others get 0; the value is added to every
        // row's bottom padding.
        return IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE)?(int)AssetConfig.scale(10):0;
    }
    
    /**
     * The icon is added as a free actor at the container's origin, outside the table layout, so
     * the title label is padded scaled 70 from the left to clear it.
     */
    private class FUEContentEntry extends Container {
        public FUEContentEntry(TextureAsset asset, Label task, Label taskTail) {
            super();
            addActor(new TextureAssetImage(asset));
            task.setAlignment(Align.center, Align.left);
            taskTail.setAlignment(Align.center, Align.left);
            add(task).padLeft(AssetConfig.scale(70));
            add(taskTail).padLeft(AssetConfig.scale(8));
        }
    }
}
