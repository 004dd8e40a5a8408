/*
 * Builds a full-screen popup with a title row and, below it, a window that holds a sample-town
 * image, an OK button, an announcer figure and three icon-and-label reminder lines under a
 * heading. The title table and the window are both cells of the popup, laid out in two rows. The
 * images and labels inside the window are placed at fixed scaled x/y positions rather than in
 * cells. Both tables send their clicks back to this popup, and only the OK id dismisses it.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;

/**
 * Registered as the listener on both of its child containers, so presses inside them arrive at
 * click.
 */
public class FUEOutroPopUp extends PopUp implements IClickListener {
    public FUEOutroPopUp() {
        // The title is added before initializeView, so the title table takes the popup's first
        // cell and the announcement window follows it in the row below.
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.FUE_OUTRO_POPUP);

        initTitleContainer(UiText.YOU_ARE_READY.getText(), LabelStyleName.FUE_OUTTRO_TITLE);
        initializeView();
    }

    /**
     * The window gets two table rows: the sample-town image at top right, then the OK button. The
     * remaining actors are placed by explicit scaled x/y, relative to the window's bottom-left
     * corner.
     */
    private void initializeView() {
        Container announcement = new Container(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
        add(announcement).center().padBottom(AssetConfig.scale(20));
        announcement.setListener(this);

        Label rememberLabel = new Label(UiText.REMEMBER_TO.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
        Label buildLabel = new Label(UiText.BUILD_VILLAGE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.FUE_OUTRO_POPUP_TEXT));
        Label questLabel = new Label(UiText.COMPLETE_QUESTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.FUE_OUTRO_POPUP_TEXT));
        Label courageLabel = new Label(UiText.GAIN_COURAGE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.FUE_OUTRO_POPUP_TEXT));

        announcement.addImage(UiAsset.FUE_OUTTRO_SAMPLE_TOWN).expand().right().padRight(AssetConfig.scale(15)).padTop(AssetConfig.scale(15));
        announcement.row();
        // The negative right and top padding move the button right and up from the centre of its
        // cell. The unnumbered line that follows expands the first cell inside the button and pads
        // its bottom by 10 scaled units.
        Cell<TransformableButton> okButtonCell = announcement.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.FUE_OUTRO_POPUP_OK, UiText.OKAY.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.GAME_UPDATE_OPTIONAL_POPUP_BUTTON), true).expand().center()
                .padRight(AssetConfig.scale(-220)).padBottom(AssetConfig.scale(10)).padTop(AssetConfig.scale(-5));
        ((Cell) ((TextButton) okButtonCell.getWidget().getButton()).getCells().get(0)).expand().padBottom(AssetConfig.scale(10));

        // A y of -85 scaled puts the announcer's bottom edge below the window's bottom, because
        // scene2d y grows upward.
        TextureAssetImage announcerImage = new TextureAssetImage(UiAsset.FUE_OUTTRO_ANNOUNCER);
        announcerImage.setX(AssetConfig.scale(30));
        announcerImage.setY(AssetConfig.scale(-85));
        announcement.addActor(announcerImage);

        // The reminder lines are stacked by y: courage at 166, quests at 219, build at 276 and the
        // heading at 336. The build line therefore sits highest, under the heading. Icons share x
        // 18 and texts share x 85.
        TextureAssetImage happinessIcon = new TextureAssetImage(UiAsset.FUE_OUTTRO_HAPPINESS_ICON);
        happinessIcon.setScaleX(0.75f);
        happinessIcon.setScaleY(0.75f);
        happinessIcon.setX(AssetConfig.scale(18));
        happinessIcon.setY(AssetConfig.scale(122));
        announcement.addActor(happinessIcon);
        courageLabel.setX(AssetConfig.scale(85));
        courageLabel.setY(AssetConfig.scale(166));
        announcement.addActor(courageLabel);

        TextureAssetImage marketIcon = new TextureAssetImage(UiAsset.FUE_OUTTRO_MARKET_ICON);
        // This icon is scaled to 0.35, while the other two icons use 0.75.
        marketIcon.setScaleX(0.35f);
        marketIcon.setScaleY(0.35f);
        marketIcon.setX(AssetConfig.scale(18));
        marketIcon.setY(AssetConfig.scale(192));
        announcement.addActor(marketIcon);
        questLabel.setX(AssetConfig.scale(85));
        questLabel.setY(AssetConfig.scale(219));
        announcement.addActor(questLabel);

        TextureAssetImage citizenIcon = new TextureAssetImage(UiAsset.FUE_OUTTRO_CITIZEN_ICON);
        citizenIcon.setScaleX(0.75f);
        citizenIcon.setScaleY(0.75f);
        citizenIcon.setX(AssetConfig.scale(18));
        citizenIcon.setY(AssetConfig.scale(236));
        announcement.addActor(citizenIcon);

        buildLabel.setX(AssetConfig.scale(85));
        buildLabel.setY(AssetConfig.scale(276));
        announcement.addActor(buildLabel);

        rememberLabel.setX(AssetConfig.scale(53));
        rememberLabel.setY(AssetConfig.scale(336));
        announcement.addActor(rememberLabel);

    }

    /**
     * Uses a container with no background holding one centred label. The cell fills the popup's
     * width, sits at the top and is padded 13 scaled units down. row() closes the row so the
     * window is added beneath it.
     */
    private void initTitleContainer(String labelText, LabelStyleName labelStyleName) {
        Container titleAndCloseTable = new Container();
        titleAndCloseTable.setListener(this);
        titleAndCloseTable.addLabel(labelText, KiwiGame.getSkin().getStyle(labelStyleName), true).expand().center();
        add(titleAndCloseTable).expand().fillX().top().padTop(AssetConfig.scale(13));
        row();
    }

    /**
     * Any id other than FUE_OUTRO_POPUP_OK falls through the switch and does nothing. The cast
     * assumes every id sent here is a WidgetId.
     */
    @Override
    public void click(IWidgetId widgetId) {
        WidgetId id = (WidgetId) widgetId;
        switch (id) {
        case FUE_OUTRO_POPUP_OK:
            stash(false);
            break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
        // Lists the seven textures that the window and its actors draw.
        setRequiredAsset(UiAsset.BACKGROUND_FULLSCREEN_WINDOW.getAsset(), UiAsset.FUE_OUTTRO_SAMPLE_TOWN.getAsset(), UiAsset.BUTTON_SMALL.getAsset(),
                UiAsset.FUE_OUTTRO_ANNOUNCER.getAsset(), UiAsset.FUE_OUTTRO_HAPPINESS_ICON.getAsset(), UiAsset.FUE_OUTTRO_MARKET_ICON.getAsset(),
                UiAsset.FUE_OUTTRO_CITIZEN_ICON.getAsset());
    }

}
