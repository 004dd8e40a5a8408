/*
 * Builds a popup that lists the collectables a helper outfit asset needs, showing for each how
 * many the user owns against how many are required. The popup takes its title from the asset's
 * translated name and stacks one CollectableItemView per collectable inside a brown panel, under
 * which sits a confirm button. Each item view holds two faces, front and back, swapped by a short
 * squash-and-stretch animation on click: the front shows the name and either a count or a complete
 * stamp, and the back shows the wrapped description. Both the confirm button and the close button
 * just stash the popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HelperOutfitCompleteAssetPopup extends PopUp {
	protected Cell<TransformableButton> mainButton;
	protected Label titleLabel;
	protected List<CollectableItemView> collectableItemsViewList = new ArrayList<CollectableItemView>();

	HelperActor actor;
	Asset backedAsset;

	public HelperOutfitCompleteAssetPopup(Asset backedAsset,HelperActor actor) {
		// The popup's widget id is the complete-building id suffixed with the helper actor's name.
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.COMPLETE_BUILDING_POPUP.setSuffix(actor.getName()));
		this.actor=actor;
		this.backedAsset = backedAsset;
		// Called last because it reads backedAsset, which must already be assigned.
		initializePopup();
	}

	@Override
	protected void pushRequiredTextureAssets() {
		// nothing to do here
	}

	protected void initializePopup() {
		// Translated names may carry a prefix separated by ':'; show only the part after it
		String[] helperName = IntlTranslation.getTranslation(backedAsset.name).split(":");
		String displayName;
		// A name with no ':' keeps the whole text; one with two or more ':' shows only the part
		// before the first one.
		if (helperName.length == 2)
		 displayName = helperName[1];
		else
			displayName = helperName[0];
		GameStack titleStack = initTitleAndCloseButton(displayName.toUpperCase(), (int) AssetConfig.scale(317), (int) getWidth(),
				UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.COMPLETE_ASSET_TITLE, false);
		titleLabel = (Label) titleStack.findActor(POPUP_TITLE);

		VerticalContainer vContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		// Centres the panel horizontally, nudged one scaled unit left, and places it a fixed
		// scaled distance above the popup's bottom.
		vContainer.setX((getWidth() - vContainer.getWidth()) / 2f - AssetConfig.scale(1));
		vContainer.setY(AssetConfig.scale(82));
		addActor(vContainer);

		showCollectableItemsView(vContainer);

		mainButton = addTextButton(UiAsset.BUTTON_XLARGE, WidgetId.COMPLETE_ASSET_BUTTON, UiText.BUY_OUTFIT_CONFIRM.getText(),
				skin.getStyle(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class), true);
		mainButton.expand().bottom().padBottom(AssetConfig.scale(23)).padRight(AssetConfig.scale(8)).expand();

	}

	protected void showCollectableItemsView(Container vContainer) {
		// Rows are positioned by hand from the top of the container downwards; an empty collection
		// leaves the panel blank.
		Collection<AssetStateCollectable> collectables = backedAsset.getLastState().getAllCollectables(1);

		// For example, with scale 1, a container 400 high and a tile 70 high, the first row sits
		// at y 320, the next at 245, then 170.
		int y = (int) ((int) vContainer.getHeight() - UiAsset.BACKGROUND_TILE_ITEM_SMALL.getHeight() - AssetConfig.scale(10));
		int x = (int) AssetConfig.scale(8);
		for (AssetStateCollectable collectableItem : collectables) {
			CollectableItemView itemView = new CollectableItemView(collectableItem, this);
			collectableItemsViewList.add(itemView);
			itemView.setX(x);
			itemView.setY(y);
			vContainer.addActor(itemView);
			y -= AssetConfig.scale(75);
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		System.out.println("clicked in complete asset popup on widget "+widgetId);
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		// The confirm button only closes the popup, the same as the close button.
		case COMPLETE_ASSET_BUTTON:
			stash(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void focus() {
	}

	@Override
	public void unfocus() {
	}

	/**
	 * One collectable row whose front and back containers share the COLLECTABLE_ITEM id, so a
	 * click on either face reaches the same handler.
	 */
	protected class CollectableItemView extends ActionGroup implements IClickListener, ActionCompleteListener {
		AssetStateCollectable assetStateCollectable;
		HelperOutfitCompleteAssetPopup parentPopup;
		Label valueLabel;
		int requiredCount;
		int currentCount;
		int countDifference;
		Container front;
		Container back;
		VerticalContainer toggleVerticalContainer = new VerticalContainer();
		int requiredGold = 0;
		Action moveAction;
		boolean flipped;

		public CollectableItemView(AssetStateCollectable assetCollectable, HelperOutfitCompleteAssetPopup popup) {
			parentPopup = popup;
			assetStateCollectable = assetCollectable;
			requiredCount = assetStateCollectable.quantity;
			currentCount = User.getCollectableCount(assetStateCollectable.getCollectableId());
			// Positive while the user still lacks items; zero or negative once they hold enough,
			// which initVerticalContainer reads to choose the label or the stamp.
			countDifference = requiredCount - currentCount;
			initVerticalContainer();
			front = new Container(UiAsset.BACKGROUND_TILE_ITEM_SMALL, WidgetId.COLLECTABLE_ITEM);
			back = new Container(UiAsset.BACKGROUND_TILE_ITEM_SMALL, WidgetId.COLLECTABLE_ITEM);
			initializeFrontView(assetCollectable.getCollectable().getInventoryTextureAsset(), front);
			initializeBackView(assetCollectable.getCollectable().getInventoryTextureAsset(), back);
			
			// Each face reports its clicks to this view; only the front is attached at first, and
			// flip swaps in the back.
			front.setListener(this);
			back.setListener(this);
			
			front.addListener(front.getListener());
			back.addListener(back.getListener());
			
			front.setTouchable(Touchable.enabled);
			back.setTouchable(Touchable.enabled);
			
			addActor(front);
			
			front.setX(0);
			front.setY(0);
		}

		private void initializeFrontView(TextureAsset asset, Container front) {
			addIcon(asset, front);
			Label.LabelStyle labelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN.getName(), Label.LabelStyle.class);
			
			VerticalContainer info = new VerticalContainer();
			String name = assetStateCollectable.getCollectable().name;
			Label nameLabel = new Label(name,labelStyle);
			info.add(nameLabel).left().expand().padTop(AssetConfig.scale(-10));
			
			Cell cell = front.add(info);
			cell.center().expand().left().padLeft(AssetConfig.scale(80));
			// The count or stamp container is only part of the front face, so it is hidden while
			// the back is shown.
			front.add(toggleVerticalContainer).padTop(AssetConfig.scale(-15)).padRight(AssetConfig.scale(18));
		}
		private void initializeBackView(TextureAsset asset, Container back) {
			addIcon(asset, back);
			VerticalContainer info = new VerticalContainer();
			String desc = assetStateCollectable.getCollectable().getDescription();
			Label descLabel = new Label(desc,KiwiGame.getSkin().getStyle(LabelStyleName.COMPLETE_ASSET_DESC));
			descLabel.setWrap(true);
			Cell descLabelCell = info.add(descLabel).padTop(AssetConfig.scale(5));
			descLabelCell.prefWidth(AssetConfig.scale(320));
			back.add(info).top().expand().left().padLeft(AssetConfig.scale(80));
			
		}

		/**
		 * Fills the front face's status area; it must run after countDifference is set.
		 */
		private void initVerticalContainer() {
				Label.LabelStyle valueLabelStyle = skin.get(LabelStyleName.BOLD_18_CUSTOM_BROWN.getName(), Label.LabelStyle.class);
				assetStateCollectable.getCollectable();

				// Show collected/required count while items are missing, otherwise the complete stamp
				if (countDifference > 0) {
					// For example, owning 3 of 5 required gives a difference of 2 and shows "3/5";
					// owning 5 or 7 shows the stamp instead.
					valueLabel = new Label(currentCount + "/" + requiredCount, valueLabelStyle);
					toggleVerticalContainer.add(valueLabel).expand().padBottom(AssetConfig.scale(-5)).padLeft(AssetConfig.scale(-3)).center();
				} else {
					Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP.getAsset());
					toggleVerticalContainer.clear();
					toggleVerticalContainer.add(image);
				}

				// The area is sized to the stamp in both cases so the layout does not shift
				// between the two states.
				toggleVerticalContainer.setWidth(UiAsset.COMPLETE_STAMP.getWidth());
				toggleVerticalContainer.setHeight(UiAsset.COMPLETE_STAMP.getHeight());
		}

		/**
		 * The icon is added as a free actor rather than a table cell, so it is placed by its
		 * coordinates, shrunk to 55% and shifted left and down.
		 */
		private void addIcon(TextureAsset asset, Container cont) {
			Image iconImage = null;
			iconImage = new TextureAssetImage(asset);
			iconImage.setScaleX(0.55f);
			iconImage.setScaleY(0.55f);
			iconImage.setX(-AssetConfig.scale(14));
			iconImage.setY(-AssetConfig.scale(55));
			
			cont.addActor(iconImage);
		}

		/**
		 * Swaps the status area's content for the complete stamp, the same way as the else branch
		 * of initVerticalContainer.
		 */
		private void placeCompleteStamp() {
			Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP.getAsset());
			toggleVerticalContainer.clear();
			toggleVerticalContainer.add(image);
		}

		@Override
		public void click(IWidgetId widgetId) {
			switch ((WidgetId) widgetId) {
			case COLLECTABLE_ITEM:
				// Only start a flip when no animation is running
				com.badlogic.gdx.utils.Array<Action> actions = this.getActions();
				if(actions != null && actions.size == 0) {
					animate();
				}
				break;
			}
		}
		
		/**
		 * First half of the flip: over 0.15 s the row rises 55 units while its height squashes to
		 * almost nothing, and this view is passed as the listener so onActionCompleted runs when
		 * it ends.
		 */
		public void animate() {
			moveAction = Actions.parallel(Actions.moveBy(0, 55, 0.15f), Actions.scaleTo(1, 0.01f, 0.15f));
			addAction(moveAction, this);
		}

		@Override
		public void onActionCompleted(Action action) {
			flip();
			moveAction = Actions.parallel(Actions.moveBy(0, -55, 0.15f), Actions.scaleTo(1, 1, 0.15f));
			// Null is passed so that finishing this second half does not call onActionCompleted
			// again and start another flip.
			addAction(moveAction, null);
		}
		
		public void flip() {
			// Alternates faces: the first flip shows the back, the second restores the front.
			if(flipped) {
				removeActor(back);
				addActor(front);
			} else {
				removeActor(front);
				addActor(back);
			}
			flipped = !flipped;
		}

		@Override
		public void unfocus() {
		}

		@Override
		public void focus() {
		}

		@Override
		public void doubleClick(IWidgetId widgetId) {
		}

	}

}
