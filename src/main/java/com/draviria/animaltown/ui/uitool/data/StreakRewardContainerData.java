/*
 * Builds the streak reward popup body for one grotto. init loads nearby streak reward rows and
 * wraps up to four of them in StreakContainerData tiles. It also adds a title with a close button
 * and an empty "Streak" container. apply then queries the grotto's highest streak and adds a
 * progress bar to the widget's second child. click stashes the popup when the close button is
 * pressed. Both init and apply read currentStreak's fields.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.StreakReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.progressbar.ProgressBar;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorButtonData;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorContainerData;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorLabelData;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorScrollPaneData;

import java.sql.SQLException;
import java.util.List;

public class StreakRewardContainerData extends UICreatorDataProvider.UICreatorContainerData {
	private UICreatorContainerListener     listener         = new UICreatorContainerListener(this);
	private StreakReward currentStreak  = null;
	/**
	 * When true, the player's streak is ignored: tiles get -1 and the progress bar uses level
	 * instead.
	 */
	private boolean ignoreCurrent = true;
	private int level = 0;
	
	public StreakRewardContainerData(StreakReward currenStreakReward, boolean useDummy, int showLevel) {
		currentStreak = currenStreakReward;		
		ignoreCurrent = useDummy;
		level = showLevel;
		init();
	}
	
	protected void init() {
		
		QueryBuilder<StreakReward, String> queryBuilder = AssetHelper.getStreakRewardDao().queryBuilder();
		/*
		 * Rows of the same grotto around the current streak:
		 * the one before it, the current one and the two after it.
		 */
		List<StreakReward> resultsList = null;
		
		try {
			
			Where<StreakReward, String> where = queryBuilder.where();
			
			where.gt("id", currentStreak.id - 2);
			
			where.and();
			
			where.lt("id", currentStreak.id + 3);
			where.and();
			
			where.eq("challenge_grottoid", currentStreak.challengeGrottoid);
			
			resultsList = queryBuilder.query();
		} catch (SQLException e) {
			// On failure resultsList stays null, so the first tile shows currentStreak and the
			// other three are empty.
			e.printStackTrace();
		}

		{
			UICreatorContainerData dataTitle00 = new UICreatorContainerData();
			
			{
				UICreatorLabelData dataLabel000 = new UICreatorLabelData();
				dataLabel000.text = "You're on a Roll!";
				dataTitle00.put("Label", dataLabel000);
			}
			
			{
				UICreatorButtonData dataButton001 = new UICreatorButtonData();
				dataButton001.buttonText = "";
				// The listener was built with this object, so the close button's click comes back
				// to click below.
				dataButton001.clickListener = listener;
				dataTitle00.put("Button", dataButton001);
				dataButton001.setWidgetId(WidgetId.CLOSE_BUTTON);
			}
			
			this.put("Title", dataTitle00);
		}
		
		{
			UICreatorContainerData dataStreak01 = new UICreatorContainerData();
			this.put("Streak", dataStreak01);
		}
		
		{
			UICreatorContainerData dataStreaks02 = new UICreatorContainerData();
			StreakReward streak =  currentStreak;
			int streakVal = -1;
			// Stays -1 unless the player's own streak is shown; each tile compares it with its
			// reward's streak.
			if(currentStreak != null && !ignoreCurrent){
				streakVal = currentStreak.streak;
			}
			// The first tile takes the first returned row only when at least two rows came back;
			// with zero or one it shows currentStreak. Tiles two to four take rows 1 to 3 when
			// present and get null, and so hide, otherwise.
			if(resultsList != null && resultsList.size() > 1){
				streak = resultsList.get(0);
			}
			StreakContainerData dataContainer020 = new StreakContainerData(streak ,streakVal);
			
			dataStreaks02.put("container", dataContainer020);
			streak = null;
			if(resultsList != null && resultsList.size() > 1){
				streak = resultsList.get(1);
			}
			StreakContainerData dataContainer3021 = new StreakContainerData(streak,streakVal);
			
			dataStreaks02.put("container3", dataContainer3021);
			streak = null;
			if(resultsList != null && resultsList.size() > 2){
				streak = resultsList.get(2);
			}
			StreakContainerData dataContainer32022 = new StreakContainerData(streak,streakVal);
			
			dataStreaks02.put("container32", dataContainer32022);
			streak = null;
			if(resultsList != null && resultsList.size() > 3){
				streak = resultsList.get(3);
			}
			StreakContainerData dataContainer33023 = new StreakContainerData(streak,streakVal);
			
			dataStreaks02.put("container33", dataContainer33023);
			
			this.put("Streaks", dataStreaks02);
		}
	}
		
	protected void addScrollPaneData(
			String scrollPaneName,
			UICreatorScrollPaneData scrollerData) {
		
	}
	
	@Override
	public void apply(Container widget) {
		super.apply(widget);
		((Container)this.getWidget()).getChildren();
		// Used as the bar's top value when the max-streak query fails.
		int maxStreak =  10;
		try {
			maxStreak = (int) AssetHelper.getStreakRewardDao().queryRawValue("select max(streak) from streak_rewards where challenge_grottoid = ?", currentStreak.challengeGrottoid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		int currValue = 0;
		if(currentStreak != null && !ignoreCurrent){
			// The bar starts at 0, so streak 3 with a maximum of 5 gives a range of 0 to 4 at
			// value 2.
			currValue = currentStreak.streak - 1;
		}else{
			currValue = level - 1;
		}
		ProgressBar streakBar = new ProgressBar(UiAsset.STREAK_PROGRESSBAR_BG, UiAsset.GROTTO_LEVEl_BAR_VALUE,UiAsset.GROTTO_LEVEl_BAR_LEFT_CURVE,UiAsset.GROTTO_LEVEl_BAR_RIGHT_CURVE,0L,maxStreak -1,currValue);
		Label.LabelStyle levelLabelStyle = KiwiGame.getSkin().get(LabelStyleName.NORMAL_16_WHITE.getName(),
				Label.LabelStyle.class);
		streakBar.addValueLabel(levelLabelStyle, 1, 0, (int)AssetConfig.scale(2),false,"Current Streak: ");
		((Container)((Container)(getWidget())).getChildren().get(1)).add(streakBar);
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId wId = (WidgetId) widgetId;
		switch (wId) {
		case CLOSE_BUTTON : 
			((UICreatorContainer) getWidget()).getPopup().stash();
			break;
		default:
			super.click(widgetId);
		}
	}	
}
