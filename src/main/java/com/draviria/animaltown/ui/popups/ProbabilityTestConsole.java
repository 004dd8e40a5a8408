/*
 * Shows a full-screen test console with a scrollable, wrapped text label, a fixed title and a
 * close button. The second constructor fills the label with the given output. Static helpers
 * decide whether the test console is enabled by reading an external "enableTest.txt" file, and
 * report the fixed test-run count of 10000.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.intl.KiwiSkin;

public class ProbabilityTestConsole extends PopUp implements IClickListener {
    private Label outputLabel;
    private String msg = "";
    /**
     * Static and fixed at 10000; getTestCount returns it.
     */
    private static int test_run_count = 10000;

    public ProbabilityTestConsole() {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.QA_CONSOLE_POPUP);
        initTitleAndCloseButton("CONSOLE OUTPUT", (int)AssetConfig.scale(390), (int)this.getWidth(),UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_52_CUSTOM_BROWN, false);
        initialize();
    }

    public ProbabilityTestConsole(String consoleOutPut) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.QA_CONSOLE_POPUP);
        initTitleAndCloseButton("CONSOLE OUTPUT", (int)AssetConfig.scale(390), (int)this.getWidth(),UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_52_CUSTOM_BROWN, false);
        initialize();
        // Must follow initialize, which creates outputLabel.
        this.outputLabel.setText(consoleOutPut);
    }

    private void initialize() {
        Container announcement = new Container();
        announcement.setX(AssetConfig.scale(45));
        announcement.setY(AssetConfig.scale(27));
        addActor(announcement);
        
        Container outputContainer = new Container(UiAsset.OUTPUT_BG); 
        outputLabel = new Label(msg, KiwiGame.getSkin().getLabelStyle(18, KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.BLACK));
        // Wrapping plus bottom-left alignment keeps long output inside the pane's width, and the
        // pane scrolls in both directions.
        outputLabel.setAlignment(Align.bottom, Align.left);
        outputLabel.setWrap(true);
        final ScrollPane outputScrollPane = new ScrollPane(outputLabel);
        outputScrollPane.setScrollingDisabled(false, false);
        // The pane is 10 unscaled pixels smaller than the background and offset by 5, leaving a
        // 5-pixel margin left and right. For a 600-wide background, the pane is 590 wide and
        // starts at x 5.
        outputScrollPane.setWidth(UiAsset.OUTPUT_BG.getWidth() -10);
        outputScrollPane.setHeight(UiAsset.OUTPUT_BG.getHeight() -10);
        outputScrollPane.setX(5);
        
        outputContainer.addActor(outputScrollPane);

        add(outputContainer).padBottom(AssetConfig.scale(55)); 
    }

    @Override
    protected void pushRequiredTextureAssets() {
       
    }

    public static void checkAndenableTest() {
        try {
            FileHandle handle = Gdx.files.external("enableTest.txt");
            if (handle != null && handle.exists()) {
                String line = handle.readString();
                // Only newline characters are removed, so "3\n" parses to 3. Other whitespace such
                // as '\r' makes parseInt throw, which disables the console through the catch
                // below.
                int version = Integer.parseInt(line.replace("\n", ""));
                // The console is enabled only when the file's number equals testConsoleVersion and
                // that version is not -1. Enabling it also stops actions from being sent to the
                // server.
                if(GameParameter.testConsoleVersion == version && GameParameter.testConsoleVersion != -1) {
                    Config.isTestConsoleEnabled = true;
                    ServerConfig.SEND_ACTION_TO_SERVER = false;
                }
            } else {
                // A missing file disables the console. A file whose number does not match leaves
                // the flag as it was.
                Config.isTestConsoleEnabled = false;
            }
        } catch (Exception e) {
            // Any exception while reading or parsing the file, such as non-numeric content,
            // disables the console.
            Config.isTestConsoleEnabled = false;
        }
    }

    public static int getTestCount() {
        return test_run_count;
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId id = (WidgetId)widgetId;
        switch(id) {
            case CLOSE_BUTTON:
                this.stash();
                break;
        }
    }
}
