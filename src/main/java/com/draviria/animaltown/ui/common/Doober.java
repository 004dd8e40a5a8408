/*
 * A collectible item icon on the UI stage that pops out of a tile, rests with a pulsing animation,
 * then flies along a parabola to the item's termination point, either when tapped or after a
 * timeout. Arrival credits the quantity to the player. The constructor adds it to the doober group
 * and registers it for game-stage panning so it follows the view. Leaving removes that
 * registration. The state goes from POPPING_UP to RESTING when the pop-out sequence ends, then to
 * DISAPPEARING, with onActionCompleted as the callback that advances each step.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.MoveAlongParabolaY;
import com.draviria.animaltown.SymmetricParabolaAlongY;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.animation.SpriteAnimator;
import com.draviria.animaltown.ui.animation.UiAnimationAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.stages.PanListener;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.FloatingText;

public class Doober extends TextureAssetImage implements PanListener, ActionCompleteListener {
	
	public enum DooberState {
		POPPING_UP,
		RESTING, 
		DISAPPEARING
	}
	
	protected IGameItem gameItem;
	/**
	 * Where the disappearing flight ends, taken from the item.
	 */
	protected Vector2 terminationPoint;
	protected int quantity;
	/**
	 * Epoch time the rest timeout is measured from. 0 means no timer. Long.MAX_VALUE is set while
	 * deactivated, so the difference in act is negative and the timeout never fires.
	 */
	private long startTimer = 0;
	/**
	 * Time already spent before deActivate, kept so reActivate can resume the timeout where it
	 * stopped.
	 */
	private long timeLapsed = 0;
	public DooberState currentState = null;
	
	/**
	 * Construction has side effects: the doober joins the UI doober group and the pan listeners at
	 * once, and its timeout clock starts now.
	 */
	protected Doober(IGameItem gameItem, int quantity) {
		super(gameItem.getDooberTextureAsset(), gameItem.getDefaultDooberTextureAsset(), false, Scaling.stretch, 1, IntlTranslation.getTranslation(gameItem.getName()));
		setTouchable(Touchable.enabled);
		setVisible(true);
		this.gameItem = gameItem;
		this.terminationPoint = gameItem.getDooberTerminationPoint();
		this.quantity = quantity;
		setCreationTime();
		KiwiGame.uiStage.getDooberGroup().addActor(this);
		KiwiGame.gameStage.addPanListener(this);
	}
	
	public static Doober getDoober(IGameItem gameItem, int quantity) {
		// Returns null instead of building a doober when the item reports its limit is reached for
		// this quantity.
		return gameItem.isLimitReached(quantity) ? null : new Doober(gameItem, quantity);
	}
	
	/**
	 * Pops a doober of the item up from the tile's centre; null when the item's limit is reached.
	 */
	public static Doober throwAroundTileActor(IGameItem gameItem, TileActor tileActor, int quantity) {
		Doober doober = getDoober(gameItem, quantity);
		if (doober != null && tileActor != null) {
			// The tile's centre is taken in game-stage coordinates, then converted through screen
			// coordinates into the UI stage the doober lives on.
			Vector2 point = new Vector2(tileActor.getX() + tileActor.getWidth() / 2, tileActor.getY() + tileActor.getHeight() / 2);
			KiwiGame.gameStage.stageToScreenCoordinates(point);
			KiwiGame.uiStage.screenToStageCoordinates(point);
			doober.setPosition(point.x, point.y);
			// The pop-out rises one tile height above the centre, then lands half a tile width to
			// the right at the centre's height.
			doober.addActionOnPopOut(new Vector2(point.x, point.y + tileActor.getHeight()), new Vector2(point.x + tileActor.getWidth() / 2, point.y));
		}
		return doober;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The rest timeout is the rounded-up sum plus DOOBER_DISAPPEAR_TIMEOUT. For example,
		// DOOBER_VELOCITY 1 and DOOBER_SCALE_TIME 0.3 give ceil(1.6) = 2, in the units of
		// Utility.getCurrentEpochTime.
		if(currentState == DooberState.RESTING && startTimer !=0 && (Utility.getCurrentEpochTime() - startTimer) >= (Math.ceil(Config.DOOBER_VELOCITY + (2f*Config.DOOBER_SCALE_TIME)) + Config.DOOBER_DISAPPEAR_TIMEOUT)){
			if(!KiwiGame.gameStage.editMode){
				KiwiGame.uiStage.activeModeHud.slideUp();
				SymmetricParabolaAlongY disAppearPath = new SymmetricParabolaAlongY(terminationPoint, new Vector2(getX(),getY()));
				KiwiGame.gameStage.removePanListener(this);
				currentState = DooberState.DISAPPEARING;
				moveAlongParabola(terminationPoint.x, terminationPoint.y, disAppearPath.getParams(), Config.DOOBER_VELOCITY);
			} else {
				startTimer = Utility.getCurrentEpochTime();
			}
		}
	}
	
	@Override
    public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
	
	@Override
	public void onTouchUp(InputEvent event, float x, float y,int pointer, int button) {
		// Only a resting doober reacts to a tap; one still popping out or already flying ignores
		// it.
		if(currentState == DooberState.RESTING) {
			currentState = DooberState.DISAPPEARING;
			SymmetricParabolaAlongY disAppearPath = new SymmetricParabolaAlongY(terminationPoint, new Vector2(getX(),getY()));
			moveAlongParabola(terminationPoint.x, terminationPoint.y, disAppearPath.getParams(), Config.DOOBER_VELOCITY);
		}
    }
	
	/**
	 * The sequence rises to midPoint, falls to finalPoint in twice the time, squashes, springs
	 * back while shifting a quarter width right, jerks and settles. Passing this as listener makes
	 * its end move the doober to RESTING.
	 */
	public void addActionOnPopOut(Vector2 midPoint, Vector2 finalPoint) {
		currentState = DooberState.POPPING_UP;
		addAction(Actions.sequence(Actions.moveTo(midPoint.x,midPoint.y, Config.DOOBER_SCALE_TIME),
				                  Actions.moveTo(finalPoint.x, finalPoint.y, 2 * Config.DOOBER_SCALE_TIME),
				                  Actions.scaleTo(Config.DOOBER_FALL_SCALE_X, Config.DOOBER_FALL_SCALE_Y, Config.DOOBER_SCALE_TIME),  
				                  Actions.parallel(Actions.moveBy(getWidth()/4,getWidth()/8, Config.DOOBER_SCALE_TIME),Actions.scaleTo(Config.DOOBER_SCALE, Config.DOOBER_SCALE, Config.DOOBER_SCALE_TIME)),
				                  Actions.scaleTo(Config.DOOBER_JERK_SCALE, Config.DOOBER_SCALE, Config.DOOBER_SCALE_TIME),
				                  Actions.scaleTo(Config.DOOBER_SCALE, Config.DOOBER_SCALE, Config.DOOBER_SCALE_TIME)),
				                  this);
	}
	
	private void moveAlongParabola(float finalX, float finalY, float[] params, float duration){
		// The credit text and the burst animation, 54 scaled units left of the doober, are shown
		// when the flight starts; the quantity itself is added in trash on arrival.
		if(currentState == DooberState.DISAPPEARING) {
			notifyUserAboutResourceOrCollectableCredit();
			SpriteAnimator anime = new SpriteAnimator(this.getName(), UiAnimationAsset.DOOBER_ANIME,false);
			anime.setX(getX()-AssetConfig.scale(54f));
			anime.setY(getY());
			anime.setTouchable(Touchable.disabled);
			KiwiGame.uiStage.getNonOverlayGroup().addActor(anime);
		}
		KiwiGame.gameStage.removePanListener(this);
		// With this as listener, arrival calls onActionCompleted, which trashes the doober because
		// the state is DISAPPEARING.
		this.addAction(MoveAlongParabolaY.getParabolicAction(finalX, finalY, params, duration),this);
	}
	
	/**
	 * Credits the quantity and detaches the actor. Resetting the timer to 0 disables the timeout
	 * check in act.
	 */
	public void trash(){
		resetCreationTime();
		currentState = DooberState.POPPING_UP;
		gameItem.addToUserGameItem(quantity);
		KiwiGame.gameStage.removePanListener(this);
		this.remove();
	}

	protected void setCreationTime() {
		startTimer = Utility.getCurrentEpochTime();
	}
	
	private void resetCreationTime() {
		startTimer = 0l;
	}
	
	protected void notifyUserAboutResourceOrCollectableCredit() {
			FloatingText floatingText = FloatingText.getFloatingText(gameItem.getFloatingTextLabelStyle(), "+ " + quantity + " " + IntlTranslation.getTranslation(gameItem.getName()), 0l, FloatingText.AnimationType.VERTICAL_MOVING);
			floatingText.setX(getX());
			floatingText.setY(getY());
		    KiwiGame.uiStage.getNonOverlayGroup().addActor(floatingText);
		    floatingText.startAnimation();
	}
	
	/**
	 * Repeats forever: squash, restore, a slower squash, restore, then a hold at normal scale for
	 * IDLE_DOOBER_WAIT_TIME.
	 */
	protected static Action animateHeartBeat() {
		return Actions.forever(Actions.sequence(Actions.scaleTo(Config.IDLE_DOOBER_SCALEX, Config.IDLE_DOOBER_SCALEY, Config.IDLE_DOOBER_SCALE_TIME),
				  Actions.scaleTo(Config.DOOBER_SCALE, Config.DOOBER_SCALE, Config.DOOBER_SCALE_TIME),
                  Actions.scaleTo(Config.IDLE_DOOBER_SCALEX, Config.IDLE_DOOBER_SCALEY, (2f*Config.DOOBER_SCALE_TIME)),
                  Actions.scaleTo(Config.DOOBER_SCALE, Config.DOOBER_SCALE, Config.DOOBER_SCALE_TIME),
                  Actions.scaleTo(Config.DOOBER_SCALE, Config.DOOBER_SCALE, Config.IDLE_DOOBER_WAIT_TIME)));
	}
	
	public void deActivate() {
		// The visibility guard keeps a second call from overwriting the saved elapsed time with
		// one measured against Long.MAX_VALUE.
		if(this.isVisible()){
			this.setVisible(false);
			this.setTouchable(Touchable.disabled);
			timeLapsed = Utility.getCurrentEpochTime() - startTimer;
			startTimer = Long.MAX_VALUE;
		}
	}
	
	public void reActivate() {
		this.setVisible(true);
		this.setTouchable(Touchable.enabled);
		// Backdates the timer by the saved time: if 4 units had elapsed before hiding, the timeout
		// resumes as if 4 had already passed.
		startTimer = Utility.getCurrentEpochTime() - timeLapsed;
	}
	

	@Override
	public void pan(float deltaX, float deltaY) {
		// Pan deltas are divided by the config scale, and Y is subtracted, so the pan's vertical
		// direction is inverted on this stage.
		this.setX(this.getX() + (deltaX/Config.scaleX));
		this.setY(this.getY() - (deltaY/Config.scaleY));
	}

	@Override
	public void onActionCompleted(Action action) {
		// Arrival is recognised by the DISAPPEARING state or by sitting exactly on the termination
		// point. Any other completed action, such as the pop-out sequence, switches to RESTING and
		// starts the heartbeat, which has no listener.
		if(currentState == DooberState.DISAPPEARING || (this.getX() == terminationPoint.x && this.getY() == terminationPoint.y)) {
			SoundList.EventSoundList.DOOBER_COLLECT.play();
			trash();
		} else {
			if(currentState != DooberState.DISAPPEARING) {
				currentState = DooberState.RESTING;
				addAction(animateHeartBeat(), null);
			}
		}
	}
}
