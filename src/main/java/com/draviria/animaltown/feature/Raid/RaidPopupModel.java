/*
 * Backs the raid fishing popup with its rules and state. The constructor seeds the user's points
 * from the first challenge quest's team challenge score. It then loads milestone rewards, the
 * fishing, net and cage costs, the weighted featured rewards, the clam ranges and the kraken
 * offsets from game parameters and a metadata property file. addPoints notifies the quest system
 * and pays out each milestone crossed. Actions follow the pattern userCanX, then
 * deductIGameItemOnX, or onUserCantX when the user is short. Kraken callbacks set refreshUi, which
 * act consumes on the next frame to rebuild the kraken HUD and refresh any open kraken popup.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.ItemReward;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.EnergyRefillPopUp;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.animaltown.util.EnergySystem;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.PropertyFileAsset;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RaidPopupModel
{
	/**
	 * Supplies minigame_source in every analytics parameter map below. Those maps read its id, so
	 * it must be set before any deduction or milestone award.
	 */
	public Quest challengeQuest;
	public static final String META_FILE_NAME = "metadata.txt";
	public int krakenExpressionXOffset = 0;
	public int krakenExpressionYOffset = 0;
	public int krakenCongratsExpressionXOffset = 0;
	public int krakenCongratsExpressionYOffset = 0;
	public int krakenCongratsContainerExpressionXOffset = 0;
	public int krakenCongratsContainerExpressionYOffset = 0;
	public int krakenHudExpressionXOffset = 0;
	public int krakenHudExpressionYOffset = 0;
	public int chatBoxYOffset = 0;
	public int chatBoxXOffset = 0;
	RaidFishingPopup raidPopup;
	/**
	 * Preference key holding the last kraken id issued to this user; see generateKrakenId.
	 */
	public static String USER_KARKKEN_MAX_ID = "user_karkken_max_id";
	
	
	/**
	 * A malformed milestone, metadata or clam-range value throws out of the constructor, while bad
	 * cost strings are only logged inside initializePlans.
	 */
	public RaidPopupModel(RaidFishingPopup popup)
	{
		this.raidPopup = popup;
		userPoints = getUserPointsFromChallenge();
		initializeTCPointsMileStones();
		initializePlans();
		initializeDPM();
		initializeClamRange();
		initializeKrakenExpressionMS();
				
	}
	
	public Quest getRaidQuest()
	{
		return Quest.getFirstChallengeQuest();
	}
	
	/**
	 * Anything that is not a Collectable is cast to DbResource. The energy resource is shown as
	 * its camel-case name followed by the energy refill text instead of its plain name.
	 */
	public String getRewardItemName(IGameItem gameItem)
	{
		if(gameItem instanceof Collectable)
			return gameItem.getName();
		else {
			if(((DbResource)gameItem).getResource() == DbResource.Resource.ENERGY)
				return DbResource.Resource.ENERGY.getCamelName() + " " + UiText.ENERGY_REFILL.getText() ;
			else
				return gameItem.getName();
		}
	}
	
	public void initializeKrakenExpressionMS()
	{
		// The parameter is semicolon-separated and only its first three entries are read, so
		// "10;50;100" gives {10, 50, 100}. Fewer than three entries or a non-integer entry throws.
		String[] ms = GameParameter.krakenHappinessMileStones.split(";");
		mileStones[0] = Integer.parseInt(ms[0]);
		mileStones[1] = Integer.parseInt(ms[1]);
		mileStones[2] = Integer.parseInt(ms[2]);
		
		// Each offset entry is an "x,y" pair, so "12,-4" gives X 12 and Y -4. An entry without a
		// comma or with a non-integer part throws.
		krakenExpressionXOffset = Integer.parseInt(getMetadata("kraken_expression_offsets").split(",")[0]);
		krakenExpressionYOffset = Integer.parseInt(getMetadata("kraken_expression_offsets").split(",")[1]);
		
		krakenHudExpressionXOffset = Integer.parseInt(getMetadata("kraken_hud_expression_offsets").split(",")[0]);
		krakenHudExpressionYOffset = Integer.parseInt(getMetadata("kraken_hud_expression_offsets").split(",")[1]);
		
		krakenCongratsExpressionXOffset = Integer.parseInt(getMetadata("kraken_congrats_expression_offsets").split(",")[0]);
		krakenCongratsExpressionYOffset = Integer.parseInt(getMetadata("kraken_congrats_expression_offsets").split(",")[1]);
		
		krakenCongratsContainerExpressionXOffset = Integer.parseInt(getMetadata("kraken_congrats_container_expression_offsets").split(",")[0]);
		krakenCongratsContainerExpressionYOffset = Integer.parseInt(getMetadata("kraken_congrats_container_expression_offsets").split(",")[1]);
		
		
		chatBoxXOffset = Integer.parseInt(getMetadata("chatbox_offsets").split(",")[0]);
		chatBoxYOffset = Integer.parseInt(getMetadata("chatbox_offsets").split(",")[1]);
		
	}
	
	/**
	 * Returns the internal array itself, so writes by a caller change the thresholds this model
	 * holds.
	 */
	public int[] getKrakenExpressionMS()
	{
		return mileStones;
	}
	
	 /**
	  * Raid item rewards whose itemQuantity is the points threshold checked in checkMileStones.
	  * The full list is passed to MileStonesPopup.
	  */
	 List<ItemReward>  pointsMileStone;
	private void initializeTCPointsMileStones()
	{
		pointsMileStone = AssetHelper.getItemRewards("raid");
	}
	
	public boolean useResource(Plan plan)
	{
		return false;
	}
	
	public String getProgressBarText()
	{
		// Formats the current energy collectable count against its maximum, for example "3/10".
		return User.getCollectableCount("energy_collectable") + "/" + AssetHelper.getCollectableById("energy_collectable").maxCount;
	}
	
	public String getEnergyTimerText()
	{
		// Returns an empty string while the timer text is empty; otherwise it adds the "More in: "
		// prefix to the timer text.
		return EnergySystem.getInstance().getTimerText().equals("") ? "" : "More in: " + EnergySystem.getInstance().getTimerText();
	}
	
	/**
	 * Runs each frame and rebuilds at most once per change, whether the change was flagged locally
	 * or came as fresh data from the network manager. Both signals are cleared only after the HUD
	 * and popup have been refreshed.
	 */
	public void act(float delta)
	{
		if(refreshUi || RaidNetworkManager.getInstance().dataRefreshed())
		{
			raidPopup.initializeKrakenHud(true);
			updateRaidKrakenPopupIfVisible();
			
			RaidNetworkManager.getInstance().dataUsed();
			refreshUi = false;
		}
	}
	
	private void updateRaidKrakenPopupIfVisible() {
		// The kraken popup is refreshed only when the popup group currently holds one.
		RaidKrakenPopup rkp = (RaidKrakenPopup)PopupGroup.getInstance().findPopUp(WidgetId.RAID_KRAKEN_POPUP);
		if(rkp != null )
			rkp.refresh();
	}
	
	public void refreshKrakenHUD()
	{
		refreshUi = true;
	}
	
	/**
	 * Looks the key up in metadata.txt under the raid base path. Any exception from loading or
	 * lookup is rethrown as a RuntimeException that names the key.
	 */
	public String getMetadata(String key)
	{
		
		try
		{
			return PropertyFileAsset.get(RaidConfig.raidBasePath + META_FILE_NAME).getProperty(key);
		}
		catch (Exception e)
		{
			throw new RuntimeException("key:" + key + " not found in metadata file");
		}
	}
	
	private void initializeClamRange()
	{
		// Both ranges use the form "min-max", so "5-15" gives min 5 and max 15.
		String[] pRange = GameParameter.raidCagePointsRange.split("-");
		cageClamsMin = Integer.parseInt(pRange[0]);
		cageClamsMax = Integer.parseInt(pRange[1]);

		pRange = GameParameter.raidNetPointsRange.split("-");
		netClamsMin = Integer.parseInt(pRange[0]);
		netClamsMax = Integer.parseInt(pRange[1]);
	}
	
	public HashMap<Long, UserKraken> getUserKrakens()
	{
		return RaidNetworkManager.getInstance().getUserKrakenMap();
		
	}	
	
	/**
	 * Changes only the local total; unlike addPoints, it sends no quest notification and checks no
	 * milestone.
	 */
	public void incrementPoints(int fishPoints)
	{
		userPoints = userPoints + fishPoints;
		
	}
	
	public void resetUserPoints()
	{
		userPoints = 0; 	
	}
	
	/**
	 * using the probability distribution, picks up a feature reward based on probability
	 */
	public FeatureReward selectReward()
	{
		// Keeps drawing weighted indices until it gets a non-kraken reward, or a kraken that
		// exists in the assets and passes krakenQualifiedToBeAwarded.
		while(true)
		{
			FeatureReward fReward = featuredRewards.get(dpm.getNextIndex());
			if(!isRewardKraken(fReward))
				return fReward;
			
			//selected reward is kraken
			Kraken k = AssetHelper.getKrakenById(fReward.imagename);
			if(k != null && krakenQualifiedToBeAwarded(k))
				return fReward;
			
		}
	
	}

	private boolean krakenQualifiedToBeAwarded(Kraken kraken)
	{
		// The kraken must finish before the challenge's userEndTime minus the generation margin.
		// Example: now 1000 and age 10 give 1600; end 5000 and margin 600 give 4400; 1600 < 4400
		// qualifies if the network manager also allows more krakens.
		return (Utility.getCurrentEpochTimeOnServer() + kraken.age*60) < Quest.getFirstChallengeQuest().getSpecialTime("userEndTime") - GameParameter.krakenGenerationMinTimeMargin && RaidNetworkManager.getInstance().moreKrakenAllowed();
	}

	public boolean isRewardKraken(FeatureReward featureReward)
	{
		// A reward counts as a kraken when its image name is non-null, non-empty and contains
		// "kraken".
		return featureReward!=null && featureReward.imagename != null && !"".equals(featureReward.imagename) && featureReward.imagename.contains("kraken");
	}
	/**
	 * Index-aligned with the probability list given to dpm, so the index dpm draws selects the
	 * matching reward.
	 */
	List<FeatureReward> featuredRewards;
	
	/**
	 * Seeded from the server-side team challenge score, then kept locally by addPoints,
	 * incrementPoints and resetUserPoints.
	 */
	long userPoints = 0;
	int cageClamsMin = 0;
	int cageClamsMax = 0;
	int netClamsMin = 0;
	int netClamsMax = 0;
	private int mileStones[] = new int[3]; 
	
	
	/**
	 * Does nothing when there is no challenge quest. The old total is kept before adding so that
	 * milestone checking sees exactly the interval crossed.
	 */
	public void addPoints(int quantity)
	{
		Quest activeChallenge = Quest.getFirstChallengeQuest();
		if (activeChallenge != null)
		{
			ChallengeTask task =  ((ChallengeTask)activeChallenge.getQuestTasks().get(0));
			// Reports the points as a game event whose target is the lowercased type of the
			// challenge's first task.
			QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, StringUtils.toLowerCase(task.getType().toString()) , quantity);
			long userOldPoints = userPoints;
			userPoints +=  quantity;	
			checkAndRewardMileStone(userOldPoints, userPoints);
			
		}		
	}
	
	public long getUserPoints()
	{
		return userPoints;
	}
	 
	/**
	 * Collectables are granted through the minigame collectable path. Resources are both applied
	 * with updateResourceCount and logged with addResourceCountFromMinigame. The popup opens once,
	 * however many milestones were reached.
	 */
	private void checkAndRewardMileStone( long userOldPoints, long userPoints)
	{		
		List<ItemReward> itemRewards = checkMileStones(userOldPoints, userPoints);
		
		if (itemRewards.size() > 0)
		{
			for (ItemReward reachedMileStone : itemRewards)
			{
				IGameItem gameItem = AssetHelper.getIGameItem(reachedMileStone.itemRewardName);
				if(gameItem instanceof Collectable){
					User.addCollectableCountFromMinigame((Collectable)gameItem, reachedMileStone.getRewardAdditionFactor(), null, getCollectableAwardedParamMap("milestone"));
				}else {
					Map<DbResource.Resource, Integer> resourcesDifference = new HashMap<DbResource.Resource, Integer>();
					resourcesDifference.put(((DbResource) gameItem).getResource(), reachedMileStone.getRewardAdditionFactor());
					User.updateResourceCount(resourcesDifference);
					User.addResourceCountFromMinigame(resourcesDifference, getResourceAwardedParamMap("milestone"));
				}
			
			}
			
			showMileStonesPopup();
		}			
	}
	
	public void showMileStonesPopup()
	{
		MileStonesPopup msp = new MileStonesPopup(pointsMileStone, this);
		PopupGroup.getInstance().addPopUp(msp);
	}
	
	public long getUserPointsFromChallenge()
	{
		// Reads this user's score, keyed by the numeric user id, from the team challenge
		// registered under the first challenge quest's id.
		return TeamChallenge.teamChallenges.get(Quest.getFirstChallengeQuest().id).getUserScore(Long.parseLong(User.getUserId()));				
	}
	
	/**
	 * Selects thresholds in the half-open interval (old, new]. With thresholds 100 and 250, going
	 * from 90 to 260 returns both, and going from 100 to 120 returns none, because 100 is not
	 * above 100.
	 */
	public List<ItemReward> checkMileStones(long userOldPoints, long userPoints )
	{
		List<ItemReward> itemRewards = new ArrayList<ItemReward>(); 
		for (ItemReward rms : pointsMileStone)
		{
			if (rms.itemQuantity > userOldPoints && rms.itemQuantity <= userPoints )
			{
				itemRewards.add(rms);
			}
		}
		return itemRewards;
	}
	
	/**
	 * Draws uniformly from the inclusive net range; with 5-15, nextInt(11) + 5 yields 5 to 15. If
	 * max is below min, the bound is not positive and nextInt throws.
	 */
	public int getSomeClams()
	{
		Random rand = new Random();
		return rand.nextInt((netClamsMax - netClamsMin) + 1) + netClamsMin;
	}
	
	/**
	 * Same draw as getSomeClams, but over the cage range.
	 */
	public int getLotOfClams()
	{
		Random rand = new Random();
		return rand.nextInt((cageClamsMax - cageClamsMin) + 1) + cageClamsMin;
	}
	
	DistributedProbabilityModel dpm;
	
	/**
	 * Builds the weighted picker from each raid_feature reward's probability, in list order.
	 */
	private void initializeDPM()
	{
		featuredRewards = AssetHelper.getFeaturedRewards("raid_feature");
		List<Float> probabilityList = new ArrayList<Float>();
		for(FeatureReward fr: featuredRewards)
		{
			probabilityList.add(fr.probability);	
		}
		dpm = new DistributedProbabilityModel(probabilityList, true);	
	}
		
	 /**
	  * The cost amount, item type and buy-button asset for each action are filled by
	  * initializePlans. They keep 0 or null if parsing fails before reaching them.
	  */
	 int fishingCost = 0;
	IGameItem fishingCostType = null;
	 
	UiAsset fishingCostAsset = null;
	 int netCost = 0; 
	 IGameItem netCostType = null;
	 UiAsset netCostAsset = null;
	 
	 int cageCost = 0;
	 IGameItem cageCostType = null;
	 UiAsset cageCostAsset = null;

	public int getFishingCost()
	{
		return fishingCost;
	}
	
	public UiAsset getFishingAsset()
	{
		return fishingCostAsset;
	}
	
	public DbResource.Resource getResource()
	{
		return DbResource.Resource.GOLD;
	}
	
	public int getCageCost()
	{
		return cageCost;
	}
	
	/**
	 * The first id for a user is userId × 1,000,000 + 1, so user 42 gets 42000001 and then
	 * 42000002. Each new maximum is stored locally and sent to the server.
	 */
	public  long generateKrakenId()
	{
		String userKrakenMax = User.getPreference(USER_KARKKEN_MAX_ID);
		if(userKrakenMax == null)
		{
			userKrakenMax = "" +  Long.parseLong(User.getUserId()) * 1000000;
		}
		
		long krakenId =  Long.parseLong(userKrakenMax) + 1;
		User.setPreference(USER_KARKKEN_MAX_ID, "" + krakenId);		
		ServerApi.addUserPreferencesOnServer(USER_KARKKEN_MAX_ID, "" + krakenId, true);
		return krakenId ;
	}
	
	public UiAsset getCageAsset()
	{
		return cageCostAsset;
	}
	
	public int getNetCost()
	{
		return netCost;
	}
	
	public UiAsset getNetAsset()
	{
		return netCostAsset;
	}
	
	public IGameItem getFishingIGameItem()
	{
		return fishingCostType;
	}
			
	/**
	 * this method is being called when kraken is found in fishing state
	 */
	public void onKrakenFound(Kraken foundKraken)
	{
		
	}
	
	/**
	 * A name containing the collectable suffix resolves to a collectable with the energy buy
	 * button. Any other name resolves to a DbResource whose button asset is its uppercased
	 * absolute name plus "_BUY_BUTTON". After an exception, fields parsed before the failure keep
	 * their values.
	 */
	private void initializePlans()
	{
		try
		{
			String[] costParams = GameParameter.fishingCostString.split(":");  // in this case, the params[0] contains name of the plan and params[1] the cost.
			if (costParams[0].contains(Config.COLLECTABLE_SUFFIX))
			{
				fishingCostType = AssetHelper.getCollectableById(costParams[0]);
				fishingCostAsset = UiAsset.getAssetByName("ENERGY_BUY_BUTTON");			

			}
			else
			{
				fishingCostType = AssetHelper.getDbResource(costParams[0]);
				String absName = StringUtils.toLowerCase(AssetHelper.getDbResource(costParams[0]).getResource().getAbsoluteName());
				fishingCostAsset = UiAsset.getAssetByName(StringUtils.toUpperCase(absName) + "_BUY_BUTTON");	
			}
			
			fishingCost = Integer.parseInt(costParams[1]);

			costParams = GameParameter.netCostString.split(":");  // in this case, the params[0] contains name of the plan and params[1] the cost.
			if (costParams[0].contains(Config.COLLECTABLE_SUFFIX))
			{
				netCostType = AssetHelper.getCollectableById(costParams[0]);
				netCostAsset = UiAsset.getAssetByName("ENERGY_BUY_BUTTON");			
			}
			else
			{
				netCostType = AssetHelper.getDbResource(costParams[0]);
				String absName = StringUtils.toLowerCase(AssetHelper.getDbResource(costParams[0]).getResource().getAbsoluteName());
				netCostAsset = UiAsset.getAssetByName(StringUtils.toUpperCase(absName) + "_BUY_BUTTON");	
			}
			
			netCost = Integer.parseInt(costParams[1]);

			costParams = GameParameter.cageCostString.split(":");  // in this case, the params[0] contains name of the plan and params[1] the cost.
			if (costParams[0].contains(Config.COLLECTABLE_SUFFIX))
			{
				cageCostType = AssetHelper.getCollectableById(costParams[0]);
				cageCostAsset = UiAsset.getAssetByName("ENERGY_BUY_BUTTON");			
			}
			else
			{
				cageCostType = AssetHelper.getDbResource(costParams[0]);
				String absName = StringUtils.toLowerCase(AssetHelper.getDbResource(costParams[0]).getResource().getAbsoluteName());
				cageCostAsset = UiAsset.getAssetByName(StringUtils.toUpperCase(absName) + "_BUY_BUTTON");
			}
			
			cageCost = Integer.parseInt(costParams[1]);
		} catch (Exception e) {
			EventLogger.RAID.error("incorrect fishing/feeding plans", e);
		}
	}

	/**
	 * A collectable cost is deducted by count. A resource cost is passed as a count of 0 plus a
	 * negative difference map, so -5 means five spent.
	 */
	public void deductIGameItemOnFishing() {
		if(fishingCostType instanceof Collectable){
			 User.reduceIGameItemCount((Collectable)fishingCostType, fishingCost, null, getCollectableDeductedParamMap("fishing"));
		}else {
			 Map<DbResource.Resource, Integer> resourcesDifference;
			 resourcesDifference = new HashMap<DbResource.Resource, Integer>();
			 resourcesDifference.put(((DbResource) fishingCostType).getResource(), -fishingCost);
			 User.reduceIGameItemCount((DbResource)fishingCostType, 0, resourcesDifference, getResourceDeductedParamMap("fishing"));
		}
	}

	/**
	 * session_id is taken from the current epoch time, so every call produces a new value.
	 * Resource maps carry category "minigame".
	 */
	public Map<String, String> getResourceDeductedParamMap(String mode) {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("session_id", com.draviria.core.utility.Utility.getCurrentEpochTime()+"");
		extraParams.put("minigame_source", challengeQuest.id);
		extraParams.put("minigame_id", "team_challenge");
		extraParams.put("category", "minigame");
		extraParams.put("subcategory", mode);
		return extraParams;
	}
	
	/**
	 * Unlike the resource map, this one carries no category entry.
	 */
	public Map<String, String> getCollectableDeductedParamMap(String mode){
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("session_id", com.draviria.core.utility.Utility.getCurrentEpochTime()+"");
		extraParams.put("minigame_source", challengeQuest.id);
		extraParams.put("minigame_id", "team_challenge");
		extraParams.put("subcategory", mode);
		return extraParams;
	}
	
	/**
	 * Puts the mode under field_4 rather than subcategory.
	 */
	public Map<String, String> getCollectableAwardedParamMap(String mode){
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("session_id", com.draviria.core.utility.Utility.getCurrentEpochTime()+"");
		extraParams.put("minigame_source", challengeQuest.id);
		extraParams.put("minigame_id", "team_challenge");
		extraParams.put("field_4", mode);
		return extraParams;
	}

	public Map<String, String> getResourceAwardedParamMap(String mode) {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("session_id", com.draviria.core.utility.Utility.getCurrentEpochTime()+"");
		extraParams.put("minigame_source", challengeQuest.id);
		extraParams.put("minigame_id", "team_challenge");
		extraParams.put("category", "minigame");
		extraParams.put("subcategory", mode);
		return extraParams;
	}
	
	public void logCollectableUsedEvent() {
	}
	
	public void logResourceUsedEvent() {
	}

	/**
	 * Fishing deductions log subcategory "fishing", while net and cage deductions log "kraken".
	 */
	public void deductIGameItemOnCastingNet() {
		if(netCostType instanceof Collectable){
			 User.reduceIGameItemCount((Collectable)netCostType, netCost, null, getCollectableDeductedParamMap("kraken"));
		}else {
			 Map<DbResource.Resource, Integer> resourcesDifference;
			 resourcesDifference = new HashMap<DbResource.Resource, Integer>();
			 resourcesDifference.put(((DbResource) netCostType).getResource(), -netCost);
			 User.reduceIGameItemCount((DbResource)netCostType, 0, resourcesDifference, getResourceDeductedParamMap("kraken"));
		}		
	}
	
	public void deductIGameItemOnCastingCage() {
		if(cageCostType instanceof Collectable){
			 User.reduceIGameItemCount((Collectable)cageCostType, cageCost, null, getCollectableDeductedParamMap("kraken"));
		}else {
			 Map<DbResource.Resource, Integer> resourcesDifference;
			 resourcesDifference = new HashMap<DbResource.Resource, Integer>();
			 resourcesDifference.put(((DbResource) cageCostType).getResource(), -cageCost);
			 User.reduceIGameItemCount((DbResource)cageCostType, 0, resourcesDifference, getResourceDeductedParamMap("kraken"));
		}	
	}
	
	/**
	 * Compares the user's holdings of the fishing cost item against the configured fishing cost.
	 */
	public boolean userCanFish()
	{
		return User.getIGameItemCount(fishingCostType) >= fishingCost;
	}
	
	/**
	 * A collectable shortfall opens the energy refill popup tied to the raid popup. A resource
	 * shortfall opens the jam popup for the missing resource and its cost.
	 */
	public void onUserCantFish() {
		if(fishingCostType instanceof Collectable){
			PopupGroup.getInstance().addPopUp(
					new EnergyRefillPopUp("raid_feature", EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_ITEM.name(), raidPopup, ""));
		}else {
			JamPopup.show(null, ((DbResource)fishingCostType).getResource(), fishingCost, JamPopup.JamPopupSource.RAID_FEATURE, "", "");
		}
		
	}
	
	public boolean userCanCastNet()
	{
		return	User.getIGameItemCount(netCostType) >= netCost;
	}
	
	public boolean userCanCastCage()
	{
		return User.getIGameItemCount(cageCostType) >= cageCost;
	}
	
	public void onUserCantCastCage()
	{
		if(cageCostType instanceof Collectable){
			PopupGroup.getInstance().addPopUp(
					new EnergyRefillPopUp("raid_feature", EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_ITEM.name(), raidPopup, ""));
		}else {
			JamPopup.show(null, ((DbResource)cageCostType).getResource(), cageCost, JamPopup.JamPopupSource.RAID_FEATURE, "", "");
		}	
	}
	
	public void onUserCantCastNet()
	{
		if(netCostType instanceof Collectable){
			PopupGroup.getInstance().addPopUp(
					new EnergyRefillPopUp("raid_feature", EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_ITEM.name(), raidPopup, ""));
		}else {
			JamPopup.show(null, ((DbResource)netCostType).getResource(), netCost, JamPopup.JamPopupSource.RAID_FEATURE, "", "");
		}	
	}
	
	public void onKrakenSubmerged()
	{
		refreshUi = true;
	}
	
	/**
	 * Records the status through the network manager and flags the HUD for rebuild on the next
	 * act.
	 */
	public void onKrakenSatisfied(UserKraken uKraken)
	{		
		RaidNetworkManager.getInstance().updateStatus(uKraken,UserKrakenStatus.SATISFIED, true);
		refreshUi = true;
	}
	
	/**
	 * Besides recording the status, this tells the server to expire the kraken by its user kraken
	 * id.
	 */
	public void onKrakenUnSatisfied(UserKraken uKraken)
	{
		RaidNetworkManager.getInstance().updateStatus(uKraken,UserKrakenStatus.UNSATISFIED, true);
		ServerApi.expireKraken(uKraken.getUser_kraken_id());
		refreshUi = true;
	}
		

	/**
	 * Set by the kraken callbacks and refreshKrakenHUD; cleared by act after the HUD is rebuilt.
	 */
	private boolean refreshUi = false;
	
	public TextureAssetImage getRewardImage(String rewardname)
	{
		return getRewardImage(AssetHelper.getIGameItem(rewardname));
	}
	
	/**
	 * Collectables use their doober texture. Resources load a packed resource image named "0-"
	 * plus their lowercased id, sized to the scaled 40 by 60.
	 */
	public TextureAssetImage getRewardImage(IGameItem iGameItem)
	{
		if(iGameItem instanceof Collectable) 
		{
			return new TextureAssetImage(((Collectable)iGameItem).getDooberTextureAsset());
		}
		else 
		{
			return new TextureAssetImage(PackedAsset.get(Config.RESOURCE_NAME,"0-" + ((DbResource)iGameItem).getId().toLowerCase(), "0-axe", (int)AssetConfig.scale(40f), (int)AssetConfig.scale(60f)));
		}
	}
	
	/**
	 * Status 1 returns the top reward followed by the reward for all; status 2 returns only the
	 * reward for all; any other status returns null.
	 */
	public static RaidReward[] getUserRewardForKraken(String krakenId, int userWinningStatus)
	{
		Kraken k = AssetHelper.getKrakenById(krakenId);
		if(userWinningStatus == 1)
			return new RaidReward[] {getRaidRewardFromString(k.rewardTop), getRaidRewardFromString(k.rewardAll)};
		else if(userWinningStatus == 2)
			return new RaidReward[] {getRaidRewardFromString(k.rewardAll)};
		else
			return null;
	}
	
	/**
	 * The reward string has the form "name:quantity", so "x:5" gives quantity 5. The name's
	 * collectable suffix decides whether it resolves as a collectable or a DbResource.
	 */
	public static RaidReward getRaidRewardFromString(String rewardString)
	{
		String[] rewardTokens = rewardString.split(":");
		RaidReward reward = null;
		if (rewardTokens[0].contains(Config.COLLECTABLE_SUFFIX))
		{
			IGameItem igameItem = AssetHelper.getCollectableById(rewardTokens[0]);
			reward = new RaidReward(igameItem, Integer.parseInt(rewardTokens[1]));
		}
		else
		{
			IGameItem igameItem = AssetHelper.getDbResource(rewardTokens[0]);
			reward = new RaidReward(igameItem, Integer.parseInt(rewardTokens[1]));			
		}
		return reward;
	}

	/**
	 * A kraken fed to its appetite becomes satisfied. Otherwise it becomes unsatisfied once the
	 * server time passes its end time by more than raidDiffWaitInterval. Example: end 1000, now
	 * 1100, interval 300 leaves it WAITING, which is set locally only.
	 */
	public void onKrakenJustExpired(UserKraken uKraken)
	{
		if(AssetHelper.getKrakenById(uKraken.getKrakenId()).appetite <= uKraken.getCurrentFeed())
			onKrakenSatisfied(uKraken);
		else if(com.draviria.core.utility.Utility.getMainGame().getCurrentEpochTimeOnServer() - uKraken.getEndTime() > GameParameter.raidDiffWaitInterval)
			onKrakenUnSatisfied(uKraken);	
		else				
			uKraken.setStatus(UserKrakenStatus.WAITING);
		
		refreshUi = true;
	}
}
