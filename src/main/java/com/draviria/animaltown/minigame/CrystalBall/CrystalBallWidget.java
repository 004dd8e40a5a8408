/*
 * Runs one crystal ball reading per round inside its parent popup. A touch while IDLE hides the
 * rub prompt, switches to CLOUDYANDSHOWINGREWARDS, fetches the reward from the parent and
 * schedules a reveal delayTime seconds later. The reveal consumes a fortune ticket, plays a sound,
 * fades the fog out, builds the reward image, fortune text, quantity and Collect button, and then
 * schedules a 30-second auto-collect. Tapping the button or the image, or the auto-collect firing,
 * grants the reward through popOutDoober and notifies the parent. resetCrystalBall returns the
 * widget to IDLE for another round, and onClose cancels pending timers.
 */
package com.draviria.animaltown.minigame.CrystalBall;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.PopUpDoober;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.listeners.ITouchListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.ShadowLabel;

import java.util.HashMap;
import java.util.Map;

public class CrystalBallWidget extends Container implements ITouchListener {

    TextureAssetImage crystalBallBgImage;
    private TextureAssetImage crystalBallFogImage;
    FeatureReward featureReward;
    TextureAssetImage flare;
    Container fortuneContainer;
    ShadowLabel fortuneLabel;
    Label.LabelStyle fortuneStyle;
    PopUpDoober popUpDoober;
    Action rewardAction;
    ShadowLabel rewardAmountLabel;
    private Container rewardContainer;
    TextureAssetImage rewardImage;
    /**
     * IDLE until onRub moves it to CLOUDYANDSHOWINGREWARDS; only resetCrystalBall sets it back, so
     * touches between the two do nothing.
     */
    private CrystalBallState state;
    ShadowLabel tap;
    Cell<TransformableButton> tapBtnCell;

    /**
     * Created on the first reveal and reused by later rounds; cancelTask stops it once a reward is
     * collected or the widget is reset.
     */
    private Timer.Task autoCollectTask = null;
    /**
     * Holds the latest pending reveal so onClose can cancel it; because the ticket is consumed
     * inside that task, closing before it fires uses no ticket.
     */
    private Timer.Task revealTask = null;
    /**
     * Seconds between the rub and the reveal; Timer.schedule takes it as a float, so 1 means one
     * second.
     */
    private long delayTime = 1;

    int imageX = -35;
    int imageY = 0;
    CrystalBallPopup parentPopup;
    Label rubPrompt;

    enum CrystalBallState
    {
        IDLE, CLOUDYANDSHOWINGREWARDS;
    }

    /**
     * Sized to the crystal ball texture and registered as the touch listener of the container's
     * own listener, so touch-downs reach onTouchDown.
     */
    public CrystalBallWidget(CrystalBallPopup _parentPopup)
    {
        super(WidgetId.CRYSTAL_BALL_WIDGET);

        setWidth(UiAsset.CRYSTALBALL.getWidth());
        setHeight(UiAsset.CRYSTALBALL.getHeight());

        getListener().setTouchListener(this);
        addListener(getListener());

        parentPopup = _parentPopup;


        rubPrompt = new Label(UiText.RUB_CRYSTAL_BALL_TITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_BLACK));
        rubPrompt.setAlignment(Align.center,Align.center);

        initializeLayout();

        add(rubPrompt).expand().center();

    }

    private void initializeLayout()
    {
        state = CrystalBallState.IDLE;

        // The background is added first and the fog second, so the fog is drawn over the ball at
        // its scaled offset of 75 by 58.
        crystalBallBgImage = new TextureAssetImage(UiAsset.CRYSTALBALL);
        UiAsset.CRYSTALBALL.getAsset().load();
        UiAsset.CRYSTALBALL.getAsset().setAsBlockingAsset();
        addActor(crystalBallBgImage);

        crystalBallFogImage = new TextureAssetImage(UiAsset.CRYSTALBALL_FOG);
        crystalBallFogImage.setX(AssetConfig.scale(75));
        crystalBallFogImage.setY(AssetConfig.scale(58));
        UiAsset.CRYSTALBALL_FOG.getAsset().load();
        UiAsset.CRYSTALBALL_FOG.getAsset().setAsBlockingAsset();
        addActor(crystalBallFogImage);
    }

    public CrystalBallState getState()
    {
        return state;
    }

    private void startFogAnimation()
    {
        // The 2-second fog fade and the reward build start in the same call, so the rewards'
        // 3-second fade-in overlaps the fog clearing.
        crystalBallFogImage.addAction(Actions.alpha(0.0f, 2.0f));
        showRewards();
    }

    public long getRubDelayTime()
    {
      return delayTime;
    }

    private void showRewards()
    {
        // The reward container is made once at the widget's size and kept; each round refills it
        // after resetCrystalBall has cleared it.
        if(rewardContainer == null)
        {
          rewardContainer = new Container(getWidth(),getHeight());
          addActor(rewardContainer);
        }

        addRewardImage(featureReward);
        // A new Collect button cell is added each round; all three collection paths, this button,
        // the reward image and the auto-collect timer, end in onRewardImageClicked.
        tapBtnCell = rewardContainer.addTextButton(UiAsset.CRYSTALBALL_TICKET_BG, WidgetId.CRYSTAL_BALL_TAP_COLLECT_BUTTON, "Collect", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN)).expandY().bottom().padBottom(AssetConfig.scale(95)).padLeft(AssetConfig.scale(12));
        tapBtnCell.getWidget().getButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onRewardImageClicked();
            }
        });

        tapBtnCell.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(25));
        startRewardAutoCollect();
    }

    public FeatureReward getAwardedReward()
    {
        return featureReward;
    }

    private void addRewardImage(FeatureReward featureReward)
    {
        // The texture path comes from the reward id, e.g. reward "gold" gives
        // ui/crystal_ball/gold.png, so every reward id needs a matching image.
        rewardImage = new TextureAssetImage(new UiAsset("ui/crystal_ball/" + featureReward.reward + ".png", 0, 0, 150, 198, false));
        rewardImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onRewardImageClicked();
            }
        });
        rewardImage.setScaleX(0.96f);
        rewardImage.setScaleY(0.96f);
        // The image starts at 96 percent scale and, after a 1-second pause, grows to 98 percent
        // over 1 second.
        rewardAction = Actions.delay(1f, Actions.parallel(Actions.scaleTo(0.98f, 0.98f, 1f)));
        PopUp.addRotatingImage(rewardContainer, 0.35f, AssetConfig.scale(260), AssetConfig.scale(240));
        rewardImage.addAction(rewardAction);
        rewardImage.setX(AssetConfig.scale(183));
        rewardImage.setY(AssetConfig.scale(157));
        rewardContainer.addActor(rewardImage);

        addFortuneLabel();

        // The amount label is created once and only its text changes per round, e.g. quantity 5
        // shows +5; the negative bottom pad of 43 scaled units moves it below the cell's bottom
        // edge.
        if (rewardAmountLabel == null) {
            rewardAmountLabel = new ShadowLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_BLACK));
        }
        rewardAmountLabel.setText("+" + featureReward.quantity);
        rewardContainer.add(rewardAmountLabel).expandX().center().expandY().bottom().padBottom(AssetConfig.scale(-43));

        rewardContainer.row();
        // Both actions act in the same frame in insertion order: the zero-length fade-out sets
        // alpha to 0 first, so the fade-in starts from 0 and reaches full opacity over 3 seconds.
        rewardContainer.addAction(Actions.fadeOut(0.0f));
        rewardContainer.addAction(Actions.fadeIn(3.0f));
    }

    // Collects the reward automatically if the player doesn't tap within 30 seconds
    private void startRewardAutoCollect() {
        if(autoCollectTask == null) {
            autoCollectTask  = new Timer.Task()
            {
                @Override
                public void run() {
                    onRewardImageClicked();
                }
            };
        }
        Timer.schedule(autoCollectTask, 30);
    }

    public void cancelTask()
    {
        // Does nothing if the task was never created or is not pending, so every collection, close
        // and reset path can call it.
        if (autoCollectTask != null && autoCollectTask.isScheduled()) {
            autoCollectTask.cancel();
        }
    }

    public void onClose()
    {
        // Cancelling both the reveal and the auto-collect keeps either from running after the
        // widget closes.
        if (revealTask != null && revealTask.isScheduled()) {
            revealTask.cancel();
        }
        cancelTask();
    }

    public void onRewardImageClicked()
    {
        // Cancelling first keeps the 30-second timer from collecting again after a tap has already
        // collected.
        cancelTask();
        popOutDoober();
        // If the exit popup is present in the popup group, it is stashed once the reward is
        // granted.
        PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_CRYSTAL_BALL_EXIT_POPUP);
        if(popup != null)
        {
            popup.stash();
        }
    }

    private void addFortuneLabel()
    {
        // The label, style and container are built once, and later rounds only replace the text
        // from the parent popup. The container spans the ball's width and a fifth of it in height,
        // e.g. 500 wide gives 100 high.
        if (fortuneLabel == null)
        {
            fortuneStyle = KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_20_BLACK);
            fortuneLabel = new ShadowLabel("", fortuneStyle, false);
            fortuneLabel.setWrap(true);
            fortuneLabel.setShadowColor(Color.WHITE);
            fortuneLabel.setAlignment(Align.center, Align.top);
            fortuneContainer = new Container(UiAsset.CRYSTALBALL.getWidth(), UiAsset.CRYSTALBALL.getWidth() / 5);
        }
        fortuneLabel.setText(parentPopup.getFortuneText());
        // Both adds run every round because resetCrystalBall clears fortuneContainer and
        // rewardContainer, removing these cells.
        fortuneContainer.add(fortuneLabel).prefWidth(AssetConfig.scale(180)).expandX().center().expandY().center();
        rewardContainer.add(fortuneContainer).expandX().center().expandY().top().padTop(AssetConfig.scale(80));
        rewardContainer.row();
    }

    private void startTimer()
    {
        // Ticket consumption, sound and fog all wait for this task, which runs delayTime seconds
        // after the rub.
        Timer.schedule((revealTask = new Timer.Task() {
            @Override
            public void run()
            {
                parentPopup.consumeFortuneTicket();
                playCBSound();
                startFogAnimation();
            }
        }), delayTime);
    }

	private void playCBSound() {
		SoundList.EventSoundList.CRYSTAL_BALL_MINI_GAME.play();
	}

    @Override
    public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        // Every touch-down counts as a rub and is reported as handled; onRub ignores it unless the
        // ball is IDLE.
        onRub();
        return true;
    }

    public void onRub()
    {
        if(state == CrystalBallState.IDLE)
        {
            rubPrompt.setVisible(false);
            state = CrystalBallState.CLOUDYANDSHOWINGREWARDS;
            startTimer();
            // The reward is fetched right after the reveal is scheduled; the reveal, which reads
            // it in showRewards, fires only delayTime seconds later.
            featureReward = parentPopup.getReward();
        }
    }

    /**
     * Drag, touch-up and tap are ignored; only touch-down starts a reading.
     */
    @Override
    public void onTouchDragged(InputEvent event, float x, float y, int pointer) { }

    @Override
    public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) { }

    @Override
    public void onTap(InputEvent event, float x, float y, int count) { }

    private void popOutDoober()
    {
        Map<String,String> extraParams = new HashMap<String,String>();
        // These parameters go with the resource server action or the collectable grant; the
        // session id is turned into text, e.g. 42 becomes "42".
        extraParams.put("session_id", ""+parentPopup.getSessionId());
        extraParams.put("minigame_source", parentPopup.getMinigameSource());
        extraParams.put("minigame_id", CrystalBallConfig.minigame_id);
        extraParams.put("category", CrystalBallConfig.category);

        // Resource rewards update the local count and send a RESOURCE_EXCHANGE collect action with
        // the same quantity in the difference map. Collectable rewards add mode=received and go
        // through the user's minigame collectable path. An unmatched rewardType skips both
        // branches, and the doober and onGamePlayed still run.
        if(featureReward.rewardType.equals("resource")) {
            DbResource resource = AssetHelper.getDbResource(featureReward.reward);
            Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
            resourcesDifference.put(resource.getResource(), featureReward.quantity);

            User.updateResourceCount(resource.getResource(), featureReward.quantity);

            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
        }
        else if(featureReward.rewardType.equals("collectable")) {
            Collectable collectable = AssetHelper.getCollectableById(featureReward.reward);
            extraParams.put("mode","received");
            User.addCollectableCountFromMinigame(collectable, featureReward.quantity,null, extraParams);
        }

        IGameItem gameItem = featureReward.getReward();

        popUpDoober = PopUpDoober.getDoober(gameItem, featureReward.quantity, parentPopup);
        popUpDoober.popupDoober();

        // The doober starts 90 scaled units left of the parent popup's right edge and 100 up.
        popUpDoober.setInitialPosition((int) (parentPopup.getWidth() - AssetConfig.scale(90)), (int) AssetConfig.scale(100));
        parentPopup.onGamePlayed();
    }

    public void resetCrystalBall()
    {
        // Expects a reveal to have run, since rewardContainer and fortuneContainer are only
        // created then. The fog's running fade is cleared before fadeIn, so the old fade-out
        // cannot keep lowering its alpha.
        state = CrystalBallState.IDLE;
        cancelTask();
        rubPrompt.setVisible(true);
        crystalBallFogImage.clearActions();
        crystalBallFogImage.fadeIn();
        rewardContainer.clearActions();
        rewardContainer.clear();
        fortuneContainer.clear();
    }

}
