package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserSocialGift;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;

/**
 * Tile of one giftable item. The front shows the gift and its SEND button, the back how much of
 * it may be sent; the flip button turns the tile over (giftGroup.animate). Both buttons are
 * handled by the gift list.
 */
public class SocialGiftWidget extends SocialWidget.SocialContentWidget<SocialGift> {

	public GiftGroup giftGroup;

	public SocialGiftWidget(SocialGift target) {
		super(UiAsset.SHOP_ITEM_TILE, target, WidgetId.SOCIAL_GIFT_WIDGET);
	}

	@Override
	protected void initializeLayout() {
		giftGroup = new GiftGroup();
		giftGroup.setWidth(UiAsset.SHOP_ITEM_TILE.getWidth());
		giftGroup.setHeight(UiAsset.SHOP_ITEM_TILE.getHeight());
		add(giftGroup).size(UiAsset.SHOP_ITEM_TILE.getWidth(), UiAsset.SHOP_ITEM_TILE.getHeight());
	}

	/**
	 * "You may send N item to each of your neighbors", or for a gift of limited availability, how
	 * many may still be sent today.
	 */
	private String getSendLimitText() {
		if (target.available == -1) {
			return UiText.SOCIAL_OLDCOLLECTABLE_DESCRIPTION_HEADER.getText() + target.getDescription() + UiText.SOCIAL_OLDCOLLECTABLE_DESCRIPTION_FOOTER.getText();
		}
		return UiText.SOCIAL_NEWCOLLECTABLE_DESCRIPTION_HEADER.getText() + UserSocialGift.getRemainingCount(target.name, target.type) + " "
				+ target.getName() + UiText.SOCIAL_NEWCOLLECTABLE_DESCRIPTION_FOOTER.getText();
	}

	/**
	 * The tile's two faces; one is shown at a time.
	 */
	public class GiftGroup extends ActionGroup implements ActionCompleteListener {
		private Container front;
		private Container back;
		private boolean flipped = false;

		public GiftGroup() {
			front = new VerticalContainer(UiAsset.SHOP_ITEM_TILE);
			front.setListener(SocialGiftWidget.this);
			front.addButton(UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON, WidgetId.FLIP_BUTTON).expandX().right();
			front.add(new TextureAssetImage(target.getMarketAsset())).expand();
			front.add(new IntlLabel(target.getDescription(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN), false));
			front.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, WidgetId.SOCIAL_SEND_GIFT_BUTTON, UiText.SEND.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padBottom(AssetConfig.scale(10));

			back = new VerticalContainer(UiAsset.SHOP_ITEM_TILE);
			back.setListener(SocialGiftWidget.this);
			back.addButton(UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON, WidgetId.FLIP_BUTTON).expandX().right();
			IntlLabel limit = new IntlLabel(getSendLimitText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), false);
			limit.setWrap(true);
			limit.setAlignment(Align.center, Align.center);
			back.add(limit).width(UiAsset.SHOP_ITEM_TILE.getWidth() - AssetConfig.scale(20)).expand();

			addActor(front);
		}

		/**
		 * Folds the tile flat; the faces swap when it is folded (onActionCompleted).
		 */
		public void animate() {
			setOriginY(getHeight() / 2);
			addAction(Actions.scaleTo(1, 0.01f, 0.15f), this);
		}

		@Override
		public void onActionCompleted(Action action) {
			if (flipped) {
				removeActor(back);
				addActor(front);
			} else {
				removeActor(front);
				addActor(back);
			}
			flipped = !flipped;
			addAction(Actions.scaleTo(1, 1, 0.15f), null);
		}
	}
}
