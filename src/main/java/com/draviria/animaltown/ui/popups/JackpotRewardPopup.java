/*
 * Shows the result of a jackpot draw in a fullscreen popup. It reads the winner and jackpot total
 * from the shared JackpotInfo singleton, and the player's own result from JackpotUserInfo. The
 * constructor builds the frame, then the content. Building the content parses the player's reward
 * into rewardString and rewardAmount, and that parse decides whether an OK or a CLAIM REWARD
 * button is added. Claiming credits the reward first. Claim and OK then both remove the jackpot
 * HUD icon, close the popup and strip every held jackpot collectable. The static check() asks the
 * server for jackpot user data when the player qualifies.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.jackpot.JackpotInfo;
import com.draviria.animaltown.feature.jackpot.JackpotUserInfo;
import com.draviria.animaltown.feature.jackpot.JackpotUserNotifier;
import com.draviria.animaltown.feature.jackpot.JackpotWinnerWidget;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialNeighbor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JackpotRewardPopup extends GenericMiniGamePopup {

    /**
     * Holds all laid-out content and sits over the brown window image created in initializeLayout.
     */
    private Container mainContainer;

    /**
     * Holds the upper winner/jackpot section in its first row and the player's result in its
     * second; addResultTextContainer appends to it, so it must exist before that call.
     */
    private Container ticketCountContainer;

    protected List<Plan> plans = null;

    int ticketCount = 0;

    /**
     * Empty means the player won nothing. It is set only by addResultTextContainer to the
     * lowercased reward name, and decides both the button shown and what giveReward credits.
     */
    private String rewardString = "";

    private int rewardAmount = 0;

    IUiResource uiResource;

    private JackpotInfo jackpotInfo;

    /**
     * Layout must come before content, because initializeContent adds into mainContainer, which
     * initializeLayout creates.
     */
    public JackpotRewardPopup(WidgetId widgetId, IUiResource uiResource, String source) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId, JackpotPopup.miniGameId, source);
        this.uiResource = uiResource;
        jackpotInfo = JackpotInfo.getInstance();
        initializeLayout();
        initializeContent();
    }

    private void initializeLayout() {
        // set the background and close button
        initTitleAndCloseButton("Jackpot Drawn!", (int) AssetConfig.scale(395), (int) getWidth(), UiAsset.CLOSE_BUTTON,
                LabelStyleName.BOLD_52_CUSTOM_BROWN, true);
        getCell(WidgetId.CLOSE_BUTTON).padTop(AssetConfig.scale(7)).padRight(AssetConfig.scale(5));

        mainContainer = new Container();
        Image mainBrownBg = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
        mainBrownBg.setHeight(AssetConfig.scale(310));
        addActor(mainBrownBg);
        mainBrownBg.setX(AssetConfig.scale(23));
        mainBrownBg.setY(AssetConfig.scale(80));
        mainContainer.setDimensions(AssetConfig.scale(752), AssetConfig.scale(310));
        // Centres the content horizontally. For example, a popup width of 800 and a container
        // width of 752 give x = (800 - 752) / 2 = 24.
        mainContainer.setX((getWidth() - mainContainer.getWidth()) / 2);
        mainContainer.setY(mainBrownBg.getY());
        addActor(mainContainer);
    }

    /**
     * Centres the rotating image horizontally, 215 scaled units below the popup's top edge.
     */
    protected void addFlare() {
        PopUp.addRotatingImage(this, 1f, getWidth() / 2, getHeight() - AssetConfig.scale(215));
    }

    private void initializeContent() {
        VerticalContainer genericTextContainer;
        ticketCountContainer = new Container();

        Container upperContainer = new Container();
        Label.LabelStyle counterLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE);

        genericTextContainer = new VerticalContainer();
        if (Config.SOCIAL_ENABLED) {
            String user = jackpotInfo.getNetwork_user_name().toUpperCase();
            // The "@" placeholder is replaced with the uppercased winner name, for example
            // "Congratulations\nto PLAYER1!".
            Label userLabel = new Label("Congratulations\nto @!".replace("@", user), KiwiGame.getSkin().getStyle(
                    LabelStyleName.BOLD_32_WHITE));
            genericTextContainer.add(userLabel).center().height(AssetConfig.scale(70)).padTop(-AssetConfig.scale(10)).space(0, 0, AssetConfig.scale(10), 0);
        }
        genericTextContainer.addLabel("Current Jackpot:", counterLabelStyle, true).padBottom(AssetConfig.scale(5));


        // add jackpot bg container
        Container jackpot_counter = new Container(UiAsset.JACKPOT_BG);
        // Shrinks the jackpot background to 70% of its texture size. The cell width and height
        // below copy these reduced values, so the resize must happen first.
        jackpot_counter.setDimensions(jackpot_counter.getWidth() * 0.7f, jackpot_counter.getHeight() * 0.7f);
        genericTextContainer.add(jackpot_counter).width((int) jackpot_counter.getWidth())
                .height((int) jackpot_counter.getHeight());

        String jackpotResource = jackpotInfo.getJackpot_resource();
        //add the resource image
        UiAsset jackIcon = UiAsset.getAssetByName(Utility.toUpperCase(jackpotResource) + "_JACKPOT_INSET");
        if (jackIcon == null)
            jackIcon = UiAsset.GOLD_JACKPOT_INSET;
        Container jCon = new Container(jackIcon);
        jCon.setX(-AssetConfig.scale(20));
        jCon.setY(AssetConfig.scale(-10));
        jCon.setDimensions(jCon.getWidth() * 0.7f, jCon.getHeight() * 0.7f);
        // Added as a free actor rather than a layout cell, so it can overlap the counter's left
        // edge; the label's 45-unit left pad leaves room for it.
        genericTextContainer.addActor(jCon);
        jackpot_counter.addLabel("" + jackpotInfo.getTotal_jackpot(), counterLabelStyle, false).expand()
                .padLeft(AssetConfig.scale(45));

        upperContainer.add(genericTextContainer).expand();

        if (Config.SOCIAL_ENABLED) {
            Container winnerImageContainer = new Container();
            // Integer.parseInt throws NumberFormatException if the winner id is not numeric.
            Actor winnerWidget = new JackpotWinnerWidget(new SocialNeighbor(Integer.parseInt(jackpotInfo.getWinner_user_id()), "KIWI", "",
                    jackpotInfo.getNetwork_user_name(), jackpotInfo.getProfile_pic_id()), "VISIT", WidgetId.SOCIAL_VISIT_BUTTON, false,
                    false, this);
            winnerImageContainer.addActor(winnerWidget);
            winnerWidget.setX(AssetConfig.scale(25));
            winnerWidget.setY(AssetConfig.scale(5));
            winnerImageContainer.setDimensions(winnerWidget.getWidth(), winnerWidget.getHeight());
            upperContainer.add(winnerImageContainer).expand().space(0, AssetConfig.scale(100), 0, 0);
        }
        ticketCountContainer.add(upperContainer);
        mainContainer.add(ticketCountContainer).expand().padTop(AssetConfig.scale(20));
        ticketCountContainer.row();
        // Must run before the button choice below, because it is what fills rewardString.
        addResultTextContainer();
        mainContainer.row();
        mainContainer.setListener(this);

        // An empty rewardString (no reward) gives a plain OK button; any reward gives a claim
        // button that credits it on click.
        if (rewardString.equals("")) {
            addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY, "OK",
                    KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padBottom(AssetConfig.scale(15));
        } else {
            addTextButton(UiAsset.BUTTON_LARGE, WidgetId.JACKPOT_CLAIM, "CLAIM REWARD",
                    KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padBottom(AssetConfig.scale(15));
        }

    }

    private void addResultTextContainer() {
        Container resultContainer = new Container();

        JackpotUserInfo jackpotUserInfo = JackpotUserInfo.getInstance();
        // The reward is expected as "name:amount", so "Gold:500" gives rewardString "gold" and
        // rewardAmount 500. With no colon, temp[1] throws an index exception; a non-numeric amount
        // throws NumberFormatException.
        if ((jackpotUserInfo.getUser_reward() != null) && !(jackpotUserInfo.getUser_reward().equals(""))) {
            String[] temp = jackpotUserInfo.getUser_reward().split(":");
            rewardString = temp[0].toLowerCase();
            rewardAmount = Integer.parseInt(temp[1]);
            resultContainer.addLabel("Your result: Congrats! You won ",
                    KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE), true).padLeft(AssetConfig.scale(30))
                    .space(0, 0, 0, AssetConfig.scale(5));
            Container jackpotRewardContainer = new Container();
            Container jbg = new Container(UiAsset.JACKPOT_BG);
            // Scaled unevenly (44% wide, 53% high) so the smaller reward counter fits on one line
            // with the text.
            jbg.setDimensions(jbg.getWidth() * 0.44f, jbg.getHeight() * 0.53f);
            jbg.addLabel("" + rewardAmount, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE), false).expand()
                    .padLeft(AssetConfig.scale(25));

            UiAsset resIcon = UiAsset
                    .getAssetByName(Utility.toUpperCase(rewardString) + "_JACKPOT_INSET");
            if (resIcon == null)
                resIcon = UiAsset.GOLD_JACKPOT_INSET;
            Container resIconContainer = new Container();
            TextureAssetImage resImage = new TextureAssetImage(resIcon);
            resImage.setScaleX(0.74f);
            resImage.setScaleY(0.82f);
            resIconContainer.addActor(resImage);
            // The negative offset pulls the icon left over the start of the reward counter.
            resIconContainer.setX(AssetConfig.scale(-60));
            resIconContainer.setY(AssetConfig.scale(-12));

            jackpotRewardContainer.add(jbg).width((int) jbg.getWidth()).padRight(AssetConfig.scale(20)).padLeft(-AssetConfig.scale(20));
            jackpotRewardContainer.addActor(resIconContainer);

            resultContainer.add(jackpotRewardContainer).height((int) jbg.getHeight())
                    .padLeft(AssetConfig.scale(45));
        } else {
            resultContainer.addLabel("Your result: Better luck next time!",
                    KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE), true).padTop(AssetConfig.scale(20))
                    .padBottom(-AssetConfig.scale(10));
        }
        // Lands on the second row of ticketCountContainer, after the row() call made in
        // initializeContent.
        ticketCountContainer.add(resultContainer);
    }

    /**
     * Resources are credited by sending a tagged minigame resource exchange to the server and
     * updating the local count. Collectables go through User's minigame collectable path instead.
     */
    public void giveReward() {
        Map<String, String> extraParams = new HashMap<String, String>();
        if (!Collectable.isCollectable(rewardString)) {
            DbResource resource = AssetHelper.getDbResource(rewardString);
            // The difference map carries only the rewarded resource, with a positive amount.
            Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
            resourcesDifference.put(resource.getResource(), rewardAmount);
            extraParams.put("session_id", "" + sessionId);
            extraParams.put("category", "minigame");
            extraParams.put("minigame_id", "jackpot");
            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
            User.updateResourceCount(resource.getResource(), rewardAmount);
        } else {
            Collectable collectable = AssetHelper.getCollectableById(rewardString);
            User.addCollectableCountFromMinigame(collectable, rewardAmount, null, null);
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public void onBackPressed() {
        // Back acts like the close button, which keeps the jackpot collectables, unlike OK or
        // claim.
        click(WidgetId.CLOSE_BUTTON);
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                // close the popup
                stash(true);
                // Closing keeps the HUD icon while the player still holds jackpot collectables.
                if (User.getCollectableCount(Config.JACKPOT_COLLECTABLE_ID) == 0) {
                    KiwiGame.uiStage.removeFromHudIcons(WidgetId.JACKPOT_HUD_ICON);
                }
                break;
            case JACKPOT_CLAIM:
                giveReward();
                // intentionally not break and continue to close the popup
                //$FALL-THROUGH$
            case OKAY:
                // Reached from both OK and claim. It reduces the jackpot collectable count by its
                // full current value, leaving zero.
                KiwiGame.uiStage.removeFromHudIcons(WidgetId.JACKPOT_HUD_ICON);
                stash(true);
                try {
                    User.reduceCollectableCountFromMinigame(AssetHelper.getCollectableById(Config.JACKPOT_COLLECTABLE_ID),
                            User.getCollectableCount(Config.JACKPOT_COLLECTABLE_ID), null, true, null);
                } catch (User.NegativeCountException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Requests jackpot user data only if four conditions all hold: XP level at the social minimum,
     * a KIWI social profile, the default location and a positive jackpot id. The reply goes to the
     * JackpotUserNotifier singleton.
     */
    public static void check() {
        if ((User.getLevel(DbResource.Resource.XP) >= Config.SOCIAL_MINIMUM_USER_LEVEL) && (User.socialProfiles.get(SocialNetworkSource.KIWI) != null)
                && (Config.CURRENT_LOCATION == GameLocation.DEFAULT) && (GameParameter.jackpot_id > 0)) {
            JackpotUserNotifier jackpotUserNotifier = JackpotUserNotifier.getInstance();
            ServerApi.takeAction(ServerAction.JACKPOT, null, jackpotUserNotifier, true, JackpotPopup.JackpotAction.USER_DATA);
        }
    }

}
