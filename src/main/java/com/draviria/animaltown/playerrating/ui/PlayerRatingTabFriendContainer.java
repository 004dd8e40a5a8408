package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.ui.common.TabFriendContainer;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * A leaderboard tab built from the tab's widget id and tab art. A click runs the base handling and
 * then slides the tab right with a short bounce, and resetPosition returns it to the origin.
 */
public class PlayerRatingTabFriendContainer extends TabFriendContainer {

    public PlayerRatingTabFriendContainer(FriendContainer.ContainerStyle style, LeaderboardPopup parent, LeaderboardPopup.TeamChallengeHeaderTab tab) {
        // The tab's id must be a WidgetId, or the cast throws.
        super(style, (WidgetId)tab.getWidgetId(), null, null, new TextureAssetImage(tab.getTabAsset()));
    }

    /**
     * Undoes the offset that click leaves.
     */
    public void resetPosition() {
        setX(0);
        setY(0);
    }

    @Override
    public void click(IWidgetId widgetId) {
        super.click(widgetId);
		// The tab moves to x = 45 over 0.2 s and then back to 30 over 0.1 s, so it rests 30 scaled
		// units right with y at 0.
		addAction(Actions.sequence(Actions.moveTo(AssetConfig.scale(45), 0, .2f), Actions.moveTo(AssetConfig.scale(30), 0, .1f)));
    }
}
