/*
 * Keeps a narration panel at the top-right of the UI viewport, with a narrator portrait and a
 * wrapped text label drawn over a text background. setNarrator swaps the portrait texture.
 * setNarrationText replaces the text and activates the panel, or deactivates it when the text is
 * null or blank. draw skips the panel entirely while the label text is empty. Narrator textures
 * are found by name, with the default narrator's image as the fallback path.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.KiwiSkin;

public class GuidedTaskNarrationContainer extends Container implements IClickListener {
    /**
     * Kept so the label's cell can still be reached after layout.
     */
    Cell<Label> narrationLabelCell;
    private Label narrationLabel = null;
    private TextureAssetImage narratorImage = null;
    private CustomSkin skin = null;
    public GuidedTaskNarrationContainer(CustomSkin skin) {
        super(UiAsset.GUIDED_TASK_NARRATIVE_POPUP_BG, WidgetId.GUIDED_TASK_NARRATION_POPUP);
        this.skin = skin;
        initializeLayout();
        setListener(this);
        addListener(getListener());
    }

    protected void initializeLayout() {

        TextureAsset narratorAsset = getNarratorAsset(Config.GUIDED_TASK_DEFAULT_NARRATOR_NAME);
        narratorImage = new TextureAssetImage(narratorAsset);
        narratorImage.setX(-AssetConfig.scale(32));
        narratorImage.setY(AssetConfig.scale(-70));
        addActor(narratorImage);

        Container narrationTextContainer = new Container(UiAsset.GUIDED_TASK_NARRATIVE_POPUP_TEXT_BG);
        // Starts with empty text, so draw shows nothing until setNarrationText supplies some.
        narrationLabel = new IntlLabel("", skin.getLabelStyle((int)AssetConfig.scale(16), KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.CUSTOMBROWN), true);
        narrationLabel.setWrap(true);
        narrationLabel.setAlignment(Align.center, Align.center);
        // The text is 50 scaled units narrower than its background, so it wraps inside the frame.
        narrationLabelCell = narrationTextContainer.add(narrationLabel).width(UiAsset.GUIDED_TASK_NARRATIVE_POPUP_TEXT_BG.getWidth()-AssetConfig.scale(50)).center().expand().padBottom(AssetConfig.scale(10)).padLeft(AssetConfig.scale(5));
        narrationTextContainer.setX(AssetConfig.scale(111));
        narrationTextContainer.setY(AssetConfig.scale(27));
        addActor(narrationTextContainer);
        setRequiredAsset(UiAsset.GUIDED_TASK_NARRATIVE_POPUP_TEXT_BG.getAsset());
        // Aligns the panel's right edge with the right edge of the viewport.
        setX(Config.UI_VIEWPORT_WIDTH - getWidth());
        // Uses whichever is taller, the panel or the narrator image, plus a 10-unit margin.
        // Example at scale 1: a viewport height of 480, a panel of 150 and a narrator of 200 give
        // 480 - 200 - 10 = 270.
        setY(Config.UI_VIEWPORT_HEIGHT - (getHeight()>narratorImage.getHeight()?getHeight():narratorImage.getHeight()) - AssetConfig.scale(10));
    }

    public void setNarrator(String narratorName) {

        TextureAsset narratorAsset = getNarratorAsset(narratorName);
        narratorImage.setAsset(narratorAsset);

    }

    public void setNarrationText(String narrationText) {
        narrationLabel.setText(narrationText);

        // Text made only of whitespace also deactivates the panel, though the label keeps that
        // text.
        if (narrationText == null || narrationText.trim().equals("")) {
            deactivate();
        } else {
            activate();
        }
    }


    public static TextureAsset getNarratorAsset(String narratorName) {
        // For example, the name "owl" maps to narrator_owl.png in the guided-tasks folder. The
        // default narrator's path is passed as the fallback.
        String actualImagePath = Config.ASSET_FOLDER_GUIDED_TASKS + "/narrator_" + narratorName + ".png";
        String defaultImagePath = Config.ASSET_FOLDER_GUIDED_TASKS + "/narrator_" + Config.GUIDED_TASK_DEFAULT_NARRATOR_NAME + ".png";
        return TextureAsset.get(actualImagePath,defaultImagePath,true);

    }


    @Override
    public void click(IWidgetId widgetId) {
        // Only CLOSE_BUTTON is handled, by deactivating the panel; other ids do nothing.
        switch ((WidgetId)widgetId) {
            case CLOSE_BUTTON:
                deactivate();
                break;
        }
    }

    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (!narrationLabel.getText().equals("")){
            super.draw(batch, parentAlpha);
        }
    }
    public static void disposeOnFinish(){

    }
}
