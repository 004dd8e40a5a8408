/*
 * Shows a reward popup: a title, an announcer image, an inset panel with a line naming the
 * quantity and item, the item's icon on a glow, and a Plant More button. The constructor stores
 * the reward and then runs initializeLayout before initializeContent, because the latter fills the
 * content container the former creates. The Plant More button accepts touches only while
 * SaleSystem reports the silver seed sale on. Clicking it closes this popup and opens the market
 * on its featured category.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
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
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;

// Shows the Golden Seed reward to the player with a "Plant More" option.
public class SilverSeedRewardPopup extends PopUp {
  /**
   * Inset panel, created in initializeLayout and filled in initializeContent.
   */
  Container content;
  IGameItem rewardItem;
  int rewardQuantity;
  
  public SilverSeedRewardPopup(IGameItem _rewardItem, int _rewardQuantity, WidgetId widgetId) {
    super(UiAsset.BACKGROUND_LARGE, widgetId);
    rewardItem = _rewardItem;
    rewardQuantity = _rewardQuantity;
    initializeLayout();
    initializeContent();
  }

  /**
   * Empty: registers no extra textures and does not call the parent's version.
   */
  @Override
  protected void pushRequiredTextureAssets() {
  }

  protected void initializeLayout() {
    UiAsset inset = UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2;
    initTitleAndCloseButton(UiText.GOLDEN_SEED_REWARD_POPUP_TITLE.getText(), (int)(getHeight() - AssetConfig.scale(70)), (int) getWidth()+20, UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
    
    String announcerPath = "ui/announcers/cub.png";
    
    Image announcer = new TextureAssetImage(TextureAsset.get(announcerPath, false));
    // A negative Y places the announcer below the popup's bottom edge.
    announcer.setY(AssetConfig.scale(-120));
    addActor(announcer);
    content = new Container(inset);
    add(content).right().padRight(AssetConfig.scale(40)).padBottom(AssetConfig.scale(15));
    Cell<TransformableButton> tButton =  addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, UiAsset.BUTTON_MEDIUM_LARGE_D, WidgetId.PLANT_BUTTON, UiText.PLANT_MORE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).right().padRight(AssetConfig.scale(114)).bottom().padBottom(AssetConfig.scale(20));
    Button plantMoreButton = (TextButton)tButton.getWidget().getButton();
    
    // With the sale off, the button is shown checked and ignores touches, so PLANT_BUTTON clicks
    // never arrive.
    if(!SaleSystem.isSilverSeedSaleOn()){
      plantMoreButton.setChecked(true);
      plantMoreButton.setTouchable(Touchable.disabled);
    }
  }
  
  protected void initializeContent() {
    String harvestText = UiText.GOLDEN_SEED_REWARD_TEXT.getText();
    String rewardText = (Integer.toString(rewardQuantity) + " ").concat(rewardItem.getName());
    // Only the first XX is replaced; e.g. quantity 5 and name Seeds put "5 Seeds" in its place.
    harvestText = harvestText.replaceFirst("XX", rewardText);
    Label harvestLabel = new Label(harvestText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
    // Placed by absolute coordinates at the top centre of the panel, 12 scaled px below its top.
    // It is added after the glow so it draws on top of it.
    harvestLabel.setY(content.getHeight() - harvestLabel.getHeight() - AssetConfig.scale(12));
    harvestLabel.setX((content.getWidth() - harvestLabel.getWidth())/2);
    Container payoutContainer = new Container(UiAsset.GOLDEN_SEED_REWARD_GLOW);
    // Resource rewards use a plan image from the resources_shop2 pack, named by getPlanId.
    // Collectables use their inventory art with the default as fallback. Any other type leaves the
    // glow empty.
    if(rewardItem.getGameItemType().equals(IGameItem.GameItemType.RESOURCE)){
	    String id = "" + getPlanId(rewardItem.getId());
	    UiAsset specialItem = new UiAsset(PackedAsset.get("resources_shop2", "plan-"+id , rewardItem.getId()));
	    TextureAssetImage img = new TextureAssetImage(specialItem);
	    payoutContainer.add(img).center().expand();
    }
    if(rewardItem.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)){
    	TextureAsset asset =rewardItem.getInventoryTextureAsset();
        TextureAsset defaultAsset = rewardItem.getDefaultInventoryTextureAsset();
        payoutContainer.addTextureAssetImage(asset, defaultAsset).center().expand();
    }
    content.add(payoutContainer).center().expand();
    content.addActor(harvestLabel);
  }
  
  /**
   * Matches the name case-insensitively: axe gives 21, silver 3, cheer 15, anything else 9. The
   * result becomes part of the "plan-" region name.
   */
  int getPlanId(String resourceName){
    return resourceName.toLowerCase().equalsIgnoreCase(DbResource.Resource.AXE.getAbsoluteName()) ? 21
        : resourceName.toLowerCase().equalsIgnoreCase(DbResource.Resource.SILVER.getAbsoluteName()) ? 3
            : resourceName.toLowerCase().equalsIgnoreCase(DbResource.Resource.CHEER.getAbsoluteName()) ? 15
                : 9;
  }
  @Override
  public void click(IWidgetId widgetId) {
    WidgetId categoryWidgetId;
    Shop popUp;
    switch((WidgetId)widgetId) {
    case PLANT_BUTTON:
      categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
      // setSuffix is called on the shared enum constant itself, not on a copy.
      categoryWidgetId.setSuffix(Config.AssetCategoryName.FEATUREDS.getName());
      popUp = KiwiGame.uiStage.market;
      // This popup is stashed before the market is pushed onto PopupGroup, and the market is then
      // told which category to open.
      stash(false);
      PopupGroup.getInstance().addPopUp(popUp);
      popUp.openShopView(categoryWidgetId);
      break;
      
    case CLOSE_BUTTON:
      stash(false);
      break;
      
    default: break;
    }
  }
}
