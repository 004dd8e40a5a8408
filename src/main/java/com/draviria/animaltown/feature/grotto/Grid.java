/*
 * Builds a square grid of tappable PunchBlock cells inside a container supplied by the caller, and
 * offers the effects played on a cell once its outcome is known. populateMainContainer must run
 * first: it creates the cells and records each one in the caller's map under a "rowXcol" key. The
 * animate methods then take blocks from that map. Each block's listener is this Grid, so taps go
 * through click() to the layout data, which shares the grotto id and level used when a reward is
 * set up.
 */
package com.draviria.animaltown.feature.grotto;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.feature.punch.PunchBlock;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.data.GrottoLayoutData;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.HashMap;
import java.util.Map;

public class Grid extends Container {
    int size;
    /**
     * Receives the cells; the Grid itself is not filled.
     */
    Container mainContainer;
    GrottoLayoutData layoutdata;

    public Grid(int size, Container gridContainer, GrottoLayoutData data) {
        this.size = size;
        mainContainer = gridContainer;
        layoutdata = data;
    }

    public void populateMainContainer(HashMap<String, PunchBlock> punchList) {
        // Clears any earlier grid so repeated calls don't stack. punchList is not cleared, but for
        // the same size the keys repeat, so each put replaces the old entry.
        mainContainer.clear();
        VerticalContainer contentContainer = new VerticalContainer();
        // The row index counts down. For size 3, rows are added in the order 2, 1, 0, while
        // columns within each row go 0, 1, 2.
        for (int i = size - 1; i >= 0; i--) {
            Container row = new Container();
            for (int j = 0; j < size; j++) {
                Container wrapper = new Container(AssetConfig.scale(64), AssetConfig.scale(64));
                // The suffix uses the same "iXj" text as the map key and as
                // Position.getWidgetSuffix. This lets a widget id, a map key and a Position be
                // matched to one another.
                WidgetId widgetId = WidgetId.COMMON.setSuffix(i + "X" + j);
                PunchBlock block = new PunchBlock(UiAsset.OYSTER, widgetId, 0);
                // The Grid becomes the block's listener, and its click() passes the id on to the
                // layout data.
                block.setListener(this);
                block.addListener(block.getListener());
                block.setTouchable(Touchable.enabled);
                wrapper.add(block).center();
                row.add(wrapper);
                punchList.put(i + "X" + j, block);
            }
            contentContainer.add(row).expand();
        }
        mainContainer.add(contentContainer).pad(AssetConfig.scale(10));
    }

    private void animateTap(PunchBlock block) {
        // Fades gray then white over 1 s each. Repeated twice, the glow lasts 4 s.
        Action glowAction = Actions.repeat(2,
                Actions.sequence(Actions.color(Color.GRAY, 1f), Actions.color(Color.WHITE, 1f)));
        block.addAction(glowAction);
    }

    public void animateMissedPearl(PunchBlock block) {
        // Only swaps the background; no action is queued.
        block.setBackground(UiAsset.EMPTY_GRID);
    }

    public void animateDoober(PunchBlock block, FeatureReward bonusReward) {
        Map<String, String> extraParams = new HashMap<String, String>();
        // The category is added only when a first challenge quest exists. The keys below are
        // always added, with numbers turned into strings.
        if (Quest.getFirstChallengeQuest() != null)
            extraParams.put("category", Quest.getFirstChallengeQuest().id);
        extraParams.put("mode", "free");
        extraParams.put("activity_type", "collect");
        extraParams.put("minigame_id", "" + layoutdata.getGrottoId());
        extraParams.put("minigame_source", "" + layoutdata.getLevelValue());
        
        block.initDoober(bonusReward, extraParams);
        
        // Looks up the reward's resource to show its doober texture as the cell background.
        DbResource rsc = DbResource.findById(bonusReward.reward);
        block.setBackground(new UiAsset(rsc.getDooberTextureAsset()));
    }

    public void animatePearlFoundAnimation(PunchBlock block, UiAsset asset) {
        animateTap(block);

        block.setBackground(asset);
        Group parent = block.getParent();
        // Centers the wrapper's origin so the scale pivots around its middle; scene2d's default
        // origin is the bottom-left corner.
        parent.setOrigin(parent.getWidth() / 2, parent.getHeight() / 2);
        // The bounce runs 1.7x, then 0.7x, then 1x at 0.1 s each, 0.3 s in all. The completion
        // action, built with the layout data, runs only after the bounce ends.
        Action action = Actions.sequence(Actions.scaleTo(1.7f, 1.7f, 0.1f), Actions.scaleTo(0.7f, 0.7f, 0.1f),
                Actions.scaleTo(1f, 1f, 0.1f), Actions.action(ActionWithCompleteListener.class)
                .initialize(layoutdata));
        parent.addAction(action);
    }

    public void animatePatternFoundAnimation(PunchBlock block, Runnable runnable) {
        Group parent = block.getParent();
        parent.setOrigin(parent.getWidth() / 2, parent.getHeight() / 2);

        // One pass fades out for 0.4 s, then fades in for 0.4 s. Three repeats take 2.4 s, and
        // only then does the runnable run, if one is given.
        SequenceAction seq = new SequenceAction();
        ParallelAction par1 = new ParallelAction();
        par1.addAction(Actions.fadeOut(0.4f));

        ParallelAction par2 = new ParallelAction();
        par2.addAction(Actions.fadeIn(0.4f));

        seq.addAction(par1);
        seq.addAction(par2);

        if (runnable != null)
            parent.addAction(Actions.sequence(Actions.repeat(3, seq), Actions.run(runnable)));
        else
            parent.addAction(Actions.sequence(Actions.repeat(3, seq)));
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Assumes every id it receives is a WidgetId; any other IWidgetId type throws
        // ClassCastException.
        WidgetId wId = (WidgetId) widgetId;
        layoutdata.onClick(wId);
    }

}
