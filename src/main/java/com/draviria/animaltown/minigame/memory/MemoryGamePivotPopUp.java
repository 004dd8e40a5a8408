/*
 * Builds the memory mini game's introductory pop up and hands off to the game's intro pop up. The
 * constructor stores the UI resource and then lays everything out in initializePopup: a title with
 * close button, a centred window image holding an announcer picture on the left and a column of
 * text on the right, and a Go button. The click handler closes the pop up on the close button. On
 * the Go (OKAY) or YES button it also queues a MemoryGameIntroPopUp that reuses this pop up's mini
 * game id and source.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * Introductory pop up screen before playing memory game mini game.
 */
public class MemoryGamePivotPopUp extends GenericMiniGamePopup {

    Container mainContainer;
    MemoryGameUIResource uiResource;
    Container rightContainer;
    /**
     * Shared by every instance; passed to the superclass constructor and again to the intro pop up
     * opened on Go, so both pop ups report the same id and source.
     */
    private static String miniGameId = "memory_game";
    private static String miniGameSource = "auto";

    public MemoryGamePivotPopUp(WidgetId id, MemoryGameUIResource uiResource) {
        super(UiAsset.BACKGROUND_FULLSCREEN, id, miniGameId, miniGameSource);

        this.uiResource = uiResource;

        // Must run after uiResource is assigned, because the title's label style is read from it.
        initializePopup();
    }

    /**
     * Initializing all the Container along with the contents.
     */
    public void initializePopup(){
        initTitleAndCloseButton(UiText.MEMORY_INTRO_POPUP_TITLE.getText(), (int) AssetConfig.scale(395f), (int) getWidth(), UiAsset.CLOSE_BUTTON, uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_INTRO_TITLE_LABEL_STYLE),true);

        Image mainBrownBg = new Image(UiAsset.BACKGROUND_FULLSCREEN_WINDOW.getTextureRegion());
        mainBrownBg.setWidth(AssetConfig.scale(700f));
        mainBrownBg.setHeight(AssetConfig.scale(325f));

        mainContainer = new Container((int) mainBrownBg.getWidth(), (int) mainBrownBg.getHeight());
        // Centres the window horizontally; dividing the spare height by 2.3 instead of 2 puts it
        // slightly below centre, e.g. a spare height of 155 gives y of about 67 instead of 77.5.
        mainContainer.setX((getWidth()- mainContainer.getWidth())/2);
        mainContainer.setY((getHeight()- mainContainer.getHeight())/2.3f);

        // The background is the window's first child, so the announcer and text column added later
        // draw on top of it.
        this.addActor(mainContainer);
        mainContainer.addActor(mainBrownBg);

        addAnnouncer();
        addRightContainer();

        // The Go button uses OKAY_BUTTON, which click answers by opening the intro pop up.
        addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.GO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true)
                .padBottom(AssetConfig.scale(10f));
    }

    /**
     * Adds the announcer image.
     */
    public void  addAnnouncer() {

        TextureAssetImage announcer = new TextureAssetImage(UiAsset.MEMORY_BEFORE_INTRO_POPUP);
        // Scaling leaves the image's reported size unchanged, so the small offsets below are
        // measured from its unscaled position.
        announcer.setScale(0.8f,0.8f);
        announcer.setY(announcer.getY()+AssetConfig.scale(3f));
        announcer.setX(announcer.getX()+AssetConfig.scale(50f));
        mainContainer.addActor(announcer);

    }

    /**
     * The container on which we are writing the introductory text.
     */
    public void addRightContainer(){

        // Placed at x 300 with width 380 (both scaled), the column ends at 680, inside the
        // 700-wide window and clear of the announcer.
        rightContainer = new Container(AssetConfig.scale(380f), AssetConfig.scale(325f));
        rightContainer.setX(AssetConfig.scale(300f));
        mainContainer.addActor(rightContainer);

        Label.LabelStyle lStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE);

        Label firstLabel = new Label(UiText.MEMORY_PIVOT_POPUP1_LABEL.getText(), lStyle);
        firstLabel.setWrap(true);
        firstLabel.setAlignment(Align.center);

        // Wrapped labels need an explicit cell width to wrap at, so each one gets the column's
        // full width.
        rightContainer.add(firstLabel).width((int)rightContainer.getWidth()).space(AssetConfig.scale(20f));
        rightContainer.row();

        Label secondLabel = new Label(UiText.MEMORY_PIVOT_POPUP2_LABEL.getText() + " ", lStyle);
        secondLabel.setWrap(true);
        secondLabel.setAlignment(Align.center);

        rightContainer.add(secondLabel).width((int)rightContainer.getWidth());
        rightContainer.row();

        Label secondLabel1 = new Label(UiText.MEMORY_PIVOT_POPUP2_SUB_LABEL.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW));
        secondLabel1.setWrap(true);
        secondLabel1.setAlignment(Align.center);

        rightContainer.add(secondLabel1).width((int)rightContainer.getWidth());
        rightContainer.row();

        // Holds three labels on one line: the text before '#', a large red number, and the text
        // after '#'.
        Container thirdRow = new Container();
        // The translated text must contain a '#', since both halves of the split are read below.
        String[] thirdLabelParts = UiText.MEMORY_PIVOT_POPUP3_LABEL.getText().split("#");

        Label thirdLabel = new Label(thirdLabelParts[0], lStyle);
        thirdLabel.setAlignment(Align.center);

        // An unwrapped label's width is the width of its text, so each cell fits its label
        // exactly.
        thirdRow.add(thirdLabel).width((int)thirdLabel.getWidth());

        String[] startingGrid = GameParameter.memoryMiniGameStartingGrid.split(",");
        int gridCells = Integer.parseInt(startingGrid[0]) + Integer.parseInt(startingGrid[1]) - 3;
        int totalTreasuresAllowed = 200;

        Label thirdLabel1 = new Label(totalTreasuresAllowed + "", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_RED));

        // The negative top padding shifts the larger 32-size number relative to the 20-size text
        // beside it.
        thirdRow.add(thirdLabel1).padTop(AssetConfig.scale(-8f)).width((int)thirdLabel1.getWidth());
        Label thirdLabel2 = new Label(thirdLabelParts[1], lStyle);

        thirdRow.add(thirdLabel2).width((int)thirdLabel2.getWidth());

        rightContainer.add(thirdRow).space(AssetConfig.scale(10f));
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The cast requires every id reaching this pop up to be a WidgetId.
        switch ((WidgetId)widgetId){
            case CLOSE_BUTTON:
                this.stash(false);
                break;
            case OKAY_BUTTON:
            case YES_BUTTON:
                this.stash(false);
                // The last argument is true here, while the rewards pop up opens the same intro
                // pop up with false.
                PopupGroup.getInstance().addPopUp(new MemoryGameIntroPopUp(WidgetId.MG_MEMORY_GAME_INTRO_POPUP, uiResource, miniGameId, miniGameSource, true));
                break;
            default:
                break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
        setRequiredAsset(UiAsset.BACKGROUND_FULLSCREEN_WINDOW.getAsset());
    }
}
