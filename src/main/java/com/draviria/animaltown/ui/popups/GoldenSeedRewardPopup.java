/*
 * Reward popup for golden seeds. The constructor stores the rewarded item and quantity, builds the
 * frame, then fills an inset with a message and an image of the reward. The Christmas flag picks
 * both the inset background and the label style. The plant-more button closes this popup and opens
 * the market on the featured category, while the close button only stashes it.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.core.assets.AssetConfig;
import static com.draviria.core.assets.AssetConfig.scale;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;

public class GoldenSeedRewardPopup extends PopUp
{
	IGameItem rewardItem;
	int rewardQuantity;
	Container content;
	
	public GoldenSeedRewardPopup(IGameItem _rewardItem, int _rewardQuantity, WidgetId widgetId) 
	{
		super(UiAsset.BACKGROUND_LARGE, widgetId);
		
		this.rewardItem = _rewardItem;
		this.rewardQuantity = _rewardQuantity;
		
		// Layout must run before content, because initializeContent adds to and measures the
		// content container that is created here.
		initializeLayout();
		initializeContent();
	
	}
	
	protected void initializeLayout()
	{
		UiAsset background = GameParameter.useChristmasUI?UiAsset.GOLDEN_SEED_REWARD_INSET:UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2;
		// The title is placed 70 scaled pixels below the top, with a width 20 pixels wider than
		// the popup.
		initTitleAndCloseButton(UiText.GOLDEN_SEED_REWARD_POPUP_TITLE.getText(),(int) (this.getHeight()-AssetConfig.scale(70)),((int)this.getWidth() +20) , UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);

		String characterFileName = "ui/announcers/cub.png";
		Image character = new TextureAssetImage(TextureAsset.get(characterFileName, false));
		// The announcer image is shifted 120 scaled pixels below the popup's bottom edge.
		character.setY(AssetConfig.scale(-120));
		this.addActor(character);

		content = new Container(background);

		add(content).right().padRight(AssetConfig.scale(40)).padBottom(AssetConfig.scale(15));		
		Cell<TransformableButton> tCell= addTextButton(UiAsset.BUTTON_MEDIUM_LARGE,UiAsset.BUTTON_MEDIUM_LARGE_D, WidgetId.PLANT_BUTTON, UiText.PLANT_MORE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN),true);
		tCell.right().padRight(AssetConfig.scale(114)).bottom().padBottom(AssetConfig.scale(20));		
		TextButton plantMoreButton = (TextButton)tCell.getWidget().getButton();
		// With no golden seed sale the button shows as checked and stops taking touches, so click
		// does not receive PLANT_BUTTON from it.
		if(!SaleSystem.isGoldenSeedSaleOn())
		{
			plantMoreButton.setChecked(true);
			plantMoreButton.setTouchable(Touchable.disabled);
		}
	}

	protected void initializeContent()
	{
		LabelStyleName labelStyle = GameParameter.useChristmasUI?LabelStyleName.BOLD_22_WHITE:LabelStyleName.BOLD_24_WHITE;
		String text = UiText.GOLDEN_SEED_REWARD_TEXT.getText();

		// The first XX in the text becomes the quantity and the name; e.g. 5 and Corn give 5 Corn.
		String rewardItemName = Integer.toString(rewardQuantity) + " " + rewardItem.getName();
		text = text.replaceFirst("XX", rewardItemName);

		Label harvestLabelText = new Label(text, KiwiGame.getSkin().getStyle(labelStyle));

		// The label is centred horizontally: a content width of 400 and a label width of 300 put x
		// at 50. For y, a 12 scaled pixel gap is left under the container's top.
		harvestLabelText.setX((content.getWidth()-harvestLabelText.getWidth())/2);
		harvestLabelText.setY(content.getHeight()-harvestLabelText.getHeight()-AssetConfig.scale(12));

		//Seed specific UI
		Container payoutContainer = new Container(UiAsset.GOLDEN_SEED_REWARD_GLOW);
		
		// Resource rewards use a packed image whose profile and token names put 3- and 1- in front
		// of the item id, so id 12 gives 3-12 and 1-12. Collectables use their inventory texture
		// together with a default one. Any other type leaves the glow container with no image.
		if (rewardItem.getGameItemType().equals(IGameItem.GameItemType.RESOURCE)) 
		{
			rewardItem.getId();
			String profileName = "3-"+rewardItem.getId();
			String tokenName = "1-"+rewardItem.getId();
			
			UiAsset payoutAsset = new UiAsset(PackedAsset.get("resource", profileName, tokenName));
			
			TextureAssetImage img = new TextureAssetImage(payoutAsset);
			payoutContainer.add(img).center().expand();
		}

		if (rewardItem.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE))
		{
			TextureAsset asset = rewardItem.getInventoryTextureAsset();
			TextureAsset defaultAsset = rewardItem.getDefaultInventoryTextureAsset();

			payoutContainer.addTextureAssetImage(asset, defaultAsset).center().expand();

		}
		
		content.add(payoutContainer).center().expand();
		// The label is added as a free actor at the position computed above, while the glow
		// container goes into the table layout.
		content.addActor(harvestLabelText);
	}

	@Override
	public void click(IWidgetId widgetId) 
	{
		WidgetId widgetIdEnum = (WidgetId)widgetId;
		switch(widgetIdEnum)
		{
			case PLANT_BUTTON:
			{
				//open new store with feature crops
				WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
				// WidgetId is an enum, so the suffix is set on the single shared
				// MARKET_CATEGORY_BUTTON constant, not on a copy.
				categoryWidgetId.setSuffix(Config.AssetCategoryName.FEATUREDS.getName());
				Shop popUp = KiwiGame.uiStage.market;
				// This popup is stashed before the market is added to the popup group and told to
				// open the featured view.
				this.stash(false);
				PopupGroup.getInstance().addPopUp(popUp);
				popUp.openShopView(categoryWidgetId);
				break;
			}
			case CLOSE_BUTTON:
				stash(false);
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {}
}
