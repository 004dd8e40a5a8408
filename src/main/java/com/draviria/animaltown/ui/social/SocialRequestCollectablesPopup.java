/*
 * Shows a popup where the player picks neighbors to ask for a collectable. Each activate rebuilds
 * the neighbor grid through initNeighbors, which wraps eligible neighbors in selectable tiles, two
 * per column. Each tile's setSelected keeps the shared selectedNeighbors set and the enabled state
 * of the request button in step. On click, the request button sends one gift request to every
 * selected neighbor, clears the selection, rebuilds the grid and shows a confirmation popup. An
 * empty eligible list swaps in a placeholder tile and an Add Neighbors button.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.SocialNeighbor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SocialRequestCollectablesPopup extends PopUp {

    /**
     * Scroll window built once in initializeLayout, then cleared and refilled by each
     * initNeighbors call.
     */
    private Container contentContainer;
    /**
     * Replaced on each initNeighbors call; holds one VerticalContainer per pair of neighbors,
     * which toggleSelectAll walks.
     */
    private Container neighborsContainer;
    /**
     * Neighbors whose tiles are currently ticked; tiles add and remove themselves in setSelected,
     * and a send clears it. Once it empties through a deselect, the request button is disabled.
     */
    private Set<SocialNeighbor> selectedNeighbors = new HashSet<SocialNeighbor>();
    /**
     * Target state for the next select-all toggle; reset to false after a send.
     */
    private boolean allSelected = false;
    /**
     * Created at field initialisation so tiles can enable or disable the request button through
     * it.
     */
    Container buttonsContainer = new Container();

    private Collectable collectable;

    /**
     * The collectable must be stored before initializeLayout, which reads its doober textures and
     * queries eligible neighbors for it.
     */
    public SocialRequestCollectablesPopup(Collectable  collectable) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.SOCIAL_REQUEST_COLLECTABLES_WIDGET);
        this.collectable = collectable;
        initializeLayout();
    }

    /**
     * Flips allSelected even if some tiles already differ. Neighbors that cannot be requested are
     * skipped. The casts assume each child of neighborsContainer is a Group; its children that are
     * not SelectRequestNeighborContainer tiles are skipped.
     */
    private void toggleSelectAll() {
        allSelected = !allSelected;
        // this won't work if we decide to increase the number of elements in the vertical container
        for(Actor actor : neighborsContainer.getChildren()) {
            Group group = (Group) actor;
            for(Actor neighborActor : group.getChildren()) {
                if (!(neighborActor instanceof SelectRequestNeighborContainer)) {
                    continue;
                }
                SelectRequestNeighborContainer sContainer = (SelectRequestNeighborContainer) neighborActor;
                // Skipping these tiles keeps setSelected from opening the already-requested notice
                // once per such neighbor.
                if (SocialNetwork.canRequest(sContainer.socialNeighbor)) {
                    sContainer.setSelected(allSelected);
                }
            }
        }
    }

    /**
     * Neighbor tile that mirrors its selection into selectedNeighbors and the request button. A
     * default tile shows only a placeholder image; a tile for a neighbor that cannot be requested
     * gets a gift icon and is marked selected through the parent's setSelected, so it stays out of
     * selectedNeighbors.
     */
    private class SelectRequestNeighborContainer extends SelectNeighborContainer {
        private SocialNeighbor socialNeighbor;
        private boolean isDefault;

        public SelectRequestNeighborContainer(SocialNeighbor socialNeighbor, boolean isDefault) {
            // initializeLayout runs only after both fields are assigned, because it branches on
            // isDefault and socialNeighbor.
            super(socialNeighbor, WidgetId.SOCIAL_INVITE_BUTTON);
            this.socialNeighbor = socialNeighbor;
            this.isDefault = isDefault;
            initializeLayout();
        }

        @Override
        public void initializeLayout() {
            if (isDefault) {
                // Shrinks the default image to 10/22 of its size; a texture 220 pixels wide
                // becomes 100 pixels.
                float scale = 10f/22f;
                TextureAssetImage friendImage = new TextureAssetImage(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE_2);
                add(friendImage).size((int)(friendImage.getWidth() * scale), (int)(friendImage.getHeight() * scale)).expand().padRight(AssetConfig.scale(5)).padBottom(AssetConfig.scale(10));
                row();
            } else {
                super.initializeLayout();
                if (!SocialNetwork.canRequest(socialNeighbor)) {
                    lockedImg = new TextureAssetImage(UiAsset.SOCIAL_ICON_GIFTS);
                    lockedImg.setX(AssetConfig.scale(40));
                    lockedImg.setY(AssetConfig.scale(50));
                    addActor(lockedImg);
                    // Calls the parent's setSelected directly, bypassing the override, so the tile
                    // shows as selected without joining selectedNeighbors or enabling the request
                    // button.
                    super.setSelected(true);
                }
            }
        }

        @Override
        public boolean setSelected(boolean selected) {
            boolean result = false;
            // When canTakeRequestAction refuses, nothing changes and false is returned.
            if(canTakeRequestAction(selected)) {
                if (!SocialNetwork.canRequest(socialNeighbor)) {
                    // A neighbor that cannot be requested only gets the already-requested notice;
                    // its selection is left as is and false is returned.
                    SocialGenericSmallPopUp.getPopup(WidgetId.SOCIAL_GIFT_ALREADY_REQUESTED, "Gift Requested", UiText.SOCIAL_GIFT_ALREADY_REQUESTED_TEXT, null);
                } else {
                    super.setSelected(selected);
                    // Branches on the parent's resulting state, not on the argument passed in.
                    if (isSelected()) {
                        selectedNeighbors.add(socialNeighbor);
                        // The tick image is created once per tile and reused, placed a third of
                        // the tile width right of centre.
                        if(selectTick == null) {
                            selectTick = new TextureAssetImage(UiAsset.PROFILE_SELECT_BUTTON);
                            selectTick.setX((this.getWidth() - selectTick.getWidth()) / 2f + this.getWidth() / 3f);
                            selectTick.setY((this.getHeight() - selectTick.getHeight()) / 2f);
                        }
                        addActor(selectTick);
                        buttonsContainer.enableButton(WidgetId.SOCIAL_REQUEST_COLLECTABLES_BUTTON);
                    } else {
                        selectedNeighbors.remove(socialNeighbor);
                        if(null != selectTick) {
                            selectTick.remove();
                        }
                        // The button is disabled only when the last selected neighbor is removed.
                        if (selectedNeighbors.size() == 0) {
                            buttonsContainer.disableButton(WidgetId.SOCIAL_REQUEST_COLLECTABLES_BUTTON);
                        }
                    }
                    result = true;
                }
            }
            return result;
        }

    }

    /**
     * Rebuilds the grid from a fresh eligibility query; called on every activate and after each
     * send, so old tiles and their selection are discarded.
     */
    private void initNeighbors() {
        contentContainer.clear();
        neighborsContainer = new Container();

        ScrollPane friendsScrollPane = new ScrollPane(neighborsContainer);

        List<SocialNeighbor> eligibleNeighbors = SocialNetwork.getEligibleNeighborsForRequest(collectable);

        if (eligibleNeighbors != null &&  eligibleNeighbors.size() > 0) {
            // For five neighbors, i takes 0, 2 and 4, giving columns (0,1), (2,3) and (4) alone.
            for (int i = 0; i < eligibleNeighbors.size(); i += 2) { // two neighbors stacked in each vertical group
                VerticalContainer friendGroup = new VerticalContainer();
                friendGroup.add(new SelectRequestNeighborContainer(eligibleNeighbors.get(i), false)).expand().top();
                if ((i + 1) < eligibleNeighbors.size()) {
                    friendGroup.add(new SelectRequestNeighborContainer(eligibleNeighbors.get(i + 1), false)).padTop(AssetConfig.scale(10)).expand().top();
                }
                neighborsContainer.add(friendGroup).expandY().top().padLeft(AssetConfig.scale(10));
            }
            neighborsContainer.setTouchable(Touchable.enabled);
        } else {
            // Placeholder neighbor with id -1; touch is disabled on the grid so the placeholder
            // cannot be selected.
            neighborsContainer.add(new SelectRequestNeighborContainer(new SocialNeighbor(-1L,"KIWI","","",""), true));
            neighborsContainer.setTouchable(Touchable.disabled);
        }
        // The scroll pane is sized 20 scaled units smaller than the content window in each
        // direction.
        contentContainer.add(friendsScrollPane).expand().size((int)contentContainer.getWidth() - AssetConfig.scale(20), (int)contentContainer.getHeight() - AssetConfig.scale(20)).pad(AssetConfig.scale(10)).padTop(AssetConfig.scale(20));
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Assumes every widget id reaching this popup is a WidgetId.
        switch((WidgetId)widgetId) {
            case SOCIAL_SELECT_ALL_BUTTON:
            {
                toggleSelectAll();
            } break;
            case SOCIAL_REQUEST_COLLECTABLES_BUTTON:
            {

                // Sends to all neighbors in selectedNeighbors with the GIFTREQUEST status value;
                // the set is cleared only after the call.
                SocialNetwork.giftNeighbors(selectedNeighbors, collectable.getSocialReceivableGift() , null ,PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST.getValue() );
                selectedNeighbors.clear();
                allSelected = false;
                // Rebuilds the tiles so none stay ticked once the selection is cleared.
                initNeighbors();
                PopupGroup.getInstance().addPopUp(new SocialRequestSentPopup("Requests Sent!"));
                // initNeighbors leaves the buttons alone, so the request button is disabled here
                // explicitly.
                buttonsContainer.disableButton(WidgetId.SOCIAL_REQUEST_COLLECTABLES_BUTTON);
            }
            break;
            case SOCIAL_ADD_NEIGHBOR:
            {
                // Stashes this popup and any open building-completion popup before opening the
                // invites tab of the social widget.
                stash();
                PopUp popup = ((PopUp)PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP));
                if(popup != null) {
                    popup.stash();
                }
                KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.SOCIAL_INVITES);
            }

            default:
            {
                super.click(widgetId);
            }
            break;
        }
    }

    /**
     * Builds the title, content window and buttons once; the neighbor tiles are added later by
     * initNeighbors.
     */
    private void initializeLayout() {

        Container titleContainer = new Container();
        titleContainer.setListener(this);
        TextureAssetImage collectableImage = new TextureAssetImage(collectable.getDooberTextureAsset(), collectable.getDefaultDooberTextureAsset(),true);
        titleContainer.add(collectableImage).left().padLeft(AssetConfig.scale(20)).padTop(AssetConfig.scale(10));


        Label titleLabel = new Label(UiText.ASK_FRIENDS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN));
        titleContainer.add(titleLabel).expand();

        Cell<TransformableButton> closeButtonCell = titleContainer.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
        closeButtonCell.right().padRight(Config.POPUP_CLOSE_BUTTON_RIGHT_PADDING).padTop(Config.POPUP_CLOSE_BUTTON_TOP_PADDING);

        add(titleContainer).expandX().fillX().top().padBottom(AssetConfig.scale(10));

        contentContainer = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        add(contentContainer).expand().top();


        buttonsContainer.setListener(this);
        List<SocialNeighbor> eligibleNeighbors = SocialNetwork.getEligibleNeighborsForRequest(collectable);
        // A null list gets the select-all and request buttons; only a non-null empty list gets Add
        // Neighbors.
        if (null != eligibleNeighbors && eligibleNeighbors.size() == 0) {
            buttonsContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, WidgetId.SOCIAL_ADD_NEIGHBOR, "Add Neighbors", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().center().padLeft(AssetConfig.scale(10));
        }
        else {
            buttonsContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, WidgetId.SOCIAL_SELECT_ALL_BUTTON, "SELECT ALL", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().left().padLeft(AssetConfig.scale(10));
            buttonsContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, WidgetId.SOCIAL_REQUEST_COLLECTABLES_BUTTON, "REQUEST ITEM", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).expand().right().padRight(AssetConfig.scale(10));
            // The request button starts disabled until a tile is selected.
            buttonsContainer.disableButton(WidgetId.SOCIAL_REQUEST_COLLECTABLES_BUTTON);
        }

        add(buttonsContainer).fill().pad(AssetConfig.scale(10));
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public boolean activate() {
        // Refreshes the neighbor grid each time the popup is shown, before the parent's activation
        // runs.
        initNeighbors();
        return super.activate();
    }
}
