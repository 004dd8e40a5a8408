/*
 * Shows a full-screen popup that offers a bundle plan at a discount. It lists the plan's items,
 * the struck-out original price, the sale price, a countdown to the sale's end and a buy button.
 * The static checkandActivate methods decide whether a plan's sale appears: they read a per-plan
 * expiry preference, the user's payer status and owned helpers, then schedule this popup and a HUD
 * icon while the sale runs, or a LastChanceBundleSalePopup for starter packs once it has ended.
 * Constructors pick a PopupDefinition, store the plan and times, and build the layout before the
 * content, because the content is placed inside the layout's info window. Buying logs a
 * transaction and either requests a store purchase or grants the plan directly, and the end of the
 * countdown hides the popup and marks the plan expired.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*This represents a popup that is used to display bundle sale. */
public class BundleSalePopup extends PopUp implements TimerListener {

    /**
     * Prefix for PopupDefinition lookups: a plan-specific definition named this plus "_" plus the
     * plan name is tried first, and this bare name is the fallback.
     */
    public static String                 BUNDLE_SALE_POPUP_ID               = "bundle_sale";
    public static String                 LAST_CHANCE_BUNDLE_SALE_POPUP_ID   = "last_chance_bundle_sale";

    /**
     * Key prefix for the per-plan expiry preference; getPreferenceString appends the plan id.
     */
    private static String                LAST_NON_PAYER_BUNDLE_EXPIRY       = "last_non_payer_bundle_expiry";
    /**
     * Key prefix for the per-plan flag that checkandActivate reads before offering a last-chance
     * popup.
     */
    private static String                LAST_CHANCE_BUNDLE_SALE_SEEN       = "last_chance_bundle_sale_seen";
    protected Container                  bundleItemContainer;
    /**
     * Holds the item row and the pricing block; created in initializeContent inside infoWindow.
     */
    private VerticalContainer            contentContainer;

    /**
     * Centered background window that the content methods add into, so a layout method must run
     * before any content method.
     */
    protected Container                  infoWindow;
    /**
     * Source tag passed only through the six-argument WidgetId constructor; when null, the buy log
     * uses "sale" and getExtraParams falls back to "hud" or "auto".
     */
    private String                       saleBalloonSource                  = null;
    
    /**
     * When true, checkandActivate only accepts users whose XP level equals the plan's minLevel.
     */
    private static boolean               checkForParticularLevel            = false;
    /**
     * Static, so each popup built through the six-argument WidgetId constructor replaces the value
     * seen by every instance.
     */
    public static FeaturesAndSale        feature;
    /**
     * Shared across checkandActivate calls: set after a non-payer sale is scheduled and reset by
     * the no-argument checkandActivate, so a payer plan checked later in the same pass can be
     * refused.
     */
    public static boolean                nonPayerBundleSaleShown            = false;

    protected Label                      titleLabel;

    /**
     * Supplies the upper-cased title and the description text shown in both layouts.
     */
    protected PopupDefinition            myDef;
    private Plan                         planBundle;
    private long                         currentEpochTime;
    /**
     * Target time for the countdown label; the seconds left are shown until this moment.
     */
    private long                         endEpochTime;

    /**
     * Stores the current server time in seconds only when no value is stored yet (the "0"
     * default), so an existing entry is never replaced here. The stored string must stay numeric,
     * because it is read back with Long.parseLong, which throws on anything else.
     */
    public BundleSalePopup(Plan plan, long currentEpochTime, long endEpochTime, FeaturesAndSale featuresAndSale_, String source) {
        // Delegation comes first so planBundle is already set when the preference key is built
        // below.
        this(WidgetId.BUNDLE_SALE_POPUP, plan, currentEpochTime, endEpochTime, featuresAndSale_,source);

        long eop_time_pref = Long.parseLong(User.getUserPreferences().getString(getPreferenceString(planBundle), "0"));
        if (eop_time_pref == 0) {
            User.getUserPreferences().put(getPreferenceString(planBundle), "" + Utility.getCurrentEpochTimeOnServer());
        }

    }

    public BundleSalePopup(WidgetId widgetId, Plan plan, long currentEpochTime, long endEpochTime, FeaturesAndSale featuresAndSale_, String source) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        // Example: for a plan named "starter_pack" the definition "bundle_sale_starter_pack" is
        // used if it exists, otherwise "bundle_sale". The lookup runs twice when the specific one
        // is found.
        myDef = PopupDefinition.queryByName(BUNDLE_SALE_POPUP_ID + "_" + plan.name) == null ? PopupDefinition.queryByName(BUNDLE_SALE_POPUP_ID) : PopupDefinition.queryByName(BUNDLE_SALE_POPUP_ID + "_"
                + plan.name);
        saleBalloonSource = source;
        feature = featuresAndSale_;
        planBundle = plan;
        this.currentEpochTime = currentEpochTime;
        this.endEpochTime = endEpochTime;
        initializeLayout();
        initializeContent();
    }

    /**
     * Unboxes both times, so a null argument throws NullPointerException before any layout is
     * built.
     */
    public BundleSalePopup(Plan plan, Long currentEpochTime, Long endEpochTime) {
        this(plan, currentEpochTime.longValue(), endEpochTime.longValue());
    }

    /**
     * Only this constructor checks GameParameter.useChristmasUI; the six-argument WidgetId
     * constructor always builds the standard layout.
     */
    public BundleSalePopup(WidgetId widgetId, PopupDefinition def, Plan plan, long currentEpochTime, long endEpochTime) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        myDef = def;
        planBundle = plan;
        this.currentEpochTime = currentEpochTime;
        this.endEpochTime = endEpochTime;
        if(GameParameter.useChristmasUI){
        	initializeLayoutChristmas();
            initializeContentChristmas();
        }
        else{
	        initializeLayout();
	        initializeContent();
        }
    }

    /**
     * Unlike the other public constructor, this one writes the stored expiry unconditionally for
     * non-payer plans, replacing any earlier value with the sale's end time. checkandActivate
     * later compares the current server time against it.
     */
    public BundleSalePopup(Plan plan, long currentEpochTime, long endEpochTime) {
        this(WidgetId.BUNDLE_SALE_POPUP, PopupDefinition.queryByName(BUNDLE_SALE_POPUP_ID + "_" + plan.name) == null ? PopupDefinition.queryByName(BUNDLE_SALE_POPUP_ID) : PopupDefinition
                .queryByName(BUNDLE_SALE_POPUP_ID + "_" + plan.name), plan, currentEpochTime, endEpochTime);
        if (!plan.isForPayer) {
            User.getUserPreferences().put(getPreferenceString(planBundle), "" + endEpochTime);
        }
    }

    /**
     * Example: a plan with id 42 gives "last_non_payer_bundle_expiry_42".
     */
    public static String getPreferenceString(Plan plan) {
        return LAST_NON_PAYER_BUNDLE_EXPIRY + "_" + plan.id;
    }

    /**
     * Example: a plan with id 42 gives "last_chance_bundle_sale_seen_42".
     */
    public static String getLastChancePreferenceString(Plan plan) {
        return LAST_CHANCE_BUNDLE_SALE_SEEN + "_" + plan.id;
    }

    protected void initializeLayout() {
        // The title actor is found by the POPUP_TITLE name and cast to Label so it can be kept in
        // titleLabel.
        GameStack titleStack = initTitleAndCloseButton(myDef.title.toUpperCase(), (int) AssetConfig.scale(400), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, false);
        titleLabel = (Label) titleStack.findActor(POPUP_TITLE);

        infoWindow = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        // Centers the window: with a popup width of 800 and a window width of 600, x is (800 -
        // 600) / 2 = 100; y is derived the same way from the heights.
        infoWindow.setX((getWidth() - infoWindow.getWidth()) / 2);
        infoWindow.setY((getHeight() - infoWindow.getHeight()) / 2);
        addActor(infoWindow);

        VerticalContainer verticalContainer = new VerticalContainer();

        IntlLabel announcement = new IntlLabel(myDef.description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE, false), true);
        announcement.setAlignment(Align.bottom, Align.center);
        verticalContainer.add(announcement).padLeft(AssetConfig.scale(20));

        Container timerContainer = new Container();
        timerContainer.setBackground(UiAsset.SALE_TIMER_LARGE);
        // Counts down to endEpochTime with an empty prefix; the "remaining" label that follows
        // reads as a suffix to it.
        TimerLabel counter = new TimerLabel(endEpochTime, "", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE, false));
        timerContainer.add(counter).padLeft(AssetConfig.scale(55)).padTop(AssetConfig.scale(-5));
        IntlLabel label = new IntlLabel(UiText.REMAINING.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE, false));
        timerContainer.add(label).padTop(AssetConfig.scale(-5)).padLeft(AssetConfig.scale(10));

        // The timer goes into the popup's own table, not the info window, and the negative top pad
        // lifts it by 255 scaled units toward the title.
        add(timerContainer).expand().center().padTop(-AssetConfig.scale(255));

        infoWindow.add(verticalContainer).expand().left();

        // The suppression covers the unchecked generic Cell returned by addTextButton; the BUY_NOW
        // id is what click switches on.
        @SuppressWarnings("unchecked")
        Cell<TransformableButton> button = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.BUY_NOW, UiText.BUY_NOW.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true)
                .bottom().expandY().padBottom(AssetConfig.scale(17));
        // Adds bottom padding to the first cell of the button's inner table.
        button.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(5));

    }
    
    /**
     * Same structure as initializeLayout, but with the bundle sale background, the medium timer
     * background, no "remaining" label, and the timer aligned to the left.
     */
    protected void initializeLayoutChristmas() {
        GameStack titleStack = initTitleAndCloseButton(myDef.title.toUpperCase(), (int) AssetConfig.scale(400), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, false);
        titleLabel = (Label) titleStack.findActor(POPUP_TITLE);

        infoWindow = new Container(UiAsset.BUNDLE_SALE_BG);
        infoWindow.setX((getWidth() - infoWindow.getWidth()) / 2);
        infoWindow.setY((getHeight() - infoWindow.getHeight()) / 2);
        addActor(infoWindow);

        VerticalContainer verticalContainer = new VerticalContainer();

        IntlLabel announcement = new IntlLabel(myDef.description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE, false), true);
        announcement.setAlignment(Align.bottom, Align.center);
        verticalContainer.add(announcement).padLeft(AssetConfig.scale(20));

        Container timerContainer = new Container();
        timerContainer.setBackground(UiAsset.SALE_TIMER_MEDIUM);
        TimerLabel counter = new TimerLabel(endEpochTime, "",true, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_20_WHITE, false));
        timerContainer.add(counter).padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(-5));

        add(timerContainer).expand().left().padLeft(AssetConfig.scale(26)).padTop(-AssetConfig.scale(370));

        infoWindow.add(verticalContainer).expand().left();

        @SuppressWarnings("unchecked")
        Cell<TransformableButton> button = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.BUY_NOW, UiText.BUY_NOW.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true)
                .bottom().expandY().padBottom(AssetConfig.scale(17));
        button.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(5));

    }

    /**
     * Builds two stacked blocks inside infoWindow: a row with one BundleItem per plan item, then a
     * chest image beside a two-row price table.
     */
    protected void initializeContent() {
        //Main vertical container
        contentContainer = new VerticalContainer((int) (UiAsset.BACKGROUND_FULLSCREEN.getWidth() - AssetConfig.scale(50)), (int) infoWindow.getHeight());
        infoWindow.add(contentContainer).right();

        //Content for the big container
        Container bundleItemContainer = new Container();

        List<PlanItem> planItems = planBundle.getPlanItems();
        int index = 0;
        for (PlanItem planItem : planItems) {
            // Items whose original quantity is zero or below are not shown; for quantities 3, 0
            // and 5, only the first and third items appear.
            if (planItem.getOriginalQuantity() > 0){
                BundleItem bundleItem = null;
                Object item = planItem.getItem();
                if (item instanceof Asset) {
                    bundleItem = new BundleItem((Asset) item, planItem.getOriginalQuantity());
                }
                else if (item instanceof DbResource) {
                    bundleItem = new BundleItem((DbResource) item, planItem.getOriginalQuantity());
                }


                bundleItemContainer.add(bundleItem);

                // A two-space label used as a gap after each item, so the last item is followed by
                // a gap too.
                Label plus_label = new Label("  ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_YELLOW.getName(), Label.LabelStyle.class));

                bundleItemContainer.add(plus_label);
                index++;

            }
        }

        contentContainer.add(bundleItemContainer).padTop(AssetConfig.scale(60));

        /*Container for pricing stuff*/
        Container newContainer = new Container();
        // The negative left pad shifts the pricing block 140 scaled units left of its cell.
        contentContainer.add(newContainer).bottom().padTop(0).padLeft(AssetConfig.scale(-140));

        /*Pricing elements container*/
        Container priceContainer = new Container();

        TextureAssetImage chest = new TextureAssetImage(UiAsset.SALE_TREASURE_CHEST_LARGE);
        newContainer.add(chest).padTop(AssetConfig.scale(5));

        newContainer.add(priceContainer).bottom().padTop(0).padBottom(AssetConfig.scale(15));

        IntlLabel label1 = new IntlLabel(IntlTranslation.getTranslation(UiText.WORTH.getText()) + "  ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_WHITE, false));
        priceContainer.add(label1);

        // A plain Group does no layout, so the price label and cross mark are drawn at the same
        // origin with the mark, added second, on top. The group takes the mark's size so the table
        // reserves room for it.
        Group oldCostGroup = new Group();
        oldCostGroup.setWidth(UiAsset.SALE_CROSS_MARK2.getWidth());
        oldCostGroup.setHeight(UiAsset.SALE_CROSS_MARK2.getHeight());
        priceContainer.add(oldCostGroup).padLeft(-AssetConfig.scale(90)).padTop(AssetConfig.scale(20));

        // Example: an original cost of 9.99 shows as "$9.99" under the cross mark.
        Label label2 = new Label("$" + planBundle.getOriginalCost(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_WHITE, true));
        TextureAssetImage crossMark = new TextureAssetImage(UiAsset.SALE_CROSS_MARK2);
        oldCostGroup.addActor(label2);
        oldCostGroup.addActor(crossMark);

        // Starts a second row so "on sale for" and the discounted price sit under the struck-out
        // price.
        priceContainer.row();

        IntlLabel label3 = new IntlLabel(UiText.ON_SALE_FOR.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_WHITE, false), true);
        priceContainer.add(label3).padLeft(AssetConfig.scale(5)).padTop(-AssetConfig.scale(10));

        // Example: a discount cost of 4.99 shows as "$4.99!".
        Label label4 = new Label("$" + planBundle.getDiscountCost() + "!", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_WHITE, true));
        priceContainer.add(label4).padLeft(AssetConfig.scale(5)).padTop(-AssetConfig.scale(10));

    }
    
    /**
     * Same item row as initializeContent, but the prices sit in one row on a banner background
     * with no chest image.
     */
    protected void initializeContentChristmas() {
        //Main vertical container
        contentContainer = new VerticalContainer((int) (UiAsset.BACKGROUND_FULLSCREEN.getWidth() - AssetConfig.scale(50)), (int) infoWindow.getHeight());
        infoWindow.add(contentContainer).right();

        //Content for the big container
        Container bundleItemContainer = new Container();

        List<PlanItem> planItems = planBundle.getPlanItems();
        int index = 0;
        for (PlanItem planItem : planItems) {
            if (planItem.getOriginalQuantity() > 0){
                BundleItem bundleItem = null;
                Object item = planItem.getItem();
                if (item instanceof Asset) {
                    bundleItem = new BundleItem((Asset) item, planItem.getOriginalQuantity());
                }
                else if (item instanceof DbResource) {
                    bundleItem = new BundleItem((DbResource) item, planItem.getOriginalQuantity());
                }


                bundleItemContainer.add(bundleItem);

                Label plus_label = new Label("  ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_YELLOW.getName(), Label.LabelStyle.class));

                bundleItemContainer.add(plus_label);
                index++;

            }
        }

        contentContainer.add(bundleItemContainer).padTop(AssetConfig.scale(60));

        /*Container for pricing stuff*/
        Container newContainer = new Container();
        contentContainer.add(newContainer).bottom().padTop(0).padLeft(AssetConfig.scale(-140));

        /*Pricing elements container*/
        Container priceContainer = new Container();

        newContainer.add(priceContainer).bottom().padTop(20).padBottom(AssetConfig.scale(55)).left().padLeft(AssetConfig.scale(100));
        priceContainer.setBackground(UiAsset.BUNDLE_SALE_BANNER);

        IntlLabel label1 = new IntlLabel(IntlTranslation.getTranslation(UiText.WORTH.getText()) + "  ", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN, false));
        priceContainer.add(label1).padLeft(AssetConfig.scale(20)).padBottom(AssetConfig.scale(5));

        Group oldCostGroup = new Group();
        oldCostGroup.setWidth(UiAsset.SALE_CROSS_MARK_SMALL.getWidth());
        oldCostGroup.setHeight(UiAsset.SALE_CROSS_MARK_SMALL.getHeight());
        priceContainer.add(oldCostGroup).padLeft(-AssetConfig.scale(10)).padTop(AssetConfig.scale(10));

        Label label2 = new Label("$" + planBundle.getOriginalCost(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN, true));
        TextureAssetImage crossMark = new TextureAssetImage(UiAsset.SALE_CROSS_MARK_SMALL);
        oldCostGroup.addActor(label2);
        oldCostGroup.addActor(crossMark);

        // An empty cell instead of row(), so all four price cells stay on one line of the banner.
        priceContainer.add();

        IntlLabel label3 = new IntlLabel(UiText.ON_SALE_FOR.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN, false), true);
        priceContainer.add(label3).padLeft(AssetConfig.scale(15)).padBottom(AssetConfig.scale(5));

        Label label4 = new Label("$" + planBundle.getDiscountCost() + "!", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN, true));
        priceContainer.add(label4).padLeft(AssetConfig.scale(5)).padBottom(AssetConfig.scale(5));

    }


    @Override
    public String popupWidgetName() {
        // Appends the plan name minus its first six characters; for "bundle_gold" the suffix is
        // "_gold". A name shorter than six characters throws StringIndexOutOfBoundsException.
        return planBundle != null? widgetId.getName() + planBundle.name.substring(6): widgetId.getName();
    }

    @Override
    public void click(IWidgetId iWidgetId) {
    	// Any id passed here must be a WidgetId, or the cast throws ClassCastException.
    	WidgetId widgetId = (WidgetId)iWidgetId;
        switch (widgetId) {

            case CLOSE_BUTTON:
                // The close payload is set before stash so it is in place when the popup is
                // hidden.
                setEventPayloadOnClose("close");
                stash(true);
                break;

            case BUY_NOW:
                // The "market" payload is recorded before the log and the purchase request.
                setEventPayloadOnClose("market");
                Map<String, String> extraParams = new HashMap<String, String>();
                // Adds the current energy count under the energy resource's name as an extra field
                // of the log event.
                extraParams.put(DbResource.Resource.ENERGY.getName(), "" + User.getResourceCount(DbResource.Resource.ENERGY));

                // Popups built without a source, such as those from the five-argument
                // constructors, report "sale".
                String source = saleBalloonSource != null ? saleBalloonSource : "sale";
                // Logs the XP level, the gold, silver, axe, cheer, XP and happiness counts, the
                // "inapp" and "bundle" types, and a plan key such as "starter_pack_7" for plan id
                // 7.
                EventManager.logBeginTransactionEvent(User.getLevel(DbResource.Resource.XP), User.getResourceCount(DbResource.Resource.GOLD), 
                									User.getResourceCount(DbResource.Resource.SILVER), User.getResourceCount(DbResource.Resource.AXE), 
                									User.getResourceCount(DbResource.Resource.CHEER), User.getResourceCount(DbResource.Resource.XP), 
                									User.getResourceCount(DbResource.Resource.HAPPINESS), "", "inapp", "bundle", planBundle.name + "_" + planBundle.id,source,
                                                    extraParams);
                // The purchase runs before stash, so a direct grant happens while the popup is
                // still shown.
                purchasePlanBundle();
                stash(true);
                break;
            default:
                break;
        }
    }

    /**
     * Walks the plan items, putting each resource item's quantity into a fresh difference map (a
     * later entry for the same resource replaces an earlier one) and noting whether any item is an
     * Asset. That flag is passed to onPlanPurchaseSuccess when the plan is granted directly.
     */
    public void purchasePlanBundle() {
        List<PlanItem> planitems = planBundle.getPlanItems();
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();

        boolean nonresourceItem = false;
        for (PlanItem planitem : planitems) {
            Object item = planitem.getItem();
            if (item instanceof DbResource) {
                DbResource.Resource resource = planitem.getDBResource().getResource();
                int quantity = planitem.getQuantity();
                if (SaleSystem.isProgressiveSaleOn() && planitem.getSalePercentage() > 0) {
                }
                resourcesDifference.put(resource, quantity);
            }
            else if (item instanceof Asset) {
                nonresourceItem = true;
            }
        }
                
        // A store request needs both a billing manager and market purchases enabled; with
        // purchases enabled but no manager, neither branch below runs.
        if (KiwiGame.appBillingManager != null && Config.MARKET_PURCHASE_ENABLED) {
            // The second argument is the bundle-sale JamPopup source name followed by three
            // commas.
            KiwiGame.appBillingManager.requestPurchase(planBundle.productIdentificationNumber, JamPopup.JamPopupSource.BUNDLESALE.getName() + ",,,");
        }
        // With market purchases off, the plan is granted here at once with no store round trip.
        if (!Config.MARKET_PURCHASE_ENABLED) {
            planBundle.onPlanPurchaseSuccess(nonresourceItem, null, null, null, null,null);
            String asset_id = bundleSaleBoundHelperName(planBundle);
            // A zero from compareToIgnoreCase means the bound helper id equals the configured
            // helper-sale helper id, ignoring case; only then is the helper sale HUD icon removed.
            if (asset_id != null && asset_id.compareToIgnoreCase(GameParameter.GameParam.LE_HELPER_SALE_HELPER_ID.getValue()) == 0) {
                KiwiGame.uiStage.removeFromHudIcons(WidgetId.HELPER_SALE_HUD_ICON);
            }
        }
    }

    /**
     * This popup queues no extra texture assets.
     */
    @Override
    protected void pushRequiredTextureAssets() {

    }

    /**
     * Called through TimerListener when the countdown ends.
     */
    @Override
    public void endTimer() {
        markPlanAsExpired();
    }

    @Override
    public void notifyTimerUpdate() {
    }

    /**
     * Hides the popup with stash(false) and then marks the plan's sale status as expired.
     */
    private void markPlanAsExpired() {
        stash(false);
        planBundle.setSaleStatus(Plan.SaleStatus.EXPIRED);
    }

    /**
     * Clears nonPayerBundleSaleShown so the coming pass starts fresh, then hands every valid
     * feature whose name contains "bundle_sale" anywhere to SaleSystem. It returns false whatever
     * happens.
     */
    public static boolean checkandActivate() {
        nonPayerBundleSaleShown = false;
        List<FeaturesAndSale> featureAndSaleList = AssetHelper.getValidFeaturesAndSale();

        for (FeaturesAndSale features : featureAndSaleList) {
            if (features.featureName.contains("bundle_sale")) {
                SaleSystem.checkAndActivateFeature(features);
            }
        }
        return false;
    }
    
    /**
     * Returns false when no plan matches, when an eligibility check fails, or when the user
     * already owns the plan's bound helper. Otherwise it returns true, both when it schedules the
     * sale and when the sale has already ended.
     */
    public static boolean checkandActivate(String planName, long endEpochTime) {
        long currentEpochTime = Utility.getCurrentEpochTimeOnServer();
        List<Plan> plans = AssetHelper.getPlanByID(planName, GenericDbHelper.DbType.GAME_DB);

        if (plans != null && plans.size() != 0) {
            Plan plan = plans.get(0);
            // "0" means no stored expiry; a non-numeric stored value throws NumberFormatException.
            long lst_exp_bundle_time = Long.parseLong(User.getPreference(BundleSalePopup.getPreferenceString(plan), "0"));


            // The payer checks below run only when nothing is stored or the stored expiry has
            // passed. Example: at time 1000 a stored 900 runs them, while a stored 1500 skips
            // straight to the level check.
            if (lst_exp_bundle_time == 0 || currentEpochTime > lst_exp_bundle_time) {
                /*Last expired bundle sale is over return valid for non payer*/
                if (plan.isForPayer) {
                    // A payer plan is refused once a non-payer sale has been scheduled since the
                    // last reset of the flag.
                    if (nonPayerBundleSaleShown) {
                        return false;
                    }
                }
                else {
                    if (User.isInAppPayer()) {
                        return false;
                    }
                    else{
                    	// For a non-paying user, an existing bundle HUD icon is removed and any
                    	// queued BundleSalePopup is unscheduled before the sale is set up again
                    	// below.
                    	if (KiwiGame.uiStage.hasHudIcon(WidgetId.BUNDLE_SALE_HUD_ICON)) {
    					KiwiGame.uiStage.removeFromHudIcons(WidgetId.BUNDLE_SALE_HUD_ICON);
    					PopupGroup.getInstance().removeSchedule(BundleSalePopup.class);
                		}
                    }
                }
            }



            if (checkForParticularLevel) {
                int userlevel = User.getLevel(DbResource.Resource.XP);
                // Example: a level 5 user passes only when the plan's minLevel is 5.
                if (userlevel != plan.minLevel) {
                    return false;
                }
            }

            // The comparison is strict, so an end time equal to the current time takes the ended
            // branch.
            if (endEpochTime > (currentEpochTime)) {
                String helper_id = bundleSaleBoundHelperName(plan);
                //one more check for if plan is to show test drive for helper
                if (helper_id != null) {
                    // If the user already has a helper whose id matches the plan's bound helper,
                    // the helper sale HUD icon is removed and the sale is not shown.
                    for (HelperActor helperActor : Helper.getAllHelpers()) {
                        if (helperActor.getHelperId().equals(helper_id)) {
                            KiwiGame.uiStage.removeFromHudIcons(WidgetId.HELPER_SALE_HUD_ICON);
                            return false;
                        }
                    }
                }
                // Check if popup is already shown
                if (PopupGroup.getInstance().findPopUp(WidgetId.BUNDLE_SALE_POPUP) == null && PopupGroup.getInstance().findScheduledPopup(WidgetId.BUNDLE_SALE_POPUP) == null) {
                    PopupGroup.getInstance().schedulePopup(new BundleSalePopup(plan, currentEpochTime, endEpochTime));
                }
                // The HUD icon is created from its class, a Plan, long, long parameter list and
                // the matching arguments, whether or not the popup was scheduled.
                KiwiGame.uiStage.initializeHudInUIThread(BundleSaleHUDIcon.class, new Class[] { Plan.class, long.class, long.class }, new Object[] { plan, currentEpochTime, endEpochTime });
                if (!plan.isForPayer) {
                    nonPayerBundleSaleShown = true;
                }
            }
            else {
                // Only plans whose names start with "starter_pack" get a last-chance popup after
                // their sale has ended.
                if (plan.name.startsWith("starter_pack")) {
                    boolean lastChancePopupSeen = User.getUserPreferences().getBoolean(BundleSalePopup.getLastChancePreferenceString(plan));
                    if (!lastChancePopupSeen) {
                        // Check if popup is already shown
                        if (PopupGroup.getInstance().findPopUp(WidgetId.LAST_CHANCE_BUNDLE_SALE_POPUP) == null && PopupGroup.getInstance().findScheduledPopup(WidgetId.LAST_CHANCE_BUNDLE_SALE_POPUP) == null) {
                            // Like the main popup, it is scheduled only when no last-chance popup
                            // is shown or queued.
                            PopupGroup.getInstance().schedulePopup(new LastChanceBundleSalePopup(plan, currentEpochTime, endEpochTime));
                        }
                    }
                }
            }
        }
        else {
            return false;
        }
        return true;
    }

    public Plan getPlan() {
        return planBundle;
    }

    /**
     * Returns the id of the first Asset item that is a bound helper. It returns null when the plan
     * has no such item or its item list is null.
     */
    public static String bundleSaleBoundHelperName(Plan plan) {
        String boundHelperId = null;
        List<PlanItem> planItems = plan.getPlanItems();
        if (planItems != null) {
            for (PlanItem planItem : planItems) {
                Object item = planItem.getItem();
                if (item instanceof Asset) {
                    Asset assetItem = (Asset) item;
                    if (assetItem.isBoundHelper())
                        return assetItem.id;
                }
            }
        }
        return boundHelperId;

    }
    /**
     * sub_type is the stored source when there is one, otherwise "hud" if the popup was opened
     * from the HUD, else "auto"; closePopup does not affect the result.
     */
    @Override
    public Map<String, String> getExtraParams(boolean closePopup) {
        HashMap<String, String> extraParams = new HashMap<String, String>();
        if(saleBalloonSource != null){
            extraParams.put("sub_type", saleBalloonSource);
        } else {
            extraParams.put("sub_type", getIsHudClicked() ? "hud" : "auto");
        }
        return extraParams;
    }
}
