/*
 * Shows a full-screen popup listing the challenge reward titles held by the player, each with a
 * countdown to its end. The constructor sets up the title and close button, then a dark backdrop,
 * a header row and an inner window container, and fills that container through refreshTitles.
 * Titles come from the neighbor's challenge ranks when the stage is at a neighbor location, and
 * from the player's own challenges otherwise. Each row's TimerLabel reports to this popup as its
 * listener, so when any timer ends, endTimer rebuilds the whole list.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.FixedStage;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.intl.KiwiSkin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitlesPopup extends PopUp implements TimerListener{
	
	/**
	 * Inner window that holds the scrollable list; refreshTitles clears and refills it, so it must
	 * exist before the first refresh.
	 */
	Container bgContainer;


	public TitlesPopup()
	{
		super(WidgetId.TITLES_POPUP);
		setBackground(UiAsset.BACKGROUND_FULLSCREEN);
		initTitleAndCloseButton(UiText.TITLES.getText(),(int)AssetConfig.scale(390), (int)getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_52_CUSTOM_BROWN, false, new boolean[]{false});
		getCell(WidgetId.CLOSE_BUTTON).padTop(AssetConfig.scale(15)).padRight(AssetConfig.scale(15));
		// Runs after the title and close button are set up, so the header row and window cells it
		// adds come after them in the layout.
		initialize();

		setListener(this);

	}

	void initialize(){
		//For Dark Background
		TextureAssetImage bgDark = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
		bgDark.setX(AssetConfig.scale(40));
		bgDark.setY(AssetConfig.scale(30));
		bgDark.setScale(0.95F,0.95F);
		addActor(bgDark);
		
		//for active title and time remaining text
		Container activeTitleContainer = new Container();
		Label activeTitle = new IntlLabel(UiText.ACTIVE_TITLES.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW, false));
		// The negative pad is half the free width, which pushes the label toward the left edge: a
		// popup width of 1000 and a label width of 200 give -(800)/2 = -400. The time label below
		// mirrors this on the right, less a scaled 10.
		activeTitleContainer.add(activeTitle).padLeft(-(int)(getWidth() - activeTitle.getWidth())/2);
		Label timeRemaining = new IntlLabel(UiText.TIME_REMAINING.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW, false));
		activeTitleContainer.add(timeRemaining).padRight(-(int)(getWidth() - timeRemaining.getWidth())/2 + AssetConfig.scale(10));
		add(activeTitleContainer).padBottom(AssetConfig.scale(0)).padLeft(AssetConfig.scale(40));

		//Add Background of Window Fullscreen
		bgContainer = new Container(UiAsset.WINDOW_INSIDE);
		add(bgContainer).padBottom(AssetConfig.scale(60));

		// First fill of the list; endTimer repeats this later.
		refreshTitles();
	}

	/**
	 * Builds a new Table on every call and replaces the old list wholesale instead of updating
	 * rows.
	 */
	public void refreshTitles(){
		Table items = new Table();
		List<ChallengeReward> allChallengeRewards = new ArrayList<ChallengeReward>();
		if(FixedStage.isNeighborLocation()){
			if(User.userDataWrapper.userChallengeRanks != null){
				for(int i=0; i< User.userDataWrapper.userChallengeRanks.length; i++){
					// Only ranks above zero are looked up, so an unranked challenge adds no rows.
					if(User.userDataWrapper.userChallengeRanks[i].rank > 0){
						allChallengeRewards.addAll(AssetHelper.getChallegneRewardStartWith(User.userDataWrapper.userChallengeRanks[i].challengeId,User.userDataWrapper.userChallengeRanks[i].rank, "",1));
					}
				}
			}
		}else{
			for(UserChallenge myChallenge : UserChallenge.all){
				if(myChallenge.rank > 0){
					allChallengeRewards.addAll(AssetHelper.getChallegneRewardStartWith(myChallenge.challengeId,myChallenge.rank, "",1));
				}
			}
		}
		for(ChallengeReward challengeReward : allChallengeRewards){
			TitleContainer titleItem = new TitleContainer(challengeReward, this);
			items.add(titleItem).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(20));    	
			items.row();
		}
		// Clearing first drops the previous ScrollPane, so a refresh never stacks a second list
		// under the first.
		bgContainer.clear();
		bgContainer.top();
		ScrollPane ItemPane = new ScrollPane(items);
		// maxHeight caps the pane at the inner window image's height, so a long list scrolls
		// instead of growing the container.
		bgContainer.add(ItemPane).maxHeight(UiAsset.WINDOW_INSIDE.getHeight()).padLeft(AssetConfig.scale(-30)).padTop(AssetConfig.scale(20));
	}

	@Override
	protected void pushRequiredTextureAssets() {
		
	}

	@Override
	public void endTimer() {
		// A single row's timer ending triggers a full rebuild, and the reward lookup decides which
		// titles remain.
		refreshTitles();
	}

	@Override
	public void notifyTimerUpdate() {
		
	}


	@Override
	public Map<String, String> getExtraParams(boolean close) {
		Map<String, String> extraParams = new HashMap<String, String>();
		// Tags the popup as hud, and as own only when neither neighbor flag is set; any neighbor
		// view gives nbr.
		extraParams.put("sub_category", "hud");
		if (!KiwiGame.isNeighborVillage && !KiwiGame.isVisitingNeighbor) {
			extraParams.put("sub_type", "own");
		} else {
			extraParams.put("sub_type", "nbr");
		}
		return extraParams;
	}

	@Override
	public void click(IWidgetId widgetId) {
		super.click(widgetId);
		// Only the close button is handled here; other ids get no handling beyond the superclass.
		switch((WidgetId)widgetId){
		case CLOSE_BUTTON:
			this.stash(true);
			break;
		default:
			break;
		}
	}

	/**
	 * One list row: a grade-coloured banner with the reward description, beside a timer badge
	 * counting down to the reward's end time.
	 */
	class TitleContainer extends Container{

		TitleContainer(ChallengeReward challengeReward, TitlesPopup parent) {
			Container bgContainer = new Container(BaseChallengePopup.getChallengeRewardBanners(challengeReward.getGrade()));
			// valueOf throws IllegalArgumentException if the upper-cased reward name matches no
			// constant. Each '#' in the description becomes the amount, so a template "+# coins"
			// with amount 5 reads "+5 coins".
			String desc = ChallengeReward.ChallengeRewardDesc.valueOf(Utility.toUpperCase(challengeReward.reward)).getDesc().replace("#", ""+challengeReward.amount);
			// The wrap width is the banner width minus a scaled 92, leaving margins inside the
			// banner art.
			Label titleName = CustomSkin.getOptimizedLabel(null, desc, (int)AssetConfig.scale(16), KiwiSkin.FontWeight.BOLD, KiwiSkin.FontColor.BLACK, 0, (int)(bgContainer.getWidth()-AssetConfig.scale(92)));
			titleName.setWrap(true);
			titleName.setAlignment(Align.center);
			bgContainer.add(titleName).width((int)(bgContainer.getWidth())).height((int)(bgContainer.getHeight())).padTop(AssetConfig.scale(-6));
			// Passing parent as listener is what lets an expiring timer call the popup's endTimer.
			TimerLabel counter = new TimerLabel(challengeReward.getEndTime(), "Ends In :", true, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE, false), parent);
			Container timeContainer = new Container(UiAsset.SALE_TIMER_MEDIUM);
			counter.setWrap(true);
			counter.setAlignment(Align.center);
			timeContainer.add(counter).width((int)(timeContainer.getWidth())+AssetConfig.scale(15)).padTop(AssetConfig.scale(-3)).padLeft(AssetConfig.scale(15));
			// Centres the banner in the left half of the inner window: a window width of 800 and a
			// banner width of 300 give (400 - 300)/2 = 50. The timer badge uses the same pad plus
			// a scaled 54.
			add(bgContainer).padLeft((int)(((UiAsset.WINDOW_INSIDE.getWidth()/2 - bgContainer.getWidth())/2)));
			add(timeContainer).padLeft((int)((UiAsset.WINDOW_INSIDE.getWidth()/2 - bgContainer.getWidth())/2)+AssetConfig.scale(54));
		}
}

}
