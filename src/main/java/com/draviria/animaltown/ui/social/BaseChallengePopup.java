/*
 * Builds a full-screen team-challenge popup as a two-sided card: the front shows the quest
 * description, a target image and rows of rank rewards, and the back shows explanatory text. The
 * static showPopup compares server time with the quest's start time, stores the result in the
 * shared flag challengeStarted and picks a start or end subclass. The constructor then reads that
 * flag in initializeTop, initFront, initBack and addButtonsRow, so the flag must be set before
 * construction. A countdown label fires endTimer, which closes the popup and may reopen it through
 * showPopup. The flip button squashes the card, swaps front and back when the squash action
 * completes, then expands it again.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.IActivityTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.intl.KiwiSkin.FontColor;
import com.draviria.intl.KiwiSkin.FontWeight;

import java.util.List;

public abstract class BaseChallengePopup extends PopUp implements IClickListener, ActionCompleteListener, TimerListener
{
	/**
	 * Target string sent with the GAME_EVENT notification in showPopup when a GUE quest is running
	 * before the challenge starts.
	 */
	public static final String TEAM_CHAllenge_GUE = "team_challenge_gue";
	/**
	 * Countdown created in initializeTop; it counts to userStartTime before the start and to
	 * userEndTime after it.
	 */
	private TimerLabel counter = null;
	/**
	 * True while the back side is shown; only flip changes it, and it starts false to match the
	 * front being added first.
	 */
	private boolean flipped = false;
	/**
	 * Static and shared by every instance: showPopup writes it and construction reads it, so a
	 * popup built any other way uses whatever value the last showPopup call left.
	 */
	public static boolean challengeStarted = false;
	/**
	 * Part of the announcer image path after its first '/', set in initFront; the OKAY_BUTTON
	 * default case uses it to look up an asset, and it stays empty when no announcer image is
	 * configured.
	 */
	public String subPath = "";
	
	/**
	 * Definition row looked up by a fixed key; it supplies announcerImage, title and description
	 * to initFront and initBack.
	 */
	PopupDefinition def = GenericDbHelper.getInstance(PopupDefinition.class, "base_challenge_popup");
	protected Quest quest;
	/**
	 * Holds exactly one of front or back at a time, and it is the actor that animate scales during
	 * a flip.
	 */
	Container oneOfFrontBack;
	Container front;
	VerticalContainer back;
	Action moveAction;
	
	/**
	 * The order matters: initializeTop needs quest, and front and back must exist before initFront
	 * and initBack fill them. Only front is added, which matches flipped starting false, and the
	 * buttons row is added below the card last.
	 */
	public BaseChallengePopup(WidgetId wId, Quest q)
	{
		super(UiAsset.BACKGROUND_FULLSCREEN, wId);
		quest = q;
		initializeTop();
		oneOfFrontBack = new Container();
		front = new Container(UiAsset.CHALLENGES_WEEK_WINDOW_FRONT);
		back = new VerticalContainer(UiAsset.CHALLENGES_WEEK_WINDOW_BACK);
		initFront();
		initBack();
		front.setListener(this);
		back.setListener(this);
		oneOfFrontBack.add(front);
		add(oneOfFrontBack);
		addButtonsRow();
	}

	/**
	 * Builds the title row with its close button, the timer icon and the countdown label, and
	 * makes this popup its own click listener.
	 */
	public void initializeTop()
	{		
		String title=""; 
		if(!challengeStarted)
		{
			title = UiText.CHALLENGE_START_TITLE.getText();
		}else
		{
			title = UiText.CHALLENGE_END_TITLE.getText();
		}
		// The helper returns a stack whose first child is the title label; the cast on the next
		// line depends on that order.
		GameStack titleStack = initTitleAndCloseButton(title,(int)AssetConfig.scale(440),(int)getWidth(),UiAsset.CLOSE_BUTTON_SMALL,LabelStyleName.BOLD_36_CUSTOM_BROWN,false);
		Label topTitle = (Label) titleStack.getChildren().get(0);
		titleStack.setWidth(getWidth() - AssetConfig.scale(220));
		topTitle.setAlignment(Align.right);
		BitmapFont font = topTitle.getStyle().font;
		// Smaller fonts get a shorter title row: if the cap height is below scale(29), for example
		// 24, the stack height is reduced by scale(30).
		if (font.getCapHeight() < AssetConfig.scale(29))
            titleStack.setHeight(titleStack.getHeight() - AssetConfig.scale(30));
		TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.SALE_TIMER);
		timerIcon.setScale(1.6f, 1.6f);
		timerIcon.setX(AssetConfig.scale(600));
		timerIcon.setY(AssetConfig.scale(420));
		this.addActor(timerIcon);
		// The popup itself is passed as the TimerListener, so endTimer runs when the chosen time
		// is reached.
		if(!challengeStarted)
			counter = new TimerLabel(quest.getSpecialTime("userStartTime"), "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE, false), this);
		else
			counter = new TimerLabel(quest.getSpecialTime("userEndTime"), "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE, false), this);
		counter.setX(AssetConfig.scale(625));
		counter.setY(AssetConfig.scale(433));
		addActor(counter);
		setListener(this);
	}
	
	/**
	 * Closes the popup when the countdown ends. If the end time is still in the future, the start
	 * countdown has just finished, and showPopup rebuilds the popup with challengeStarted now
	 * true. After the end countdown, nothing reopens.
	 */
	@Override
	public void endTimer() 
	{
		stash(true);
		if(quest.getSpecialTime("userEndTime") > Utility.getCurrentEpochTimeOnServer())
			showPopup(quest);
	}

	@Override
	public void notifyTimerUpdate() 
	{
		
	}
	
	@Override
	protected void pushRequiredTextureAssets()
	{	
	}
	
	/**
	 * Entry point for showing the popup. The challenge counts as started once userStartTime is no
	 * later than server time: with a start of 1000, a server time of 999 gives false and 1000
	 * gives true.
	 */
	public static void showPopup(Quest quest) 
	{
		Challenge challenge = AssetHelper.getChallengeById(quest.id);
		BaseChallengePopup popup = null;
		if(quest.getSpecialTime("userStartTime") > Utility.getCurrentEpochTimeOnServer())
			challengeStarted = false;
		else
			challengeStarted = true;
		// The rest of this method only creates a popup for team challenges.
		if(challenge.isTeamChallenge) {
			Quest gueQuest = challengeActiveGUEQuest();
			if(challengeStarted) {
				popup = new TeamChallengeEndPopup(quest);
			}else {
				// Before the start, a running GUE quest takes over: the GAME_EVENT task is
				// notified, the GUE description may be shown, and no challenge popup is created.
				if(gueQuest != null) {
					QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, TEAM_CHAllenge_GUE);
					if(gueQuest.isPopupDescQuest())
						gueQuest.checkAndShowPopupDesc();
					return;
				}else {
					popup = new TeamChallengeStartPopup(quest);
				}	
			}
			// After the start, a GUE quest that has a popup description is shown instead, and the
			// end popup built above is never added to the group.
			if(gueQuest != null && gueQuest.isPopupDescQuest()) {
				gueQuest.checkAndShowPopupDesc();
				return;
			}
		}
		PopupGroup.getInstance().addPopUp(popup);
	}
	
	/**
	 * Fills the front: the left column holds the description, the target image and either the
	 * title or a market button, the right column holds the rank rows, and a flip button sits in
	 * the corner.
	 */
	public void initFront()
	{
		Container leftContainer;
		leftContainer = new VerticalContainer(UiAsset.CHALLENGES_WINDOW_THIS_WEEK, WidgetId.WEEK_CHALLENGE_CONTAINER);
		
		Container rightContainer;
		rightContainer = new VerticalContainer(WidgetId.RANK_TITLE_CONTAINER);
		
		VerticalContainer desc = new VerticalContainer();
		
		String questDesc = quest.description;
		// The description is split on ';' into at most three lines, coloured white, yellow and
		// white; further pieces are ignored. For example, "Grow;50 carrots;this week" gives three
		// labels.
		String[] substrings = questDesc.split(";");
		IntlLabel label = new IntlLabel(substrings[0], KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
		desc.add(label).center().padTop(-AssetConfig.scale(10));
		if(substrings.length>1){
			label =  new IntlLabel(substrings[1], KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW));
		desc.add(label).center().padTop(-AssetConfig.scale(10));
		}
		if(substrings.length>2){
			label =  new IntlLabel(substrings[2], KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
		desc.add(label).center().padTop(-AssetConfig.scale(10));	
		}
		desc.top();
		leftContainer.top();
		leftContainer.add(desc).padTop(AssetConfig.scale(75));
		desc.align(Align.center);
		
		// Only the first quest task decides which image is shown here and where OKAY_BUTTON leads
		// in click.
		QuestTask qTask = quest.getQuestTasks().get(0);
		ActivityTaskType taskType = qTask.getActivityTaskType();
		IActivityTask activityTask = taskType.getActivityTask(qTask.taskActivity);
		
		Image img = null;
		String imgPath = "";
		String shop_icon = "";
		// The announcerImage format is "path[,shopIcon]". For "icons/a.png,go_button", imgPath is
		// "icons/a.png", subPath is "a.png" and shop_icon is "go_button".
		if(def.announcerImage != null && !def.announcerImage.equals("")) {
			String[] announcerParts = def.announcerImage.split(",");
			imgPath = announcerParts[0];
			int idx = imgPath.indexOf("/");
	        if(idx != -1) {
	        	subPath = imgPath.substring(idx+1, imgPath.length());
	        }
			if(announcerParts.length > 1) {
				shop_icon = announcerParts[1];
			}
		}
		
		// A configured announcer image takes priority over the image chosen by task type; the
		// default challenge asset is given as its fallback image.
		if(! imgPath.equals("")) {
			TextureAsset textureAsset = TextureAsset.get(imgPath,
					0, 0, Config.MARKET_ITEM_IMAGE_WIDTH,
					Config.MARKET_ITEM_IMAGE_HEIGHT, false);
			img = new TextureAssetImage(textureAsset, UiAsset.CHALLENGES_START_POPUP_DEFAULT_ASSET.getAsset(), true);
			img.setX(leftContainer.getX() + AssetConfig.scale(65));
			img.setY(leftContainer.getY() + AssetConfig.scale(25));
			leftContainer.addActor(img);
    	} else {
    		// With no announcer image, the target of the task type chooses the picture. Every
    		// branch adds it to leftContainer as a free actor, not as a table cell.
    		switch (taskType) {
			case ASSET_ACTIVITY:
			case ASSET_STATE:
				{
					Asset reqAsset = (Asset)activityTask.getTarget();
					Image assetImage = 
								new TextureAssetImage(reqAsset.getMarketTextureAsset(),
										UiAsset.CHALLENGES_START_POPUP_DEFAULT_ASSET.getAsset()
										, true);
					assetImage.setX(leftContainer.getX() + AssetConfig.scale(65));
					assetImage.setY(leftContainer.getY() + AssetConfig.scale(25));
					leftContainer.addActor(assetImage);
				}
				break;
			case RESOURCE_ACTIVITY:
				{
					// The resource icon sits in a 128×128 scaled box, centred in the column and
					// then moved scale(20) left and scale(50) down.
					DbResource.Resource res = (DbResource.Resource)activityTask.getTarget();
					Container resCntr = new Container(AssetConfig.scale(128),AssetConfig.scale(128));
					Image resImg = new TextureAssetImage(res.getMarketAsset(15600));
					resCntr.addActor(resImg);
					resCntr.setX(leftContainer.getX() + (leftContainer.getWidth() - resCntr.getWidth())/2f - AssetConfig.scale(20));
					resCntr.setY(leftContainer.getY() + (leftContainer.getHeight() - resCntr.getHeight())/2f - AssetConfig.scale(50));
					leftContainer.addActor(resCntr);
				}
				break;
			case CATEGORY_STATE:
			case CATEGORY_ACTIVITY:
				{
					AssetCategory category = (AssetCategory)activityTask.getTarget();
					// A category with displayOrder -1 gets the same default image and position as
					// the default branch; other categories show their team-challenge asset forced
					// to 128×128.
					if(category.displayOrder == -1)
					{
						Image defaultImg = new TextureAssetImage(UiAsset.CHALLENGES_START_POPUP_DEFAULT_ASSET);
						defaultImg.setX(leftContainer.getX() + (leftContainer.getWidth() - defaultImg.getWidth())/2f + AssetConfig.scale(30));
						defaultImg.setY(leftContainer.getY() + (leftContainer.getHeight() - defaultImg.getHeight())/2f - AssetConfig.scale(20));
						leftContainer.addActor(defaultImg);
					}else
					{
						Container imgCntr = new Container(AssetConfig.scale(128),AssetConfig.scale(128));
						TextureAssetImage assetImg = new TextureAssetImage(category.getCategoryAssetForTeamChallenge());
						assetImg.setWidth(AssetConfig.scale(128));
						assetImg.setHeight(AssetConfig.scale(128));
						imgCntr.add(assetImg);
						imgCntr.setX(leftContainer.getX() + (leftContainer.getWidth() - imgCntr.getWidth())/2f - AssetConfig.scale(3));
						imgCntr.setY(leftContainer.getY() + (leftContainer.getHeight() - imgCntr.getHeight())/2f - AssetConfig.scale(50));
						leftContainer.addActor(imgCntr);
					}
				}
				break;
			case COLLECTABLE_ACTIVITY:
				{
					// Unlike the other branches, the collectable icon uses fixed coordinates and
					// not the column's position.
					Collectable collectable = (Collectable)activityTask.getTarget();
					Image iconImage = new TextureAssetImage(collectable.getInventoryTextureAsset(), UiAsset.CHALLENGES_START_POPUP_DEFAULT_COLLECTABLE_ASSET.getAsset(), true);
					iconImage.setX(AssetConfig.scale(60));
					iconImage.setY(AssetConfig.scale(-60));
					leftContainer.addActor(iconImage);
				}
				break;
			default:
				{
					Image defaultImg = new TextureAssetImage(UiAsset.CHALLENGES_START_POPUP_DEFAULT_ASSET);
					defaultImg.setX(leftContainer.getX() + (leftContainer.getWidth() - defaultImg.getWidth())/2f + AssetConfig.scale(30));
					defaultImg.setY(leftContainer.getY() + (leftContainer.getHeight() - defaultImg.getHeight())/2f - AssetConfig.scale(20));
					leftContainer.addActor(defaultImg);
				}
				break;
			}
    	}
		// Before the start, only the optional definition title is shown at the bottom. After the
		// start, a button is shown only when a shop icon was configured: "go_button" gives a text
		// button scaled to 70%, and any other value gives an image button. Both use OKAY_BUTTON,
		// so click handles both.
		if (!challengeStarted) {
			if (def.title != null &&! def.title.equals("")) {
				label = CustomSkin.getOptimizedLabel(null, def.title, (int)AssetConfig.scale(16), FontWeight.NORMAL, FontColor.WHITE, 0, (int)(leftContainer.getWidth()-AssetConfig.scale(70)));
				leftContainer.add(label).bottom().padTop(AssetConfig.scale(145));
			}
    	} else if (!shop_icon.equals(""))  {
			Container mrktBtn = new Container(this);
			if (shop_icon.equals("go_button")) {
				mrktBtn.setTransform(true);
				mrktBtn.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.OKAY_BUTTON, UiText.GO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
				mrktBtn.setScaleX(0.7f);
				mrktBtn.setScaleY(0.7f);
				mrktBtn.setX(leftContainer.getWidth() - mrktBtn.getWidth() - AssetConfig.scale(74));
				mrktBtn.setY(leftContainer.getY() + AssetConfig.scale(28));
			} else { 
				mrktBtn.addButton(UiAsset.CHALLENGES_WEEK_WINDOW_ASSET_GOTO_MARKET, WidgetId.OKAY_BUTTON);
				mrktBtn.setX(leftContainer.getWidth() - mrktBtn.getWidth() - AssetConfig.scale(70));
				mrktBtn.setY(leftContainer.getY() + AssetConfig.scale(35));
			}
			mrktBtn.setListener(this);
			leftContainer.addActor(mrktBtn);
		}
		
		// The negative left pad pulls the left column back across the front panel.
		front.add(leftContainer).height(leftContainer.getHeight()).padTop(AssetConfig.scale(-7)).padLeft(AssetConfig.scale(-440));
		if(!challengeStarted)
			addRankContainerForStart(rightContainer);
		else
			addRankContainerForEnd(rightContainer);
		// The right column is placed as a free actor at two-thirds of the front's width plus
		// scale(30), and at half its height.
		rightContainer.setX(front.getWidth()*2/3f+AssetConfig.scale(30));
		rightContainer.setY(front.getHeight()/2f);
		front.addActor(rightContainer);
		
		// The flip button is pinned to the front's top-right corner and overhangs it by scale(15)
		// up and scale(26) right; initBack places an identical button on the back.
		Container flipbutton = new Container(this);
		flipbutton.addButton(UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON, WidgetId.FLIP_BUTTON);
		flipbutton.setY(front.getY()+front.getHeight() - UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON.getHeight() + AssetConfig.scale(15));
		flipbutton.setX(front.getX()+front.getWidth() - UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON.getWidth() + AssetConfig.scale(26));
		front.addActor(flipbutton);
	}
	
	/**
	 * Maps a grade row index to its banner: 0 to 4 each have their own banner, and any other
	 * index, for example 7 or -1, falls back to banner 4.
	 */
	public static UiAsset getChallengeRewardBanners(int index) {
		UiAsset asset;
		switch (index) {
		case 0:
			asset = UiAsset.CHALLENGES_REWARD_BANNER_0;
			break;
		case 1:
			asset = UiAsset.CHALLENGES_REWARD_BANNER_1;
			break;
		case 2:
			asset = UiAsset.CHALLENGES_REWARD_BANNER_2;
			break;
		case 3:
			asset = UiAsset.CHALLENGES_REWARD_BANNER_3;
			break;
		case 4:
			asset = UiAsset.CHALLENGES_REWARD_BANNER_4;
			break;
		default:
			asset = UiAsset.CHALLENGES_REWARD_BANNER_4;
			break;
		}
		return asset;
	}
	
	/**
	 * Lays out the start-variant right column: a header row with the ranking and title-awarded
	 * panels, then one row per reward grade.
	 */
	public void addRankContainerForStart(Container rankTitleContainer) {
		Container tCntr = new Container();
		
		Container rankCntr = new Container(UiAsset.TEAM_RANKING_PANEL);
    	IntlLabel label = new IntlLabel(UiText.TEAM_RANKING.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
    	label.setAlignment(Align.center);
    	rankCntr.add(label).width(UiAsset.TEAM_RANKING_PANEL.getWidth()).height(UiAsset.TEAM_RANKING_PANEL.getHeight());
    	tCntr.add(rankCntr);
    	
    	Container titleCntr = new Container(UiAsset.TITLE_AWARDED_PANEL);
    	label = new IntlLabel(UiText.TITLE_AWARDED.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
    	label.setAlignment(Align.center);
    	titleCntr.add(label).width(UiAsset.TITLE_AWARDED_PANEL.getWidth()).padTop(AssetConfig.scale(10));
    	tCntr.add(titleCntr).padTop(-AssetConfig.scale(3));
    	rankTitleContainer.add(tCntr);
    	
    	// The position of a grade in the list picks its banner, and i counts from 0, so the fifth
    	// grade is the last one drawn.
    	List<ChallengeReward.Grade> gradeList = ChallengeReward.getGrades(quest.id);
        int i = -1;
        for(ChallengeReward.Grade grade: gradeList) {
        	i++;
        	if (i > 4)
        		break;	// for popup we are not showing more than top 5 groups
        	Container gradeRow = new Container();
			Container rankCntr1 = new Container(UiAsset.TEAM_RANKING_PANEL);
			// A grade covering ranks 1 to 3 shows "#1-3".
			String txt = "#" + grade.challengeReward.startRank + "-" + grade.challengeReward.endRank;
			label = CustomSkin.getOptimizedLabel(null, txt, (int)AssetConfig.scale(16), FontWeight.BOLD, FontColor.WHITE, 0, (int)(rankCntr1.getWidth()-AssetConfig.scale(10)));
			int offset1 = (int) AssetConfig.scale(10);
			// The label is narrowed by offset1 and padded left by half of it, which centres it in
			// the panel.
			rankCntr1.add(label).height((int)rankCntr1.getHeight()).width((int)rankCntr1.getWidth() - offset1).padLeft(offset1/2);
			label.setAlignment(Align.center);
			gradeRow.add(rankCntr1);
			
			Container titleCntr1 = new Container(UiAsset.TITLE_AWARDED_PANEL);
			UiAsset asset = getChallengeRewardBanners(i);
			final Container imageCntr = new Container(asset);
			imageCntr.setX(titleCntr1.getX() + (titleCntr1.getWidth()-asset.getWidth())/2f);
			imageCntr.setY(titleCntr1.getY() + (titleCntr1.getHeight() - asset.getHeight())/2f - AssetConfig.scale(2));
			// The start variant squeezes each banner to half width; the end variant leaves it at
			// full width.
			imageCntr.setScaleX(0.5f);
			titleCntr1.addActor(imageCntr);
			// The upper-cased reward name must match a ChallengeRewardDesc constant, or valueOf
			// throws IllegalArgumentException. Every '#' in the description becomes the amount, so
			// "# coins" with amount 50 reads "50 coins".
			String rewardText = ChallengeReward.ChallengeRewardDesc.valueOf(Utility.toUpperCase(grade.challengeReward.reward)).getDesc().replace("#", "" + grade.challengeReward.amount);
			final int offset = (int) AssetConfig.scale(100.0f);
			label = CustomSkin.getOptimizedLabel(null, rewardText, (int)AssetConfig.scale(16), FontWeight.BOLD, FontColor.BLACK, 0, (int)titleCntr1.getWidth() - offset);
			// Labels with a cap height above scale(14) are lifted by a further scale(3).
			final int offsetBasedOnLabelSize = label.getStyle().font.getCapHeight() > (int) AssetConfig.scale(14) ? (int) AssetConfig.scale(3.0f) : 0;
			// The fourth row (i == 3) is lifted by scale(18) instead of scale(12).
			if(i == 3) {
				imageCntr.add(label).width(asset.getWidth()).height(asset.getHeight()*2/3).padTop(AssetConfig.scale(-18) - offsetBasedOnLabelSize);
			} else {
				imageCntr.add(label).width(asset.getWidth()).height(asset.getHeight()*2/3).padTop(AssetConfig.scale(-12) - offsetBasedOnLabelSize);
			}
			label.setAlignment(Align.center);
			
			gradeRow.add(titleCntr1).padTop(-AssetConfig.scale(3));
			
			rankTitleContainer.add(gradeRow);
        }
	}
	
	/**
	 * Lays out the end-variant right column: team rank and score panels, then the same header and
	 * grade rows as the start variant, without the half-width banner squeeze.
	 */
	public void addRankContainerForEnd(Container rankTitleContainer)
	{
		Container tCntr = new Container();
		Container rankCntr = new Container(UiAsset.TITLE_AWARDED_PANEL);
    	Container ImgCntr = new Container(UiAsset.TEAM_RANKING_END_POPUP_PANEL);
    	
    	// The team's rank, team count and total score all come from this record looked up by quest
    	// id.
    	TeamChallenge teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(quest.id);
    	IntlLabel label = new IntlLabel(UiText.TEAM_RANK.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW));
    	label.setAlignment(Align.left);
    	ImgCntr.add(label).padLeft(AssetConfig.scale(-90));
    	ImgCntr.row();
    	
    	// A team that has a score but no rank yet is placed last: a score of 120 with rank 0 and 8
    	// teams gives rank 8.
    	if(teamChallenge.getTotalScore() > 0 && teamChallenge.rank <= 0)
    		teamChallenge.rank = teamChallenge.teamCount;
    	
    	String labelStr;
	    // The rank text appears only once the start has passed and rank, team count and score are
	    // all set. Rank 3 of 8 reads "3", the out-of text, then "8"; any other case shows "N/A".
	    if(quest.getSpecialTime("userStartTime") <= Utility.getCurrentEpochTimeOnServer() && teamChallenge.rank > 0 && teamChallenge.teamCount != 0 && teamChallenge.getTotalScore() != 0){
	        labelStr = teamChallenge.rank + " " + UiText.RANK_OUT_OF.getText() + " " + teamChallenge.teamCount;
	    }else
		{
	    	labelStr = "N/A";
		}
    	label = CustomSkin.getOptimizedLabel(null, labelStr, (int)AssetConfig.scale(20), FontWeight.BOLD, FontColor.WHITE, 0, (int)AssetConfig.scale(200));
    	ImgCntr.add(label).width((int)ImgCntr.getWidth()).padTop(-AssetConfig.scale(10));
    	label.setAlignment(Align.center);
    	rankCntr.add(ImgCntr);
    	
    	Container ImgCntr1 = new Container(UiAsset.TEAM_SCORE_END_POPUP_PANEL);
    	IntlLabel label1 = new IntlLabel(UiText.TEAM_SCORE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW));
    	ImgCntr1.add(label1).padLeft(AssetConfig.scale(10));
    	ImgCntr1.row();
    	label1 = CustomSkin.getOptimizedLabel(null, "" + teamChallenge.getTotalScore(), (int)AssetConfig.scale(20), FontWeight.BOLD, FontColor.WHITE, 0, (int)AssetConfig.scale(100));
    	ImgCntr1.add(label1).width((int)ImgCntr1.getWidth()).padTop(-AssetConfig.scale(10));
    	label1.setAlignment(Align.center);
    	rankCntr.add(ImgCntr1);
    	
    	tCntr.add(rankCntr);
    	rankTitleContainer.add(tCntr).padLeft(-AssetConfig.scale(40));
    	
    	// tCntr and rankCntr are reused to build the header row, which sits below the rank and
    	// score panels.
    	tCntr = new Container();
		rankCntr = new Container(UiAsset.TEAM_RANKING_PANEL);
    	label = new IntlLabel(UiText.TEAM_RANKING.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
    	label.setAlignment(Align.center);
    	rankCntr.add(label).width(UiAsset.TEAM_RANKING_PANEL.getWidth()).height(UiAsset.TEAM_RANKING_PANEL.getHeight());
    	tCntr.add(rankCntr);
    	
    	Container titleCntr = new Container(UiAsset.TITLE_AWARDED_PANEL);
    	label = new IntlLabel(UiText.TITLE_AWARDED.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
    	label.setAlignment(Align.center);
    	titleCntr.add(label).width(UiAsset.TITLE_AWARDED_PANEL.getWidth()).padTop(AssetConfig.scale(10));
    	tCntr.add(titleCntr);
    	rankTitleContainer.add(tCntr);
    	
    	
    	List<ChallengeReward.Grade> gradeList = ChallengeReward.getGrades(quest.id);
        int i = -1;
        for(ChallengeReward.Grade grade: gradeList) {
        	i++;
        	if (i > 4)
        		break;	// for popup we are not showing more than top 5 groups
        	Container gradeRow = new Container();
			Container rankCntr1 = new Container(UiAsset.TEAM_RANKING_PANEL);
			String txt = "#" + grade.challengeReward.startRank + "-" + grade.challengeReward.endRank;
			label = CustomSkin.getOptimizedLabel(null, txt, (int)AssetConfig.scale(16), FontWeight.BOLD, FontColor.WHITE, 0, (int)(rankCntr1.getWidth()-AssetConfig.scale(10)));
			int offset1 = (int) AssetConfig.scale(10);
			rankCntr1.add(label).height((int)rankCntr1.getHeight()).width((int)rankCntr1.getWidth() - offset1).padLeft(offset1/2);
			label.setAlignment(Align.center);
			gradeRow.add(rankCntr1);
			
			Container titleCntr1 = new Container(UiAsset.TITLE_AWARDED_PANEL);
			UiAsset asset = getChallengeRewardBanners(i);
			final Container imageCntr = new Container(asset);
			imageCntr.setX(titleCntr1.getX() + (titleCntr1.getWidth()-asset.getWidth())/2f);
			imageCntr.setY(titleCntr1.getY() + (titleCntr1.getHeight() - asset.getHeight())/2f - AssetConfig.scale(2));
			titleCntr1.addActor(imageCntr);
			String rewardText = ChallengeReward.ChallengeRewardDesc.valueOf(Utility.toUpperCase(grade.challengeReward.reward)).getDesc().replace("#", "" + grade.challengeReward.amount);
			final int offset = (int) AssetConfig.scale(100.0f);
			label = CustomSkin.getOptimizedLabel(null, rewardText, (int)AssetConfig.scale(16), FontWeight.BOLD, FontColor.BLACK, 0, (int)titleCntr1.getWidth() - offset);
			final BitmapFont font = label.getStyle().font;
			final int offsetBasedOnLabelSize = font.getCapHeight() > (int) AssetConfig.scale(14) ? (int) AssetConfig.scale(3.0f) : 0;
			if(i == 3) {
				imageCntr.add(label).width(asset.getWidth()).height(asset.getHeight()*2/3).padTop(AssetConfig.scale(-18) - offsetBasedOnLabelSize);
			} else {
				imageCntr.add(label).width(asset.getWidth()).height(asset.getHeight()*2/3).padTop(AssetConfig.scale(-12) - offsetBasedOnLabelSize);
			}
			label.setAlignment(Align.center);
			
			gradeRow.add(titleCntr1).padTop(-AssetConfig.scale(3));
			rankTitleContainer.add(gradeRow);
			// The column is scaled to 85% height; because this happens inside the loop, it only
			// applies when there is at least one grade.
			rankTitleContainer.setTransform(true);
			rankTitleContainer.setScaleY(.85f);
        }
	}
	
	/**
	 * Fills the back top-down: the title with its icon, the first text, the invite text or the
	 * post-start text, the definition description, then the flip button.
	 */
	public void initBack()
	{
		Container title = new Container();
		IntlLabel label = new IntlLabel(UiText.ACHIVEMENTS_TEAM_CHALLENGES.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
		title.addImage(UiAsset.CHALLENGES_TEAM_TITLE);
		title.add(label).padLeft(AssetConfig.scale(4));
		back.add(title).padTop(AssetConfig.scale(-20));
		
		IntlLabel label1 = new IntlLabel(UiText.CHALLENGE_TEXT1.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
		label1.setAlignment(Align.center);
		back.add(label1).minWidth((int)back.getWidth()-AssetConfig.scale(36)).padTop(AssetConfig.scale(5));
		label1.setWrap(true);
		
		IntlLabel label2 = null;
		int idx;
		String inviteTextBefore = "";
		String inviteTextAfter = "";
		
		// CHALLENGE_TEXT2 is split at its first '@' and then at the first '#' after it. For
		// "Invite@Tap #here", label2 gets "Invite", the text before the icon is "Tap " and the
		// text after it is "here". Both markers must be present, or substring throws
		// StringIndexOutOfBoundsException.
		if(!challengeStarted)
		{
			idx = UiText.CHALLENGE_TEXT2.getText().indexOf("@");
			inviteTextBefore = UiText.CHALLENGE_TEXT2.getText().substring(0,idx);
			inviteTextAfter = UiText.CHALLENGE_TEXT2.getText().substring(idx+1,UiText.CHALLENGE_TEXT2.getText().length());
			label2 = new IntlLabel(inviteTextBefore, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN), true);
			idx = inviteTextAfter.indexOf("#");
			inviteTextBefore = inviteTextAfter.substring(0,idx);
			inviteTextAfter = inviteTextAfter.substring(idx+1,inviteTextAfter.length());
		}else
		{
			label2 = new IntlLabel(UiText.CHALLENGE_TEXT4.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN), true);
		}
		label2.setAlignment(Align.center);
		back.add(label2).minWidth((int)back.getWidth()-AssetConfig.scale(20)).padTop(AssetConfig.scale(10));
		label2.setWrap(true);
		
		// The invite line puts the invite icon between the two text parts; the negative pad pulls
		// the trailing text back over the icon's scaled-down width.
		if(!challengeStarted)
		{
			Container labelButtonContainer = new Container();
			IntlLabel label3 = new IntlLabel(inviteTextBefore, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
			labelButtonContainer.add(label3);
			TextureAssetImage inviteIcon = new TextureAssetImage(UiAsset.CHALLENGES_INVITE_ICON);
			inviteIcon.setScale(.8f, .8f);
			labelButtonContainer.add(inviteIcon).padBottom(AssetConfig.scale(10));
			IntlLabel label4 = new IntlLabel(inviteTextAfter, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
			labelButtonContainer.add(label4).padLeft(AssetConfig.scale(-18));
			back.add(labelButtonContainer).padTop(AssetConfig.scale(-10));
		}
		
		// The definition description is shown in both variants, below the other texts.
		IntlLabel label3 = new IntlLabel(def.description, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
		label3.setAlignment(Align.center);
		back.add(label3).minWidth((int)back.getWidth()-AssetConfig.scale(36)).padTop(AssetConfig.scale(10));
		label3.setWrap(true);
		
		Container flipbutton = new Container(this);
		flipbutton.addButton(UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON, WidgetId.FLIP_BUTTON);
		flipbutton.setY(back.getY() + back.getHeight() - UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON.getHeight() + AssetConfig.scale(15));
		flipbutton.setX(back.getX() + back.getWidth() - UiAsset.CHALLENGES_WINDOW_FLIP_BUTTON.getWidth() + AssetConfig.scale(26));
		back.addActor(flipbutton);
	}
	
	/**
	 * Builds the bottom row with either form-team and join-random-team buttons, or a single
	 * see-my-team button.
	 */
	public void addButtonsRow()
	{
		Container buttonContainer = new Container(WidgetId.TEAM_CHALLENGE_BUTTON_CONTAINER);
		//while a gue quest runs and the challenge has not started, the form/join team buttons are shown instead of "see my team"
		TeamChallenge teamChallenge = TeamChallenge.teamChallenges.get(quest.id);
		Quest gueQuest = challengeActiveGUEQuest();
		boolean gueRunShowButtons = true;
		// The form/join buttons are forced only while a GUE quest other than the last challenge
		// GUE quest is active before the start.
		if(!challengeStarted && gueQuest != null && !gueQuest.isLastChallengeGUEQuest())
			gueRunShowButtons = false;
		
		// Because && binds tighter than ||, the form/join buttons show when buttons are forced,
		// when there is no team record, or when the team has at most one member, is not random and
		// the quest is PRE_ACTUAL_START or PRE_ACTIVATED.
		if(!gueRunShowButtons || teamChallenge == null || (teamChallenge.teamMembers.length <= 1 && !teamChallenge.randomFlag) && (quest.getStatus() == QuestStatus.PRE_ACTUAL_START || quest.getStatus() == QuestStatus.PRE_ACTIVATED))
		{
			buttonContainer.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.FORM_TEAM_BUTTON, UiText.FORM_TEAM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
			buttonContainer.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.JOIN_RANDOM_TEAM_BUTTON, UiText.JOIN_RANDOM_TEAM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(110));
		}else if(teamChallenge != null || teamChallenge.teamMembers.length > 1 || teamChallenge.randomFlag)
		{
			buttonContainer.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.SEE_MY_TEAM_BUTTON, UiText.SEE_MY_TEAM.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
		}
		add(buttonContainer).padBottom(AssetConfig.scale(13)).padLeft(AssetConfig.scale(30)).padTop(AssetConfig.scale(3));
		buttonContainer.setListener(this);
	}
	
	/**
	 * Only swaps the child of oneOfFrontBack and toggles flipped; the visible transition comes
	 * from animate and onActionCompleted.
	 */
	public void flip()
	{
		if(flipped) {
			oneOfFrontBack.removeActor(back);
			oneOfFrontBack.addActor(front);
		}
		else {
			oneOfFrontBack.removeActor(front);
			oneOfFrontBack.addActor(back);
		}
		flipped = !flipped;
	}
	
	/**
	 * Starts a flip: with the origin at the centre, the card collapses vertically toward its
	 * middle over 0.15 seconds. Passing this as the listener makes onActionCompleted run when the
	 * squash ends.
	 */
	public void animate()
	{
		oneOfFrontBack.setTransform(true);
		oneOfFrontBack.setOriginX(oneOfFrontBack.getWidth()/2f);
		oneOfFrontBack.setOriginY(oneOfFrontBack.getHeight()/2f);
		
		moveAction = Actions.sequence(Actions.scaleTo(1,0.001f,0.15f));
		oneOfFrontBack.addAction(moveAction, this);
	}
	
	
	/**
	 * Swaps sides while the card is flat, waits 0.2 seconds and expands back over 0.15 seconds;
	 * the null listener stops the expansion from triggering another flip.
	 */
	@Override
	public void onActionCompleted(Action action)
	{
		flip();
		moveAction = Actions.sequence(Actions.delay(0.2f),Actions.scaleTo(1, 1,0.15f));
		oneOfFrontBack.addAction(moveAction, null);
	}
	
	/**
	 * Returns the first active quest that is a challenge GUE quest, or null if there is none; the
	 * order of Quest.activeQuests decides which quest wins.
	 */
	public static Quest challengeActiveGUEQuest()
	{
		Quest gueQuest = null;
		for(Quest quest: Quest.activeQuests)
		{
			if(quest.isChallengeGUEQuest())
			{
				gueQuest = quest;
				break;
			}
		}
		return gueQuest;
	}
	
	/**
	 * OKAY_BUTTON closes the popup and, based on the first task's target, either returns to the
	 * game area or opens the market; FLIP_BUTTON starts the flip animation.
	 */
	@Override
	public void click(IWidgetId widgetId)
	{
		switch ((WidgetId) widgetId)
		{
			case OKAY_BUTTON:
				
				QuestTask qTask = quest.getQuestTasks().get(0);
				ActivityTaskType taskType = qTask.getActivityTaskType();
				IActivityTask activityTask = taskType.getActivityTask(qTask.taskActivity);
				switch (taskType) {
				case ASSET_ACTIVITY:
				case ASSET_STATE:
					Asset target = (Asset)activityTask.getTarget();
					// A target with displayOrder -1 closes with the payload "game_area". Any other
					// target refills the market at its category, closes with "market" and then
					// opens the market at the target.
					if(target.displayOrder == -1)
					{
						setEventPayloadOnClose("game_area");
						stash(true);
					}else
					{
						KiwiGame.uiStage.market.rePopulateCategory(target.getAssetCategory().id);
						setEventPayloadOnClose("market");
						stash(true);
						Shop.goToMarket(target);
					}
					break;
				case RESOURCE_ACTIVITY:
					// The popup is closed before the market is added to the popup group, and the
					// resource shop is then set up with the source "team_challenges".
					DbResource.Resource res = (DbResource.Resource)activityTask.getTarget();
					Shop popUp = KiwiGame.uiStage.market;
					setEventPayloadOnClose("market");
					stash(true);
					PopupGroup.getInstance().addPopUp(popUp);
					popUp.initResourceShop(res, "team_challenges");
					break;
				case CATEGORY_STATE:
				case CATEGORY_ACTIVITY:
					AssetCategory category = (AssetCategory)activityTask.getTarget();
					if(category.displayOrder == -1)
					{
						setEventPayloadOnClose("game_area");
						stash(true);
					}else
					{
						KiwiGame.uiStage.market.rePopulateCategory(category.id);
						setEventPayloadOnClose("market");
						stash(true);
						Shop.goToMarket(category, null);
					}
					break;
				default:
					// With no task-type target, the asset named by subPath decides the route. If
					// no asset is found, nothing happens and the popup stays open; without a
					// subPath, the popup closes to the game area.
					if(!subPath.equals("")) {
						Asset asset = AssetHelper.getAsset(subPath.substring(0, subPath.length() - 11));
						if(asset != null) {
							if(asset.displayOrder == -1)
							{
								setEventPayloadOnClose("game_area");
								stash(true);
							}else
							{
								KiwiGame.uiStage.market.rePopulateCategory(asset.getAssetCategory().id);
								setEventPayloadOnClose("market");
								stash(true);
								Shop.goToMarket(asset);
							}
						}
					}
					else {
						setEventPayloadOnClose("game_area");
						stash(true);
					}	
					break;
				}
			break;
		case FLIP_BUTTON:
			animate();
			break;
		default:
			break;
		}
	}

}
