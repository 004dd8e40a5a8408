package com.draviria.animaltown.ui.popups;

import com.draviria.core.assets.AssetConfig;
import static com.draviria.core.assets.AssetConfig.scale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;

public class GoldenSeedRewardExtend extends GoldenSeedRewardPopup 
{
	private IGameItem rewardItem;
	private int rewardQuantity;

	private Container content;
	
	public GoldenSeedRewardExtend(IGameItem _rewardItem, int _rewardQuantity, WidgetId widgetId) 
	{
		super(_rewardItem,_rewardQuantity,widgetId);
		
		// initializeLayout must run before initializeContent, which fills the content container
		// that the layout creates.
		initializeLayout();
		addPlantMoreButton();
		initializeContent();
	}
	
	/**
	 * Adds a plant-more button with the same widget id and placement as the one the parent layout
	 * adds.
	 */
	private void addPlantMoreButton()
	{
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.PLANT_MORE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN),true)
			.right().padRight(AssetConfig.scale(114)).bottom().padBottom(AssetConfig.scale(20));
		if(!SaleSystem.isGoldenSeedSaleOn())
		{
		}

		
	}
	
	

}
