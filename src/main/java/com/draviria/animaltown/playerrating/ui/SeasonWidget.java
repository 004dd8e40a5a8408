/*
 * Draws one season row in the player's rating history: a ribbon for the tier reached, a season,
 * tier and rank label, and an arrow rotated upward when flip is set. The widget is its own
 * listener. A tap made while the parent's scroll pane is not being dragged or flung does two
 * things: it sets the parent's scroll position from tierIndex, and it starts a short delay action.
 * When that action completes, the widget asks the parent MyHistoryBody to expand this season.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;

public class SeasonWidget extends Container implements ActionCompleteListener{

	private Season season;
	private MyHistoryBody parent;
	private int tierIndex;

	public SeasonWidget(Season season, MyHistoryBody parent, int tierIndex, boolean flip) {
		super(UiAsset.TIER_BG);
		setListener(this);
		this.parent = parent;
		this.season = season;
		this.tierIndex = tierIndex;
		setName(WidgetId.SEASON_WIDGET.getName());
		setTouchable(Touchable.enabled);
		
		// Rank stays 0 when no user season matches, and if several match, the last one wins. For
		// the parent's current season the rank is reread through getUserSeasonById.
		long rank = 0;
		for(UserSeason userSeason : UserSeason.userSeasons){
			if(userSeason.seasonId.equals(season.id)){
				rank = userSeason.rank;
				
				if(parent.currentSeason != null && parent.currentSeason.id.equals(season.id)){
					UserSeason uSeason =  UserSeason.getUserSeasonById(parent.currentSeason.id);
					if(uSeason != null){
						rank = uSeason.rank;
					}
				}
			}
		}

		UserRatingTier tier = AssetHelper.getUserRatingTierForRank(season.id, rank);
		if(tier != null) {
			TextureAssetImage ribbon = new TextureAssetImage(UserRatingTier.getRewardAsset(season.id, tier.id));
			ribbon.setScale(0.75f, 0.73f);
			ribbon.setX(AssetConfig.scale(-5));
			ribbon.setY(AssetConfig.scale(-2));
			addActor(ribbon);
		}
		
		String tierNameInfo = AssetHelper.getTierNameBasedOnRankAndSeason(season.id, rank);
		// Without a tier name the label reads like Spring: N/A: #0.
		if(tierNameInfo == null){
			tierNameInfo = "N/A";
		}

		IntlLabel tierName = new IntlLabel(season.seasonName + ": " + tierNameInfo + ": #"+rank, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_20_CUSTOM_BROWN));
		add(tierName).width(AssetConfig.scale(295)).left().padRight(AssetConfig.scale(190)).padBottom(AssetConfig.scale(14));
		
		TextureAssetImage image = new TextureAssetImage(UiAsset.SEASON_ITEM_DOWN_ARROW);
		if(flip){
			image.addAction(Actions.rotateBy(180));
			addImage(image).padRight(AssetConfig.scale(-100)).padTop(AssetConfig.scale(-35));
		} else {
			addImage(image).padRight(AssetConfig.scale(-70)).padBottom(AssetConfig.scale(5));
		}
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// Ignoring taps during a fling or pan keeps a scroll gesture from expanding a row.
		if(parent.itemsMenuScrollPane != null && (parent.itemsMenuScrollPane.isFlinging() || parent.itemsMenuScrollPane.isPanning())) {
			return;
		}
		// The offset is one 60-unit step per index before this one: tierIndex 3 gives 120 scaled
		// units, and tierIndex 0 gives -60.
		parent.setSeasonScrollY((tierIndex - 1) * AssetConfig.scale(60));
		// A zero-distance move lasting 0.1 seconds only delays the expand, and this widget
		// receives the completion callback.
		addAction(Actions.moveBy(0.0f, 0.0f, 0.1f), this);
	}

	@Override
	public void onActionCompleted(Action action) {
		// Auto scroll is switched off before the parent expands this season.
		parent.autoScroll = false;
		parent.onExpandSeason(season, tierIndex);
	}
}
