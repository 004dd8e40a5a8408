/*
 * Builds and runs the punch-out board, a gridY by gridX grid of tiles with random art, covered by
 * a lock overlay while the model holds no plays. A tile click spends one punch through the model
 * and bounces the tile. When the bounce ends, onActionCompleted draws a reward, starts its doober,
 * swaps in broken-tile art and asks the host to refresh counts. With no punches left, a click asks
 * the host for the more-punches popup instead. resetGameBoard reshuffles the art and flips every
 * tile in a staggered wave, turning board input back on only when the last tile's flip ends.
 */
package com.draviria.animaltown.feature.punch;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PunchOutWidget extends Container implements ActionCompleteListener {

    /**
     * Callbacks to the hosting popup for state changes, running out of punches, and refreshing the
     * displayed counts.
     */
    public interface PunchWidgetNotifier {
        void setMiniGameState(PunchPopup.MGState state);

        void showMorePunchPopUp();

        void refreshPunchCount();
    }

    /**
     * Keys are rebuilt from the same "PUNCH_GRID_" + row + "X" + column pattern wherever a tile is
     * looked up, so every lookup finds the block added here.
     */
    HashMap<WidgetId, PunchBlock> PunchBlockList = new HashMap<WidgetId, PunchBlock>();
    String punchWidgetPrefix = "PUNCH_GRID_";
    String STAR_TILE_PREFIX="STAR_TILE_";
    String BROKEN_TILE_PREFIX="BROKEN_TILE_";
    /**
     * Tile indices run from 0 to 5. Index n selects STAR_TILE_n for intact art and BROKEN_TILE_n
     * once punched.
     */
    int tileTypeCount=6;
    int gridX, gridY;
    PunchModel model = null;
    Container overlay;
    PunchWidgetNotifier listener;
    VerticalContainer mainContainer;

    PunchOutWidget(PunchWidgetNotifier listener, PunchModel model, int gridX, int gridY) {
        super();
        this.gridX = gridX;
        this.gridY = gridY;
        this.model = model;
        this.listener = listener;
        mainContainer = new VerticalContainer(UiAsset.PUNCH_CANVAS);
        populateMainContainer();
        add(mainContainer).maxWidth(AssetConfig.scale(380)).maxHeight(AssetConfig.scale(380)).expand();
    }

    UiAsset getIndexBasedUIAsset(int index)
    {
        String assetName=STAR_TILE_PREFIX+index;
        return UiAsset.getAssetByName(assetName);
    }

    void populateMainContainer() {
        Container row;
        VerticalContainer contentContainer = new VerticalContainer();
        Random rnd = new Random();
        int next;
        for (int i = 0; i < gridY; i++) {
            row = new Container();
            for (int j = 0; j < gridX; j++) {
                Container wrapper = new Container();
                wrapper.setTransform(true);

                // For row 1, column 2 this asks WidgetId for "PUNCH_GRID_1X2".
                WidgetId widgetId = WidgetId.getValue(punchWidgetPrefix + i + "X" + j);
                next = rnd.nextInt(tileTypeCount);
                PunchBlock block = new PunchBlock(getIndexBasedUIAsset(next), widgetId, next);
                block.setListener(this);
                block.addListener(block.getListener());
                block.setTouchable(Touchable.enabled);
                PunchBlockList.put(widgetId, block);
                wrapper.add(block).center();

                // Cells are square, sized from the main container's width. For example, a width of
                // 400 with gridX 4 gives cells 100 by 100.
                row.add(wrapper).prefWidth(mainContainer.getWidth() / gridX).prefHeight(mainContainer.getWidth() / gridX);
            }
            contentContainer.add(row).expand();
        }
        mainContainer.add(contentContainer).pad(AssetConfig.scale(20));
        // The overlay is added after the grid so it draws above the tiles and takes their touches.
        addOverlay();
    }

    void addOverlay(){
        // Locking happens only when no plays remain. Any earlier overlay is removed first so that
        // a single overlay exists.
        if (model.getPlayCount() <= 0) {
            if (overlay != null) {
                overlay.remove();
            }
            overlay = new Container(mainContainer.getWidth(), mainContainer.getHeight());
            overlay.setTouchable(Touchable.enabled);
            TextureAssetImage bgs = new TextureAssetImage(UiAsset.LOCK_BG);
            overlay.addActor(bgs);
            TextureAssetImage image = new TextureAssetImage(UiAsset.LOCK_BG_TEXT);
            overlay.add(image).center();
            overlay.setX(-1);
            overlay.setY(-2);
            mainContainer.addActor(overlay);
        }
    }

    @Override
    public boolean isLocked(){
        // Reports locked once refreshWidget has disabled touches on the overlay. An overlay that
        // still takes touches counts as unlocked.
        return  overlay.getTouchable().equals(Touchable.disabled);
    }

    public HashMap<WidgetId, PunchBlock> getPunchBlockList() {
        return PunchBlockList;
    }

    public void refreshWidget()
    {
        // Unlocks only when an overlay exists and plays are available. The overlay shrinks and
        // fades over 0.4 s and stops taking touches, but it stays in the tree.
        if(overlay == null || model.getPlayCount() <= 0)
            return;
        overlay.setTransform(true);
        overlay.setOrigin(overlay.getWidth()/2, overlay.getHeight()/2);
        Action action = Actions.parallel(Actions.scaleTo(0.01f, 0.01f, 0.4f), Actions.fadeOut(0.4f));
        overlay.addAction(action);
        overlay.setTouchable(Touchable.disabled);
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The game is marked in progress on every tile click, including clicks made with no
        // punches left.
        listener.setMiniGameState(PunchPopup.MGState.IN_PROGRESS);
        if (model.getPunchCount() <= 0)
        {
            listener.showMorePunchPopUp();
        }
        else {
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("session_id",PunchOutConfig.session_id);
            extraParams.put("minigame_source",PunchOutConfig.minigame_source);
            extraParams.put("minigame_id",PunchOutConfig.minigame_id);
            extraParams.put("category", PunchOutConfig.minigame);
            extraParams.put("mode", PunchOutConfig.used);
            // Each punch is reported to the server as a one-step decrease with mode "used".
            model.setPunchCount(model.getPunchCount() - 1, extraParams, null);
            WidgetId wId = (WidgetId)widgetId;
            PunchBlock block = PunchBlockList.get(wId);
            Group parent = (Group) block.getParent();
            parent.setOrigin(parent.getWidth() / 2, parent.getHeight() / 2);
            // Scaling about the wrapper's centre gives a 0.3 s pop (1.7, 0.7, then 1.0). The
            // trailing listener action then calls onActionCompleted.
            Action action = Actions.sequence(Actions.scaleTo(1.7f, 1.7f, 0.1f), Actions.scaleTo(0.7f, 0.7f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f),Actions.action(ActionWithCompleteListener.class).initialize(this));
            parent.addAction(action);
            // Disabling the wrapper stops the same tile from being punched again until
            // resetGameBoard re-enables it.
            parent.setTouchable(Touchable.disabled);
        }
    }

    public void invalidateView(){
        for (int i = 0; i < gridY; i++) {
            for (int j = 0; j < gridX; j++) {
                WidgetId wId = WidgetId.getValue(punchWidgetPrefix + i + "X" + j);
                PunchBlock block = PunchBlockList.get(wId);
                Container parent = (Container)block.getParent();
                // Every tile wrapper is invalidated so layout is recomputed after the reset
                // animations have moved and scaled them.
                parent.invalidateHierarchy();
            }
        }
    }

    @Override
    public void onActionCompleted(Action action) {
        // Completions from resetGameBoard arrive as CustomActionCompleteListener. Any other
        // completed action is treated as the end of a punch bounce.
        if (action instanceof CustomActionCompleteListener) {
            Container content = (Container) action.getActor();
            if (content != null) {
                PunchBlock block = (PunchBlock)content.getChildren().get(0);
                String name=block.getName();
                // Only the tile whose name contains the last row/column pair reopens input. In a 3
                // by 3 grid that pair is "2x2", the tile with the longest reset delay.
                if (name.toLowerCase().contains(""+(gridX-1)+"x"+(gridY-1))) {
                    mainContainer.setTouchable(Touchable.enabled);
                    invalidateView();
                }
            }
        } else {
            Container content = (Container) action.getActor();
            if (content != null) {
                // Raising the wrapper to the top z-index keeps the reward doober drawn above
                // neighbouring tiles.
                content.setZIndex(Integer.MAX_VALUE);
                content.invalidate();
                PunchBlock block = (PunchBlock)content.getChildren().get(0);
                if (block != null) {
                    // A new reward is drawn for every punch from the model's weighted list.
                    FeatureReward reward = model.getFeatureReward();
                    int index=block.getUiAssetIndex();
                    String assetName=BROKEN_TILE_PREFIX+index;
                    Map<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("category", "minigame");
                    extraParams.put("minigame_id", "punch_out");
                    extraParams.put("minigame_source", "Click");
                    extraParams.put("mode", "free");
                    extraParams.put("activity_type", "collect");
                    block.initDoober(reward, extraParams);
                    block.setBackground(UiAsset.getAssetByName(assetName));
                    listener.refreshPunchCount();
                }
            }
        }
    }

    public void resetGameBoard(){
        PunchBlock block;
        Random rnd = new Random();
        int next;
        Group parent;
        // Board input stays off until the last tile's reset animation completes in
        // onActionCompleted.
        mainContainer.setTouchable(Touchable.disabled);
        for (int i = 0; i < gridY; i++) {
            for (int j = 0; j < gridX; j++) {
                WidgetId wId = WidgetId.getValue(punchWidgetPrefix + i + "X" + j);
                block = PunchBlockList.get(wId);
                next = rnd.nextInt(tileTypeCount);
                block.setBackroundAndIndex(getIndexBasedUIAsset(next),next);
                parent = (Group) block.getParent();
                // Clearing first stops an unfinished bounce or earlier reset from fighting the new
                // flip.
                parent.clearActions();
                parent.setOrigin(parent.getX(), parent.getY());
                // Each tile flips twice: it squashes to near-zero height while rising half its
                // height, then restores. Each half takes 0.2 s, so a tile's flip lasts 0.8 s.
                Action moveAction1= Actions.parallel(Actions.moveBy(0, parent.getHeight()/2, 0.2f), Actions.scaleTo(1, 0.01f, 0.2f));
                Action moveAction2= Actions.parallel(Actions.moveBy(0, -parent.getHeight()/2, 0.2f), Actions.scaleTo(1, 1.00f, 0.2f));
                Action moveAction3= Actions.parallel(Actions.moveBy(0, parent.getHeight()/2, 0.2f), Actions.scaleTo(1, 0.01f, 0.2f));
                Action moveAction4= Actions.parallel(Actions.moveBy(0, -parent.getHeight()/2, 0.2f), Actions.scaleTo(1, 1.00f, 0.2f));
                // Rows weigh 1.5 times columns, so row 2, column 1 waits 0.1 × (3 + 1) = 0.4 s,
                // and the bottom-right tile starts last.
                float delay=0.1f*(1.5f*i+j);
                Action action = Actions.sequence(Actions.delay(delay),moveAction1,moveAction2,moveAction3,moveAction4,Actions.action(CustomActionCompleteListener.class).initialize(PunchOutWidget.this));
                parent.addAction(action);
                // Wrappers disabled by earlier punches are made punchable again.
                parent.setTouchable(Touchable.enabled);
            }
        }
        // The board is locked again if the model has no plays left.
        addOverlay();
    }
}
