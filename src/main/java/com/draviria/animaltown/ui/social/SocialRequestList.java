/*
 * Builds the social widget's request list as one vertically scrolling column of titled sections:
 * optional team invites, neighbor requests, gifts received and gift requests. Each section shows a
 * header image followed by one SocialRequestWidget per matching pending item, or a placeholder
 * label when nothing matches. Removing any actor from the column triggers a full refresh instead
 * of a removal, so the list is rebuilt from the current pending data.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.social.data.AllNeighborsDetail;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.PendingSocialNeighbor;

import java.util.List;

public class SocialRequestList extends SocialWidget.SocialContent<SocialRequestWidget> {

    @Override
    protected void initializeLayout() {
        // The overridden removeActor rebuilds the whole list through refresh on any removal; the
        // actor itself is not removed and true is always returned.
        VerticalContainer requestContainer = new VerticalContainer() {

            @Override
            public boolean removeActor(Actor actor) {
                SocialRequestList.this.refresh();
                return true;
            }
        };

        // The team-invite section appears only when the old team-challenge flow is enabled and the
        // current challenge quest accepts invites.
        if (GameParameter.enableOldTeamChallengesFlow) {

            if (SocialWidget.challengeQuest != null && UserTeamInvite.canInvite(SocialWidget.challengeQuest.id)) {

                requestContainer.add(new TextureAssetImage(UiAsset.SOCIAL_TEAM_INVITES)).expand().padRight(-AssetConfig.scale(50)).padBottom(AssetConfig.scale(5)).padLeft(AssetConfig.scale(25));

                List<UserTeamInvite> teamInviteList = UserTeamInvite.getPendingInvites();


                // Pending invites are listed only while fireSocialDiff is false; otherwise the
                // no-team-requests label is shown even if invites exist.
                if (!teamInviteList.isEmpty() && !UserTeamInvite.fireSocialDiff) {
                    for (UserTeamInvite req : teamInviteList) {
                        addToContainer(new SocialRequestWidget(req), requestContainer);
                    }

                } else {
                    Label noTeamRequests = new Label(UiText.NO_TEAM_REQUESTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
                    requestContainer.add(noTeamRequests).expand();
                }
            }
        }

        {
            Cell<Label> neighborsLabelCell = requestContainer.add(new TextureAssetImage(UiAsset.SOCIAL_NEIGHBOUR_REQUESTS)).expand().padRight(-AssetConfig.scale(50)).padBottom(AssetConfig.scale(5)).padLeft(AssetConfig.scale(25));

            // The empty label depends on the whole neighbor list, while the loop below skips
            // rejected requests.
            if (PendingSocialNeighbor.all.isEmpty()) {

                // Extra top spacing before the header is added only when a challenge quest exists.
                if (SocialWidget.challengeQuest != null) {
                    neighborsLabelCell.padTop(AssetConfig.scale(30));
                }
                Label noNeighborRequests = new Label(UiText.NO_NEIGHBOR_REQUESTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
                requestContainer.add(noNeighborRequests).expand();
            } else {
                for (PendingSocialNeighbor req : PendingSocialNeighbor.all) {
                    if (req.status != AllNeighborsDetail.NeighborRequestStatus.REQUESTREJECTED.value) {
                        addToContainer(new SocialRequestWidget(req), requestContainer);
                    }
                }
            }
        }

        {
            Cell<Label> giftsLabelCell = requestContainer.add(new TextureAssetImage(UiAsset.SOCIAL_GIFTS_FOR_YOU)).expand().padRight(-AssetConfig.scale(50)).padBottom(AssetConfig.scale(5)).padLeft(AssetConfig.scale(25));
            // The empty check looks only at the statuses listed below.
            if (!hasGiftWithStatus(PendingSocialGift.PendingSocialGiftStatus.GIFTSEND, PendingSocialGift.PendingSocialGiftStatus.GIFTSENTFROMREQUEST)) {
                giftsLabelCell.padTop(AssetConfig.scale(30));
                Label noGifts = new Label(UiText.NO_GIFTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
                requestContainer.add(noGifts).expand();
            } else {
                // Filters on the same two statuses as the check above, so this branch always adds
                // at least one row.
                for (PendingSocialGift req : PendingSocialGift.all) {
                    if (req.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSEND || req.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTSENTFROMREQUEST) {
                        addToContainer(new SocialRequestWidget(req), requestContainer);
                    }
                }
            }
        }

        {
            Cell<Label> giftReqLabelCell = requestContainer.add(new TextureAssetImage(UiAsset.SOCIAL_GIFT_REQUESTS)).expand().padRight(AssetConfig.scale(-50)).padBottom(AssetConfig.scale(5)).padLeft(AssetConfig.scale(25));
            // The empty check looks only at gift requests.
            if (!hasGiftWithStatus(PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST)) {
                giftReqLabelCell.padTop(AssetConfig.scale(30));
                Label noGiftRequests = new Label(UiText.NO_GIFT_REQUESTS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
                requestContainer.add(noGiftRequests).expand();
            } else {
                for (PendingSocialGift req : PendingSocialGift.all) {
                    // Only gift requests are listed here; sent gifts appear in the section above.
                    if (req.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST) {
                        addToContainer(new SocialRequestWidget(req), requestContainer);
                    }
                }
            }
        }

        ScrollPane scrollPane = new ScrollPane(requestContainer);
        // Scrolls vertically only.
        scrollPane.setScrollingDisabled(true, false);
        add(scrollPane).expand().fill().pad(AssetConfig.scale(20)).padBottom(AssetConfig.scale(12)).padTop(AssetConfig.scale(12));

    }

    /**
     * Returns true as soon as any pending gift has any of the given statuses; an empty gift list
     * or no statuses gives false.
     */
    private static boolean hasGiftWithStatus(PendingSocialGift.PendingSocialGiftStatus... statuses) {
        for (PendingSocialGift gift : PendingSocialGift.all) {
            for (PendingSocialGift.PendingSocialGiftStatus status : statuses) {
                if (gift.getStatus() == status) {
                    return true;
                }
            }
        }
        return false;
    }
}
