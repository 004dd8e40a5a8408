package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.db.StreakReward;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.EnergyRegenerateProgressBarContainer;
import com.draviria.animaltown.ui.common.UICreatorHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.views.StreakRewardContainer;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

import java.sql.SQLException;

/**
 * The grotto heading: the energy bar in the panel's first cell, the player's challenge score, the
 * oyster streak with its question button (which shows the streak rewards) and, under the streak,
 * the time left in the challenge. The close button's clicks go to the given listener.
 */
public class GrottoHeadingData extends UICreatorDataProvider.UICreatorContainerData {

	private static final String STREAK_TIMER = "streakTimer";

	private UICreatorDataProvider.UICreatorContainerData dataEnergy000;
	private UICreatorDataProvider.UICreatorLabelData dataScoreLabel0010;
	private UICreatorDataProvider.UICreatorContainerData dataStreak002;
	private UICreatorDataProvider.UICreatorLabelData dataStreakLabel0021;
	private UICreatorDataProvider.UICreatorImageData dataImage0026;
	private long score;

	public GrottoHeadingData(IClickListener listener) {
		this.clickListener = new UICreatorContainerListener(listener);
		init();
	}

	protected void init() {
		UICreatorDataProvider.UICreatorContainerData dataContainer00 = new UICreatorDataProvider.UICreatorContainerData();

		dataEnergy000 = new UICreatorDataProvider.UICreatorContainerData();
		dataContainer00.put("container", dataEnergy000);

		UICreatorDataProvider.UICreatorContainerData dataLabelContainer001 = new UICreatorDataProvider.UICreatorContainerData();
		dataScoreLabel0010 = new UICreatorDataProvider.UICreatorLabelData();
		score = getChallengeScore();
		dataScoreLabel0010.text = "" + score;
		dataLabelContainer001.put("label", dataScoreLabel0010);
		dataContainer00.put("labelContainer", dataLabelContainer001);

		dataStreak002 = new UICreatorDataProvider.UICreatorContainerData();
		dataStreakLabel0021 = new UICreatorDataProvider.UICreatorLabelData();
		dataStreak002.put("streakLabel", dataStreakLabel0021);
		UICreatorDataProvider.UICreatorButtonData dataQButton0022 = new UICreatorDataProvider.UICreatorButtonData();
		dataQButton0022.buttonText = "";
		// The question button is heard here; every other click goes on to the given listener.
		dataQButton0022.clickListener = new UICreatorContainerListener(this);
		dataQButton0022.setWidgetId(WidgetId.INFO_BUTTON);
		dataStreak002.put("QButton", dataQButton0022);
		dataImage0026 = new UICreatorDataProvider.UICreatorImageData();
		dataStreak002.put("image", dataImage0026);
		dataContainer00.put("streak", dataStreak002);
		put("container", dataContainer00);

		UICreatorDataProvider.UICreatorButtonData dataContainer101 = new UICreatorDataProvider.UICreatorButtonData();
		dataContainer101.buttonText = "";
		dataContainer101.clickListener = clickListener;
		dataContainer101.setWidgetId(WidgetId.CLOSE_BUTTON);
		put("container1", dataContainer101);
	}

	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {

	}

	@Override
	public void apply(Container widget) {
		super.apply(widget);
		((Container) dataEnergy000.getWidget()).add(new EnergyRegenerateProgressBarContainer());
		checkAndSetImageToBg();
	}

	/**
	 * Shows the "more in" image under the streak only while the challenge has time left.
	 */
	public void checkAndSetImageToBg() {
		dataImage0026.getWidget().setVisible(getChallengeEndTime() > Utility.getCurrentEpochTimeOnServer());
	}

	/**
	 * Refreshes the streak label and puts the countdown to the challenge's end on the "more in"
	 * image, replacing the one an earlier call added.
	 */
	public void addStreakTimer() {
		String challengeId = getChallengeId();
		((Label) dataStreakLabel0021.getWidget()).setText("Current Streak: " + getStreak(challengeId));

		Container streak = (Container) dataStreak002.getWidget();
		Actor oldTimer = streak.findActor(STREAK_TIMER);
		if (oldTimer != null) {
			oldTimer.remove();
		}
		final long endTime = getChallengeEndTime();
		if (endTime > Utility.getCurrentEpochTimeOnServer()) {
			Label timer = new Label(Utility.getTimer(endTime - Utility.getCurrentEpochTimeOnServer()), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_BLACK)) {
				@Override
				public void act(float delta) {
					super.act(delta);
					setText(Utility.getTimer(endTime - Utility.getCurrentEpochTimeOnServer()));
				}
			};
			timer.setName(STREAK_TIMER);
			Actor image = dataImage0026.getWidget();
			streak.addActor(timer);
			timer.setX(image.getX() + image.getWidth() / 2);
			timer.setY(image.getY() + (image.getHeight() - timer.getHeight()) / 2);
		}
	}

	/**
	 * Adds points the player just scored to the shown challenge score.
	 */
	public void addScore(int points) {
		score += points;
		((Label) dataScoreLabel0010.getWidget()).setText("" + score);
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.INFO_BUTTON) {
			showStreakRewards(getChallengeId(), getStreak(getChallengeId()));
		} else {
			super.click(widgetId);
		}
	}

	private static long getChallengeScore() {
		Quest quest = Quest.getFirstChallengeQuest();
		TeamChallenge challenge = quest == null ? null : TeamChallenge.teamChallenges.get(quest.id);
		return challenge == null ? 0 : challenge.getUserScore(Long.parseLong(User.getUserId()));
	}

	private static long getChallengeEndTime() {
		Quest quest = Quest.getFirstChallengeQuest();
		return quest == null ? 0 : quest.getSpecialTime("userEndTime");
	}

	private static String getChallengeId() {
		Quest quest = Quest.getFirstChallengeQuest();
		return quest == null ? "" : quest.id;
	}

	/**
	 * Levels completed in a row in the challenge, without giving up on a failed one.
	 */
	public static int getStreak(String challengeId) {
		return Integer.parseInt(IUserPrefs.TC_STREAK_REWARDS.getPrefsValue(challengeId, "0"));
	}

	public static void setStreak(String challengeId, int streak) {
		IUserPrefs.TC_STREAK_REWARDS.setPrefsValueOnServer(challengeId, "" + streak);
	}

	/**
	 * The reward row of the challenge for exactly this streak, or null.
	 */
	public static StreakReward getStreakReward(String challengeId, int streak) {
		try {
			QueryBuilder<StreakReward, String> queryBuilder = AssetHelper.getStreakRewardDao().queryBuilder();
			queryBuilder.where().eq("challenge_grottoid", new SelectArg(challengeId)).and().eq("streak", new SelectArg(streak));
			return queryBuilder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Shows the streak rewards around the current streak: the row of that streak when there is
	 * one, else the next row to reach (or the last row) with the bar at the current streak.
	 */
	public static void showStreakRewards(String challengeId, int streak) {
		StreakReward reward = getStreakReward(challengeId, streak);
		boolean useDummy = false;
		if (reward == null) {
			useDummy = true;
			try {
				QueryBuilder<StreakReward, String> queryBuilder = AssetHelper.getStreakRewardDao().queryBuilder();
				queryBuilder.orderBy("streak", true).where().eq("challenge_grottoid", new SelectArg(challengeId)).and().gt("streak", new SelectArg(streak));
				reward = queryBuilder.queryForFirst();
				if (reward == null) {
					queryBuilder = AssetHelper.getStreakRewardDao().queryBuilder();
					queryBuilder.orderBy("streak", false).where().eq("challenge_grottoid", new SelectArg(challengeId));
					reward = queryBuilder.queryForFirst();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if (reward != null) {
			showStreakRewards(reward, useDummy, streak);
		}
	}

	public static void showStreakRewards(StreakReward reward, boolean useDummy, int streak) {
		StreakRewardContainer popup = new StreakRewardContainer(WidgetId.GROTTO_STREAK_REWARD_POPUP, AssetConfig.scale(1.0F), new StreakRewardContainerData(reward, useDummy, streak));
		PopupGroup.getInstance().addPopUp(UICreatorHelper.getInstance().getPopup(popup));
	}
}
