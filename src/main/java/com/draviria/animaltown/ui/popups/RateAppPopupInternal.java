/*
 * In-game five-star rating dialog that, by the chosen score, either sends the player to the store
 * rating flow or opens RatingFeedbackPopup. initializeContent builds the stars and keeps their
 * Buttons in imageButonList by index. A star click records finalRating, restyles all stars and
 * enables the OK button, which stays disabled until then. The player's progress lives in the
 * "kiwi_rated_internal_007" preference as an INTERNAL_POPUP_HISTORY name; showRateAppPopUp reads
 * it and writes it both locally and to the server. A configured "resource:quantity" reward is
 * announced in the text, flagged on OK and granted later by checkAndGiveReward.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateAppPopupInternal extends PopUp {

    /**
     * The brown panel that holds the announcer image; addBackground creates it, so it must run
     * before addAnnouncer.
     */
    Container announcement;

    /**
     * Index i holds the button for star i+1, the order updateStarAndEnableOKey depends on when it
     * restyles stars by index.
     */
    ArrayList<Button> imageButonList = new ArrayList<Button>();

    /**
     * finalRating stays 0 until a star is clicked, which is also what getExtraParams reports if
     * the dialog closes first.
     */
    int             maxStarCount = 5, finalRating;

    private static final String rate_app_internal_id = "rate_app_internal";

    /**
     * Stored as the constant's name() string; showRateAppPopUp treats an unset preference as
     * NOT_SHOWN.
     */
    public static enum INTERNAL_POPUP_HISTORY {
        NOT_SHOWN, SHOWN_ATLEAST_ONCE, USER_HAS_RATED
    }

    public RateAppPopupInternal() {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.RATE_APP_POPUP_INTERNAL);
        PopupDefinition pd = PopupDefinition.queryByName(rate_app_internal_id);
        // Uses the title from the "rate_app_internal" popup definition when one exists, otherwise
        // the localized default.
        initTitleAndCloseButton((pd == null) ? UiText.RATE_APP_INTERNAL_POPUP_TITLE.getText() : PopupDefinition.queryByName(rate_app_internal_id).title,
                                (int) (this.getHeight() - AssetConfig.scale(67)), (int) this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, false,
                                LabelStyleName.BOLD_36_CUSTOM_BROWN, false, new boolean[] { true });
        initializeContent();
    }

    private WidgetId getStarWidgetId(int index) {
        // Resolves ids by name, so star indexes 1 to 5 must match the RATE_APP_STAR_n constants
        // handled in click.
        return WidgetId.getValue("RATE_APP_STAR_" + index);
    }

    public String getInternalText() {
        DbResource.Resource res = getRewardResource();
        int num = getRewardResourceQuantity();
        // With no configured reward or a zero quantity, the plain text is used with no incentive
        // placeholders.
        if ((res == null || num == 0)) {
            return UiText.RATE_APP_INTERNAL_TEXT.getText();
        }
        String text = (PopupDefinition.queryByName(rate_app_internal_id) == null) ? UiText.RATE_APP_INTERNAL_INCENTIVE_TEXT.getText() : PopupDefinition
                .queryByName(rate_app_internal_id).description;
        // Every "#" becomes the quantity, and every "%" becomes the singular name for a quantity
        // of 1, otherwise the plural. For example, a quantity of 3 puts "3" and the plural name
        // into the definition's text.
        return text.replace("#", "" + num).replace("%", (num == 1) ? res.getName() : res.getCamelNamePlural());
    }

    private void addBackground() {
        announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
        announcement.setHeight(AssetConfig.scale(236));
        announcement.setX(AssetConfig.scale(45));
        announcement.setY(AssetConfig.scale(80));
        addActor(announcement);
    }

    private void addAnnouncer() {
        TextureAssetImage character = new TextureAssetImage(UiAsset.RATE_APP_ANNOUNCER_NEW);
        character.setScale(.55f);
        character.setPosition(AssetConfig.scale(0), AssetConfig.scale(0));
        announcement.addActor(character);
    }

    private void addAnnouncementLabel() {
        VerticalContainer cnt = new VerticalContainer();
        // The text is computed once here, so a reward config change shows only in a newly built
        // dialog.
        Label label = new Label(getInternalText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_26_WHITE, false));
        label.setWrap(true);
        label.setAlignment(Align.left);
        cnt.add(label).top().width(AssetConfig.scale(350));
        cnt.setX(AssetConfig.scale(320));
        cnt.setY(AssetConfig.scale(270));
        addActor(cnt);
    }
    
    private UiAsset getStarAsset(int i) {
        return UiAsset.getAssetByName("RATE_APP_STAR_" + i);
    }
    
    private UiAsset getStarHAsset(int i) {
        return UiAsset.getAssetByName("RATE_APP_STAR_H_" +i);
    }
    
    public void initializeContent() {

        addBackground();
        addAnnouncer();
        addAnnouncementLabel();

        Container horizontalCntr = new Container();
        //Stars
        for (int i = 0; i < maxStarCount; i++) {
            VerticalContainer unitContainer = new VerticalContainer();
            unitContainer.setTouchable(Touchable.enabled);
            unitContainer.setListener(this);
            unitContainer.addListener(getListener());
            // Star i+1 gets its H asset first and its plain asset second; the H asset is the look
            // updateStarAndEnableOKey gives unselected stars. Padding shrinks with the index: star
            // 1 gets top -10 and right 0, and star 5 gets top -34 and right -8.
            Cell<TransformableButton> bttn = unitContainer.addCheckableButton(getStarHAsset(i + 1), getStarAsset(i + 1), getStarWidgetId(i + 1)).top().padTop(AssetConfig.scale((5 - i) * 6 - 40)).right()
                    .padRight(AssetConfig.scale((5 - i) * 2 - 10));
            // The underlying Button is kept so its style drawables can be swapped directly when
            // the rating changes.
            imageButonList.add(bttn.getWidget().getButton());
            Label internalLabel = new Label(String.valueOf((i + 1)), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_WHITE, true));
            unitContainer.add(internalLabel).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(20));
            horizontalCntr.add(unitContainer).pad(AssetConfig.scale(8));
        }

        horizontalCntr.setX(AssetConfig.scale(300));
        horizontalCntr.setY(AssetConfig.scale(140));
        addActor(horizontalCntr);

        //No Thanks
        Container noThanksContr = new Container(WidgetId.CLOSE_BUTTON);
        Label label = new Label("No Thanks!", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_26_WHITE, false));
        label.setColor(new Color(0f, 0.26f, 0.39f, 1));
        noThanksContr.add(label).expand();

        noThanksContr.setTouchable(Touchable.enabled);
        noThanksContr.setListener(this);
        noThanksContr.addListener(getListener());
        noThanksContr.setPosition(AssetConfig.scale(410), AssetConfig.scale(50));
        addActor(noThanksContr);

        addTextButton(null, UiAsset.BUTTON_MID.getDrawable(), UiAsset.BUTTON_MID.getDrawable(), WidgetId.RATE_APP_POPUP_INTERNAL_OK,
                UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true, false).bottom()
                .padBottom(AssetConfig.scale(20)).padRight(AssetConfig.scale(20)).expand();

        // Stays disabled until updateStarAndEnableOKey runs, so OK cannot submit a rating of 0.
        disableButton(WidgetId.RATE_APP_POPUP_INTERNAL_OK);
    }

    @Override
    public void click(IWidgetId iWidgetId) {
        WidgetId widgetId = (WidgetId) iWidgetId;
        switch (widgetId) {
            case RATE_APP_STAR_1:
            case RATE_APP_STAR_2:
            case RATE_APP_STAR_3:
            case RATE_APP_STAR_4:
            case RATE_APP_STAR_5:
                updateStarAndEnableOKey(widgetId);
                break;
            case RATE_APP_POPUP_INTERNAL_OK:
                int thresold = AssetHelper.getInternalRatePopupThresoldRating();
                setEventPayloadOnClose("close_yes");
                DbResource.Resource res = getRewardResource();
                // Only a flag is stored here; checkAndGiveReward grants the resources when it
                // later finds the flag set.
                if (res != null && getRewardResourceQuantity() > 0) {
                    User.setPreference("kiwi_rate_app_should_reward_on_resume_007", true);
                }
                // Any submitted score marks the player as rated, which stops the quest and
                // recurring triggers in showRateAppPopUp but not the forced levels.
                User.setPreference("kiwi_rated_internal_007", INTERNAL_POPUP_HISTORY.USER_HAS_RATED.name());
                ServerApi.addUserPreferencesOnServer("kiwi_rated_internal_007", INTERNAL_POPUP_HISTORY.USER_HAS_RATED.name(), true);

                // For example, with a threshold of 4, ratings 4 and 5 go to the store flow and
                // ratings 1 to 3 open the feedback popup.
                if (finalRating >= thresold) {
                    User.setPreference("kiwi_rated_app_007", true);
                    KiwiGame.intentSender.rateApp();
                } else {
                    PopupGroup.getInstance().addPopUp(new RatingFeedbackPopup());
                }
                stash(true);
                break;
            // Dismissing without OK leaves the history preference unchanged, so recurring levels
            // can show the dialog again.
            case CLOSE_BUTTON:
                stash(true);
                break;
        }
    }

    void updateStarAndEnableOKey(WidgetId widgetId) {
        // Strips every non-digit from the widget name, so "RATE_APP_STAR_3" yields 3. Then indexes
        // 3 and 4 (stars 4 and 5) get H drawables and indexes 0 to 2 get plain ones. All five
        // stars are restyled on each click, so picking a lower score clears the higher stars.
        int key = Integer.parseInt(widgetId.getName().replaceAll("[\\D]", ""));
        finalRating = key;
        int i;
        for (i = key; i < maxStarCount; i++) {
            Button btn = imageButonList.get(i);
            btn.getStyle().up = getStarHAsset(i+1).getDrawable();
            btn.getStyle().down = getStarHAsset(i+1).getDrawable();
            btn.getStyle().checked = getStarHAsset(i+1).getDrawable();
        }
        for (i = 0; i < key; i++) {
            Button btn = imageButonList.get(i);
            btn.getStyle().up = getStarAsset(i+1).getDrawable();
            btn.getStyle().down = getStarAsset(i+1).getDrawable();
            btn.getStyle().checked = getStarAsset(i+1).getDrawable();
        }
        enableButton(WidgetId.RATE_APP_POPUP_INTERNAL_OK);
    }

    @Override
    public Map<String, String> getExtraParams(boolean closePopup) {
        Map<String, String> param = new HashMap<String, String>();
        // The rating is reported only on close; it is "0" if no star was ever chosen.
        if (closePopup) {
            param.put("sub_category", Integer.toString(finalRating));
        }
        return param;
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    /**
     * The reward string must split on ":" into exactly two parts, id then quantity; empty, null or
     * any other shape means no reward.
     */
    public static DbResource.Resource getRewardResource() {
        String rewardStr = AssetHelper.getRatePopupRewardString();
        DbResource.Resource resource = null;
        if (rewardStr == null || rewardStr.length() == 0) {
            return null;
        }
        String res[] = rewardStr.split(":");
        if (res.length != 2) {
            return null;
        }
        resource = DbResource.findById(res[0]).getResource();
        return resource;
    }
    
    /**
     * Parses the quantity part, so a non-numeric value throws NumberFormatException instead of
     * returning 0.
     */
    public static int getRewardResourceQuantity() {
        String rewardStr = AssetHelper.getRatePopupRewardString();
        int i = 0;
        if (rewardStr == null || rewardStr.length() == 0) {
            return 0;
        }
        String res[] = rewardStr.split(":");
        if (res.length != 2) {
            return 0;
        }
        i = Integer.parseInt(res[1]);
        return i;
    }
    /**
     * Does nothing unless OK set the reward flag. When the reward is still configured, it shows a
     * toast, adds the resources locally and sends the change to the server.
     */
    public static void checkAndGiveReward() {
        if (User.getBooleanPreference("kiwi_rate_app_should_reward_on_resume_007")) {
            DbResource.Resource res = getRewardResource();
            int num = getRewardResourceQuantity();
            if(res!=null && num>0)
            {
                String rewardText = UiText.RATE_APP_REWARD_CONGRATULATION_TOAST.getText().replace("#", ""+num).replace("%", (num==1)?res.getName():res.getCamelNamePlural());
                KiwiGame.uiStage.showToastMessage(rewardText,3);
                User.updateResourceCount(res, num);
                Map<DbResource.Resource, Integer> resourcesDiffernce =User.getNewResourceDifferenceMap();
                // put replaces any pending difference already recorded for this resource with num.
                resourcesDiffernce.put(res, num);
                ServerApi.takeAction(ServerAction.RATEAPP_RESOURCE_UPDATE, resourcesDiffernce, true);
            }
            // The flag is cleared even if the reward config has since become empty, so the grant
            // is attempted at most once per OK.
            User.setPreference("kiwi_rate_app_should_reward_on_resume_007", false);
        }
    }
    /**
     * A non-empty questCompleted uses the quest trigger; a null or empty one uses the XP level
     * trigger.
     */
    public static void showRateAppPopUp(int xpLevel, String questCompleted) {
        boolean toShow = false;
        String rateAppPref = User.getPreference("kiwi_rated_internal_007", INTERNAL_POPUP_HISTORY.NOT_SHOWN.name());
        if (!(questCompleted == null || questCompleted.length() == 0)) {
            int startLevel = AssetHelper.getRatePopupStartLevel();
            // This path checks the player's XP level from User rather than the xpLevel argument,
            // and needs an unrated history plus a quest listed in the config.
            if ((rateAppPref == null || !rateAppPref.equals(INTERNAL_POPUP_HISTORY.USER_HAS_RATED.name())) && User.getLevel(DbResource.Resource.XP) >= startLevel
                    && AssetHelper.getRatePopupQuests().contains(questCompleted)) {
                toShow = true;
            }
        } else {
            int startLevel = AssetHelper.getRatePopupStartLevel();
            int recurringLevel = AssetHelper.getRatePopupRecurringLevel();
            List<Integer> forceLevels = AssetHelper.getRatePopupForceLevels();
            // Forced levels show the dialog regardless of history, even after USER_HAS_RATED.
            if (forceLevels.contains(xpLevel)) {
                toShow = true;
            } else if (xpLevel >= startLevel) {
                // The first qualifying level shows it once. After that, only recurring levels do
                // until the player rates; e.g. start 5, recurring 3 and SHOWN_ATLEAST_ONCE give no
                // at 6 and yes at 8. A recurringLevel of zero throws ArithmeticException here.
                if (rateAppPref == null || rateAppPref.equals(INTERNAL_POPUP_HISTORY.NOT_SHOWN.name())) {
                    toShow = true;
                }
                if (((xpLevel - startLevel) % recurringLevel == 0) && (rateAppPref == null || !rateAppPref.equals(INTERNAL_POPUP_HISTORY.USER_HAS_RATED.name()))) {
                    toShow = true;
                }
            }
        }
        if (toShow) {
            //Add preferences
            if (rateAppPref == null || rateAppPref.equals(INTERNAL_POPUP_HISTORY.NOT_SHOWN.name())) {
                User.setPreference("kiwi_rated_internal_007", INTERNAL_POPUP_HISTORY.SHOWN_ATLEAST_ONCE.name());
                ServerApi.addUserPreferencesOnServer("kiwi_rated_internal_007", INTERNAL_POPUP_HISTORY.SHOWN_ATLEAST_ONCE.name(), true);
            }
            //show
            RateAppPopupInternal.get();
        }
    }
     
    /**
     * Reuses a popup already registered under widgetId, otherwise builds one through the public
     * no-argument constructor. On a reflection failure it prints the trace and returns null
     * without adding anything. Otherwise the popup is added to PopupGroup, whether reused or new.
     */
    public static <T> T get(Class<T> clazz, WidgetId widgetId) {
        PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(widgetId);
        if (popUp == null) {
            try {
                Constructor<T> ct = clazz.getConstructor();
                T obj = ct.newInstance();
                popUp = (PopUp)obj;
            }catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        PopupGroup.getInstance().addPopUp(popUp);
        return (T) popUp;
    }

    public static RateAppPopupInternal get() {
        return get(RateAppPopupInternal.class, WidgetId.RATE_APP_POPUP_INTERNAL);
    }
}
