/*
 * Announces that the happiness level rose from previousLevel to level. The constructor lays out
 * the level's courage points, the house limit, the extra houses found by getMoreHouses and the
 * level's reward row beside its announcer, reusing the row and announcer helpers of XpPopUpAsync.
 * The okay and close buttons both go through click, which grants the level rewards at most once,
 * guarded by rewarded, and then stashes the popup. getExtraParams labels the popup with the level
 * number and the happiness resource name.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * The courage (happiness) level up from previousLevel to level: the courage points reached, the
 * houses the town now supports (and how many more than before) and the level's rewards, beside
 * the level's announcer. Closing it gives the rewards.
 */
public class HappinessPopUpAsync extends PopUp {

	private int previousLevel;
	private Level level;
	/**
	 * Set before the rewards are granted, so a repeated okay or close click cannot give them a
	 * second time.
	 */
	private boolean rewarded = false;

	public HappinessPopUpAsync(int previousLevel, Level level) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.HAPPINESS_POPUP);
		this.previousLevel = previousLevel;
		this.level = level;
		initTitleAndCloseButton(UiText.HAPPINESS_INCREASED.getText(), (int) (getHeight() - AssetConfig.scale(63)), (int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.RATE_APP_POPUP_TITLE, false);

		VerticalContainer announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		announcement.setX(AssetConfig.scale(197));
		announcement.setY(AssetConfig.scale(80));
		addActor(announcement);
		announcement.addLabel(UiText.YOU_REACHED.getText() + level.minQuantity + UiText.COURAGE_POINTS.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC)).padTop(AssetConfig.scale(10));
		announcement.row();
		announcement.addLabel(UiText.YOUR_TOWN.getText().replace("#", "" + level.maxHouseCount), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC));
		announcement.row();
		// For example, a new limit of 12 houses after a previous limit of 10 gives 2, shown as
		// "+2"; when the result is zero or negative the line is left out.
		int moreHouses = getMoreHouses();
		if (moreHouses > 0) {
			announcement.addLabel(UiText.MORE_HOUSES.getText() + " +" + moreHouses, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
			announcement.row();
		}
		announcement.add(XpPopUpAsync.getRewardRow(level)).padBottom(AssetConfig.scale(10));

		TextureAssetImage announcer = XpPopUpAsync.getAnnouncer(level);
		announcer.setX(AssetConfig.scale(-2));
		announcer.setY(AssetConfig.scale(-20));
		addActor(announcer);

		addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.OKAY.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.HAPPYOKAYBUTTON), true).expand().bottom().padBottom(AssetConfig.scale(23)).right().padRight(AssetConfig.scale(120));
	}

	/**
	 * Houses the new level allows beyond those of the previous level (all of them when the
	 * previous level is unknown).
	 */
	public int getMoreHouses() {
		// The previous level is looked up within the same resource as the new one. When it is
		// missing the previous limit counts as 0, so a new limit of 5 reports all 5 houses as
		// more.
		Level previous = AssetHelper.getLevelObject(previousLevel, level.getDBResource().getResource());
		return level.maxHouseCount - (previous == null ? 0 : previous.maxHouseCount);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				// Both buttons share this case; the flag makes the grant one-time even if click
				// runs again before the popup is removed.
				if (!rewarded) {
					rewarded = true;
					XpPopUpAsync.giveLevelRewards(level);
				}
				stash(true);
				break;
			default:
				break;
		}
	}

	@Override
	public Map<String, String> getExtraParams(boolean closePopup) {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("level", "" + level.level);
		// The happiness resource name is reported whatever level is shown.
		extraParams.put("resource", DbResource.Resource.HAPPINESS.getAbsoluteName());
		return extraParams;
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
