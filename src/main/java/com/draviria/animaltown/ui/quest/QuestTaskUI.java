/*
 * Builds one row of the quest task list as a widget with two faces, front and back, which share a
 * background tile. Tiles are chosen from the task's target location and cached in a static map
 * across instances. Tapping the row runs an upward squash action, and its completion callback
 * swaps the faces and plays the reverse motion. The front shows progress, a gold skip button or a
 * complete stamp. The back shows the longer description and, when it applies, a Go button that
 * opens the market or pans the camera to an actor. Each frame, act rescales both icons depending
 * on whether their placeholder image is still showing.
 */
package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.IQuestTaskUI;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.VerticalButtonView;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestTaskUI extends ActionGroup implements IClickListener, IQuestTaskUI, ActionCompleteListener {
    /**
     * Shared by every instance and keyed by the lower-cased location enum name, or by the static
     * location name for static tiles; only disposeOnFinish empties it.
     */
    private static Map<String, UiAsset> locationQuestTileMap = new HashMap<String, UiAsset>();
    /**
     * Resource that the skip button checks and charges; the deduction map in click also uses GOLD,
     * so the two must stay in step.
     */
    DbResource.Resource resource = DbResource.Resource.GOLD;
    VerticalContainer toggleVerticalContainer = new VerticalContainer();
    /**
     * True while the back face is the attached child; only flip changes it.
     */
    boolean flipped = false;
    Action moveAction;
    /**
     * Set by getItemTile only when a static tile is built, which happens on a cache miss;
     * initializeBackView reads it, so the tile lookups in the constructor must run first.
     */
    boolean isStaticLocation = false;
    /**
     * Stays empty unless a static tile was built from a non-null target id;
     * checkAndPanToLocationActor does nothing while it is empty.
     */
    String staticLocationName = "";
    private TextureAssetImage frontIconImage = null;
    private TextureAssetImage backIconImage = null;
    /**
     * Created only when the task is still incomplete at construction; updateValue writes to it
     * only while the count stays short.
     */
    Label valueLabel;
    QuestTask questTask;
    QuestTaskListUI questTaskList;
    Container front;
    Container back;
    VerticalButtonView verticalButtonView;

    public QuestTaskUI(QuestTask questTask, QuestTaskListUI questTaskList, String widgetIdSuffix) {
        setName(widgetIdSuffix);
        this.questTask = questTask;
        this.questTaskList = questTaskList;

        // getItemTile runs once per face, and the second call can hit the cache entry written by
        // the first.
        front = new Container(getItemTile(), WidgetId.QUEST_TASK);
        back = new Container(getItemTile(), WidgetId.QUEST_TASK);
        front.setTouchable(Touchable.enabled);
        back.setTouchable(Touchable.enabled);

        // isStaticLocation is already decided by the two tile lookups above, which
        // initializeBackView depends on for its static Go button.
        initializeFrontView(front);
        initializeBackView(back);

        back.setListener(this);
        front.setListener(this);

        // Only the front is attached at first; flip swaps the faces by removing one child and
        // adding the other.
        addActor(front);
    }

    private UiAsset getItemTile() {
        /*
        *This method is used to get the tiles which is used to show the tasks in the bubble quest. It uses Current location we are in, and based on it determines which background to load.
        */
        GameLocation supportedLocation = GameLocation.getSupportedGameLocation(questTask.activityTask.getTargetId(), questTask.getActivityTaskType());

        // A cache hit skips both branches below, so isStaticLocation stays false for that
        // instance.
        UiAsset itemTile = locationQuestTileMap.get(supportedLocation.name().toLowerCase());

        if (itemTile == null) {
            if (supportedLocation.equals(GameLocation.STATIC)) {
                itemTile = getStaticLocationBackground(supportedLocation);
                isStaticLocation = true;
            }

        }


        // On a cache miss, first tries the tile named with the location prefix, for example
        // QUEST_ITEM_TILE_PATH + prefix + QUEST_ITEM_TILE_NAME, and uses the generic tile only if
        // that texture does not exist.
        if (itemTile == null) {
            String itemTileFullPath = Config.QUEST_ITEM_TILE_PATH + supportedLocation.getPrefixWithoutUnderScore() + Config.QUEST_ITEM_TILE_NAME;
            if (!TextureAsset.exists(itemTileFullPath)) {
                itemTileFullPath = Config.QUEST_ITEM_TILE_PATH + Config.QUEST_ITEM_TILE_NAME;
            }
            // The result is stored under the location name, so later rows for the same location
            // reuse this UiAsset.
            itemTile = new UiAsset(itemTileFullPath, 0, 0, 512, 90, false);
            locationQuestTileMap.put(supportedLocation.name().toLowerCase(), itemTile);
        }
        return itemTile;
    }

    private UiAsset getStaticLocationBackground(GameLocation supportedLocation) {
        //This method is not called if we are not in static location

        UiAsset itemTile = null;

        if (questTask != null && questTask.activityTask != null) {
            String questTargetId = questTask.activityTask.getTargetId();
            if (questTargetId != null) {

                // The path becomes QUEST_ITEM_TILE_PATH + "loc_" + name + "_" +
                // QUEST_ITEM_TILE_NAME, and it is cached under that name rather than under the
                // enum name that getItemTile looks up.
                staticLocationName = supportedLocation.getStaticLocationName(questTargetId); //Fetching static location based on entry and quest's target asset id

                String itemTileFullPath = Config.QUEST_ITEM_TILE_PATH + "loc_" + staticLocationName + "_" + Config.QUEST_ITEM_TILE_NAME;

                itemTile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 507, 80, false));
                locationQuestTileMap.put(staticLocationName, itemTile);
            } else {
                // Without a target id there is no static name, so the generic tile is used and
                // staticLocationName stays empty.
                String itemTileFullPath = Config.QUEST_ITEM_TILE_PATH + Config.QUEST_ITEM_TILE_NAME;
                itemTile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 507, 80, false));
                locationQuestTileMap.put(supportedLocation.name().toLowerCase(), itemTile);
            }

        } else {
            String itemTileFullPath = Config.QUEST_ITEM_TILE_PATH + Config.QUEST_ITEM_TILE_NAME;
            itemTile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 507, 80, false));
            locationQuestTileMap.put(supportedLocation.name().toLowerCase(), itemTile);
        }
        return itemTile;
    }

    /**
     * Clears the shared tile cache so the next rows rebuild their tiles from scratch.
     */
    public static void disposeOnFinish() {
        locationQuestTileMap.clear();
    }

    /**
     * Toggles which face is a child of this group; onActionCompleted calls it midway through the
     * tap animation.
     */
    public void flip() {
        if (flipped) {
            removeActor(back);
            addActor(front);
        } else {
            removeActor(front);
            addActor(back);
        }
        flipped = !flipped;
    }

    @Override
    public void act(float delta) {
        // Rescaling runs every frame because the icon may switch from the placeholder to the real
        // texture at any time, and each one needs different scales.
        scaleFrontAndBackIconImage(frontIconImage);
        scaleFrontAndBackIconImage(backIconImage);
        super.act(delta);
    }

    private void scaleFrontAndBackIconImage(TextureAssetImage iconImage) {
        if (iconImage != null) {
            // The placeholder gets a fixed 0.6 by 0.7 scale, while the real icon gets the scale
            // for its icon type.
            if (iconImage.isFallBackAssetActive() == false) {
                scaleActualIconImage(iconImage);
            } else {
                scaleDefaultIconImage(iconImage);
            }
        }
    }

    private void scaleDefaultIconImage(TextureAssetImage iconImage) {
        iconImage.setScaleX(0.6f);
        iconImage.setScaleY(0.7f);
    }

    private void scaleActualIconImage(TextureAssetImage iconImage) {
        // Must match the scales set in addQuestIcon, or the icon would jump in size on the first
        // frame.
        if (questTask.questIconType == QuestTask.QuestIconType.ASSET) { //If it is asset, we will set predetermined scaling.
            iconImage.setScaleX(0.3f);
            iconImage.setScaleY(0.3f);
        } else {
            iconImage.setScaleX(0.85f);
            iconImage.setScaleY(0.85f);
        }
    }

    /**
     * Positions the icon with offsets that AssetConfig scales: ASSET icons at 0.3 scale at (10,
     * 25), others at 0.85 at (4, 21). It also makes the container touchable with this as its click
     * listener.
     */
    private void addQuestIcon(Container container, TextureAssetImage iconImage) {
        if (questTask.questIconType == QuestTask.QuestIconType.ASSET) { //If it is asset, we will set predetermined scaling.
            iconImage.setScaleX(0.3f);
            iconImage.setScaleY(0.3f);
            iconImage.setX(AssetConfig.scale(10));
            iconImage.setY(AssetConfig.scale(25));

        } else {
            iconImage.setScaleX(0.85f);
            iconImage.setScaleY(0.85f);
            iconImage.setX(AssetConfig.scale(4));
            iconImage.setY(AssetConfig.scale(21));
        }

        container.addActor(iconImage);
        container.setTouchable(Touchable.enabled);
        container.setListener(this);
        container.addListener(container.getListener());
    }

    public TextureAssetImage getIcon() {
        return frontIconImage;
    }

    private void initializeBackView(Container back) {
        // The placeholder texture is the fallback that TextureAssetImage shows until the quest
        // icon is available, which is what isFallBackAssetActive reports.
        backIconImage = new TextureAssetImage(questTask.getQuestTaskIcon(), TextureAsset.get(Config.QUEST_ICON_FOLDER + "quest_imagePlaceholder.png", false), true, Scaling.fit, 1, "QUEST_TASK_ICON");
        addQuestIcon(back, backIconImage);

        Label nameLabel = new IntlLabel(questTask.backDescription, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), true);
        nameLabel.setWrap(true);
        nameLabel.setAlignment(Align.left);
        Cell<Label> nameLabelCell = back.add(nameLabel).expand().center().padLeft(AssetConfig.scale(75)).padBottom(AssetConfig.scale(25)).left();
        nameLabelCell.minWidth(AssetConfig.scale(320));

        // A market Go button is only considered for tasks linked to the market and already
        // activated. An Asset target contributes its category, and an AssetCategory target is used
        // directly.
        if (questTask.linkToMarket && questTask.isActivated()) {
            Object target = questTask.activityTask.getTarget();
            AssetCategory assetCategory = null;
            if (target instanceof Asset) {
                Asset asset = (Asset) target;
                assetCategory = asset.getAssetCategory();
            } else if (target instanceof AssetCategory) {
                assetCategory = (AssetCategory) target;
            }

            // Special categories are replaced by the SPECIALS category before the display-order
            // check.
            if (assetCategory != null && assetCategory.isSpecialCategory()) {
                assetCategory = AssetCategory.getCategory(Config.AssetCategoryName.SPECIALS);
            }

            // The button appears when the category has a positive displayOrder, or when its id
            // contains "ruins".
            if (assetCategory != null && (assetCategory.displayOrder > 0 || forceEnableGoButton(assetCategory))) {
                back.addTextButton(UiAsset.QUEST_TASKS_GO_BUTTON, UiAsset.QUEST_TASKS_GO_BUTTON, WidgetId.QUEST_ICON_MARKET, UiText.GO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON), true).padRight(AssetConfig.scale(20)).padBottom(AssetConfig.scale(10));
            }
        } else if (isStaticLocation == true && Config.CURRENT_LOCATION.equals(GameLocation.DEFAULT) ) {

            // Static-location Go button: only for rows whose tile came from a static location, and
            // only while the player is in the DEFAULT location.
            back.addTextButton(UiAsset.QUEST_TASKS_GO_BUTTON, UiAsset.QUEST_TASKS_GO_BUTTON, WidgetId.QUEST_ICON_STATIC_LOCATION_GO, UiText.GO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON), true).padRight(AssetConfig.scale(20)).padBottom(AssetConfig.scale(10));

        }


        else {
            // An empty cell as wide as the Go button plus its padding keeps the label layout
            // aligned with rows that do have a button.
            back.add().minWidth(UiAsset.QUEST_TASKS_GO_BUTTON.getWidth() + AssetConfig.scale(20));
        }
    }

    /**
     * Lets categories whose id contains "ruins" show the Go button even with a displayOrder of
     * zero or less.
     */
    boolean forceEnableGoButton(AssetCategory assetCategory) {
        return assetCategory.id.contains("ruins");
    }

    private void initializeFrontView(Container front) {
        frontIconImage = new TextureAssetImage(questTask.getQuestTaskIcon(), TextureAsset.get(Config.QUEST_ICON_FOLDER + "quest_imagePlaceholder.png", false), true, Scaling.fit, 1, "QUEST_TASK_ICON");
        addQuestIcon(front, frontIconImage);

        IntlLabel frontDescLabel = new IntlLabel(questTask.frontDescription, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), true);
        frontDescLabel.setWrap(true);
        frontDescLabel.setAlignment(Align.left, Align.left);
        Cell<Label> frontDescLabelCell = front.add(frontDescLabel).expand().center().padLeft(AssetConfig.scale(75)).padBottom(AssetConfig.scale(25)).left();
        frontDescLabelCell.minWidth(AssetConfig.scale(290));
        // An incomplete task shows its count, for example "3/10" when currentQuantity is 3 and
        // requiredQuantity is 10.
        if (!isCountSufficient()) {
            //Place quantity label and complete button.
            valueLabel = new IntlLabel(questTask.currentQuantity + "/" + questTask.requiredQuantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN, true));
            valueLabel.setAlignment(Align.center);
            // A positive skip cost adds a gold skip button under the count. In both branches,
            // expansion tasks get no count label.
            if (questTask.getSkipCost() > 0) {
                if (!questTask.getActivityTaskType().getName().equals("expansion")) {
                    toggleVerticalContainer.add(valueLabel).expand().top();
                }
                // The flag is set on the shared skin before the button is built and is not reset
                // in this class.
                KiwiGame.getSkin().useOrigFont = true;
                verticalButtonView = new VerticalButtonView(UiAsset.QUEST_TASKS_SKIP_BG, UiAsset.GOLD_SMALL, "" + questTask.getSkipCost(), this, KiwiGame.getSkin(), WidgetId.GOLD_BUY_BUTTON);
                verticalButtonView.setListener(this);
                verticalButtonView.addListener(verticalButtonView.getListener());
                toggleVerticalContainer.add(new TransformableContainer(verticalButtonView)).expand().padBottom(AssetConfig.scale(15));
            } else {
                if (!questTask.getActivityTaskType().getName().equals("expansion")) {
                    toggleVerticalContainer.add(valueLabel).expand().top().padBottom(AssetConfig.scale(40));
                }
            }

        } else {
            //Place complete stamp.
            Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP);
            // Clearing first leaves the stamp as the only child of the right-hand column.
            toggleVerticalContainer.clear();
            toggleVerticalContainer.add(image).padBottom(AssetConfig.scale(20));
        }
        front.add(toggleVerticalContainer).expand().right().padRight(AssetConfig.scale(25));
    }

    /**
     * True once current meets or passes required, for example 10/10 or 12/10, so an over-count
     * still shows the stamp.
     */
    public boolean isCountSufficient() {
        return questTask.currentQuantity >= questTask.requiredQuantity;
    }

    @Override
    public void unfocus() {
    }

    @Override
    public void focus() {
    }

    /**
     * Replaces the count label and skip button with the stamp once a later update completes the
     * task.
     */
    private void placeCompleteStamp() {
        Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP.getAsset());
        toggleVerticalContainer.clear();
        toggleVerticalContainer.add(image);
    }

    public void animate(String questTaskName) {
        // Moves the row up by 55 scaled units while squashing its height to 0.01 over 0.15 s; the
        // row is passed as the listener so onActionCompleted follows.
        moveAction = Actions.parallel(Actions.moveBy(0, AssetConfig.scale(55), .15f),
                Actions.scaleTo(1, .01f, .15f));
        addAction(moveAction, this);
    }

    /**
     * The cast needs the target to be an Asset or null.
     */
    public Object getTarget() {
        Object target = questTask.activityTask.getTarget();
        return (Asset) target;
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Every id that reaches this method comes from WidgetId, so the cast holds for the widgets
        // built in this class.
        switch ((WidgetId) widgetId) {
            case QUEST_ICON_MARKET:
                Object target = questTask.activityTask.getTarget();
                if (target instanceof Asset) {
                    checkAndPanOrTakeToMarket(target);
                } else if (target instanceof AssetCategory) {
                    // Category targets open the market with no specific asset.
                    questTaskList.goToMarket(null);
                }
                break;
            case GOLD_BUY_BUTTON:
                // With too little gold, the JamPopup is shown for the skip cost and the method
                // returns without charging or finishing the task.
                if (User.getResourceCount(resource) < questTask.getSkipCost()) {
                    JamPopup.show(null, resource, questTask.getSkipCost(), JamPopup.JamPopupSource.QUEST_TASK_SKIP, questTask.getQuestId(), questTask.getId());
                    return;
                }
                // Example: with a skip cost of 5, the map gets GOLD -5. That map is sent with the
                // server action, then applied locally, and then the task is force-finished.
                Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
                resourcesDifference.put(DbResource.Resource.GOLD, -questTask.getSkipCost());
                ServerApi.takeAction(ServerAction.QUEST_TASK_SKIP, questTask, resourcesDifference, true);
                User.updateResourceCount(resourcesDifference);
                questTask.forceFinishQuestTask(false, false);
                // After the force-finish, the count is sufficient, so updateValue places the
                // complete stamp before the list refreshes.
                updateValue(questTask.requiredQuantity);
                questTaskList.updateView(questTask);
                break;
            case QUEST_TASK:
                // The animation starts only when no action is running, so repeated taps during the
                // flip do not stack extra moves.
                moveAction = null;
                if (getActions().size > 0) {
                    moveAction = getActions().first();
                }
                if (moveAction == null) {
                    animate(getName());
                }
                break;

            case QUEST_ICON_STATIC_LOCATION_GO:
                checkAndPanToLocationActor();
                break;
            default:
                break;
        }

    }


    public void checkAndPanToLocationActor() {

        if (staticLocationName != null && !staticLocationName.equals("")) {
            // The entry-point asset id is "sw" + STATIC_LOCATION_ENTRY_POINT_ASSET_PREFIX +
            // staticLocationName, and only its first user asset is used.
            String staticLocationAssetID = "sw" + Config.STATIC_LOCATION_ENTRY_POINT_ASSET_PREFIX + staticLocationName;
            List<UserAsset> userAssets = UserAsset.getUserAssetsbyAssetId(staticLocationAssetID);

            if (userAssets != null && userAssets.size() != 0) {
                UserAsset userAsset = userAssets.get(0);

                if (userAsset.associatedActor != null) {

                    // The list is stashed before panning so the camera move toward the actor is
                    // not hidden behind it.
                    questTaskList.stash();//hide the quest task list

                    KiwiGame.gameStage.panToActor(userAsset.associatedActor, 1.0f);


                }
            }
        }
    }

    public void checkAndPanOrTakeToMarket(Object target) {
        if (target != null) {
            if (target instanceof Asset) {
                Asset asset = (Asset) target;
                // Inside a static location, an asset with a negative displayOrder is found on the
                // map by panning to its first placed actor instead of opening the market.
                if (Config.CURRENT_LOCATION.equals(GameLocation.STATIC) && asset.displayOrder < 0) {
                    List<UserAsset> userAssets = UserAsset.getUserAssetsbyAssetId(asset.id);
                    if (userAssets != null && userAssets.size() > 0) {
                        UserAsset userAsset = userAssets.get(0);
                        if (userAsset.associatedActor != null) {
                            questTaskList.stash();
                            KiwiGame.gameStage.panToActor(userAsset.associatedActor, 1.0f);
                            return;
                        }
                    }
                }
            }
            // Reached whenever the static pan did not happen, including when no placed actor
            // exists.
            questTaskList.goToMarket((Asset) target);
        }
    }

    @Override
    public void doubleClick(IWidgetId widgetId) {
    }

    /**
     * Reads the quantities from questTask. The text uses " / " with spaces, which differs from the
     * "a/b" format set at construction.
     */
    public void updateValue(int currentCount) {
        if (isCountSufficient()) {
            placeCompleteStamp();
        } else {
            valueLabel.setText(questTask.currentQuantity + " / " + questTask.requiredQuantity);
        }
    }

    @Override
    public void updateTaskQuantity(int quantity) {
        updateValue(quantity);
    }

    @Override
    public void onActionCompleted(Action action) {
        flip();
        moveAction = Actions.parallel(Actions.moveBy(0, AssetConfig.scale(-55), .15f), Actions.scaleTo(1.0f, 1, .15f));
        addAction(moveAction, null);
    }
}
