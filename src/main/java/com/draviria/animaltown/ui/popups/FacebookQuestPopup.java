/*
 * Shows a locked-quest popup with a message, a reward image, an availability line, a countdown and
 * one action button whose id is FB_CONNECT or FB_INVITE, chosen by the caller. The static check
 * method keeps one cached instance and rebuilds it when the requested button id differs from the
 * suffix of the cached widget id. It then adds that instance to PopupGroup. The countdown ends at
 * the quest's stored hibernate time plus GameParameter.activeFbDuration. When it fires, endTimer
 * moves the quest to HIBERNATE, refreshes the quest queue UI and opens an expiry popup.
 * disposeOnFinish clears the cache.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.SocialConnectWidget;
import com.draviria.animaltown.ui.social.SocialInviteFriendsWidget;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;

public class FacebookQuestPopup extends PopUp implements TimerListener {

    /**
     * The single cached popup that check reuses across calls. It stays set until disposeOnFinish
     * nulls it.
     */
    private static FacebookQuestPopup instance;
    protected Container content;
    protected VerticalContainer itemContainer;
    /**
     * These starting values are replaced by the constructor before any layout code reads them.
     */
    private UiText popUpText = UiText.CONNECT_TO_FB_QUEST_DESC;
    private UiText buttonText = UiText.FB_CONNECT;
    private WidgetId buttonWidgetId = WidgetId.FB_CONNECT;
    private Quest quest;

    /**
     * The fields must be assigned before the two init calls, because initializeLayout reads the
     * button id and text and initializeContent reads popUpText and quest. Layout also has to run
     * first, since it creates content, which initializeContent fills. In the other order content
     * would still be null.
     */
    public FacebookQuestPopup(WidgetId widgetId, UiText popUpText, UiText buttonText, WidgetId buttonWidgetId, Quest quest) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);

        this.popUpText = popUpText;
        this.buttonWidgetId = buttonWidgetId;
        this.buttonText = buttonText;
        this.quest = quest;
        initializeLayout();
        initializeContent();
    }

    protected void initializeLayout() {
        // The title and close-button size comes from the popup's current height and width, so it
        // follows whatever size the super constructor set.
        initTitleAndCloseButton(UiText.FB_LOCKED_QUEST_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(70)), (int) (getWidth() + AssetConfig.scale(10)),
                UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);

        String path;
        path = "ui/announcers/cub.png";
        content = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        // The scroll window and the action button added next share one table row. The announcer
        // and the icon are then placed outside the cells by x/y.
        add(content).top().padTop(AssetConfig.scale(-5)).right().padRight(AssetConfig.scale(20));

        addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, buttonWidgetId, buttonText.getText(),
                KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).right().padRight(AssetConfig.scale(215)).bottom()
                .padBottom(AssetConfig.scale(13));

        Image announcer = new TextureAssetImage(TextureAsset.get(path, false));
        announcer.setScaleX(0.85f);
        announcer.setScaleY(0.85f);
        announcer.setX(AssetConfig.scale(-150));
        announcer.setY(-AssetConfig.scale(30));
        ((TextureAssetImage) announcer).flip();
        addActor(announcer);
        Image facebookSymbol = new TextureAssetImage(UiAsset.getSocialIconAsset("facebook"));
        facebookSymbol.setX(250);
        facebookSymbol.setY(270);
        addActor(facebookSymbol);

    }

    /**
     * Fills content in four rows: message, reward image, availability text and then a timer row
     * with an icon and countdown.
     */
    protected void initializeContent() {
        Label announcement = new Label(popUpText.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        announcement.setAlignment(Align.bottom, Align.center);
        content.add(announcement).padLeft(AssetConfig.scale(304)).padTop(AssetConfig.scale(6));
        content.row();
        Image rewardImage = new TextureAssetImage(new UiAsset("resources_shop", "plan-22", 0, 0));
        Container payoutContainer = new Container();
        rewardImage.setScaleX(0.8f);
        rewardImage.setScaleY(0.8f);
        // The reward image is positioned by x/y inside an otherwise empty container, so its place
        // comes from these offsets and the cell padding, not from the image's own size.
        rewardImage.setY(-170);
        rewardImage.setX(90);
        payoutContainer.addActor(rewardImage);
        content.add(payoutContainer).center().padBottom(80);
        content.row();
        content.addLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE), true)
                .padLeft(AssetConfig.scale(304)).center().padBottom(AssetConfig.scale(0));
        content.row();
        long last_hibernate_time;
        // The time is stored per quest id and defaults to "0". parseLong throws
        // NumberFormatException if the stored value is not a number.
        last_hibernate_time = Long.parseLong(IUserPrefs.LAST_HIBERNATE_TIME.getPrefsValue(quest.id, "0"));
        long current_time = Utility.getCurrentEpochTimeOnServer();
        // Zero means no time was stored, so the countdown starts now. For example, with current
        // time 1000 and activeFbDuration 3600, the end time passed below is 4600, in the same
        // units as getCurrentEpochTimeOnServer.
        if (last_hibernate_time == 0) {
            last_hibernate_time = current_time;
        }
        Container timerContainer = new Container();
        TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.LIMITED_TIME_ICON);
        timerContainer.add(timerIcon).padLeft(10);
        // This popup is passed as the label's TimerListener, which is the route to endTimer and
        // notifyTimerUpdate.
        Label counter = new TimerLabel(GameParameter.activeFbDuration + last_hibernate_time, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), this);
        timerContainer.add(counter).padLeft(5);
        content.add(timerContainer).expand().center().padTop(-25).padLeft(280);

    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId id = (WidgetId) widgetId;
        switch (id) {
        case FB_CONNECT:
            stash(false);
            if (Config.CURRENT_LOCATION == GameLocation.DEFAULT) {
                KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.SOCIAL_INVITES);
            } else {
                SocialConnectWidget.get(SocialNetworkName.FACEBOOK);
            }
            break;
        case FB_INVITE:
            stash(false);
            if (Config.CURRENT_LOCATION == GameLocation.DEFAULT) {
                SocialUser socialUser = User.socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.FACEBOOK.getName()));
                // An invite widget already registered in PopupGroup is reused. A new one is built
                // with the user's FACEBOOK profile only when none is found.
                SocialInviteFriendsWidget friendsInviteWidget = (SocialInviteFriendsWidget) PopupGroup.getInstance().findPopUp(
                        WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET);
                if (friendsInviteWidget == null) {
                    friendsInviteWidget = new SocialInviteFriendsWidget(SocialNetworkName.FACEBOOK, socialUser, true, null, KiwiGame.uiStage.activeModeHud.getSocialWidget());
                }
                PopupGroup.getInstance().addPopUp(friendsInviteWidget);
            } else {
                SocialConnectWidget.get(SocialNetworkName.FACEBOOK);
            }
            break;
        case CLOSE_BUTTON:
            stash(false);
            break;
        }
    }

    /**
     * The cache matches when the cached widget id's suffix equals the button id's name, ignoring
     * case. A reused instance keeps the header text, button text and quest it was built with. For
     * example, calling twice with FB_INVITE reuses the first popup, and switching to FB_CONNECT
     * builds a new one.
     */
    public static void check(UiText headerText, UiText buttonText, WidgetId buttonWidgetId, Quest quest) {
        if ((instance == null) || !(instance.widgetId.getSuffix()).equalsIgnoreCase(buttonWidgetId.getName())) {
            instance = new FacebookQuestPopup(WidgetId.FACEBOOK_QUEST_POPUP.setSuffix(buttonWidgetId.getName()), headerText, buttonText, buttonWidgetId, quest);
        }
        PopupGroup.getInstance().addPopUp(instance);

    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    public void endTimer() {
        long current_time = Utility.getCurrentEpochTimeOnServer();
        String s = "" + current_time;
        quest.setStatus(QuestStatus.HIBERNATE, false);
        quest.getQuestUI().populateQuestQueueUI();
        int activateCount = Integer.parseInt(IUserPrefs.DISPLAY_COUNT.getPrefsValue(quest.id, "0"));
        if (activateCount > GameParameter.fbQuestActivateCount) {
            PopupGroup.getInstance().addPopUp(new HibernateExpiredPopUp("Sorry!", UiText.EXPIRED_QUEST_TEXT));
        } else {
            PopupGroup.getInstance().addPopUp(new HibernateExpiredPopUp("Sorry!", UiText.HIBERNATE_QUEST_TEXT));
        }

        stash(false);
    }

    @Override
    public void notifyTimerUpdate() {
    }

    /**
     * After this, the next check call always builds a fresh popup.
     */
    public static void disposeOnFinish() {
        instance = null;
    }

}
