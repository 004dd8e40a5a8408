/*
 * Shows the sale balloon popup: a title, a window holding a six-slice spin wheel built from the
 * featured rewards, and description text. Opening it records the last-seen time locally and on the
 * server and increments a local seen counter. The wheel reports the landed slice back through
 * onSpinCompleted. That method turns the matching reward into a timed discount, refreshes the HUD
 * icon, stashes this popup and any confirmation popup, and opens the congratulations popup.
 * biEventState starts as not_engaged, is set to the reward after a spin, and is returned as
 * sub_category by getExtraParams.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.IGenericConfirmationPopup;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericConfirmationPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleBalloonWheelPopup extends PopUp implements SpinWheelEventListener, IGenericConfirmationPopup {

	List<FeatureReward> rewards = null;
	VerticalContainer windowBg = null;
	FeaturesAndSale saleBalloonFeatureAndSale = null;
	String biEventState = "not_engaged";


	public SaleBalloonWheelPopup() {
		super(UiAsset.BACKGROUND_LARGE, WidgetId.SALE_BALLOON_WHEEL_POPUP);
		rewards = AssetHelper.getFeaturedRewards(SaleBalloonController.saleBalloonFeatureType);
		// The same server-clock timestamp string is stored locally and sent to the server.
		String prefVal = "" + Utility.getCurrentEpochTimeOnServer();
		User.setPreference(SaleBalloonController.SALEBALLOON_LAST_SEEN_TIME, prefVal);
		ServerApi.addUserPreferencesOnServer(SaleBalloonController.SALEBALLOON_LAST_SEEN_TIME, prefVal, true);
		int numberOfTimesSeen = User.getIntPreference(SaleBalloonController.SALEBALLOON_NUMBER_OF_TIMES_SEEN);
		User.setPreference(SaleBalloonController.SALEBALLOON_NUMBER_OF_TIMES_SEEN, numberOfTimesSeen + 1);

		initializeContent();
	}

	public static void TESTUI() {
		PopupGroup.getInstance().addPopUp(new SaleBalloonWheelPopup());
	}

	/**
	 * Linear search returning the first entry whose featureName matches, or null when none does.
	 */
	FeaturesAndSale getFeaturesAndSaleWithName(String fName) {
		List<FeaturesAndSale> fSList = AssetHelper.getFeaturesAndSale();
		FeaturesAndSale sale = null;
		for (FeaturesAndSale s : fSList) {
			if (s.featureName.equals(fName)) {
				sale = s;
				break;
			}
		}
		return sale;
	}

	FeaturesAndSale getFeaturesAndSaleForSaleBalloon() {
		return getFeaturesAndSaleWithName(SaleSystem.FeatureClass.sale_balloon.name());
	}


	@Override
	protected void pushRequiredTextureAssets() {
	}

	void initializeContent() {
		addTitle();
		addBackgroundWindow();
		addWheel();
		addDescription();
	}

	void addTitle() {
		initTitleAndCloseButton(UiText.SALE_BALLOON_POPUP_TITLE.getText(), (int) AssetConfig.scale(375)
				, (int) (getWidth() - AssetConfig.scale(20)), UiAsset.CLOSE_BUTTON
				, LabelStyleName.BOLD_40_CUSTOM_BROWN
				, false, new boolean[]{false});

		getCell(WidgetId.CLOSE_BUTTON).padLeft(AssetConfig.scale(5));
	}

	void addBackgroundWindow() {
		windowBg = new VerticalContainer(InsetSize.SALE_BALLOON_INSET, UiAsset.SHOP_SCROLL_WINDOW);
		windowBg.setX(AssetConfig.scale(40));
		windowBg.setY(AssetConfig.scale(50));
		addActor(windowBg);

	}

	void addWheel() {
		List<TextureAssetImage> sliceIcons = new ArrayList<TextureAssetImage>();
		List<Label> textList = new ArrayList<Label>();

		// Labels, icons and probabilities are all built in rewards order, so the model's index,
		// the slice position and rewards.get(index) refer to the same reward.
		for (FeatureReward bonusReward : rewards) {
			String text = "";
			if (bonusReward.rewardType.equalsIgnoreCase("resource")) {
				// For a resource reward, # becomes the quantity and ? becomes the reward id. A
				// bundle reward shows its plan's discount cost, and the text stays empty when no
				// feature or plan is found.
				text = UiText.SALE_BALLOON_WHEEL_TEXT_FOR_RESOURCE.getText()
						.replace("#", "" + bonusReward.quantity).replace("?", "" + bonusReward.reward);

			} else {
				FeaturesAndSale featureAndSale = SaleBalloonController.getFeaturesAndSale(bonusReward.reward);
				Plan plan = null;
				if (featureAndSale != null) {
					plan = SaleBalloonController.getPlanForFeatureAndSale(featureAndSale);
				}

				if (plan != null) {
					text = UiText.SALE_BALLOON_WHEEL_TEXT_FOR_BUNDLE.getText()
							.replace("#", "" + plan.getDiscountCost());

				}
			}

			Label label = new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_BLACK, true));
			label.setAlignment(Align.center);
			textList.add(label);
		}

		for (FeatureReward bonusReward : rewards) {
			TextureAssetImage rewardAssetImage = new TextureAssetImage(TextureAsset.get(
					Config.ASSET_FOLDER_SALEBALLOON + "/" + bonusReward.imagename, false));
			rewardAssetImage.setScale(0.65f);
			sliceIcons.add(rewardAssetImage);
		}

		// The wheel is built with 6 sections, so slice geometry places the first six rewards one
		// per slice.
		SaleBalloonSpinWheel wheel = new SaleBalloonSpinWheel(WidgetId.SALE_BALLOON_WHEEL, UiAsset.SALEBALLOON_SPIN_WHEEL,
				UiAsset.SALEBALLOON_WHEEL_POINTER, UiAsset.SALEBALLOON_SPIN_WHEEL_OVERLAY, 6,
				getProbabilityModel(), sliceIcons, textList, this);
		wheel.setPosition(AssetConfig.scale(0), AssetConfig.scale(0));
		windowBg.addActor(wheel);
	}

	void addDescription() {
		Label label1 = new Label(UiText.SALE_BALLOON_POPUP_DESCRIPTION1.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE, true));

		Label label2 = new Label(UiText.SALE_BALLOON_POPUP_DESCRIPTION2.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE, true));

		Label label3 = new Label(UiText.SALE_BALLOON_POPUP_DESCRIPTION3.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE, true));

		label1.setAlignment(Align.left);
		label2.setAlignment(Align.left);
		label3.setAlignment(Align.left);
		label3.setWrap(true);
		label3.setWidth(AssetConfig.scale(250));

		label1.setPosition(AssetConfig.scale(360), AssetConfig.scale(220));
		label2.setPosition(AssetConfig.scale(360), AssetConfig.scale(160));
		label3.setPosition(AssetConfig.scale(360), AssetConfig.scale(90));

		windowBg.addActor(label1);
		windowBg.addActor(label2);
		windowBg.addActor(label3);
	}

	private DistributedProbabilityModel getProbabilityModel() {
		List<Float> probabilityDist = new ArrayList<Float>();
		for (FeatureReward bonusReward : rewards) {
			probabilityDist.add(bonusReward.probability);
		}

		return new DistributedProbabilityModel(probabilityDist, true);
	}

	@Override
	public void onWheelStartRotating() {
	}

	@Override
	public void onSliceIndexChanged(int currentSliceIndex) {
	}

	@Override
	public void onSpinCompleted(int sliceIndex) {
		FeatureReward bonusReward = rewards.get(sliceIndex);
		DbResource.Resource rewardResource = null;
		Plan rewardPlan = null;
		int rewardPercentage = 0;
		boolean isResourceSale = false;

		// The default duration is 2 hours (7200 s).
		long deltaTime = 2 * 60 * 60;
		try {
			// extraInfo is read as comma-separated key:value pairs, with duration in hours; for
			// example duration:1.5 gives 5400 s. Any exception, such as a missing sale entry or a
			// malformed pair, leaves the default.
			String extraInfo = getFeaturesAndSaleForSaleBalloon().extraInfo;
			String[] params = extraInfo.split(",");
			for (String p : params) {
				String[] keyVal = p.split(":");
				if (keyVal[0].equals("duration")) {
					deltaTime = (long) (60 * 60 * Float.parseFloat(keyVal[1]));
				}
			}

		} catch (Exception e) {

		}

		long endTime = Utility.getCurrentEpochTimeOnServer() + deltaTime;
		// Resource rewards store a percentage discount keyed by resource id. Bundle rewards store
		// a zero-percent discount keyed by the bundle's feature name, and only when that feature
		// is found.
		if (bonusReward.rewardType.equalsIgnoreCase("resource")) {
			rewardResource = DbResource.findByResourceId(bonusReward.reward);
			rewardPercentage = bonusReward.quantity;
			isResourceSale = true;

			SaleBalloonController.saveActiveDiscount(bonusReward.reward, isResourceSale, bonusReward.quantity, endTime);
			biEventState = bonusReward.reward + ":" + bonusReward.quantity;
		} else {
			FeaturesAndSale featureAndSale = SaleBalloonController.getFeaturesAndSale(bonusReward.reward);

			if (featureAndSale != null) {
				isResourceSale = false;
				rewardPlan = SaleBalloonController.getPlanForFeatureAndSale(featureAndSale);
				SaleBalloonController.saveActiveDiscount(featureAndSale.featureName, isResourceSale, 0, endTime);
				biEventState = featureAndSale.featureName;
			}
		}

		SaleBalloonController.checkAndShowHUDIcon();

		// Any open confirmation popup is stashed along with this one before the congratulations
		// popup is shown.
		GenericConfirmationPopup confirmtionPopup = (GenericConfirmationPopup)
				PopupGroup.getInstance().findPopUp(WidgetId.CONFIRMATION_POPUP);

		if (confirmtionPopup != null) {
			confirmtionPopup.stash();
		}
		stash(true);
		// The first argument is true for bundle rewards, including a bundle whose feature was not
		// found, in which case rewardPlan stays null.
		PopupGroup.getInstance().addPopUp(new SaleBalloonCongratsPopup(!isResourceSale, rewardResource, rewardPercentage,
				rewardPlan, endTime));
	}

	@Override
	public Map<String, String> getExtraParams(boolean closePopup) {
		HashMap<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("sub_category", biEventState);
		return extraParams;
	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId wId = (WidgetId) widgetId;
		switch (wId) {
			case CLOSE_BUTTON:
				super.stash(true);
				break;
			default:
				super.click(widgetId);
				break;
		}
	}

	@Override
	public void onConfirm() {
		// Confirmation closes this popup by passing the close button to PopUp's own click handling
		// rather than the override above.
		super.click(WidgetId.CLOSE_BUTTON);
	}

	@Override
	public void onCancel() {
	}

}
