/*
 * Intercepts a resource plan purchase and may offer a different deal plan in its place, depending
 * on a server-set probability and a cooldown kept in user preferences. The static check method
 * routes the purchase straight to purchasePlan with the original plan in four cases: the parameter
 * is missing, the roll fails, the cooldown is still running, or the plan has no deals. Otherwise
 * it builds the plan's probability model and deal list once, caching them in two shared static
 * maps. It then picks a deal, queues this popup and stores the show time. Whichever button the
 * player uses, a purchase follows: submit buys the deal and close buys the original plan.
 * disposeOnFinish empties the caches.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ResourceUpsellPopUp extends PopUp {
    /**
     * Preference key whose value is the server epoch time at which the upsell popup was last
     * queued. check reads it for the cooldown.
     */
    private static String     UPSELL_POPUP_SEEN_KEY = "upsellPopupSeen";
    private VerticalContainer content;
    private Plan              originalPlan;
    private Plan              dealPlan;
    private DbResource.Resource resource;
    private String            source;
    private String            assetName;
    private String            questId;
    private String            activityId;

    /**
     * Builds the layout first, because initializeContent adds its label and image to the container
     * that initializeLayout creates.
     */
    public ResourceUpsellPopUp(Plan originalPlan, Plan dealPlan, DbResource.Resource resource, String source,
                               String assetName, String questId, String activityId) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.RESOURCE_UPSELL_POPUP);
        this.originalPlan = originalPlan;
        this.dealPlan = dealPlan;
        this.resource = resource;
        this.source = source;
        this.assetName = assetName;
        this.questId = questId;
        this.activityId = activityId;
        initializeLayout();
        initializeContent();
    }

    private void initializeLayout() {
        initTitleAndCloseButton(UiText.RESOURCE_UPSELL_TITLE.getText(),
                KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true);
        content = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        add(content);
        addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.RESOURCE_UPSELL_SUBMIT_BUTTON,
                UiText.RESOURCE_UPSELL_SUBMIT_TEXT.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).bottom()
                .padBottom(AssetConfig.scale(15));
        Image announcer = new TextureAssetImage(
                TextureAsset.get(com.draviria.animaltown.Config.ASSET_FOLDER_QUEST_INTRO + "/conrad.png", false));
        announcer.setX(-AssetConfig.scale(170));
        announcer.setY(-AssetConfig.scale(100));
        addActor(announcer);
    }

    private void initializeContent() {

        String dealText = UiText.RESOURCE_UPSELL_DEAL_TEXT.getText();
        // The quantity comes from the first element of the deal's plan item collection, so a deal
        // plan with no items fails here with an index exception.
        int quantity = ((PlanItem) dealPlan.getPlanItems().toArray()[0]).getQuantity();
        // US number formatting adds grouping separators, so a quantity of 1500 reads "1,500 "
        // followed by the resource name.
        String itemText = NumberFormat.getNumberInstance(Locale.US).format(quantity) + " " + resource.getAbsoluteName();
        // Double.toString always keeps a decimal part, so a cost of 5 is shown as "5.0" and 4.99
        // as "4.99".
        String costText = Double.toString(dealPlan.getOriginalCost());
        // Only the first "XX" and the first "YY" in the template are replaced, because
        // replaceFirst stops after one match.
        dealText = dealText.replaceFirst("XX", itemText).replaceFirst("YY", costText);
        Label dealLabel = new Label(dealText, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        dealLabel.setAlignment(1, 4);
        dealLabel.setWrap(true);
        content.add(dealLabel).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(10))
               .prefWidth((int) content.getWidth() - AssetConfig.scale(5));
        // The fallback image name uses the previous plan id: for plan 7 the popup looks up
        // "plan-7" and falls back to "plan-6".
        String defaultAsset = "plan-" + (originalPlan.id - 1);
        content.addImage(new UiAsset(PackedAsset.get("resources_shop2", "plan-" + originalPlan.id, defaultAsset,
                Config.SHOP_PLAN_ITEM_WIDTH, Config.SHOP_PLAN_ITEM_HEIGHT))).padTop(AssetConfig.scale(-40))
               .padLeft(AssetConfig.scale(20)).center();
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    /**
     * Shared roll source, used both for the show probability and for the uniform fallback deal
     * pick.
     */
    private static Random random  = new Random();
    /**
     * Cached per original plan until disposeOnFinish runs. Each model's indices line up with the
     * list stored under the same key in dealsMap.
     */
    public static Map<Plan, DistributedProbabilityModel> probabilityModels        = new HashMap<Plan, DistributedProbabilityModel>();
    public static Map<Plan, List<Plan>> dealsMap = new HashMap<Plan, List<Plan>>();

    public static void check(Plan originalPlan, DbResource.Resource resource, String source, String assetName, String questId, String activityId) {
        String probabilityParamValue = GameParameter.GameParam.RESOURCE_UPSELL_PROBABILITY.getValue();
        // nextFloat is in [0, 1), so the popup path is taken when the roll is at or below the
        // parameter. With 0.3, a roll of 0.25 continues and a roll of 0.4 buys directly. A missing
        // parameter always buys directly.
        if (probabilityParamValue != null && !(random.nextFloat() > Float.parseFloat(probabilityParamValue))) {
            long currentTime = Utility.getCurrentEpochTimeOnServer();
            // With no stored preference the value falls back to "0", so on first use only the
            // reset timer itself stands between the player and the popup.
            long upsellPopupSeen = Long.parseLong(User.getPreference(UPSELL_POPUP_SEEN_KEY, "0"));
            // Inside the cooldown the player buys with no offer. Seen at 1000 with a timer of
            // 3600, the cooldown runs until 4600, so a current time of 2000 buys directly.
            if (currentTime < (upsellPopupSeen + GameParameter.resourceUpsellResetTimer)) {
                purchasePlan(originalPlan, resource, source, assetName, questId, activityId);
            } else {
                initializeProbabilityModel(originalPlan);
                Plan dealPlan = selectDealForPlan(originalPlan);
                if (dealPlan == null) {
                    purchasePlan(originalPlan, resource, source, assetName, questId, activityId);
                    return;
                }
                PopupGroup.getInstance().addPopUp(new ResourceUpsellPopUp(originalPlan, dealPlan, resource, source, assetName, questId, activityId));
                // The time is recorded only once the popup is queued, so a plan with no deals does
                // not start the cooldown.
                User.setPreference(UPSELL_POPUP_SEEN_KEY, Long.toString(currentTime));
            }
        } else {
            purchasePlan(originalPlan, resource, source, assetName, questId, activityId);
        }
    }

    /**
     * The probabilities are added in the same order as the deals, so an index drawn from the model
     * selects the matching entry in dealsMap.
     */
    private static void initializeProbabilityModel(Plan originalPlan) {
        if (!probabilityModels.containsKey(originalPlan)) {
            List<Plan> deals = AssetHelper.getDealsForResourcePlan(originalPlan);
            List<Float> dealProbabilities = new ArrayList<Float>();
            for (Plan deal : deals) {
                dealProbabilities.add(deal.probability);
            }
            probabilityModels.put(originalPlan, new DistributedProbabilityModel(dealProbabilities, true));
            dealsMap.put(originalPlan, deals);
        }
    }

    private static Plan selectDealForPlan(Plan originalPlan) {
        DistributedProbabilityModel model = probabilityModels.get(originalPlan);
        List<Plan> deals = dealsMap.get(originalPlan);
        Plan plan;
        if (deals.size() == 0) {
            plan = null;
        } else {
            // A negative index from the model falls back to a uniform pick among the deals. For 3
            // deals, that is index 0, 1 or 2.
            int index = model.getNextIndex();
            if (index < 0) {
                index = random.nextInt(deals.size());
            }
            plan = deals.get(index);
        }
        return plan;
    }

    /**
     * If market purchases are enabled and a billing manager exists, a store purchase is requested
     * with the payload "source,assetName,questId,activityId". If they are disabled, the plan is
     * granted at once through onPlanPurchaseSuccess. If they are enabled but no billing manager
     * exists, nothing is bought.
     */
    private static void purchasePlan(Plan plan, DbResource.Resource resource, String source, String assetName, String questId, String activityId) {
        if (KiwiGame.appBillingManager != null && Config.MARKET_PURCHASE_ENABLED) {
            KiwiGame.appBillingManager.requestPurchase(plan.productIdentificationNumber, source + "," + assetName + "," + questId + "," + activityId);
        }
        if (!Config.MARKET_PURCHASE_ENABLED) {
            plan.onPlanPurchaseSuccess(false, resource, source, assetName, questId, activityId);
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Either button hides the popup before the purchase starts; only the plan being bought
        // differs.
        switch ((WidgetId) widgetId) {
        case RESOURCE_UPSELL_SUBMIT_BUTTON: {
            stash(false);
            purchasePlan(dealPlan, resource, source, assetName, questId, activityId);
            break;
        }
        case CLOSE_BUTTON: {
            stash(true);
            purchasePlan(originalPlan, resource, source, assetName, questId, activityId);
            break;
        }
        }
    }

    /**
     * Clears both caches together, so that the models and deal lists stay paired.
     */
    public static void disposeOnFinish() {
        probabilityModels.clear();
        dealsMap.clear();
    }

    @Override
    public String getEventPayloadOnClose() {
        return "-" + dealPlan.id + "_" + dealPlan.name;
    }

    @Override
    public String getEventPayloadOnShow() {
        return "-" + dealPlan.id + "_" + dealPlan.name;
    }
}
