/*
 * Runs the Trail Sweeper map picker: a scrolling list of map groups that expand into their maps,
 * and beside it a preview image, reward odds, a progress bar and a play or travel button for the
 * selected map. The selection is held in a static field that lasts between openings. Construction
 * first resolves it, then builds the group list, then fills the preview side. The preview needs
 * map data; when that is absent it is requested from the server and picked up later by act(),
 * which polls isMapLoaded. Button taps arrive in click(), which switches on the widget id and
 * reads the group or map id from its suffix, while a confirmation dialog reports back through
 * onConfirm and onCancel.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.TrailSweeperGeneralStoreActor;
import com.draviria.animaltown.assets.LoaderSpriteAsset;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMapGroup;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperNode;
import com.draviria.animaltown.feature.trailsweeper.TrailSweeperMapNotifier;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.DropDownButtonContainer;
import com.draviria.animaltown.ui.common.IGenericConfirmationPopup;
import com.draviria.animaltown.ui.common.PopUpMetaData;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericConfirmationPopup;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.button.IntlTextButton;
import com.draviria.core.ui.view.progressbar.ProgressBar;
import com.draviria.events.EventManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementing the confirmation interface lets the abandon-map dialog, opened from the display
 * button, report the player's answer to this popup.
 */
public class TSMapSelectionPopUp extends GenericMiniGamePopup implements IGenericConfirmationPopup {

    ScrollPane scrollPane = null;
    VerticalContainer optionButtons = null;
    Cell<TransformableButton> map_01_button = null;
    Cell<TransformableButton> map_02_button = null;
    Container mapDisplayButtonConatiner = null;
    Cell<TransformableButton> mapDisplayButton = null;
    Cell<TransformableButton> nextMapButton = null;
    Container rewardContainer = null;
    TextureAssetImage currentMapImage;
    ProgressBar progressBar = null;
    TextureAssetImage initialProgressBar = null;
    Label mapProgressLabel = null;
    /**
     * Entry point given by the opener; it is sent with every map-data request, passed to the map
     * popup and logged when the popup opens.
     */
    String source = "";

    TextureAsset defaultMapImage;
    TextureAssetImage probabilityGreen;
    TextureAssetImage probabilityYellow;
    TextureAssetImage probabilityRed;
    TextureAssetImage rewardImage;
    TextureAsset defaultRewardImage = null;
    /**
     * Running x cursor for reward badges: it starts at 300 scaled and grows by 60 scaled for each
     * badge drawn, so badges pack left to right with no gap for a missing colour.
     */
    float lastAddedAssetX;
    float lastAddedAssetY;

    /**
     * Shared comparator instances; both comparators hold no state, so one of each serves every
     * caller.
     */
    public static final MapComparator mapComarator = new MapComparator();
    public static final GroupComparator groupComparator = new GroupComparator();

    /**
     * Maps each group id to its dropdown container and is filled by addMapGroup. Every later
     * lookup of a group header or map button goes through it, so a group that addMapGroup never
     * listed yields null here.
     */
    Map<String, DropDownButtonContainer> DC = new HashMap<String, DropDownButtonContainer>();
    Map<String, Container> groupContainerMap = new HashMap<String, Container>();
    Map<String, VerticalGroup> parentContainerMap = new HashMap<String, VerticalGroup>();
    TextureAsset lockAsset = null;
    Map<String, Boolean> groupButtonClick = new HashMap<String, Boolean>();
    boolean isParentDataFetched = false;

    /**
     * Logged when the popup is stashed. It stays "close" unless the player enters a map, where
     * showMapPopup or onConfirm set "enter_map" before stashing.
     */
    private String exit_reason = "close";

    /**
     * Set when a map-data request is sent. act() clears it and rebuilds the preview once the map
     * reports loaded, so that rebuild runs once per request.
     */
    boolean isFirstTime = false;

    Container progressBarContainer = null;
    Container labelContainer = null;

    TrailSweeper trailsweeper;
    Set<TrailSweeperMap> tsMapList;
    /**
     * Static, so the selection outlives this popup and is shared by every instance.
     * disposeOnFinish nulls it, and act() then rebuilds the whole popup from the in-progress or
     * default map.
     */
    private static TrailSweeperMap currentSelectedMap;
    private static TrailSweeperMap previousSelectedMap;
    private static TrailSweeperMapGroup currentSelectedgroup;
    private static TrailSweeperMapGroup previousSelectedGroup;

    private int general_store_level;

    /**
     * Order matters here. The map and group must be resolved before the list is built, because
     * addMapGroup compares each group with the selected one and expandCurrentSelectedGroup needs
     * the map. The list must also exist before initializePopup, whose display-button container
     * borrows the listener of optionButtons.
     */
    public TSMapSelectionPopUp(String source) {
        super(UiAsset.TRAIL_SWEEPER_CANVAS, WidgetId.TRAIL_SWEEPER_SELECTION_POP, "trailsweeper", source);
        this.addListener(getListener());
        trailsweeper = TrailSweeper.getInstance();
        tsMapList = trailsweeper.getTrailSweeperMaps();
        this.source = source;
        initCurrentGroupAndMap();
        try {
            // Takes the level of the first owned general store; with no store the list is empty
            // and get(0) throws, which the catch below absorbs.
            general_store_level = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET).get(0).getLevel();
        } catch (Exception e) {
            //General store not owned yet, level stays 0
        }
        initOptionButtons();
        initializePopup();
        placeCloseButton();
        logBIEvent(source, "open");
        setQuestDialogSettings();
    }

    /**
     * Lets the four quest popups take over while this one is open. stash turns the same four flags
     * off again, so the two methods must stay paired.
     */
    private void setQuestDialogSettings() {
        PopUpMetaData.setCanOverride(WidgetId.QUEST_INTRO_POPUP, true);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_TASKS_POPUP, true);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_OUTRO_POPUP, true);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_COMPLETE_POPUP, true);

        canBeOverridden(WidgetId.QUEST_INTRO_POPUP);
        canBeOverridden(WidgetId.QUEST_OUTRO_POPUP);
        canBeOverridden(WidgetId.QUEST_TASKS_POPUP);
        canBeOverridden(WidgetId.QUEST_COMPLETE_POPUP);
    }

    /**
     * When nothing is selected yet, the selection is resolved in this order: the LE map in
     * progress, then the regular map in progress, then a map chosen from the default group. An
     * existing selection is kept as it is. In every case the group is then read again from the
     * map's group id, so the selected group is always the one the selected map belongs to.
     */
    private void initCurrentGroupAndMap() {
        if ( currentSelectedMap == null ) {
            currentSelectedMap = TrailSweeper.getInstance().getCurrentLEMapInProgress();
            if ( currentSelectedMap == null ) {
                if (TrailSweeper.getInstance().getCurrentMapInProgress() != null) {
                    currentSelectedMap = TrailSweeper.getInstance().getCurrentMapInProgress();
                } else {
                    currentSelectedgroup = TrailSweeper.getInstance().getDefaultSelectedGroup();
                    currentSelectedMap = TrailSweeper.getInstance().selectMapFromGroup(currentSelectedgroup);
                }
            }
        }
        currentSelectedgroup = TrailSweeper.getInstance().getTrailSweeperGroup(currentSelectedMap.getGroup());
    }

    private void addCanvasBG() {
        TextureAssetImage canvasBG = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_CANVAS);
        float x = (UiAsset.BACKGROUND_FULLSCREEN.getWidth() / 2) - ((UiAsset.TRAIL_SWEEPER_CANVAS.getWidth() / 2)) + AssetConfig.scale(4);
        float y = (UiAsset.BACKGROUND_FULLSCREEN.getHeight() / 2) - ((UiAsset.TRAIL_SWEEPER_CANVAS.getHeight() / 2)) - AssetConfig.scale(8);
        canvasBG.setPosition(x,y);
        this.addActor(canvasBG);
        canvasBG.setTouchable(Touchable.disabled);
    }

    /**
     * Sends one analytics event tagged with the player's XP level. action_taken is "open" at
     * construction and the exit reason at stash, where the source is sent empty.
     */
    private void logBIEvent(String source, String action_taken) {
        Map<String, String> extraParam = Utility.getExtraParamMap();
        extraParam.put("source", source);
        extraParam.put("action_taken", action_taken);
        EventManager.logBIEvent(TrailSweeperConfig.TRAILSWEEPER_POPUP_EVENT, User.getLevel(DbResource.Resource.XP), extraParam);
    }

    /**
     * Builds the preview side for the selected map. The image and display button need only the map
     * record. Rewards and progress need its loaded data, so when the data is absent getMapData
     * sends a request and act() calls back here once it arrives. getMapData calls back into this
     * method only when the data is loaded, so the two cannot loop.
     */
    private void initializePopup() {
        addOrUpdateMapImage();
        addMapDisplayButton();
        if ( trailsweeper.isMapLoaded(currentSelectedMap.getMapId()) ) {
            // Hides a spinner left from an earlier request; the field is null when this popup
            // never sent one.
            if ( loaderImage != null ) {
                loaderImage.setVisible(false);
            }
            addOrUpdateMapRewards();
            initializeProgressBar();
        } else {
            getMapData();
        }
    }

    private void placeCloseButton() {
        Cell<TransformableButton> closeButtonCell = addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
        // Paddings are in scaled units; the large left pad pushes the button to the right edge and
        // the negative top pad moves it upward.
        closeButtonCell.right().top().padLeft(AssetConfig.scale(720)).padTop(AssetConfig.scale(-230));
    }

    /**
     * Draws up to three reward badges for the selected map. Only the first three entries of the
     * reward map are looked at, in its iteration order. Each value 0, 1 or 2 claims a colour; a
     * later entry with the same value replaces the earlier one, and any other value uses up one of
     * the three looks without drawing. Example: {A:1, B:0, C:1} draws green for B at x 300 and
     * yellow for C at x 360, both scaled.
     */
    private void addOrUpdateMapRewards() {
        if ( rewardContainer == null ) {
            rewardContainer = new Container();
            rewardContainer.setPosition(AssetConfig.scale(15),AssetConfig.scale(-15));
        } else {
            // Reusing the container keeps its position, and clear() drops the badges of the map
            // shown before.
            rewardContainer.clear();
        }
        // New arc images are made on each call because clear() detached the previous ones from the
        // container.
        probabilityGreen = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_PROBABILITY_GREEN);
        probabilityYellow = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_PROBABILITY_YELLOW);
        probabilityRed = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_PROBABILITY_RED);
        int counter = 0;
        lastAddedAssetX = AssetConfig.scale(300);
        lastAddedAssetY = AssetConfig.scale(155);
        Map<Integer, IGameItem> rewardsMap = new HashMap<Integer, IGameItem>();
        // Replaces the selection with the registry's instance for the same id. The display-button
        // branch of click compares maps by identity against the in-progress maps, so the selection
        // must be the registry's object.
        TrailSweeperMap actualTSMap = TrailSweeper.getInstance().getTrailSweeperMap(currentSelectedMap.getMapId());
        if ( currentSelectedMap != actualTSMap ) {
            currentSelectedMap = actualTSMap;
        }
        for ( IGameItem key : currentSelectedMap.getRewardMap().keySet() ) {
            if ( counter >= 3 ) break;
            int reward = currentSelectedMap.getRewardMap().get(key);
            switch (reward) {
                case 0:
                    rewardsMap.put(0,key);
                    break;
                case 1:
                    rewardsMap.put(1,key);
                    break;
                case 2:
                    rewardsMap.put(2,key);
                    break;
            }
            counter++;
        }
        //adding images according to order 0-green,1-yellow,2-red
        if ( rewardsMap.containsKey(0) ) {
            addRewardImages(probabilityGreen, rewardsMap.get(0), lastAddedAssetX, lastAddedAssetY, 0);
            lastAddedAssetX += AssetConfig.scale(60);
        }
        if ( rewardsMap.containsKey(1) ) {
            addRewardImages(probabilityYellow, rewardsMap.get(1), lastAddedAssetX, lastAddedAssetY, 1);
            lastAddedAssetX += AssetConfig.scale(60);
        }
        if ( rewardsMap.containsKey(2) ) {
            addRewardImages(probabilityRed, rewardsMap.get(2), lastAddedAssetX, lastAddedAssetY, 2);
            lastAddedAssetX += AssetConfig.scale(60);
        }
    }

    /**
     * Adds one badge to rewardContainer: the background, then the coloured arc, then the item icon
     * at half scale, so the icon is drawn on top. The red arc (index 2) is offset 32,38 from the
     * slot corner instead of 5,13. A null item adds nothing. The container is attached to the
     * popup on every call; scene2d's addActor first removes an actor from its current parent, so
     * repeated calls leave a single copy.
     */
    private void addRewardImages(TextureAssetImage arc, IGameItem key, float xpos, float ypos, int rewardIndex) {
        if ( key != null ) {
            float arcXpos, arcYpos;
            if ( defaultRewardImage == null ) {
                // Loaded once and reused as the second asset of every reward icon image.
                defaultRewardImage = TextureAsset.get(Config.ASSET_FOLDER_DOOBERS + "/placeholder_last.png", false);
            }
            TextureAssetImage background = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_PROBABILITY_BG);

            background.setPosition(xpos, ypos);
            rewardContainer.addActor(background);

            if ( rewardIndex == 2 ) {
                arcXpos = xpos + AssetConfig.scale(32);
                arcYpos = ypos + AssetConfig.scale(38);
            } else {
                arcXpos = xpos + AssetConfig.scale(5);
                arcYpos = ypos + AssetConfig.scale(13);
            }

            arc.setPosition(arcXpos, arcYpos);
            rewardContainer.addActor(arc);

            TextureAssetImage allotedReward = new TextureAssetImage(key.getDooberTextureAsset(), defaultRewardImage, true);
            allotedReward.setPosition(AssetConfig.scale(16) + xpos, AssetConfig.scale(22) + ypos);
            rewardContainer.addActor(allotedReward);
            this.addActor(rewardContainer);
            rewardContainer.setTouchable(Touchable.disabled);
            allotedReward.setScale(0.5f);
        }
    }

    private boolean checkAndEnableMapButton(TrailSweeperMap trailSweeperMap) {
        return general_store_level >= trailSweeperMap.getGSMinLevel() && (trailSweeperMap.getCurrentMapState() == TrailSweeperMap.MapState.ACTIVATED || trailSweeperMap.getCurrentMapState() == TrailSweeperMap.MapState.INITIALIZED);
    }

    /**
     * Builds the group list into a vertical container: LE groups first, then explore groups, then
     * completed groups, skipping any empty set. The container is wrapped in a scroll pane eight
     * group buttons tall, and the selected group is then expanded. While the Trail Sweeper start
     * quest is active, the whole list ignores touches.
     */
    public void initOptionButtons() {
        float xposLEGroup, yposLEGroup,xposExploreGroup,yposExplorGroup,xposCompletedGroup,yposCompletedGroup;

        optionButtons = new VerticalContainer();
        optionButtons.setListener(this);
        optionButtons.addListener(optionButtons.getListener());
        xposLEGroup = (float)(getWidth() / 7.5);
        yposLEGroup = (float)(getHeight() / 1.8);

        addMapGroup("LE Group", TrailSweeper.trailsweeperGroupDataObject.get(TrailSweeperMapGroup.GroupState.LE_GROUP), xposLEGroup, yposLEGroup);

        if(TrailSweeper.trailsweeperGroupDataObject.get(TrailSweeperMapGroup.GroupState.LE_GROUP).size() > 0 ) {
            xposExploreGroup = getWidth() / 9;
            yposExplorGroup = (float) (getHeight() / 1.8) - UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() - 10;
        }else{
            xposExploreGroup = xposLEGroup;
            yposExplorGroup = yposLEGroup;
        }

        addMapGroup("Explore Groups", TrailSweeper.trailsweeperGroupDataObject.get(TrailSweeperMapGroup.GroupState.EXPLORE), xposExploreGroup, yposExplorGroup);

        if(TrailSweeper.trailsweeperGroupDataObject.get(TrailSweeperMapGroup.GroupState.EXPLORE).size() > 0) {
            xposCompletedGroup = xposExploreGroup;
            yposCompletedGroup = yposExplorGroup - UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() - 10;
        }else{
            xposCompletedGroup = xposExploreGroup;
            yposCompletedGroup = yposExplorGroup;
        }

        addMapGroup("Completed Groups", TrailSweeper.trailsweeperGroupDataObject.get(TrailSweeperMapGroup.GroupState.COMPLETED), xposCompletedGroup, yposCompletedGroup);
        expandCurrentSelectedGroup();

        // A new pane is made on each call; refreshMapSelectionPopup clears the children of the old
        // one before calling this method.
        scrollPane = new ScrollPane(optionButtons);
        scrollPane.addListener(this.getListener());
        scrollPane.setX(AssetConfig.scale(45));
        scrollPane.setY(AssetConfig.scale(50));
        scrollPane.setWidth(UiAsset.TRAIL_SWEEPER_MAP_BUTTON.getWidth());
        scrollPane.setHeight(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() * 8);
        optionButtons.setHeight(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() * 8);
        optionButtons.setWidth(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth());
        optionButtons.align(Align.top);
        this.addActor(scrollPane);
        if ( Quest.isActiveQuest(TrailSweeperConfig.TRAILSWEEPER_GUE_START_QUEST) ) {
            scrollPane.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Adds one dropdown container per group, in the set's iteration order; an empty set adds
     * nothing. The first group decides the header image for the whole set, so LE sets get the LE
     * button and all others the plain one. Unlocked headers get an arrow that points open for the
     * selected group. Locked headers get a lock overlay and ignore touches, and completed ones
     * also get a tick.
     */
    private void addMapGroup(String labelText, Set<TrailSweeperMapGroup> groupList, float xpos, float ypos){
        if(groupList.size() > 0) {
            UiAsset groupButtonAsset;
            TrailSweeperMapGroup sampleGroup = (TrailSweeperMapGroup)groupList.toArray()[0];
            if (sampleGroup.getGroupState() == TrailSweeperMapGroup.GroupState.LE_GROUP)
                groupButtonAsset = UiAsset.TRAIL_SWEEPER_LE_GROUP_BUTTON;
            else groupButtonAsset = UiAsset.TRAIL_SWEEPER_GROUP_BUTTON;
            for(TrailSweeperMapGroup group : groupList){
                DropDownButtonContainer groupC = new DropDownButtonContainer(null, null, UiAsset.TRAIL_SWEEPER_MAP_BUTTON, KiwiGame.getSkin().getStyle(TextButtonStyleName.NORMAL_18_WHITE), this);
                // The group id travels in the widget id suffix and is read back in click() to find
                // the group and its container.
                WidgetId buttonWigetId = WidgetId.GROUP_BUTTON.setSuffix(group.getGroupId());
                Cell<TransformableButton> button = groupC.addTextButton(groupButtonAsset, buttonWigetId, group.getGroupName(), skin.getStyle(TextButtonStyleName.BOLD_18_THICK_BROWN), true);
                CustomDisablingTextButton cutomButton = (CustomDisablingTextButton)button.getWidget().getButton();
                cutomButton.getLabelCell().padLeft(AssetConfig.scale(-30));
                cutomButton.getLabelCell().padTop(AssetConfig.scale(-5));
                button.padTop(groupButtonAsset.getHeight()/5);
                if ( group.getGroupState() != TrailSweeperMapGroup.GroupState.LOCKED ) {
                    button.getWidget().setTouchable(Touchable.enabled);
                    if(group.getGroupId().equalsIgnoreCase(currentSelectedgroup.getGroupId())) {
                        placeArrowOnButton(groupC, true);
                    } else {
                        placeArrowOnButton(groupC, false);
                    }
                } else {
                    placeLockOnButton(groupC,button);
                    button.getWidget().setTouchable(Touchable.disabled);
                }
                if(group.getGroupState() == TrailSweeperMapGroup.GroupState.COMPLETED){
                    placeCompletedTickOnButton(groupC);
                }
                optionButtons.add(groupC);
                DC.put(group.getGroupId(), groupC );
            }
        }
    }

    private void placeDivider(VerticalContainer optionButtons) {
        TextureAssetImage dividerAsset = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_GROUP_DIVIDER);
        Container dividerContainer = new Container();
        dividerContainer.addImage(dividerAsset);
        optionButtons.add(dividerContainer);
        dividerContainer.padTop(AssetConfig.scale(10));
    }

    /**
     * Fills the selected group's map list before clicking its header, because the container needs
     * the names and ids to build map buttons. The selected map's button then gets the pressed
     * drawable. The container is looked up by the map's group id, which initCurrentGroupAndMap
     * made equal to the selected group.
     */
    private void expandCurrentSelectedGroup() {
        WidgetId buttonWigetId = WidgetId.GROUP_BUTTON.setSuffix(currentSelectedgroup.getGroupId());
        DropDownButtonContainer groupContainer = DC.get(currentSelectedMap.getGroup());
        initializeDropDownContainer(currentSelectedgroup.getGroupId(), groupContainer);
        groupContainer.click(buttonWigetId);
        changeMapButtonStyle(UiAsset.TRAIL_SWEEPER_MAP_BUTTON_D.getDrawable(), groupContainer.getButton(currentSelectedMap.getName()));
        previousSelectedGroup = currentSelectedgroup;
    }

    /**
     * The arrow goes in a new row and is pulled back over the header by negative top padding.
     * Collapsed headers turn it 180 degrees and use a larger upward pull and a right pad instead
     * of a left one.
     */
    private void placeArrowOnButton(DropDownButtonContainer groupContainer, boolean isExpanded) {
        TextureAssetImage expandArrow = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_EXPAND_ARROW);
        expandArrow.setTouchable(Touchable.disabled);
        if(!isExpanded)
            expandArrow.rotate(-180f);
        groupContainer.row();
        Cell<TextureAssetImage> imageCell = groupContainer.addImage(expandArrow);
        if(isExpanded) {
            imageCell.padTop(-UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() + AssetConfig.scale(3));
            imageCell.padLeft((float)(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth() / 1.5) + AssetConfig.scale(25));
        } else {
            imageCell.padTop((float)(-UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() * 1.9) - AssetConfig.scale(3));
            imageCell.padRight( (float)(-UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth() /1.1) - AssetConfig.scale(25));
        }
    }

    /**
     * Uses the same overlay method as the arrow: a new row pulled up by one header height plus 28
     * scaled, and shifted right by two thirds of the header width plus 25 scaled.
     */
    private void placeCompletedTickOnButton(final DropDownButtonContainer groupContainer) {
        TextureAssetImage completeTick = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_COMPLETE_TICK);
        completeTick.setTouchable(Touchable.disabled);
        groupContainer.row();
        Cell<TextureAssetImage> imageCell = groupContainer.addImage(completeTick);
        imageCell.padTop(-UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() - AssetConfig.scale(28));
        imageCell.padLeft((float)(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth() / 1.5) + AssetConfig.scale(25));
    }

    /**
     * Locked headers fade to alpha 0.7 and shrink to 0.9 around the button centre, which needs
     * transform enabled on the container. The lock texture is loaded once and shared by every
     * locked header.
     */
    private void placeLockOnButton(final DropDownButtonContainer groupContainer, Cell<TransformableButton> button) {
        if ( lockAsset == null ) {
            lockAsset = TextureAsset.get("ui/trailsweeper/misc/locked.png",false);
        }
        groupContainer.setTransform(true);
        Color color = button.getWidget().getColor();
        button.getWidget().setColor(color.r, color.g, color.b, 0.7f);
        float lockWidth = UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth() - AssetConfig.scale(50);
        float lockHeight = UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight() - AssetConfig.scale(5);
        new Actions();
        Action action = Actions.scaleTo(0.9f,0.9f);
        groupContainer.setOrigin(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth()/2, UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight()/2);
        groupContainer.addAction(action, null);
        TextureAssetImage lockImage = new TextureAssetImage(lockAsset);
        groupContainer.row();
        Cell<TextureAssetImage> lockCell = groupContainer.addImage(lockImage);
        lockCell.padTop(-UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight());
        lockCell.padLeft((float)((UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getWidth() / 1.5)));
    }

    /**
     * Copies the names and ids of the group's maps into the container in the same order, so index
     * i in both lists describes one map.
     */
    private void initializeDropDownContainer(String groupId, DropDownButtonContainer groupContainer) {
        Set<TrailSweeperMap> mapList = trailsweeper.getInstance().getMapListForGroup(groupId);
        List<String> mapNameList = new ArrayList<String>();
        List<String> idList = new ArrayList<String>();
        for ( TrailSweeperMap map : mapList ) {
            mapNameList.add(map.getName());
            idList.add(map.getMapId());
        }
        groupContainer.setButtonNameList(mapNameList);
        groupContainer.setIdList(idList);
    }

    /**
     * Handles every button in the popup. GROUP_BUTTON and MAP_BUTTON carry a group or map id in
     * the widget suffix. NEXT_MAP_BUTTON, onCancel and several helpers call back into this method
     * with a built MAP_BUTTON or GROUP_BUTTON id, so a change to one case also affects those
     * paths.
     */
    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                stash(false);
                break;
            case GROUP_BUTTON:
                previousSelectedGroup = currentSelectedgroup;
                currentSelectedgroup = TrailSweeper.getInstance().getTrailSweeperGroup(widgetId.getSuffix());
                Set<TrailSweeperMap> mapList = trailsweeper.getInstance().getMapListForGroup(widgetId.getSuffix());
                List<String> mapNameList = new ArrayList<String>();
                List<String> idList = new ArrayList<String>();
                for ( TrailSweeperMap map : mapList ) {
                    mapNameList.add(map.getName());
                    idList.add(map.getMapId());
                }
                DropDownButtonContainer groupContainer = DC.get(widgetId.getSuffix());
                groupContainer.setButtonNameList(mapNameList);
                groupContainer.setIdList(idList);
                // The header is rebuilt before the toggle because clear() removes its overlays. A
                // collapsed container is about to open, so it is rebuilt with the open arrow.
                if (!groupContainer.getIsExpanded()) {
                    removeAndAddGroupButton(groupContainer,currentSelectedgroup);
                }
                if (currentSelectedgroup.getGroupState() == TrailSweeperMapGroup.GroupState.COMPLETED) {
                    placeCompletedTickOnButton(groupContainer);
                }
                // The container's click toggles it; the check below reads the state that click
                // leaves.
                groupContainer.click(widgetId);
                // Relayout so the scroll pane counts the map buttons just added or removed before
                // the scroll offset is set.
                scrollPane.layout();
                scrollPane.invalidateHierarchy();
                if(groupContainer.getIsExpanded()){
                    updateChildContainerProperties((WidgetId) widgetId);
                } else {
                    DropDownButtonContainer groupCont = DC.get(widgetId.getSuffix());
                    groupCont.clear();
                    groupCont.setHeight(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight());
                    groupCont.padTop(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight()/5);
                    UiAsset groupButtonAsset = getUiAssetForGroupButton(currentSelectedgroup);
                    WidgetId buttonWigetId = WidgetId.GROUP_BUTTON.setSuffix(widgetId.getSuffix());
                    Cell<TransformableButton> button = groupCont.addTextButton(groupButtonAsset, buttonWigetId, currentSelectedgroup.getGroupName(), skin.getStyle(TextButtonStyleName.BOLD_18_THICK_BROWN), true);
                    CustomDisablingTextButton cutomButton = (CustomDisablingTextButton)button.getWidget().getButton();
                    cutomButton.getLabelCell().padLeft(AssetConfig.scale(-30));
                    cutomButton.getLabelCell().padTop(AssetConfig.scale(-5));
                    placeArrowOnButton(groupCont, false);
                    if (currentSelectedgroup.getGroupState() == TrailSweeperMapGroup.GroupState.COMPLETED) {
                        placeCompletedTickOnButton(groupContainer);
                    }
                }
                break;
            case MAP_BUTTON:
                // Order matters here. The old map's button is reset to the plain drawable while
                // currentSelectedMap still names that map; only then does the selection move and
                // the new button get the pressed drawable. changeMapButtonStyle ignores a null
                // cell.
                clearRewardsForMap();
                TrailSweeperMapGroup prevGroup = TrailSweeper.getTrailSweeperGroup(currentSelectedMap.getGroup());
                String mapSelected = currentSelectedMap.getName();
                Cell<TransformableButton> button = DC.get(prevGroup.getGroupId()).getButton(mapSelected);
                changeMapButtonStyle(UiAsset.TRAIL_SWEEPER_MAP_BUTTON.getDrawable(), button);
                currentSelectedMap = trailsweeper.getTrailSweeperMap(widgetId.getSuffix());
                currentSelectedgroup = TrailSweeper.getInstance().getTrailSweeperGroup(currentSelectedMap.getGroup());
                mapSelected = currentSelectedMap.getName();
                changeMapButtonStyle(UiAsset.TRAIL_SWEEPER_MAP_BUTTON_D.getDrawable(), DC.get(currentSelectedgroup.getGroupId()).getButton(mapSelected));
                // Disables the current display button until the data arrives. addMapDisplayButton
                // then rebuilds the button and repeats the check, and act() enables it once the
                // map is loaded.
                if ( !trailsweeper.isMapLoaded(currentSelectedMap.getMapId()) ) {
                    mapDisplayButton.getWidget().setTouchable(Touchable.disabled);
                }
                addMapDisplayButton();
                getMapData();
                break;
            // Locked maps send the player to whatever unlocks them. Otherwise, if another map of
            // the same kind is in progress, a confirmation dialog asks whether to abandon it, and
            // the answer comes back through onConfirm or onCancel. LE and regular maps use
            // separate in-progress slots, so one of each may be in progress.
            case MAP_DISPLAY_BUTTON:
                if ( currentSelectedMap.getCurrentMapState() == TrailSweeperMap.MapState.LOCKED ) {
                    handleDisplayMapButtonClickForLockedMap();
                } else if (currentSelectedMap.isLEMap()) {
                    if (trailsweeper.getCurrentLEMapInProgress() != null && currentSelectedMap != trailsweeper.getCurrentLEMapInProgress()) {
                        String mapName = trailsweeper.getCurrentLEMapInProgress().getName();
                        // The title is the block-map title text followed by the in-progress map's
                        // name and a question mark.
                        String text = UiText.TRAIL_SWEEPER_BLOCK_MAP_TEXT.getText();
                        String title = UiText.TRAIL_SWEEPER_BLOCK_MAP_TITLE.getText() + trailsweeper.getCurrentLEMapInProgress().getName() + "?";
                        PopupGroup.getInstance().addPopUp(new GenericConfirmationPopup(this, UiAsset.EVERYONE_IS_BUSY_ANNOUNCER, title, IntlTranslation.getTranslation(text)));
                    } else {
                        showMapPopup();
                    }
                } else {
                    if (trailsweeper.getCurrentMapInProgress() != null && currentSelectedMap != trailsweeper.getCurrentMapInProgress()) {
                        String mapName = trailsweeper.getCurrentMapInProgress().getName();
                        String text = UiText.TRAIL_SWEEPER_BLOCK_MAP_TEXT.getText();
                        String title = UiText.TRAIL_SWEEPER_BLOCK_MAP_TITLE.getText() + trailsweeper.getCurrentMapInProgress().getName() + "?";
                        PopupGroup.getInstance().addPopUp(new GenericConfirmationPopup(this, UiAsset.EVERYONE_IS_BUSY_ANNOUNCER, title, IntlTranslation.getTranslation(text) ));
                    } else {
                        showMapPopup();
                    }
                }
                break;
            // Selects the chosen next map as if its button were tapped. When no map qualifies, the
            // same map is selected again, which reloads its data or rebuilds its preview.
            case NEXT_MAP_BUTTON:
                WidgetId id = getWidgetIdForNextMap();
                click(id);
                break;
            default:
                break; // do nothing
        }
    }

    /**
     * Takes the maps returned by getDependentTrailSweeperMaps for the selected map and picks the
     * one in the same group with the fewest completions; on a tie the one earlier in the list is
     * kept. Example: [M2 count 3, M3 count 1, M4 count 0 but in another group] yields M3. A null
     * or empty list, or one with no map in the group, returns the current map's id.
     */
    private WidgetId getWidgetIdForNextMap() {
        List<TrailSweeperMap> dependentMapList = AssetHelper.getDependentTrailSweeperMaps(currentSelectedMap.getMapId());
        WidgetId id;
        if ( dependentMapList != null && dependentMapList.size() != 0 ) {
            boolean isFirstTime = true;
            TrailSweeperMap lestPlayedDependentMap = null;
            for (TrailSweeperMap dependentMap : dependentMapList ) {
                if (dependentMap.getGroup().equals(currentSelectedMap.getGroup())) {
                    if ( isFirstTime ) {
                        lestPlayedDependentMap = dependentMap;
                        isFirstTime = false;
                    }
                    if (dependentMap.getMapCompletedFrequency() < lestPlayedDependentMap.getMapCompletedFrequency()) {
                        lestPlayedDependentMap = dependentMap;
                    }
                }
            }
            if ( lestPlayedDependentMap != null ) {
                id = WidgetId.MAP_BUTTON.setSuffix(lestPlayedDependentMap.getMapId());
            } else {
                id = WidgetId.MAP_BUTTON.setSuffix(currentSelectedMap.getMapId());
            }
        }else {
            id = WidgetId.MAP_BUTTON.setSuffix(currentSelectedMap.getMapId());
        }
        return id;
    }

    /**
     * With no prerequisite, or a prerequisite completed at least once, the general store is what
     * blocks the map. A prerequisite never completed is selected instead. If that changed the
     * selection, the list collapses the locked map's group and opens the group of the
     * prerequisite.
     */
    private void handleDisplayMapButtonClickForLockedMap() {
        String prerequisiteMapId = currentSelectedMap.getPrerequisitMap();
        if ( prerequisiteMapId == null || prerequisiteMapId.equals("") ) {
            handleGeneralStoreDependency();
        } else {
            TrailSweeperMap prerequisiteMap = trailsweeper.getTrailSweeperMap(prerequisiteMapId);
            if ( prerequisiteMap.getMapCompletedFrequency() == 0) {
                WidgetId buttonWigetId = WidgetId.MAP_BUTTON.setSuffix(prerequisiteMapId);
                TrailSweeperMap saveCurrentMap = currentSelectedMap;
                click(buttonWigetId);
                if (!saveCurrentMap.getMapId().equals(currentSelectedMap.getMapId())) {
                    changeCurrentSelectedGroup(saveCurrentMap);
                }
            } else {
                handleGeneralStoreDependency();
            }
        }
    }

    /**
     * Header clicks toggle, so this collapses the given map's group only if it is open, and opens
     * the selected map's group only if it is closed. When both are the same group it ends
     * expanded: the first click closes it and the second opens it again.
     */
    private void changeCurrentSelectedGroup(TrailSweeperMap map) {
        DropDownButtonContainer previousSelectedGroup = DC.get(map.getGroup());
        if (previousSelectedGroup != null && previousSelectedGroup.getIsExpanded() ) {
            click(WidgetId.GROUP_BUTTON.setSuffix(map.getGroup()));
        }
        DropDownButtonContainer currentSelectedGroup = DC.get(currentSelectedMap.getGroup());
        if ( currentSelectedGroup != null && !currentSelectedGroup.getIsExpanded() ) {
            click(WidgetId.GROUP_BUTTON.setSuffix(currentSelectedMap.getGroup()));
        }
    }

    /**
     * If the player owns the store at a level below the map's minimum, the popup closes, the
     * store's contract popup opens and the camera pans to the store with zero duration. If the
     * level is high enough, nothing happens. With no store owned, the popup closes and the shop
     * opens on the specials category.
     */
    private void handleGeneralStoreDependency() {
        List<UserAsset> userAssetList = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET);
        if ( userAssetList.size() > 0 ) {
            UserAsset generalStoreAsset = userAssetList.get(0);
            if ( currentSelectedMap.getGSMinLevel() > generalStoreAsset.getLevel() ) {
                TrailSweeperGeneralStoreActor genralStoreActor = (TrailSweeperGeneralStoreActor)generalStoreAsset.getAssociatedActor();
                stash();
                genralStoreActor.showContractPopUp();
                KiwiGame.gameStage.panToActor(genralStoreActor, 0);
            }
        } else {
            // The shop reads the category to open from the widget id suffix.
            WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
            categoryWidgetId.setSuffix(Config.AssetCategoryName.SPECIALS.getName());
            stash();
            Shop popUp = KiwiGame.uiStage.market;
            PopupGroup.getInstance().addPopUp(popUp);
            popUp.openShopView(categoryWidgetId);
        }
    }

    private void displayParentMapPopUp() {
        if ( currentSelectedMap.getPrerequisitMap() != null && !currentSelectedMap.getPrerequisitMap().equals("") ) {
            TrailSweeperMap parentMap = TrailSweeper.getInstance().getTrailSweeperMap(currentSelectedMap.getPrerequisitMap());
            currentSelectedMap = parentMap;
            getMapData();
            String mapBGFile = "ui/trailsweeper/" + parentMap.getMapId() + "_bg.png";
            UiAsset bgAsset = new UiAsset(TextureAsset.get(mapBGFile, false));
            PopupGroup.getInstance().addPopUp(new TSMapPopUp(bgAsset, parentMap, source));
            stash();
        }
    }

    /**
     * Sets the display-button text for locked maps. With a prerequisite never completed, the text
     * names that map between two text parts; otherwise the general locked text is used.
     */
    private void handleLockedMapClick() {
        String prerequisiteMapId = currentSelectedMap.getPrerequisitMap();
        if ( prerequisiteMapId == null || prerequisiteMapId.equals("") ) {
            ((IntlTextButton)mapDisplayButton.getWidget().getButton()).setText(UiText.TRAIL_SWEEPRE_LOCKED_MAP_TRAVEL_TEXT3.getText());
        } else {
            TrailSweeperMap prerequisiteMap = trailsweeper.getTrailSweeperMap(prerequisiteMapId);
            if ( prerequisiteMap.getMapCompletedFrequency() == 0) {
                ((IntlTextButton)mapDisplayButton.getWidget().getButton()).setText(UiText.TRAIL_SWEEPRE_LOCKED_MAP_TRAVEL_TEXT1.getText() + prerequisiteMap.getName() + UiText.TRAIL_SWEEPRE_LOCKED_MAP_TRAVEL_TEXT2.getText());
            } else {
                ((IntlTextButton)mapDisplayButton.getWidget().getButton()).setText(UiText.TRAIL_SWEEPRE_LOCKED_MAP_TRAVEL_TEXT3.getText());
            }
        }
    }

    private void checkAndSetLEMapLockedText() {
        if ( currentSelectedMap.isLEMap() ) {
            if (currentSelectedMap.startTime > Utility.getCurrentEpochTimeOnServer()) {
                ((IntlTextButton)mapDisplayButton.getWidget().getButton()).setText(currentSelectedMap.getName() + UiText.TRAIL_SWEEPRE_LOCKED_MAP_TRAVEL_TEXT4.getText());
            }
        }
    }

    /**
     * Detaches the badges; addOrUpdateMapRewards reattaches the same container when it draws them
     * again.
     */
    private void clearRewardsForMap() {
        if ( rewardContainer != null ) {
            rewardContainer.remove();
        }
    }

    /**
     * Rebuilds the header in its open state. It reads the id and name from currentSelectedgroup,
     * which click has just set to the group passed in.
     */
    private void removeAndAddGroupButton(DropDownButtonContainer groupContainer, TrailSweeperMapGroup currentGroup) {
        groupContainer.clear();
        groupContainer.setHeight(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight());
        groupContainer.padTop(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON.getHeight()/5);
        UiAsset groupButtonAsset = getUiAssetForGroupButton(currentGroup);
        WidgetId buttonWigetId = WidgetId.GROUP_BUTTON.setSuffix(currentSelectedgroup.getGroupId());
        Cell<TransformableButton> button = groupContainer.addTextButton(groupButtonAsset, buttonWigetId, currentSelectedgroup.getGroupName(), skin.getStyle(TextButtonStyleName.BOLD_18_THICK_BROWN), true);
        CustomDisablingTextButton cutomButton = (CustomDisablingTextButton)button.getWidget().getButton();
        cutomButton.getLabelCell().padLeft(AssetConfig.scale(-30));
        cutomButton.getLabelCell().padTop(AssetConfig.scale(-5));
        placeArrowOnButton(groupContainer, true);
    }

    /**
     * LE groups get their own header image; every other group uses the plain one.
     */
    private UiAsset getUiAssetForGroupButton(TrailSweeperMapGroup group) {
        return group.getGroupState() == TrailSweeperMapGroup.GroupState.LE_GROUP ? UiAsset.TRAIL_SWEEPER_LE_GROUP_BUTTON: UiAsset.TRAIL_SWEEPER_GROUP_BUTTON ;
    }

    /**
     * When the opened group holds the selected map, the selection moves to the in-progress map of
     * the same kind, LE or regular, if there is one. Data for the selection is then requested, or
     * the preview rebuilt, and its button highlighted. The scroll offset is one map-button height
     * per map in the group; an empty group skips everything except the scroll, which is then 0.
     */
    private void updateChildContainerProperties(WidgetId widgetId) {
        DropDownButtonContainer container = DC.get(widgetId.getSuffix());
        TrailSweeperMap currentSelectedMap = TSMapSelectionPopUp.currentSelectedMap;
        int noOfChildren = TrailSweeper.getInstance().getMapListForGroup(widgetId.getSuffix()).size();
        if (TrailSweeper.getInstance().getMapListForGroup(widgetId.getSuffix()).size() > 0) {
            if (TSMapSelectionPopUp.currentSelectedMap.getGroup().equalsIgnoreCase(widgetId.getSuffix())) {
                if(TSMapSelectionPopUp.currentSelectedMap.isLEMap()){
                    if(TrailSweeper.getInstance().getCurrentLEMapInProgress() != null){
                        TSMapSelectionPopUp.currentSelectedMap = TrailSweeper.getInstance().getCurrentLEMapInProgress();
                    }
                }
                else if(TrailSweeper.getInstance().getCurrentMapInProgress() != null){
                    TSMapSelectionPopUp.currentSelectedMap = TrailSweeper.getInstance().getCurrentMapInProgress();
                }
            }
            getMapData();
            DropDownButtonContainer groupContainer = DC.get(widgetId.getSuffix());
            changeMapButtonStyle(UiAsset.TRAIL_SWEEPER_MAP_BUTTON_D.getDrawable(), groupContainer.getButton(TSMapSelectionPopUp.currentSelectedMap.getName()));
        }
        scrollPane.setScrollY(UiAsset.TRAIL_SWEEPER_MAP_BUTTON.getHeight()*noOfChildren);
    }

    /**
     * Changes the up and checked drawables on the button's style object in place; the pressed
     * drawable marks the selected map. A null cell is ignored.
     */
    private void changeMapButtonStyle(Drawable drawable, Cell<TransformableButton> button) {
        if ( button != null ) {
            CustomDisablingTextButton customButton = (CustomDisablingTextButton)button.getWidget().getButton();
            TextButton.TextButtonStyle style = customButton.getStyle();
            style.up= drawable;
            style.checked = drawable;
        }
    }

    /**
     * When the map is not loaded, this sends a MINIGAME_INIT request with the map id, entry id,
     * source, XP level and general store level (0 with no store). It also shows a centred spinner,
     * made once and reused, and sets isFirstTime so act() finishes the preview when the map
     * reports loaded. When the map is loaded, it rebuilds the preview directly.
     */
    private void getMapData() {
        if ( !trailsweeper.isMapLoaded(currentSelectedMap.getMapId()) ) {
            Map<String,String> extraParams = new HashMap<String, String>();
            extraParams.put("map_id", currentSelectedMap.getMapId());
            extraParams.put("entry_id", Integer.toString(currentSelectedMap.getIncrementedEntryId()));
            extraParams.put("source", source);
            extraParams.put("level_xp", Integer.toString(User.getLevel(DbResource.Resource.XP)));
            if ( loaderImage == null ) {
                loaderImage = new TextureAssetImage(LoaderSpriteAsset.getLoadingSpinnerAsset(Color.GRAY));
                loaderImage.setTouchable(Touchable.disabled);
                loaderImage.setX((this.getWidth() - AssetConfig.scale(128)) / 2);
                loaderImage.setY((this.getHeight() - AssetConfig.scale(64)) / 2);
                this.addActor(loaderImage);
            } else {
                loaderImage.setVisible(true);
            }
            List<UserAsset> userAssetList = UserAsset.getUserAssetsbyAssetId(TrailSweeperConfig.TRAILSWEEPER_GENERAL_STORE_ASSET);
            if ( userAssetList != null && userAssetList.size() > 0 ) {
                extraParams.put("gs_level", ""+userAssetList.get(0).getLevel());
            } else {
                extraParams.put("gs_level", "0");
            }
            isFirstTime = true;
            ServerApi.takeTrailSweeperAction(ServerAction.MINIGAME_INIT, extraParams, TrailSweeperMapNotifier.getInstance());
        }
        else {
            initializePopup();
        }
    }

    /**
     * The background path follows "ui/trailsweeper/<mapId>_bg.png". exit_reason is set before
     * stash so the closing log records that a map was entered.
     */
    private void showMapPopup() {
        String mapBGFile = "ui/trailsweeper/" + currentSelectedMap.getMapId() + "_bg.png";
        UiAsset bgAsset = new UiAsset(TextureAsset.get(mapBGFile, false));
        PopupGroup.getInstance().addPopUp(new TSMapPopUp(bgAsset, currentSelectedMap, source));
        exit_reason = "enter_map";
        stash(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if ( currentSelectedMap == null ) {
            refreshMapSelectionPopup();
        } else {
            if (isFirstTime && trailsweeper.isMapLoaded(currentSelectedMap.getMapId())) {
                isFirstTime = false;
                initializePopup();
            }
            if ( trailsweeper.isMapLoaded(currentSelectedMap.getMapId()) ) {
                mapDisplayButton.getWidget().setTouchable(Touchable.enabled);
            }
        }
    }

    /**
     * Rebuilds the list and preview from state resolved again. Because addMapGroup runs again, the
     * DC entries are replaced by group id.
     */
    public void refreshMapSelectionPopup() {
        initCurrentGroupAndMap();
        if ( scrollPane != null ) {
            scrollPane.clear();
        }
        initOptionButtons();
        initializePopup();
    }

    /**
     * The preview image is made once and later given a new asset. Its path is
     * "ui/trailsweeper/<mapId>_image.png", with the postcard texture passed as the second asset.
     */
    private void addOrUpdateMapImage() {
        if ( defaultMapImage == null ) {
            defaultMapImage = TextureAsset.get("ui/trailsweeper/default/postcard.png",false);
        }
        if ( currentMapImage == null ) {
            currentMapImage = new TextureAssetImage(getCurrentMapAsset(), defaultMapImage, true);
            this.addActor(currentMapImage);
        } else {
            currentMapImage.setAsset(getCurrentMapAsset(), defaultMapImage);
        }
        currentMapImage.setScale(1.0f, 0.95f);
        currentMapImage.setPosition(AssetConfig.scale(280), AssetConfig.scale(104));
        currentMapImage.setTouchable(Touchable.disabled);
    }

    private TextureAsset getCurrentMapAsset() {
        return TextureAsset.get("ui/trailsweeper/"+currentSelectedMap.getMapId()+"_image.png",false);
    }

    /**
     * The container is made once and borrows the listener of optionButtons, so initOptionButtons
     * must already have run. The display button stays untouchable until the map is loaded.
     */
    private void addMapDisplayButton() {
        if ( mapDisplayButtonConatiner == null ) {
            mapDisplayButtonConatiner = new Container();
            mapDisplayButtonConatiner.setListener(this);
            mapDisplayButtonConatiner.addListener(optionButtons.getListener());
            this.addActor(mapDisplayButtonConatiner);
        }
        populateMapDisplayContainer();
        if ( !trailsweeper.isMapLoaded(currentSelectedMap.getMapId()) ) {
            mapDisplayButton.getWidget().setTouchable(Touchable.disabled);
        }
    }

    /**
     * Maps completed at least once get two buttons: play when the map is in progress, or replay
     * when it is not, plus a next-map button. The next-map button is dimmed to alpha 0.8 and
     * untouchable for the last map in its group. Maps never completed get one travel button that
     * names the map, with locked text when the map is locked.
     */
    private void populateMapDisplayContainer() {
        String text;
        UiAsset asset;
        WidgetId id;
        if ( mapDisplayButtonConatiner != null ) {
            mapDisplayButtonConatiner.clear();
        }
        if (currentSelectedMap.getMapCompletedFrequency() > 0) { //if map is completed atleast once
            if (trailsweeper.isMapInProgress(currentSelectedMap)) {
                text = UiText.TRAIL_SWEEPER_PLAY_MAP.getText();
            } else {
                text = UiText.TRAIL_SWEEPER_REPLAY_MAP.getText();
            }
            asset = UiAsset.TRAIL_SWEEPER_GROUP_BUTTON;
            id = WidgetId.MAP_DISPLAY_BUTTON;
            float thirdWidth = getWidth() / 3;
            // Each helper call moves the whole container, so the position from the later next-map
            // call is the one kept.
            mapDisplayButton = addButtonToMapDisplayContainer(asset, id, text, thirdWidth + AssetConfig.scale(150), getHeight() / 7, 0);
            nextMapButton = addButtonToMapDisplayContainer(UiAsset.TRAIL_SWEEPER_GROUP_BUTTON, WidgetId.NEXT_MAP_BUTTON, UiText.TRAIL_SWEEPER_NEXT_MAP.getText(), getWidth() / 3 + AssetConfig.scale(250), getHeight() / 7, 30);
            if (trailsweeper.isLastMapIngroup(currentSelectedMap)) {
                nextMapButton.getWidget().setTouchable(Touchable.disabled);
                Color color = nextMapButton.getWidget().getColor();
                color.a = 0.8f;
                nextMapButton.getWidget().setColor(color);
            }
         } else {
            text = UiText.TRAIL_SWEEPER_TRAVEL_TEXT.getText()+currentSelectedMap.getName();
            asset = UiAsset.TRAIL_SWEEPER_MAP_EXPLORE_BUTTON;
            id = WidgetId.MAP_DISPLAY_BUTTON;
            float thirdWidth = getWidth() / 3;
            mapDisplayButton = addButtonToMapDisplayContainer(asset, id, text, thirdWidth + AssetConfig.scale(250), getHeight() / 7, 0);
            if ( currentSelectedMap.getCurrentMapState() == TrailSweeperMap.MapState.LOCKED ) {
                handleLockedMapClick();
            }
        }
    }

    /**
     * Adds a text button and moves the container to xpos, ypos. The padLeft value is used
     * unscaled.
     */
    private Cell<TransformableButton> addButtonToMapDisplayContainer(UiAsset buttonAsset, WidgetId widgetId, String text, float xpos, float ypos, float padLeft ) {
        Cell<TransformableButton> button = mapDisplayButtonConatiner.addTextButton(buttonAsset, buttonAsset, widgetId, text, skin.getStyle(TextButtonStyleName.BOLD_20_THICK_BROWN), true);
        button.padLeft(padLeft);
        mapDisplayButtonConatiner.setPosition(xpos, ypos);
        CustomDisablingTextButton customButton = (CustomDisablingTextButton)button.getWidget().getButton();
        customButton.getLabelCell().padBottom(AssetConfig.scale(10));
        return button;
    }

    /**
     * Progress is the horizontal place of the occupied node between the start and final nodes. At
     * the start node the bar is replaced by its empty background and "0% complete". Otherwise
     * progress = (current x - start x) * 100 / (final x - start x) in integer maths; values above
     * 100 fold back as 200 - value, and negative ones flip sign. Example: start 10, final 110,
     * current 60 gives 50; current 130 gives 120, folded to 80.
     */
    private void initializeProgressBar() {
        TrailSweeperNode startNode = trailsweeper.getTrailSweeperNode(currentSelectedMap.getStartNode());
        TrailSweeperNode currentNode = currentSelectedMap.getOccupiedNode();
        TrailSweeperNode lastNode = currentSelectedMap.getFinalNode();
        if ( progressBarContainer == null ) {
            progressBarContainer = new Container();
            // Made once and placed relative to the popup size; later calls only clear and refill
            // it.
            float x = (float) ((getWidth() * 1.9 / 3) - AssetConfig.scale(5));
            float y = (float) ((getHeight() * 1.1 / 3) - AssetConfig.scale(30));
            progressBarContainer.setPosition(x, y);
        }
        progressBarContainer.clear();
        progressBarContainer.setWidth(UiAsset.TRAIL_SWEEPER_PROGRESS_BAR_BG.getWidth());
        progressBarContainer.setHeight(UiAsset.TRAIL_SWEEPER_PROGRESS_BAR_BG.getHeight());
        if ( mapProgressLabel == null ) {
            mapProgressLabel = new Label("" , KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_THICK_BROWN));
        }
        if( startNode.getNodeId().equals(currentNode.getNodeId())){
            if ( initialProgressBar == null ) {
                initialProgressBar = new TextureAssetImage(UiAsset.TRAIL_SWEEPER_PROGRESS_BAR_BG);
            }
            progressBarContainer.add(initialProgressBar);
            mapProgressLabel.setText("0% complete");
            float xPositionLabelText = progressBarContainer.getX() + mapProgressLabel.getWidth()/2;
            float yPositionLabelText = progressBarContainer.getY() + mapProgressLabel.getHeight()/2;
            mapProgressLabel.setPosition(xPositionLabelText, yPositionLabelText);
        } else {

            int spanX = lastNode.getPositionX() - startNode.getPositionX();
            // If the start and final nodes share an x, the division is skipped: progress is 100 on
            // the final node and 0 anywhere else.
            int progressValue = spanX == 0 ? (currentNode.getNodeId().equals(lastNode.getNodeId()) ? 100 : 0) : (((currentNode.getPositionX() - startNode.getPositionX()) * 100) / spanX);
            if (progressValue > 100) {
                progressValue = 200 - progressValue;
            } else if (progressValue < 0) {
                progressValue = progressValue * -1;
            }
            // Made once with a range of 0 to 100 and reused; later calls only update its value.
            if ( progressBar == null ) {
                progressBar = new ProgressBar(
                        UiAsset.TRAIL_SWEEPER_PROGRESS_BAR_BG,
                        UiAsset.TRAIL_SWEEPER_PROGRESS_VALUE,
                        null,
                        UiAsset.TRAIL_SWEEPER_PROGRESS_VALUE_CUREVED_LEFT,
                        UiAsset.TRAIL_SWEEPER_PROGRESS_VALUE_CUREVED_RIGHT,
                        0,
                        100,
                        0,
                        0,
                        0,
                        0,
                        1,
                        true);
            }
            progressBar.updateProgress(progressValue);
            progressBarContainer.add(progressBar);
            progressBar.addTopPad(AssetConfig.scale(4));
            progressBar.getCells().get(0).padLeft(AssetConfig.scale(3));
            mapProgressLabel.setText(progressValue + "% complete");
            float labelX = ((progressBarContainer.getX() + (progressBar.getWidth()/2)) - (mapProgressLabel.getWidth()/2));
            float labelY = ((progressBarContainer.getY() + (progressBar.getHeight()/2)) - (mapProgressLabel.getHeight()/2));
        }
        // The label goes in a new row pulled up by the bar's height plus 3 scaled, so it is drawn
        // over the bar.
        labelContainer = new Container();
        labelContainer.add(mapProgressLabel);
        progressBarContainer.row();
        progressBarContainer.add(labelContainer);
        labelContainer.padTop(UiAsset.TRAIL_SWEEPER_PROGRESS_BAR_BG.getHeight() * -1 - AssetConfig.scale(3));
        this.addActor(progressBarContainer);
        progressBarContainer.setTouchable(Touchable.disabled);
    }

    @Override
    protected void pushRequiredTextureAssets() {
        // No extra texture assets to push for this popup.
    }

    @Override
    public void stash(boolean closeAction) {
        super.stash(closeAction);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_INTRO_POPUP, false);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_TASKS_POPUP, false);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_OUTRO_POPUP, false);
        PopUpMetaData.setCanOverride(WidgetId.QUEST_COMPLETE_POPUP, false);
        logBIEvent("", exit_reason);
    }

    /**
     * Clears the static selection so that the next opening, or act() on a live popup, resolves it
     * again from the in-progress or default maps.
     */
    public static void disposeOnFinish() {
        currentSelectedMap = null;
    }

    public static TrailSweeperMap getCurrentMapSelected() {
        return TSMapSelectionPopUp.currentSelectedMap;
    }

    /**
     * Writes the static selection shared with every instance; act() and the next opening use it as
     * it is.
     */
    public static void setCurrentMapSelected(TrailSweeperMap tsMap) {
        TSMapSelectionPopUp.currentSelectedMap = tsMap;
    }

    /**
     * Uses the same background path pattern as showMapPopup.
     */
    private UiAsset getSelectedMapBackgroundAsset() {
        String mapBGFile = "ui/trailsweeper/" + TSMapSelectionPopUp.currentSelectedMap.getMapId() + "_bg.png";
        return new UiAsset(TextureAsset.get(mapBGFile, false));
    }

    @Override
    public void onConfirm() {
        TrailSweeperMap currentMapInProgress;
        if ( currentSelectedMap.isLEMap()) {
            currentMapInProgress = trailsweeper.getCurrentLEMapInProgress();
        } else {
            currentMapInProgress = trailsweeper.getCurrentMapInProgress();
        }
        this.trailsweeper.resetMap(currentMapInProgress, false, source, false);
        exit_reason = "enter_map";
        this.stash();
        PopupGroup.getInstance().addPopUp(new TSMapPopUp(getSelectedMapBackgroundAsset(), currentSelectedMap, source));
        currentMapInProgress.setCurrentMapState(TrailSweeperMap.MapState.ACTIVATED);
        if ( currentSelectedMap.isLEMap()) {
            trailsweeper.setCurrentLEMapInProgress(null);
        } else {
            trailsweeper.setCurrentMapInProgress(null);
        }
    }

    @Override
    public void onCancel() {
        String mapBGFile = "ui/trailsweeper/" + TSMapSelectionPopUp.currentSelectedMap.getMapId() + "_bg.png";
        UiAsset bgAsset = new UiAsset(TextureAsset.get(mapBGFile, false));
        if ( currentSelectedMap.isLEMap() ) {
            if (trailsweeper.getCurrentLEMapInProgress() != null) {
                click(WidgetId.MAP_BUTTON.setSuffix(trailsweeper.getCurrentLEMapInProgress().getMapId()));
            }
        } else {
            if ( trailsweeper.getCurrentMapInProgress() != null ) {
                click(WidgetId.MAP_BUTTON.setSuffix(trailsweeper.getCurrentMapInProgress().getMapId()));
            }
        }
    }

    /**
     * Equal ids compare as 0. Any other pair orders by display order, then by id, and never
     * returns 0, so a sorted set keeps two groups that share a display order.
     */
    static class GroupComparator implements Comparator<TrailSweeperMapGroup> {
        /**
         * Private; the static field in the enclosing class holds the only instance.
         */
        private GroupComparator(){}

        /**
         * Example: display orders 2 and 5 give -1. Equal orders fall back to comparing ids, so
         * "g1" sorts before "g2".
         */
        public int compare(TrailSweeperMapGroup group1, TrailSweeperMapGroup group2) {
            return group1.getGroupId().equals(group2.getGroupId()) ? 0 : group1.getdisplayOrder() > group2.getdisplayOrder() ? 1 : group1.getdisplayOrder() < group2.getdisplayOrder() ? -1 : group1.getGroupId().compareTo(group2.getGroupId());
        }
    }

    /**
     * Applies the same rule to maps as GroupComparator does to groups: equal ids give 0, otherwise
     * display order and then map id decide, so two maps with the same display order both stay in a
     * sorted set.
     */
    static class MapComparator implements Comparator<TrailSweeperMap> {
        private MapComparator(){}

        /**
         * Example: display orders 4 and 1 give 1. Equal orders fall back to comparing ids, so "m1"
         * sorts before "m2".
         */
        public int compare(TrailSweeperMap map1, TrailSweeperMap map2) {
            return map1.getMapId().equals(map2.getMapId()) ? 0 : map1.getDisplayOrder() > map2.getDisplayOrder() ? 1 : map1.getDisplayOrder() < map2.getDisplayOrder() ? -1 : map1.getMapId().compareTo(map2.getMapId());
        }
    }
}
