package com.draviria.animaltown.sale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.ContentBundle;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.bonuscenter.BonusCenterPopUp;
import com.draviria.animaltown.feature.flickNwin.FlickNWinPopUp;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxController;
import com.draviria.animaltown.feature.punch.PunchPopup;
import com.draviria.animaltown.feature.raffle.RafflePopup;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonController;
import com.draviria.animaltown.minigame.DiceGame.DiceGamePopup;
import com.draviria.animaltown.minigame.CrystalBall.CrystalBallPopup;
import com.draviria.animaltown.minigame.MiniGameSlotsHudIcon;
import com.draviria.animaltown.minigame.SpinTheWheelPopup;
import com.draviria.animaltown.minigame.ThreeDoorGame.ThreeDoorChoicePopup;
import com.draviria.animaltown.minigame.memory.MemoryGameIntroPopUp;
import com.draviria.animaltown.ui.feature.scratchoff.ScratchOffTicketHUDIcon;
import com.draviria.animaltown.ui.popups.BogoPopup;
import com.draviria.animaltown.ui.popups.GoldenSeedSalePopup;
import com.draviria.animaltown.ui.popups.HolidayPopUp;
import com.draviria.animaltown.ui.popups.LostCargoSalePopUp;
import com.draviria.animaltown.ui.popups.ProgressiveSalePopUp;
import com.draviria.animaltown.ui.popups.SilverSeedSalePopup;
import com.draviria.animaltown.ui.sale.AssetAxeSalePopup;
import com.draviria.animaltown.ui.sale.BaseResourceSalePopUp;
import com.draviria.animaltown.ui.sale.BaseSalePopUp;
import com.draviria.animaltown.ui.sale.BundleSalePopup;
import com.draviria.animaltown.ui.sale.HelperAxeSalePopup;
import com.draviria.animaltown.ui.sale.TapjoySalePopup;
import com.draviria.animaltown.ui.sale.ThemedContentHUDIcon;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserFeaturesAndSale;
import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the features and sales of the static data on and off by time. A feature is on from its
 * start time (seconds, server clock) until just before its end time. A feature with a trigger
 * level is pre-programmed: for a player who reached that level it starts levelTriggerOffset after
 * the time the level was reached and lasts deltaDuration.
 */
public class SaleSystem {

	/** The features the game knows, named as featureName in the static data. */
	public enum FeatureClass {
		asset_axe_sale, bonus_center, bogo_sale, crystal_ball, dice_game, flick_n_win_mini_game, golden_seed,
		helper_axe_sale, holiday, lost_cargo, memory_mini_game, minigame_slots, mystery_box, premium_asset_helper_sale,
		progressive_sale, punch_mini_game, raffle_mini_game, resource_sale, sale_balloon, scratchoff_ticket_sale,
		silver_seed, spin_wheel, tapjoy_sale, three_door;

		private long startTime;
		private long endTime;
		private String extraInfo;
		private String extraInfo2;

		public static FeatureClass get(String featureName) {
			for (FeatureClass featureClass : values()) {
				if (featureClass.name().equalsIgnoreCase(featureName)) {
					return featureClass;
				}
			}
			return null;
		}

		public boolean isFeatureOn() {
			long now = Utility.getCurrentEpochTimeOnServer();
			return now >= startTime && now < endTime;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getEndTime() {
			return endTime;
		}

		public void setEndTime(long endTime) {
			this.endTime = endTime;
		}

		public String getExtraInfo() {
			return extraInfo;
		}

		public String getExtraInfo2() {
			return extraInfo2;
		}

		void activate(FeaturesAndSale featuresAndSale, long startTime, long endTime) {
			this.startTime = startTime;
			this.endTime = endTime;
			this.extraInfo = featuresAndSale.extraInfo;
			this.extraInfo2 = featuresAndSale.extraInfo2;
		}

		void deactivate() {
			startTime = 0;
			endTime = 0;
		}
	}

	public static List<FeaturesAndSale> featureAndSaleList;
	/** Pre-programmed features the player has started, kept for the server and notifications. */
	public static List<UserFeaturesAndSale> activatedFeatureAndSales = new ArrayList<UserFeaturesAndSale>();
	/** Server time (seconds) at which the player reached the pre-program trigger level; 0 if not. */
	public static long preProgramTriggerReachedTime = 0;
	private static boolean checkedAtGameStart = false;

	public static void setCheckedAtGameStart(boolean checked) {
		checkedAtGameStart = checked;
	}

	/**
	 * Activates every feature whose time has come, and shows the themed content of a live content
	 * bundle; once per game start unless reset.
	 */
	public static void check() {
		if (checkedAtGameStart) {
			return;
		}
		PlayerSegmentationSaleSystem.UserState userState = PlayerSegmentationSaleSystem.getUserState();
		if (userState == PlayerSegmentationSaleSystem.UserState.PLAY_SEG_ON || userState == PlayerSegmentationSaleSystem.UserState.PLAY_SEG_EXPIRED) {
			// A segmented player's features follow the segment, not the dates.
			PlayerSegmentationSaleSystem.check();
		} else {
			featureAndSaleList = AssetHelper.getValidFeaturesAndSale();
			for (FeaturesAndSale featuresAndSale : featureAndSaleList) {
				checkAndActivateFeature(featuresAndSale);
			}
		}
		if (ContentBundle.getFirstLiveBundle() != null) {
			KiwiGame.uiStage.initializeHudInUIThread(ThemedContentHUDIcon.class);
		}
		checkedAtGameStart = true;
	}

	public static boolean isPreProgramUser() {
		return preProgramTriggerReachedTime > 0;
	}

	/** A pre-programmed feature: one started by a level, not by fixed dates. */
	public static boolean isSpecialFeatureAndSale(FeaturesAndSale featuresAndSale) {
		return featuresAndSale.triggerLevel != null && featuresAndSale.triggerLevel.length() > 0
				&& Integer.parseInt(featuresAndSale.triggerLevel) >= 0;
	}

	/** Activates the features whose minimum level the player has just reached, above previousLevel. */
	public static void checkFeaturesUnlockedAfter(int previousLevel) {
		for (FeaturesAndSale featuresAndSale : AssetHelper.getValidFeaturesAndSale()) {
			if (featuresAndSale.minLevel > previousLevel) {
				checkAndActivateFeature(featuresAndSale);
			}
		}
	}

	public static void checkAndActivateFeature(FeaturesAndSale featuresAndSale) {
		if (User.getLevel(DbResource.Resource.XP) < featuresAndSale.minLevel) {
			return;
		}
		long startTime = featuresAndSale.getSpecialTime(FeaturesAndSale.START_DATE);
		long endTime = featuresAndSale.getSpecialTime(FeaturesAndSale.END_DATE);
		if (isSpecialFeatureAndSale(featuresAndSale)) {
			if (!isPreProgramUser()) {
				return;
			}
			startTime = preProgramTriggerReachedTime + featuresAndSale.getLeveltriggerOffsetTime();
			endTime = startTime + featuresAndSale.getDeltaTime();
		}
		if (!checkAndActivateSpecialFeature(featuresAndSale, startTime, endTime, false)) {
			activateFeature(featuresAndSale, startTime, endTime, false);
		}
	}

	/**
	 * A pre-programmed feature is recorded as started for the player and then activated; returns
	 * false for the others, which the caller activates itself.
	 */
	public static boolean checkAndActivateSpecialFeature(FeaturesAndSale featuresAndSale, long startTime, long endTime, boolean notifyServer) {
		if (!isSpecialFeatureAndSale(featuresAndSale)) {
			return false;
		}
		if (getUserFeatureAndSale(featuresAndSale.id) == null) {
			UserFeaturesAndSale userFeaturesAndSale = new UserFeaturesAndSale();
			userFeaturesAndSale.setFeaturesAndSaleId(featuresAndSale.id);
			userFeaturesAndSale.setStartTime(startTime);
			activatedFeatureAndSales.add(userFeaturesAndSale);
		}
		activateFeature(featuresAndSale, startTime, endTime, notifyServer);
		return true;
	}

	/** Turns the feature on when the server time lies in [startTime, endTime). */
	public static void activateFeature(FeaturesAndSale featuresAndSale, long startTime, long endTime, boolean notifyServer) {
		FeatureClass featureClass = FeatureClass.get(featuresAndSale.featureName);
		long now = Utility.getCurrentEpochTimeOnServer();
		if (featuresAndSale.featureName.contains("bundle_sale") && now >= startTime) {
			// A bundle sale names its plan in extraInfo; once over, the plan's last chance shows.
			BundleSalePopup.checkandActivate(featuresAndSale.extraInfo, endTime);
		}
		if (featureClass == null || now < startTime || now >= endTime) {
			return;
		}
		featureClass.activate(featuresAndSale, startTime, endTime);
		switch (featureClass) {
		case crystal_ball: CrystalBallPopup.checkandActivate(); break;
		case three_door: ThreeDoorChoicePopup.checkandActivate(); break;
		case spin_wheel: SpinTheWheelPopup.checkandActivate(); break;
		case memory_mini_game: MemoryGameIntroPopUp.checkandActivate(); break;
		case minigame_slots: KiwiGame.uiStage.initializeHudInUIThread(MiniGameSlotsHudIcon.class); break;
		case raffle_mini_game: RafflePopup.check(); break;
		case punch_mini_game: PunchPopup.checkandActivate(); break;
		case mystery_box: MysteryBoxController.checkandActivate(); break;
		case flick_n_win_mini_game: FlickNWinPopUp.checkandActivate(); break;
		case bonus_center: BonusCenterPopUp.checkandActivate(); break;
		case sale_balloon: SaleBalloonController.checkandActivate(); break;
		case dice_game: DiceGamePopup.checkandActivate(); break;
		case lost_cargo: LostCargoSalePopUp.checkandActivate(); break;
		case progressive_sale: ProgressiveSalePopUp.checkandActivate(); break;
		case asset_axe_sale: AssetAxeSalePopup.checkandActivate(); break;
		case helper_axe_sale: HelperAxeSalePopup.checkandActivate(); break;
		case golden_seed: GoldenSeedSalePopup.checkandActivate(); break;
		case silver_seed: SilverSeedSalePopup.checkandActivate(); break;
		case premium_asset_helper_sale: BaseSalePopUp.checkandActivate(); break;
		case bogo_sale: BogoPopup.check(); break;
		case holiday: HolidayPopUp.check(); break;
		case resource_sale: BaseResourceSalePopUp.check(); break;
		case tapjoy_sale: TapjoySalePopup.check(); break;
		case scratchoff_ticket_sale: KiwiGame.uiStage.initializeHudInUIThread(ScratchOffTicketHUDIcon.class); break;
		default: break;
		}
		if (notifyServer) {
			SaleSystemNetwork.setSalestartTime(featuresAndSale, 0);
		}
	}

	private static UserFeaturesAndSale getUserFeatureAndSale(int featuresAndSaleId) {
		for (UserFeaturesAndSale userFeaturesAndSale : activatedFeatureAndSales) {
			if (userFeaturesAndSale.getFeaturesAndSaleId() == featuresAndSaleId) {
				return userFeaturesAndSale;
			}
		}
		return null;
	}

	public static FeaturesAndSale getFeatureFromId(int id) {
		if (featureAndSaleList == null) {
			featureAndSaleList = AssetHelper.getValidFeaturesAndSale();
		}
		for (FeaturesAndSale featuresAndSale : featureAndSaleList) {
			if (featuresAndSale.id == id) {
				return featuresAndSale;
			}
		}
		return null;
	}

	/** Turns off every feature whose time is over, once a HUD icon's timer has ended. */
	public static void clearSaleSystemTimers(Class<?> hudIconClass) {
		long now = Utility.getCurrentEpochTimeOnServer();
		for (FeatureClass featureClass : FeatureClass.values()) {
			if (featureClass.endTime != 0 && now >= featureClass.endTime) {
				featureClass.deactivate();
			}
		}
	}

	/** Ends the asset and helper sale now, e.g. once its items are bought. */
	public static void disableSale() {
		FeatureClass.premium_asset_helper_sale.setEndTime(Utility.getCurrentEpochTimeOnServer());
	}

	public static boolean isAnyAssetOnSale() {
		return FeatureClass.premium_asset_helper_sale.isFeatureOn();
	}

	public static boolean isBogoSaleOn() {
		return FeatureClass.bogo_sale.isFeatureOn();
	}

	public static boolean isGoldenSeedSaleOn() {
		return FeatureClass.golden_seed.isFeatureOn();
	}

	public static boolean isSilverSeedSaleOn() {
		return FeatureClass.silver_seed.isFeatureOn();
	}

	public static boolean isHolidayOn() {
		return FeatureClass.holiday.isFeatureOn();
	}

	public static boolean isProgressiveSaleOn() {
		return FeatureClass.progressive_sale.isFeatureOn();
	}

	public static boolean isResourceSaleOn() {
		return FeatureClass.resource_sale.isFeatureOn();
	}

	public static boolean isTapjoySaleOn() {
		return FeatureClass.tapjoy_sale.isFeatureOn();
	}

	public static void disposeOnFinish() {
		for (FeatureClass featureClass : FeatureClass.values()) {
			featureClass.deactivate();
		}
		activatedFeatureAndSales.clear();
		featureAndSaleList = null;
		checkedAtGameStart = false;
	}
}
