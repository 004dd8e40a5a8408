/*
 * Lists a trail sweeper store's contracts as one tile per level in a scrolling table, built from
 * the costs of the asset's ZCONTRACT state and the rewards of its POSTCONTRACT state. Each tile, a
 * ContractItem, lays out the reward, level, duration and price buttons. It adds a lock overlay
 * when the contract level exceeds the user's asset level. Clicking an unlocked tile starts that
 * contract on the store actor if its preconditions are met, and clicking a locked one hides this
 * popup and opens the upgrade popup.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.ContractActor;
import com.draviria.animaltown.actors.TrailSweeperGeneralStoreActor;
import com.draviria.animaltown.actors.UpgradeableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.AssetStateRewardCollectable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.ContractPopUp;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.List;

public class TSContractPopUp extends ContractPopUp {

	public TSContractPopUp(TrailSweeperGeneralStoreActor actor,int pos) {
		super(actor);
	}
	
	@Override
	public void fillInItemMenuTable(ScrollPane itemsMenuScrollPane, ContractActor actor) {
		// The cast requires the scroll pane's widget to be a Table, and tiles are appended to it
		// in one row, each padded on the right.
		Table itemsTable = (Table) itemsMenuScrollPane.getWidget();

		// Levels run from 1 to maxLevel inclusive, so a max level of 3 yields three tiles and a
		// max level of 0 yields none.
		int maxLevel = actor.userAsset.getAsset().getMaxLevel();
		for(Byte i=1;i<=maxLevel;i++)
		{
			AssetState contractState = actor.userAsset.getAsset().getStateFromActivity(Config.ActivityName.ZCONTRACT);
			AssetState postContractState = actor.userAsset.getAsset().getStateFromActivity(Config.ActivityName.POSTCONTRACT);
			// Costs and duration come from the contract state, while rewards come from the
			// post-contract state, both keyed by the same level i.
			List<AssetStateCost> assetStateCosts = contractState.getAllCosts(i);
			List<AssetStateRewardCollectable> rewardCollectables = postContractState.getRewardCollectables(i);
			ContractItem item = new ContractItem(i, actor, actor.getActivityDuration(contractState,i), assetStateCosts, rewardCollectables, this);
			itemsTable.add(new TransformableContainer(item)).padRight(AssetConfig.scale(5));
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		setRequiredAsset(UiAsset.GENERATOR_ITEM_TILE.getAsset(), UiAsset.SHOP_GOLD_COST.getAsset(), UiAsset.SHOP_COIN_COST.getAsset());
	}

	/**
	 * One contract tile for a single level; all layout happens once in the constructor, and the
	 * tile is its own click listener.
	 */
	private class ContractItem extends VerticalContainer implements IClickListener {
		Byte contractId;
		private List<AssetStateCost> costs;
		private List<AssetStateRewardCollectable> rewards;
		private int activityTime;
		private ContractPopUp parent;
		private ContractActor actor;

		public ContractItem(Byte contractId, ContractActor actor, int activityDuration, List<AssetStateCost> aStateCosts, List<AssetStateRewardCollectable> rewards, ContractPopUp parent) {
			super(UiAsset.GENERATOR_ITEM_TILE, WidgetId.CONTRACT_ITEM);
			this.contractId = contractId;
			this.costs = aStateCosts;
			this.rewards = rewards;
			this.activityTime = activityDuration;
			this.parent = parent;
			this.actor = actor;

			setTouchable(Touchable.enabled);
			initialize();
		}

		private void initialize() {
			// Collectable costs for this level decide the layout: when any exist (level2), the
			// reward image, quantity and duration sit higher and a collectable price button is
			// added.
			AssetState state = actor.userAsset.getAsset().getStateFromActivity(Config.ActivityName.ZCONTRACT);
			List<AssetStateCollectable> requiredCollectables = actor.getCollectableCost(state,contractId);
			boolean level2=false;
			if(requiredCollectables.size()>0)
				level2=true;
			
			String text = null;
			int rewardQuantity =0;
			// Only the first reward is shown, and its name becomes the tile title. With no rewards
			// a NO_REWARDS label is shown instead, the title falls back to the generic contract
			// title and the quantity reads X0.
			if(rewards.size()>0) {
				AssetStateRewardCollectable reward = rewards.get(0);
				rewardQuantity = reward.quantity;
				TextureAsset specialItem = ((Collectable)reward.getReward()).getDooberTextureAsset();
				TextureAsset defaultAsset = ((Collectable)reward.getReward()).getDefaultDooberTextureAsset();
				TextureAssetImage img = new TextureAssetImage(specialItem, defaultAsset, true);
				img.setX(AssetConfig.scale(55));
				if(level2)
					img.setY(AssetConfig.scale(150));
				else
					img.setY(AssetConfig.scale(155));
				addActor(img);

				text = reward.getReward().getName();
			} else {
				Label defaultText = new Label(UiText.NO_REWARDS.getText(),KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_BLACK));
				defaultText.setX(AssetConfig.scale(7));
				defaultText.setY(getHeight() / 2 - AssetConfig.scale(20));
				addActor(defaultText);
			}

			if(text == null) {
				text = UiText.TRAIL_SWEEPRE_CONTRACT_ITEM_TITLE.getText();
			}

			Label desc = new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
			desc.setAlignment(Align.center);
			add(desc).minWidth(UiAsset.GENERATOR_ITEM_TILE.getWidth()).top().padTop(AssetConfig.scale(5)).padLeft(AssetConfig.scale(-15));
			desc.setWrap(true);

			// The second label shows the level, so contract 2 gives the level text followed by a
			// space and 2.
			text = UiText.LEVEL.getText() + " " + contractId;
			Label desc1 = new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BLACK, true));
			desc1.setWrap(true);
			desc1.setAlignment(Align.center);
			add(desc1).minWidth(UiAsset.GENERATOR_ITEM_TILE.getWidth() - AssetConfig.scale(35)).padTop(AssetConfig.scale(-7)).padLeft(AssetConfig.scale(-10));
			
			Label quantity = new Label("X" +rewardQuantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN, true));
			quantity.setX(AssetConfig.scale(125));
			if(level2){
				quantity.setY(AssetConfig.scale(130));
				addActor(quantity);
			} else {
				quantity.setY(AssetConfig.scale(90));
				addActor(quantity);
			}

			// activityTime is multiplied by 1000 before formatting, so a duration of 90 is passed
			// as 90000.
			String time = Utility.getTimeTextFromDuration(activityTime*1000);
			// From here on, the name activityTime refers to this label, which shadows the int
			// field of the same name.
			Label activityTime = new Label(time, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN, true));
			int assetCost = 0;
			
			UiAsset costButtonIcon = null;
			// Only the first cost is used: its quantity is the currency price and its resource
			// picks the gold or coin icon. With no costs the price stays 0, so the currency button
			// below is skipped.
			if (costs == null || costs.size() == 0) {
				costButtonIcon = UiAsset.SHOP_COIN_COST;
			} else {
				assetCost = costs.get(0).quantity;
				if (costs.get(0).getResource().equals(DbResource.Resource.GOLD))
					costButtonIcon = UiAsset.SHOP_GOLD_COST;
				else
					costButtonIcon = UiAsset.SHOP_COIN_COST;
			}

			// Without collectable costs the duration is pushed to the bottom of the tile.
			if(level2)
				add(activityTime).top().padTop(AssetConfig.scale(110));
			else
				add(activityTime).expand().bottom().padBottom(AssetConfig.scale(5));


			// The first required collectable becomes a PRICE_BG button showing its quantity, with
			// its icon drawn at 70% scale beside it.
			if(level2) { 
				UiAsset costButtonIcon2 = UiAsset.PRICE_BG;
				int CollectableNo = requiredCollectables.get(0).quantity;
				addTextButton(costButtonIcon2, WidgetId.SHOP_BUY_BUTTON2, CollectableNo + "", UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)), true).getWidget().getButton().getCells().get(0).padLeft(AssetConfig.scale(15));
				Collectable collectable = requiredCollectables.get(0).getCollectable();
				String id = collectable.id;
				Image collectableImage = new TextureAssetImage(collectable.getDooberTextureAsset(), collectable.getDefaultDooberTextureAsset(), true);
				collectableImage.setScaleX(0.7f);
				collectableImage.setScaleY(0.7f);
				collectableImage.setX(AssetConfig.scale(30));
				// The icon drops to a scaled 25 only when neither a currency button nor a second
				// collectable button will be placed below it; otherwise it stays at 50.
				if(assetCost <= 0 && requiredCollectables.size()<2)
					collectableImage.setY(AssetConfig.scale(25));
				else
					collectableImage.setY(AssetConfig.scale(50));

				addActor(collectableImage);

			}

			// A positive currency price shows a single buy button; otherwise a second required
			// collectable, if present, takes that slot.
			if (assetCost > 0){

				((TransformableButton)addTextButton(costButtonIcon, WidgetId.SHOP_BUY_BUTTON, assetCost + "", UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)), true).bottom().padBottom(AssetConfig.scale(10)).getWidget()).getCells().get(0).padLeft(AssetConfig.scale(-10)).padBottom(AssetConfig.scale(5));

			} else {
				// requiredCollectables.get(1) throws when fewer than two collectables are
				// required, and the catch then leaves the tile without a bottom button.
				try {
					int CollectableNo = requiredCollectables.get(1).quantity;
					Collectable collectable = requiredCollectables.get(1).getCollectable();
					String id = collectable.id;
					Image collectableImage = new TextureAssetImage(collectable.getDooberTextureAsset(), collectable.getDefaultDooberTextureAsset(), true);
					collectableImage.setScaleX(0.7f);
					collectableImage.setScaleY(0.7f);
					collectableImage.setX(AssetConfig.scale(30));
					collectableImage.setY(AssetConfig.scale(10));

					((TransformableButton)addTextButton(UiAsset.PRICE_BG, WidgetId.SHOP_BUY_BUTTON, CollectableNo + "", UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)), true).space(AssetConfig.scale(6), 0, 0, 0).bottom().padBottom(AssetConfig.scale(10)).getWidget()).getButton().getCells().get(0).padLeft(AssetConfig.scale(15));
					addActor(collectableImage);
				} catch(Exception e) { }

			}

			// The contract is locked when its level is above the user's asset level. The overlay
			// tile and its texts are added last so they draw over everything else.
			if(contractId > actor.userAsset.getLevel()) {

				TextureAssetImage tai = new TextureAssetImage(UiAsset.GENERATOR_ITEM_TILE_LOCKED);
				tai.setX(AssetConfig.scale(-1));
				tai.setScaleY(1.1f);
				tai.setY(AssetConfig.scale(2));
				addActor(tai);

				// lock text
				Label locked = new Label(UiText.CONTRACT.getText().replace("#", ""+contractId), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
				locked.setAlignment(Align.center, Align.center);
				locked.setPosition(AssetConfig.scale(12), AssetConfig.scale(190));

				addActor(locked);

				// upgrade to unlock text
				Label upgrade = new Label(UiText.UPGRADE_TO_UNLOCK.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
				upgrade.setAlignment(Align.center, Align.center);
				upgrade.setX(AssetConfig.scale(12));
				upgrade.setY(AssetConfig.scale(140));
				addActor(upgrade);
			}

			setListener(this);
			addListener(getListener());
		}

		@Override
		public void click(IWidgetId widgetId) {
			// An unlocked contract starts only when allPreConditionsCompleted passes; otherwise
			// the click does nothing.
			if(contractId <= actor.getLevel()) {
				if(actor.allPreConditionsCompleted(contractId))
				{
					((TrailSweeperGeneralStoreActor)actor).checkAndStartSpecifiedStateTransition(contractId);
				}
			} else {
				// A locked tile closes this popup before the upgrade popup opens.
				parent.stash();
				UpgradeableActor.showUpgradePopUp(actor);
			}
		}

		@Override
		public void unfocus() {
		}

		@Override
		public void focus() {

		}

		/**
		 * Uses the same comparison as the lock overlay in initialize.
		 */
		@Override
		public boolean isLocked() {
			return contractId > actor.userAsset.getLevel();
		}
	}
	
}
