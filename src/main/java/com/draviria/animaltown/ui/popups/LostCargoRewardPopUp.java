/*
 * Shows the reward from a lost cargo: a title, a text with the quantity and item name put in, the
 * item's image, and a button that pans to the nearest remaining lost cargo. The constructor stores
 * the reward and the tile position first, then builds the layout, the button and the content in
 * that order, because initializeContent adds to the content container that initializeLayout
 * creates. GameParameter.useChristmasUI picks both the inset background and the label style.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.ShadowLabel;

public class LostCargoRewardPopUp extends PopUp {
    private Container content;
    /**
     * Tile coordinates the popup was opened for; click measures distances to the remaining cargo
     * from this point.
     */
    private int xpos;
    private int ypos;
    private IGameItem rewardItem;
	private int rewardQuantity;

	@Override
    protected void pushRequiredTextureAssets() {
    }

    public LostCargoRewardPopUp(IGameItem _rewardItem, int _rewardQuantity, WidgetId widgetId, int x, int y) {
        super(UiAsset.BACKGROUND_LARGE, widgetId);
        xpos = x;
        ypos = y;
        rewardItem = _rewardItem;
        rewardQuantity = _rewardQuantity;
        // initializeLayout must run before initializeContent, because it creates the content
        // container that initializeContent fills.
        initializeLayout();
        addSearchMoreButton();
        initializeContent();
    }

    protected void initializeLayout() {
        // The inset background follows the seasonal flag, which initializeContent checks again to
        // choose the label type.
        UiAsset asset = GameParameter.useChristmasUI ? UiAsset.LOST_CARGO_REWARD_INSET : UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2;
        initTitleAndCloseButton(UiText.GOLDEN_SEED_REWARD_POPUP_TITLE.getText(), (int)(getHeight() - AssetConfig.scale(70)), (int)getWidth() + 20, UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
        String announcerPath = "ui/announcers/cub.png";
        Image announcer = new TextureAssetImage(TextureAsset.get(announcerPath, false));
        // A negative offset puts the announcer image below the popup's origin.
        announcer.setY(AssetConfig.scale(-120));
        addActor(announcer);
        content = new Container(asset);
        add(content).right().padRight(AssetConfig.scale(40)).padBottom(AssetConfig.scale(5));
    }

    protected void initializeContent() {
        String harvestText = UiText.LOST_CARGO_REWARD_TEXT.getText();

		String rewardText =  Integer.toString(rewardQuantity) + " " + rewardItem.getName();
        // Only the first XX is replaced, e.g. quantity 3 and an item named Seed put "3 Seed" in
        // its place.
        harvestText = harvestText.replaceFirst("XX", rewardText);
        if(GameParameter.useChristmasUI) {
            ShadowLabel harvestLabel = new ShadowLabel(harvestText, KiwiGame.getSkin().getStyle(LabelStyleName.LOST_CARGO_REWARD));
            harvestLabel.setShadowColor(Color.valueOf("a52a2a"));
            harvestLabel.getStyle().fontColor = Color.valueOf("FFFF50");
            // Centred horizontally in content and placed a scaled 12 below its top edge; both
            // branches use this same placement.
            harvestLabel.setX((content.getWidth() - harvestLabel.getWidth()) / 2);
            harvestLabel.setY(content.getHeight() - harvestLabel.getHeight() - AssetConfig.scale(12));
            content.addActor(harvestLabel);
        } else {
            Label harvestLabel = new Label(harvestText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
            harvestLabel.setX((content.getWidth() - harvestLabel.getWidth()) / 2);
            harvestLabel.setY(content.getHeight() - harvestLabel.getHeight() - AssetConfig.scale(12));
            content.addActor(harvestLabel);
        }
        Container payoutContainer = new Container(UiAsset.GOLDEN_SEED_REWARD_GLOW);

		// Resource rewards build a packed texture from the item's id, while collectable rewards
		// use the item's inventory texture with its default as the second argument; any other item
		// type leaves the glow container without an image.
		if (rewardItem.getGameItemType().equals(IGameItem.GameItemType.RESOURCE)) {
			rewardItem.getId();

			UiAsset specialItem = new UiAsset(PackedAsset.get("resource", "3-" + rewardItem.getId(), "1-" + rewardItem.getId()));
			TextureAssetImage img = new TextureAssetImage(specialItem);
			payoutContainer.add(img).center().expand();
		}
        if (rewardItem.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)) {
            payoutContainer.addTextureAssetImage(rewardItem.getInventoryTextureAsset(), rewardItem.getDefaultInventoryTextureAsset()).center().expand();
        }
        content.add(payoutContainer).center().expand();
    }

    private void addSearchMoreButton() {
        addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.SEARCH_MORE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).right().padRight(AssetConfig.scale(114)).bottom().padBottom(AssetConfig.scale(20));
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            // PLANT_BUTTON is the widget id given to the Search More button in
            // addSearchMoreButton.
            case PLANT_BUTTON:
            {
                stash(false);
                if (UserAssetStaticRenderer.lostCargoAssetList.size() > 0) {
                    // pan to the lost cargo nearest to this popup's tile position
                    UserAsset nearestCargoAsset = UserAssetStaticRenderer.lostCargoAssetList.get(0);
                    double min_distance = Math.pow(nearestCargoAsset.x - xpos,2) + Math.pow(nearestCargoAsset.y - ypos,2);
                    for(UserAsset ua : UserAssetStaticRenderer.lostCargoAssetList){
                        if(Math.pow(ua.x - xpos,2) + Math.pow(ua.y - ypos,2) < min_distance){
                            min_distance = Math.pow(ua.x - xpos,2) + Math.pow(ua.y - ypos,2);
                            nearestCargoAsset = ua;
                        }
                    }
                    if (nearestCargoAsset != null) {
                        TileActor tileactor = TileActor.getTileActorAt(nearestCargoAsset.x, nearestCargoAsset.y);
                        KiwiGame.gameStage.panToTileActor(tileactor, 0f, RelativePosition.CENTER);
                    }
                }
            }
                break;
            case CLOSE_BUTTON:
                stash(false);
                break;
            default:
                break;
        }
    }
}
