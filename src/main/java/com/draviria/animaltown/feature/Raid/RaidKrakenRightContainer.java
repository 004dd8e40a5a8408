/*
 * Builds the right-hand panel of a kraken raid popup, and its contents depend on the user kraken's
 * status. While the kraken is discovered it shows a countdown, a helper count and net and cage
 * buttons. Once satisfied it shows reward tiles or a message. When unsatisfied it shows an
 * out-of-time notice, and while waiting a confirmation message. refresh rebuilds the panel from
 * scratch when the status changes, but while the kraken stays discovered it only rewrites the
 * helper count. Clicks return through click, which asks the shared RaidPopupModel whether the user
 * can pay and then drives the parent popup. When the countdown ends, endTimer reports the expiry
 * to the model and the popup.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.label.ShadowLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class RaidKrakenRightContainer extends Container implements TimerListener {

    /**
     * Counts down to the kraken's end time and reports back to this container as its
     * TimerListener.
     */
    TimerLabel krakenTimer;
    CompositeButton oneClamButton;
    CompositeButton moreClamButton;
    RaidKrakenRightContainer me;
    UserKraken uKraken;
    /**
     * Status the panel was last built for; it starts null, so the first refresh always builds a
     * full layout.
     */
    UserKrakenStatus uiState;
    RaidPopupModel raidModel;
    /**
     * Null until a discovered layout has been built; updateNumberOfPeopleHelping checks this
     * before writing.
     */
    Label peopleHelpingLabel;
    private RaidKrakenPopup parentPopup;

    public RaidKrakenRightContainer(RaidKrakenPopup _parentPopup, UserKraken _uKraken, RaidPopupModel _raidModel) {
        super(WidgetId.RAID_KRAKEN_CONGRATULATIONS, AssetConfig.scale(300), AssetConfig.scale(260));
        this.parentPopup = _parentPopup;
        me = this;
        uKraken = _uKraken;
        raidModel = _raidModel;
        setTouchable(Touchable.enabled);
        // The container's own listener forwards clicks on child widgets to click, keyed by their
        // widget ids.
        getListener().setClickListener(this);
        addListener(getListener());
        // Runs last because refresh reads uKraken, and the fields read by
        // updateNumberOfPeopleHelping must already be set.
        this.refresh(_raidModel, _parentPopup, uKraken);
    }
    
    /**
     * Only the label text changes. The status check stops a label left over from an earlier
     * discovered layout being written after the status has moved on.
     */
    public void updateNumberOfPeopleHelping() {
        if (peopleHelpingLabel != null && uKraken.getStatus() == UserKrakenStatus.DISCOVERED){
            peopleHelpingLabel.setText(uKraken.getNumPeopleHelping() + " " + raidModel.getMetadata("people_helping"));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Assumes every id passed is a WidgetId; ids without a case below are ignored.
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            case RAID_SOME_CLAM_BUTTON:
                // Any earlier reward is collected before the new cast, whether or not the user can
                // pay for it.
                parentPopup.collectEarlierReward();
                if (raidModel.userCanCastNet()) {
                    raidModel.deductIGameItemOnCastingNet();
                    // The first argument is false on this net path and true on the cage path
                    // below.
                    parentPopup.showCaughtClams(false, true, raidModel.getSomeClams());
                } else {
                    raidModel.onUserCantCastNet();
                }
                break;
            case RAID_LOT_OF_CLAM_BUTTON:
                parentPopup.collectEarlierReward();
                if (raidModel.userCanCastCage()) {
                    raidModel.deductIGameItemOnCastingCage();
                    parentPopup.showCaughtClams(true, true, raidModel.getLotOfClams());
                } else {
                    raidModel.onUserCantCastCage();
                }
                break;
            case RAID_KRAKEN_DONE_BUTTON:
                parentPopup.onCongratsContainerDoneButtonClicked();
                break;
        }
    }

    /**
     * Winner code 1 gets two tiles, with the second one flagged as the contribution-bonus tile.
     * Participant code 2 gets a single tile. Any other code adds an empty tile row.
     */
    private void showRewards(int winningStatus) {
        Container rewardTileContainer = new Container(AssetConfig.scale(300), AssetConfig.scale(RaidConfig.REWARD_TILE_HEIGHT));
        if (winningStatus == 1) {
            RaidReward[] rewards = RaidPopupModel.getUserRewardForKraken(uKraken.getKrakenId(), winningStatus);
            rewardTileContainer.add(new RewardTile(rewards[1], false)).expandY().top().padTop(AssetConfig.scale(5)).left().padLeft(AssetConfig.scale(0));
            rewardTileContainer.add(new RewardTile(rewards[0], true)).expandY().top().padTop(AssetConfig.scale(5)).left().padLeft(AssetConfig.scale(0));
        } else if (winningStatus == 2) {
            RaidReward[] rewards = RaidPopupModel.getUserRewardForKraken(uKraken.getKrakenId(), winningStatus);
            rewardTileContainer.add(new RewardTile(rewards[0], false)).expandY().top().padTop(AssetConfig.scale(5));
        }
        rewardTileContainer.setX(0);
        // Pins the row to the top of the panel: y is the panel height minus the row height.
        rewardTileContainer.setY(getHeight() - rewardTileContainer.getHeight());
        addActor(rewardTileContainer);
    }


    /**
     * The parameters shadow the fields of the same names. The layout below therefore uses the
     * values passed in, while updateNumberOfPeopleHelping reads the fields.
     */
    public void refresh(RaidPopupModel raidModel, RaidKrakenPopup parentPopup, UserKraken uKraken) {
        // The cheap path applies only to an unchanged DISCOVERED status. Any other status is
        // rebuilt on every call, so a satisfied panel showing the come-back message picks up a
        // winner id that has been set since.
        if (uKraken.getStatus() == UserKrakenStatus.DISCOVERED && uiState == uKraken.getStatus()) {
            updateNumberOfPeopleHelping();
        } else {
            uiState = uKraken.getStatus();
            // Removes every child actor and table cell so the new layout starts empty.
            this.clear();
            if (uKraken.getStatus() == UserKrakenStatus.SATISFIED) {
                // -1 means no winner yet, 0 means the kraken was satisfied but the user fed
                // nothing, 1 means winner and 2 means participant.
                int winningStatus = RaidNetworkManager.getInstance().getUserWinstatusFromSatisfiedKraken(uKraken);
                if (winningStatus != -1) {
                    if (winningStatus != 0) {
                        showRewards(winningStatus);

                        Label l = new Label(parentPopup.raidModel.getMetadata("great_work_msg"), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
                        l.setAlignment(Align.center, Align.center);
                        // A y equal to the panel height puts the label's bottom edge at the
                        // panel's top, above the reward tiles.
                        l.setY(getHeight());
                        // Centres horizontally: for a 300-wide panel and a 120-wide label, x is
                        // 150 - 60 = 90.
                        l.setX(getWidth() / 2 - l.getWidth() / 2);
                        this.addActor(l);

                        // The top padding is one tile height plus 10, so the Claim button sits
                        // just below the reward row. Its done-button id routes the click to
                        // onCongratsContainerDoneButtonClicked.
                        TransformableButton tb = (TransformableButton) addTextButton(UiAsset.RAID_TICKET_BG, WidgetId.RAID_KRAKEN_DONE_BUTTON, "Claim", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN)).expandY().top().padTop(AssetConfig.scale(RaidConfig.REWARD_TILE_HEIGHT) + AssetConfig.scale(10)).getWidget();
                        // Lifts the button's text by padding its first inner cell at the bottom.
                        tb.getButton().getCells().get(0).padBottom(AssetConfig.scale(20));

                    } else {
                        Label l = new Label(parentPopup.raidModel.getMetadata("great_work_msg_user_not_contributed"), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
                        l.setAlignment(Align.center, Align.center);
                        // With no reward row, the message is placed 100 (scaled) below the top
                        // instead.
                        l.setY(getHeight() - AssetConfig.scale(100));
                        l.setX(getWidth() / 2 - l.getWidth() / 2);
                        this.addActor(l);

                        TransformableButton tb = (TransformableButton) addTextButton(UiAsset.RAID_TICKET_BG, WidgetId.RAID_KRAKEN_DONE_BUTTON, "Okay", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN)).expandY().top().padTop(AssetConfig.scale(120)).getWidget();
                        tb.getButton().getCells().get(0).padBottom(AssetConfig.scale(20));
                    }
                } else {
                    // The winner is not yet known, so only a message is shown and no button is
                    // offered.
                    Label l = new Label(parentPopup.raidModel.getMetadata("scoring_please_come_back"), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN));
                    l.setAlignment(Align.center, Align.center);
                    l.setY(getHeight());
                    l.setX(getWidth() / 2 - l.getWidth() / 2);
                    this.addActor(l);
                }
            } else if (uKraken.getStatus() == UserKrakenStatus.UNSATISFIED) {
                // This branch uses table rows rather than absolute positions for its actors.
                Label l = new Label(parentPopup.raidModel.getMetadata("out_of_time_title"), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
                add(l).expandX().center().padTop(AssetConfig.scale(40));

                row();
                Label l1 = new Label(parentPopup.raidModel.getMetadata("out_of_time_msg"), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
                l1.setAlignment(Align.center, Align.center);
                add(l1).expandX().center();


                row();
                // The negative top padding pulls the Okay button up toward the message row.
                TransformableButton tb = (TransformableButton) addTextButton(UiAsset.RAID_TICKET_BG, WidgetId.RAID_KRAKEN_DONE_BUTTON, "Okay", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN)).expandY().top().padTop(AssetConfig.scale(-80)).expandX().center().getWidget();
                tb.getButton().getCells().get(0).padBottom(AssetConfig.scale(20));

            } else if (uKraken.getStatus() == UserKrakenStatus.DISCOVERED) {

                // Passing this as listener makes the label call endTimer when the end time is
                // reached.
                krakenTimer = new TimerLabel(uKraken.getEndTime(), "", true, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_32_CUSTOM_BROWN), this);
                this.add(krakenTimer).expandX().center().expandY().top();

                this.row();
                peopleHelpingLabel = new ShadowLabel(uKraken.getNumPeopleHelping() + " " + raidModel.getMetadata("people_helping"), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
                this.add(peopleHelpingLabel).expandX().center().expandY().top().padTop(AssetConfig.scale(-10));

                row();
                // The net button uses the RAID_SOME_CLAM_BUTTON id, so its click takes the net
                // branch of click. Its price text comes from getNetCost.
                oneClamButton = new CompositeButton(null, UiAsset.RAID_TICKET_BG, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN), raidModel.getNetAsset(), KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL), WidgetId.RAID_SOME_CLAM_BUTTON, WidgetId.LABEL_NAME, WidgetId.RAID_START_FISHING_BUTTON, "" + raidModel.getNetCost(), "Some", this, false);

                oneClamButton.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(45));
                oneClamButton.getSubButtonCell().padLeft(AssetConfig.scale(-5)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(40)).padBottom(AssetConfig.scale(17));

                ((TextButton) oneClamButton.getSubButtonCell().getWidget()).getCells().get(0).padBottom(AssetConfig.scale(7)).padLeft(AssetConfig.scale(3));
                // The clam picture is added as a free actor at x 110 on top of the button, outside
                // its cell layout.
                TextureAssetImage tai = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath + "someclams.png", true));
                tai.setX(AssetConfig.scale(110));
                oneClamButton.addActor(tai);

                add(oneClamButton).expandX().center().expandY().top().padTop(AssetConfig.scale(1));
                row();
                // This is the cage counterpart of the net button: its id leads to the cage branch
                // and its price comes from getCageCost.
                moreClamButton = new CompositeButton(null, UiAsset.RAID_TICKET_BG, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN), raidModel.getCageAsset(), KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL), WidgetId.RAID_LOT_OF_CLAM_BUTTON, WidgetId.LABEL_NAME, WidgetId.RAID_START_FISHING_BUTTON, "" + raidModel.getCageCost(), "Many", this, false);

                moreClamButton.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(45));
                moreClamButton.getSubButtonCell().padLeft(AssetConfig.scale(-5)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(40)).padBottom(AssetConfig.scale(17));
                ((TextButton) moreClamButton.getSubButtonCell().getWidget()).getCells().get(0).padBottom(AssetConfig.scale(7)).padLeft(AssetConfig.scale(3));

                TextureAssetImage tai1 = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath + "lotofclams.png", true));
                tai1.setX(AssetConfig.scale(110));
                moreClamButton.addActor(tai1);

                add(moreClamButton).expandX().center().expandY().top().padTop(AssetConfig.scale(-15));

            } else if (uKraken.getStatus() == UserKrakenStatus.WAITING) {
                // A WAITING kraken gets only a message. Any status without a branch here, such as
                // SUBMERGING, leaves the panel empty after clear.
                Label l = new Label(parentPopup.raidModel.getMetadata("confirming_unsatisfcation"), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
                l.setAlignment(Align.center, Align.center);
                l.setY(getHeight());
                l.setX(getWidth() / 2 - l.getWidth() / 2);
                this.addActor(l);
            }
        }
    }

    /**
     * The model is told of the expiry before the popup reacts to the time running out.
     */
    @Override
    public void endTimer() {
        raidModel.onKrakenJustExpired(uKraken);
        parentPopup.onTimeUp();
    }

    @Override
    public void notifyTimerUpdate() {
    }

    /**
     * Builds one reward tile: a background image, the reward icon, a "+quantity name" line and a
     * caption. It reads the outer class's parentPopup and raidModel.
     */
    private class RewardTile extends VerticalContainer {

        public RewardTile(RaidReward raidReward, boolean mvp) {

            super((int) AssetConfig.scale(RaidConfig.REWARD_TILE_WIDTH), (int) AssetConfig.scale(RaidConfig.REWARD_TILE_HEIGHT));
            addActor(new TextureAssetImage(new UiAsset(TextureAsset.get(RaidConfig.raidBasePath + "rewardTile.png", false))));
            TextureAssetImage rewardImage = parentPopup.raidModel.getRewardImage(raidReward.igameItem);
            // Icons for DbResource rewards are drawn at 80% size.
            if (raidReward.igameItem instanceof DbResource) {
                rewardImage.setScaleX(0.8f);
                rewardImage.setScaleY(0.8f);
            }
            add(rewardImage).expandY().top().padTop(AssetConfig.scale(3)).padLeft(AssetConfig.scale(22));

            // For a quantity of 5 the text reads "+5 " followed by the item name.
            Label rewardLabel = new ShadowLabel("+" + raidReward.quantity + " " + raidModel.getRewardItemName(raidReward.igameItem), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_WHITE));
            rewardLabel.setX(getWidth() / 2 - rewardLabel.getWidth() / 2);
            rewardLabel.setY(AssetConfig.scale(60));
            addActor(rewardLabel);

            // Both branches below replace this starting text. The mvp flag selects the
            // contribution-bonus caption; otherwise the good-teamwork caption is used.
            Label lbl = new Label("Good\nTeamWork", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
            lbl.setAlignment(Align.center, Align.center);
            if (!mvp) {
                lbl.setText(raidModel.getMetadata("good_teamwork"));
            } else {
                lbl.setText(raidModel.getMetadata("contribution_bonus"));
            }
            lbl.setX(getWidth() / 2 - lbl.getWidth() / 2);
            lbl.setY(AssetConfig.scale(20));
            addActor(lbl);
        }


    }

}
