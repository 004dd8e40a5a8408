/*
 * Builds the pop-up shown when a trail sweeper map is finished. The constructor stores the map and
 * its reward-to-quantity map, then lays out the title labels, a postcard image, a subtitle, a
 * spinning flare, a scrollable row of reward tiles, an okay button and a close button. Clicks
 * arrive through click: close only stashes the pop-up, while okay queues a new map selection
 * pop-up for this map and then stashes.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.PopUpMetaData;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;
import com.draviria.core.utility.Size;

import java.util.Map;

public class TSMapCompletionRewardPopUp extends PopUp {
    static final String TAG = "TRAILSWEEPERMAP - ";
    TextureAssetImage canvasBG = null;
    TextureAsset defaultAsset = null;
    private TrailSweeperMap tsMap;
    Map<IGameItem, Integer> rewardMap;

    public TSMapCompletionRewardPopUp(TrailSweeperMap tsMap, Map<IGameItem, Integer> rewardMap) {
        super(UiAsset.TRAIL_SWEEPER_CANVAS, WidgetId.MG_TRAIL_SWEEPER_NEW_MAP_OPEN_POPUP);
        this.addListener(getListener());
        this.tsMap = tsMap;
        this.rewardMap = rewardMap;
        // Must run after both fields are assigned, since addTitle reads tsMap and addRewardImage
        // reads rewardMap.
        initializePopup();
        setQuestDialogSettings();
    }

    /**
     * Flags the same four quest pop-up ids in two places: globally through
     * PopUpMetaData.setCanOverride and on this pop-up through canBeOverridden.
     */
    private void setQuestDialogSettings(){
        PopUpMetaData.setCanOverride(WidgetId.QUEST_INTRO_POPUP,true);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_TASKS_POPUP,true);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_OUTRO_POPUP,true);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_COMPLETE_POPUP,true);
        canBeOverridden(WidgetId.QUEST_INTRO_POPUP);
        canBeOverridden(WidgetId.QUEST_OUTRO_POPUP);
        canBeOverridden(WidgetId.QUEST_TASKS_POPUP);
        canBeOverridden(WidgetId.QUEST_COMPLETE_POPUP);
    }

    private void placeCloseButton() {
        Container closeContainer = new Container();
        closeContainer.setListener(this);
        closeContainer.addListener(closeContainer.getListener());
        Cell<TransformableButton> closeButtonCell = closeContainer.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
        closeButtonCell.top().right().padRight(AssetConfig.scale(9)).padTop(AssetConfig.scale(9));
        addActor(closeContainer);
        // The position is taken from the pop-up's own size, at about 95% of its width and 91% of
        // its height; for example, 800 by 550 gives roughly (761.9, 500).
        closeContainer.setPosition((float) (getWidth() / 1.05), (float) (getHeight() / 1.1));
    }

    /**
     * addTitle, addMapAsset and addGoToButton fill table cells, so their call order sets the row
     * order. The other steps add freely positioned actors, and each later actor draws above
     * earlier ones, so the reward pane sits over the flare.
     */
    private void initializePopup() {
        addTitle();
        addMapAsset();
        addSubtitle();
        addFlare();
        addRewardImage();
        addGoToButton();
        placeCloseButton();
    }

    private void addTitle() {

        String title = UiText.TRAIL_SWEEPER_REWARD_POPUP_TITLE.getText();
        addLabel(title, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN)).expand().height(AssetConfig.scale(70)).padTop(AssetConfig.scale(5));

        String mapName = tsMap.getName();
        // The negative top padding pulls the map name 17 scaled units up toward the title.
        addLabel(mapName, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_32_CUSTOM_BROWN)).expand().height(AssetConfig.scale(75)).padTop(AssetConfig.scale(-17));

    }

    private void addSubtitle() {
        String text = UiText.TRAIL_SWEEPER_REWARD_POPUP_SUB_TITLE.getText();
        Label subLabel = new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_32_CUSTOM_BROWN));
        // Centers the label horizontally: a 300-wide label in an 800-wide pop-up gets x = 400 -
        // 150 = 250, while y stays fixed at scale(310).
        subLabel.setPosition(getWidth() / 2 - subLabel.getWidth() / 2, AssetConfig.scale(310));
        addActor(subLabel);
    }

    private void addMapAsset() {
        // The postcard is fetched by path and loaded here, not through pushRequiredTextureAssets,
        // which adds nothing.
        TextureAsset asset  = TextureAsset.get("ui/trailsweeper/default/rewardPostcard.png",false);
        asset.load();
        TextureAssetImage image = new TextureAssetImage(asset);
        // Three fifths of the pop-up in each direction, with scale(10) added to the height; an 800
        // by 550 pop-up gives 480 wide and 330 plus scale(10) tall.
        image.setWidth((getWidth() *3/5));
        image.setHeight((getHeight()*3/5) + AssetConfig.scale(10));
        addImage(image).padBottom(AssetConfig.scale(20));
    }
    private void addGoToButton() {
        String buttonText = UiText.TRAIL_SWEEPER_REWARD_POPUP_BUTTON_TEXT.getText();
        Cell<TransformableButton> okayButton = addTextButton(new Size((int) AssetConfig.scale(153), (int) AssetConfig.scale(55)), UiAsset.BUTTON_SMALL, WidgetId.OKAY,
                buttonText, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN)).expand().padBottom(AssetConfig.scale(35));
        // The cast relies on addTextButton having built a CustomDisablingTextButton; the negative
        // padding lifts its text by 8 scaled units.
        CustomDisablingTextButton button = (CustomDisablingTextButton) okayButton.getWidget().getButton();
        button.getLabelCell().padTop(AssetConfig.scale(-8));
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                stash();
                break;
            case OKAY:
                // Built before setCurrentMapSelected replaces the selection, so it names the
                // previously selected map; map id 3 gives "on_3_completion".
                String source = "on_" + TSMapSelectionPopUp.getCurrentMapSelected().getMapId() + "_completion";
                TSMapSelectionPopUp.setCurrentMapSelected(tsMap);
                PopupGroup.getInstance().addPopUp(new TSMapSelectionPopUp(source));
                // Stashed only after the next pop-up is queued.
                stash();
                break;
        }
    }

    private void addRewardImage() {
        Table rewardItems = new Table();
        GameScrollPane rewardPane = new GameScrollPane(rewardItems, (int) AssetConfig.scale(130));
        // One tile per reward entry, in the map's key iteration order, each with 15 scaled units
        // of right padding.
        for (IGameItem rewardItem : rewardMap.keySet()) {
            rewardItems.add(new RewardItemContainer(rewardItem, rewardMap.get(rewardItem))).padRight(AssetConfig.scale(15)).expand();
        }
        rewardPane.setHeight(AssetConfig.scale(200));
        rewardPane.setWidth(AssetConfig.scale(425));
        // With a scale of 1, a 550-high pop-up places the 200-high pane at y = 275 - 100 - 30 =
        // 145, which is centered and then lowered by 30.
        rewardPane.setPosition(AssetConfig.scale(190), getHeight() / 2 - rewardPane.getHeight() / 2 - AssetConfig.scale(30));
        addActor(rewardPane);
    }

    private void addFlare() {
        TextureAssetImage flareAsset = new TextureAssetImage(UiAsset.FLARE);
        flareAsset.setPosition(getWidth() / 2 - flareAsset.getWidth() / 2, getHeight() / 2 - flareAsset.getHeight() / 2);
        addActor(flareAsset);
        // The origin is moved to the image center so the rotation spins it in place rather than
        // about its corner; it turns 40 degrees every second without end.
        flareAsset.setOrigin(flareAsset.getWidth() / 2, flareAsset.getHeight() / 2);
        flareAsset.addAction(Actions.forever(Actions.rotateBy(40, 1f)));
    }

    /**
     * A reward tile that stacks the item name, the item picture on a reward background, and a
     * "+quantity" label.
     */
    private class RewardItemContainer extends VerticalContainer {
        IGameItem rewardItem;
        int quantity;

        public RewardItemContainer(IGameItem rewardItem, Integer quantiy) {
            this.rewardItem = rewardItem;
            // The Integer is unboxed here, so a null quantity throws a NullPointerException.
            this.quantity = quantiy;
            initialize();
        }

        private void initialize() {
            String text = rewardItem.getName();
            addLabel(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN)).padBottom(AssetConfig.scale(10));
            Container rewardContainer = new Container(UiAsset.BACKGROUND_REWARD);
            TextureAssetImage rewardImage;
            // Collectables build their texture path from the special items folder, the item id and
            // "_inventory.png" at a scaled 100 by 100; other items use their own inventory
            // texture.
            if (rewardItem.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)) {
                rewardImage = new TextureAssetImage(
                        TextureAsset.get(Config.ASSET_FOLDER_SPECIAL_ITEMS + "/" + rewardItem.getId() + "_inventory.png", 40, 30,
                                (int) AssetConfig.scale(100), (int) AssetConfig.scale(100), true));
            } else
                rewardImage = new TextureAssetImage(rewardItem.getInventoryTextureAsset());
            rewardContainer.add(
                    rewardImage);
            add(rewardContainer);
            // A quantity of 5 shows "+5".
            addLabel("+" + Integer.toString(quantity), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
        }
    }
}
