/*
 * Golden seed reward popup variant. Its constructor runs the parent's full layout and content
 * setup, then adds one more plant-more text button through addPlantMoreButton.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.core.assets.AssetConfig;
import static com.draviria.core.assets.AssetConfig.scale;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableButton;

public class GoldenSeedRewardExtend extends GoldenSeedRewardPopup 
{
	private IGameItem rewardItem;
	private int rewardQuantity;

	private Container content;
	
	public GoldenSeedRewardExtend(IGameItem _rewardItem, int _rewardQuantity, WidgetId widgetId) 
	{
		super(_rewardItem,_rewardQuantity,widgetId);
		
		addPlantMoreButton();
	}
	
	/**
	 * Adds a plant-more button with the same widget id and placement as the one the parent layout
	 * adds, and like it shown checked and ignoring touches with no golden seed sale on.
	 */
	private void addPlantMoreButton()
	{
		// Unlike the parent's button, this one gets only the normal button asset, with no separate
		// disabled asset.
		Cell<TransformableButton> tCell = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.PLANT_MORE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN),true);
		tCell.right().padRight(AssetConfig.scale(114)).bottom().padBottom(AssetConfig.scale(20));
		// The cell holds a TransformableButton, and getButton yields the TextButton whose checked
		// and touch states are set below.
		TextButton plantMoreButton = (TextButton)tCell.getWidget().getButton();
		// The sale is checked once, at construction, so the button keeps this state if a sale
		// starts or ends later.
		if(!SaleSystem.isGoldenSeedSaleOn())
		{
			plantMoreButton.setChecked(true);
			plantMoreButton.setTouchable(Touchable.disabled);
		}

		
	}
	
	

}
