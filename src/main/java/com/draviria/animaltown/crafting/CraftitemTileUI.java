/*
 * Shows one crafting requirement as a tile with two faces: the front has the item name, a
 * have/need count or a complete stamp, and a gold skip button, and the back has the item
 * description. Clicking either face lifts and squashes the tile, and when that action completes
 * onActionCompleted swaps the faces and plays the reverse motion. The gold button opens JamPopup
 * when the user has too little gold, and otherwise calls onBuyGold, which grants the missing
 * quantity and refreshes the count, stamp and the popup's main button. Quantities are read from
 * requiredItem and craftitem on every call and are never cached.
 */
package com.draviria.animaltown.crafting;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.VerticalButtonView;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Map;

public class CraftitemTileUI extends ActionGroup implements IClickListener, ActionCompleteListener{
	
	/**
	 * Both faces use the same 512x90 region of this background image.
	 */
	private static String	itemTilePath = "ui/backgrounds/";
	private static String	itemTileName		= "itemtile.png";
	Action moveAction;
	Label valueLabel;
	VerticalButtonView verticalButtonView;
	/**
	 * Currency charged by the gold skip button, checked in click and debited in onBuyGold.
	 */
	DbResource.Resource resource=com.draviria.animaltown.db.DbResource.Resource.GOLD;
	
	
	VerticalContainer toggleVerticalContainer = new VerticalContainer();  //container for which adds completestamp / quest complete button / goldbuy.
	boolean flipped = false;
	private TextureAssetImage	iconImage = null;
	
	Craftitem craftitem;
	CraftPopup craftPopup;
	IGameItem requiredItem;
	
	Container front;
	Container back;
	//this class represents a tile with following info
	//item name, needed quantity
	//listens to current quantity increments and sets label only if required quantity is achieved
	public CraftitemTileUI(Craftitem craftItem, String requiredItemId, CraftPopup craftPopup, String name){
		
		this.setName(name);
		
		// craftPopup is kept so onBuyGold can read the asset id and recheck the main button after
		// a purchase.
		this.craftitem=craftItem;
		this.craftPopup=craftPopup;
		
		// Ids ending in "collectable" are looked up as collectables, and every other id is looked
		// up as a resource.
		if(requiredItemId.endsWith("collectable")){
			requiredItem=Collectable.findById(requiredItemId);
		}else{
			requiredItem=DbResource.findById(requiredItemId);
		}
		
		// Both faces carry the CRAFTITEM_TILE_UI id, so a click on either one reaches the same
		// case in click.
		front = new Container(getItemTile(), WidgetId.CRAFTITEM_TILE_UI);
		back = new Container(getItemTile(), WidgetId.CRAFTITEM_TILE_UI);
		
		front.setTouchable(Touchable.enabled);
		back.setTouchable(Touchable.enabled);
		
		initializeFrontView(front);
		initializeBackView(back);
		
		back.setListener(this);
		back.addListener(back.getListener());
		front.setListener(this);
		front.addListener(front.getListener());

		// Only the front is attached at first, and flip swaps which face is a child.
		addActor(front);
		
	}
	
	public boolean isCollectable(){
		return IGameItem.GameItemType.COLLECTABLE==this.requiredItem.getGameItemType();
	}
	
	private UiAsset getItemTile() {

		return new UiAsset(itemTilePath + itemTileName, 0, 0, 512, 90, false);
	}

	public void flip(){
		if(flipped){
			removeActor(back);
			addActor(front);
		}else{
			removeActor(front);
			addActor(back);
		}
		
		flipped=!flipped;
	}
	/**
	 * Each call builds a new image, so every face gets its own icon actor.
	 */
	private TextureAssetImage getImage(){
		return new TextureAssetImage(requiredItem.getDooberTextureAsset(), requiredItem.getDefaultDooberTextureAsset(), true);
	}
	
	private void addImageIcon(Container container){
		
		
		iconImage = getImage();
		iconImage.setInputListener(null);
		iconImage.setX(AssetConfig.scale(27));
		iconImage.setY(AssetConfig.scale(21));
		container.addActor(iconImage);		
	}
	
	/**
	 * Returns the image assigned last, which after construction is the back face's icon because
	 * initializeBackView runs after initializeFrontView.
	 */
	public TextureAssetImage getIcon() {
		return iconImage;
	}
	
	private String getBackDescription() {
		return requiredItem.getDescription();
	} 
	
	private String getFrontDescription() {
		return requiredItem.getName();
	} 
	
	public int getCurrentQuantity(){
		return requiredItem.getUserCurrentQuantity();
	}
	
	/**
	 * The need comes from the recipe and the have count from the item, so the two can change
	 * independently.
	 */
	public int getRequiredQuantity(){
		return craftitem.getQuantity(requiredItem.getId());
	}
	
	/**
	 * Example: need 5, have 2, purchase cost 3 gives 3 * 3 = 9, and having 5 or more gives 0.
	 */
	public int getSkipCost(){
		int difference = getRequiredQuantity() - getCurrentQuantity();
		if(difference <=0 ){
			difference = 0;
		}
		
		return (requiredItem.getPurchaseCost() * (difference));
	}
	
	private void initializeBackView(Container back){
		iconImage = getImage();
		iconImage.setInputListener(null);
		iconImage.setX(AssetConfig.scale(15));
		iconImage.setY(AssetConfig.scale(25));
		back.addActor(iconImage);
		
		Label nameLabel = new IntlLabel(getBackDescription(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN));
		nameLabel.setWrap(true);
		nameLabel.setAlignment(Align.left);
		Cell<Label> nameLabelCell = back.add(nameLabel).expand().center().padLeft(AssetConfig.scale(100)).padBottom(AssetConfig.scale(20)).left();
		nameLabelCell.minWidth(AssetConfig.scale(350));
	}
	
	private void initializeFrontView(Container front){
		iconImage = getImage();
		iconImage.setInputListener(null);
		iconImage.setX(AssetConfig.scale(15));
		iconImage.setY(AssetConfig.scale(25));
		front.addActor(iconImage);
		
		Label frontDescLabel = new IntlLabel(getFrontDescription(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
		frontDescLabel.setWrap(true);
		frontDescLabel.setAlignment(Align.left,Align.left);
		Cell<Label> frontDescLabelCell = front.add(frontDescLabel).expand().center().padBottom(AssetConfig.scale(30)).padLeft(AssetConfig.scale(100)).left();
		frontDescLabelCell.minWidth(AssetConfig.scale(290));
		
		// The count label and button appear only while the user has fewer than needed, and
		// otherwise the front shows the stamp.
		if(!isCountSufficient()){
		
			valueLabel = new Label(getCurrentQuantity() + "/" + getRequiredQuantity(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN, true));
			valueLabel.setAlignment(Align.center);
			
			// The skip cost can be 0 while the count is short when the item's purchase cost is 0,
			// and then only the label is shown.
			if(getSkipCost() > 0){
				toggleVerticalContainer.add(valueLabel).expand().top().padRight(AssetConfig.scale(-92));
				
				 //go for gold button
				verticalButtonView = new VerticalButtonView(UiAsset.QUEST_TASKS_SKIP_BG, UiAsset.GOLD_SMALL, "" + getSkipCost(), this, KiwiGame.getSkin(),
						WidgetId.GOLD_BUY_BUTTON);
				verticalButtonView.setListener(this);
				verticalButtonView.getListener().setReceiveParentEvents(false);
				verticalButtonView.addListener(verticalButtonView.getListener());
				toggleVerticalContainer.add(new TransformableContainer(verticalButtonView)).expand().padBottom(AssetConfig.scale(18)).padRight(AssetConfig.scale(-92));
				

			}else{
				toggleVerticalContainer.add(valueLabel).expand().top().padBottom(AssetConfig.scale(40)).padRight(AssetConfig.scale(-80));
				
			}
		}else{
			Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP);
			// The name lets placeCompleteStamp see that a stamp is already present and avoid
			// adding a second one.
			image.setName("completestamp");
			toggleVerticalContainer.clear();
			image.setX(0);
			image.setY(AssetConfig.scale(-24));
			toggleVerticalContainer.addActor(image);
		}
		
		front.add(toggleVerticalContainer).expand().right().padRight(AssetConfig.scale(115));
	}
	
	public boolean isCountSufficient(){
		return getCurrentQuantity() >= getRequiredQuantity();
	}
	
	private void placeCompleteStamp(){
		Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP);
		// SnapshotArray begin must be matched by end on every exit, so end is called before the
		// early return as well as after the loop.
		SnapshotArray<Actor> childrenSnapShot = toggleVerticalContainer.getChildren();
		Actor[] children = childrenSnapShot.begin();
		for (int i = 0, n = childrenSnapShot.size; i < n; ++i) {
			Actor widget = children[i];
			if(widget.getName() != null && widget.getName().equals("completestamp")){
				childrenSnapShot.end();
				return;
			}
		}
		childrenSnapShot.end();
		
		// Clearing drops the count label and skip button so the stamp replaces them.
		toggleVerticalContainer.clear();
		image.setX(0);
		image.setY(AssetConfig.scale(20));
		toggleVerticalContainer.addActor(image);
	}
	
	public void animate(String tileName){
		
		// Raises the tile 55 units and squashes its height to 1% over 0.15 seconds, passing this
		// tile as the listener so onActionCompleted flips it at the midpoint.
		moveAction= Actions.parallel( Actions.moveBy(0,55, 0.15f), Actions.scaleTo(1, .01f, 0.15f));
		addAction(moveAction, this);
		
		
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId id = (WidgetId) widgetId;
		switch (id) {
		case CRAFTITEM_TILE_UI:
			
			moveAction=null;
			//if tile is already in animation then do nothing
			if(getActions().size>0){
				moveAction=getActions().first();
			}
				if(moveAction==null){
					animate(getName());
				}
				break;
				
			case GOLD_BUY_BUTTON:
				// When gold is short, JamPopup is shown with the full skip cost, and nothing is
				// bought.
				if (User.getResourceCount(resource) < getSkipCost()) {
					JamPopup.show(null, resource, getSkipCost(), JamPopup.JamPopupSource.CRAFT_ASSET, "", "");
	
				} else {
					onBuyGold();
				}
				break;
			default:
			break;
		}
	}	
	
	/**
	 * The label text is rebuilt from the live quantities, and the stamp replaces it once the count
	 * is met.
	 */
	public void updateValue(int currentCount){
		if (isCountSufficient()) {
			//show stamp instead
			placeCompleteStamp();
		}else{
			valueLabel.setText(getCurrentQuantity() + " / " + getRequiredQuantity());
		}
	}
	@Override
	public void unfocus() {
		
	}

	@Override
	public void focus() {
		
	}
	public void onBuyGold() {
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		// The cost is computed before the items are added, because afterwards getSkipCost would
		// return 0.
		resourcesDifference.put(DbResource.Resource.GOLD, -getSkipCost());
		if (getRequiredQuantity() > getCurrentQuantity()) {
			// The missing quantity is added with the same map, so the gold debit and any item
			// change are applied together below.
			requiredItem.addToUserGameItem(getRequiredQuantity() - getCurrentQuantity(), resourcesDifference, JamPopup.JamPopupSource.CRAFT_ASSET, craftPopup.craftActor.userAsset.getAsset().id);
			
		}

		User.updateResourceCount(resourcesDifference);
		// Runs after the update, so isCountSufficient is true when the purchase covered the gap,
		// and the stamp is placed.
		updateValue(getRequiredQuantity() - getCurrentQuantity());

		// Lets the popup re-enable its main button once all requirements are met.
		craftPopup.checkAndToggleMainButton();
		
	}
	@Override
	public void doubleClick(IWidgetId widgetId) {
		
	}
	@Override
	public void onActionCompleted(Action action) {
		// The face swap happens while the tile is squashed flat, which hides the change.
		flip();
		moveAction= Actions.parallel( Actions.moveBy(0,-55, 0.15f), Actions.scaleTo(1, 1, 0.15f));
		// Restores the position and full height with no listener, so finishing this motion causes
		// no further flip.
		addAction(moveAction, null);
		
	}
}
