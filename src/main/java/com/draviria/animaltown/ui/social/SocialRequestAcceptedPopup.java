/*
 * Builds, in its constructor, a medium popup with a title and small close button, then a brown
 * panel holding the gift's market picture over a centred line naming the gift and its sender, then
 * an OKAY button that closes it.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.social.data.SocialNeighbor;

/**
 * Shown once a gift from a neighbour was accepted: the gift's picture and what was received
 * from whom.
 */
public class SocialRequestAcceptedPopup extends PopUp {

	private String title;
	private SocialNeighbor neighbor;
	private SocialGift socialGift;

	public SocialRequestAcceptedPopup(String title, SocialNeighbor neighbor, SocialGift socialGift) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SOCIAL_REQUEST_ACCEPTED_POPUP);
		this.title = title;
		this.neighbor = neighbor;
		this.socialGift = socialGift;
		// All three fields must be set before this call, since the layout reads each of them.
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true)
				.padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));

		VerticalContainer mainContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		mainContainer.add(new TextureAssetImage(socialGift.getMarketAsset())).expand();
		// A null neighbour drops the name: a description "3 Coins" gives "3 Coins - Neighbor1"
		// with a neighbour named Neighbor1, and "3 Coins -" without one.
		String from = neighbor == null ? "" : " " + neighbor.getNetworkUserName();
		IntlLabel text = new IntlLabel(socialGift.getDescription() + " -" + from, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), false);
		text.setAlignment(Align.center, Align.center);
		mainContainer.add(text).expand().padBottom(AssetConfig.scale(20));
		add(mainContainer).padBottom(AssetConfig.scale(5));
		row();

		addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true)
				.padBottom(AssetConfig.scale(20));
	}

	/**
	 * Left empty, so this popup pushes no textures of its own.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case YES_BUTTON:
				// OKAY closes the popup with true; every other id, the close button included, goes
				// to PopUp's own handling.
				stash(true);
				break;
			default:
				super.click(widgetId);
				break;
		}
	}
}
