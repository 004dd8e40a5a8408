package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.FloatingText;

/**
 * Reward icon shown inside a popup (a minigame board, a reward tile) instead of flying to the HUD.
 * It pops up in the parent container with the "+ quantity name" text over it, rests for the
 * time-out, then fades and removes itself and tells the listener. The callers credit the reward
 * themselves, so the doober only shows it.
 */
public class PopUpDoober extends TextureAssetImage implements ActionCompleteListener {

	private static final float DEFAULT_TIME_OUT = 2f;

	private IGameItem gameItem;
	private int quantity;
	private Container parentContainer;
	private ActionCompleteListener listener;

	private FloatingText floatingText;
	private Label.LabelStyle floatingTextStyle;
	private FloatingText.AnimationType floatingTextAnimation = FloatingText.AnimationType.VERTICAL_MOVING;
	private Action floatingTextAction;
	private long floatingTextDelay = 0;
	private float floatingTextDuration = FloatingText.ANIMATION_TIME;
	private float dooberTimeOut = DEFAULT_TIME_OUT;

	private PopUpDoober(IGameItem gameItem, int quantity, Container parentContainer, ActionCompleteListener listener) {
		super(gameItem.getDooberTextureAsset(), gameItem.getDefaultDooberTextureAsset(), false, Scaling.stretch, 1, IntlTranslation.getTranslation(gameItem.getName()));
		this.gameItem = gameItem;
		this.quantity = quantity;
		this.parentContainer = parentContainer;
		this.listener = listener;
		setTouchable(Touchable.disabled);
	}

	public static PopUpDoober getDoober(IGameItem gameItem, int quantity, Container parentContainer) {
		return getDoober(gameItem, quantity, parentContainer, null);
	}

	/**
	 * listener, when given, is told once the doober has faded out.
	 */
	public static PopUpDoober getDoober(IGameItem gameItem, int quantity, Container parentContainer, ActionCompleteListener listener) {
		return new PopUpDoober(gameItem, quantity, parentContainer, listener);
	}

	/**
	 * Style and animation of the reward text. A CUSTOM_ANIMATON runs action on the text, which is
	 * removed after startDelay plus duration seconds; the other types use duration as their length.
	 */
	public void setFloatingTextProperty(Label.LabelStyle style, FloatingText.AnimationType animationType, Action action, long startDelay, float duration) {
		this.floatingTextStyle = style;
		this.floatingTextAnimation = animationType;
		this.floatingTextAction = action;
		this.floatingTextDelay = startDelay;
		this.floatingTextDuration = duration;
	}

	/**
	 * Seconds the icon rests before it fades out.
	 */
	public void setDooberTimeOut(float seconds) {
		this.dooberTimeOut = seconds;
	}

	public void popupDoober() {
		parentContainer.addActor(this);
		setScale(0);
		addAction(Actions.sequence(Actions.scaleTo(Config.DOOBER_JERK_SCALE, Config.DOOBER_JERK_SCALE, Config.DOOBER_SCALE_TIME),
				Actions.scaleTo(Config.DOOBER_SCALE, Config.DOOBER_SCALE, Config.DOOBER_SCALE_TIME),
				Actions.delay(dooberTimeOut),
				Actions.fadeOut(Config.DOOBER_SCALE_TIME),
				Actions.action(ActionWithCompleteListener.class).initialize(this)));

		Label.LabelStyle style = floatingTextStyle != null ? floatingTextStyle : gameItem.getFloatingTextLabelStyle();
		floatingText = FloatingText.getFloatingText(style, "+ " + quantity + " " + IntlTranslation.getTranslation(gameItem.getName()),
				floatingTextDelay, floatingTextAnimation, floatingTextDuration);
		parentContainer.addActor(floatingText);
		placeFloatingText();
		if (floatingTextAnimation == FloatingText.AnimationType.CUSTOM_ANIMATON) {
			floatingText.setCustomAnimation(floatingTextAction);
			floatingText.startAnimation();
			// A custom animation does not end the text by itself: it is freed after its time.
			floatingText.addAction(Actions.delay(floatingTextDelay + floatingTextDuration), floatingText);
		} else {
			floatingText.startAnimation();
		}
	}

	/**
	 * Places the icon at (x, y) of the parent, with its text just above it.
	 */
	public void setInitialPosition(int x, int y) {
		setX(x);
		setY(y);
		placeFloatingText();
	}

	private void placeFloatingText() {
		if (floatingText != null && floatingText.getParent() == parentContainer) {
			floatingText.setX(getX());
			floatingText.setY(getY() + getHeight());
		}
	}

	@Override
	public void onActionCompleted(Action action) {
		remove();
		if (listener != null) {
			listener.onActionCompleted(action);
		}
	}
}
