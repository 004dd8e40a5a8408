/*
 * Draws a prize wheel whose slices carry icons and labels, and spins it to a slice that a
 * probability model picks before the spin starts. A click starts a spin only while the wheel is
 * unlocked. rotate then picks the index and adds a slowing rotate action to the inner group. When
 * that action completes, the overlay flashes. When the flash completes, the wheel unlocks and
 * hands the chosen index to the parent popup through SpinWheelEventListener. Meanwhile act reports
 * each change of the slice that the current rotation points at.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;

import java.util.List;

public class SaleBalloonSpinWheel extends Container implements ActionCompleteListener {

	DistributedProbabilityModel distributionProbabilityModel = null;
	PopUp parentPopup = null;
	UiAsset wheelAsset = null;
	UiAsset pointerAsset = null;
	UiAsset overlayAsset = null;
	TextureAssetImage pointer = null;
	TextureAssetImage overlay = null;

	/**
	 * Holds the wheel image, icons and labels, with its origin at the centre, so rotating this one
	 * group turns all of them together.
	 */
	ActionGroup wheelContainer = null;
	TextureAssetImage wheelImage = null;

	int numSections = 8;
	SpinWheelState wheelState = SpinWheelState.BeforeSpin;

	/**
	 * Set by click and cleared only after the result flash ends, so clicks during a spin or flash
	 * are ignored.
	 */
	boolean lockWheel = false;

	/**
	 * The slice chosen by the model for the current spin, and the index reported in
	 * onSpinCompleted.
	 */
	int finalProbabilityIndex = 0;
	/**
	 * Slice index seen on the previous frame, used by act to detect slice changes.
	 */
	int pointedProbabilityIndex = 0;

	float lastRotation = 0;
	Vector2 touchDownLocation = new Vector2(0, 0);
	Vector2 wheelMidPosition = new Vector2(0, 0);

	List<TextureAssetImage> sliceIcons;
	List<Label> sliceTextList;

	public SaleBalloonSpinWheel(WidgetId widgetId, UiAsset newWheelAsset, UiAsset newPointerAsset,
	                            UiAsset newOverlayAsset, int newNumSections, DistributedProbabilityModel dModel,
	                            List<TextureAssetImage> newSliceIcons, List<Label> newTextList, PopUp newParentPopup) {
		super(widgetId, newWheelAsset.getWidth(), newWheelAsset.getHeight());
		this.overlayAsset = newOverlayAsset;
		this.distributionProbabilityModel = dModel;
		this.parentPopup = newParentPopup;
		this.wheelAsset = newWheelAsset;
		this.pointerAsset = newPointerAsset;
		this.numSections = newNumSections;
		this.sliceIcons = newSliceIcons;
		this.sliceTextList = newTextList;
		initializeContent();
	}

	/**
	 * Counterclockwise spins add two full turns to the remaining angle and take 1/120 s per
	 * degree; for example rotation 90 gives 810 degrees over 6.75 s, easing out.
	 */
	private Action getSpinAction(float rotation, boolean clockWiseRotation) {
		float spinDegrees;
		if (clockWiseRotation) {
			spinDegrees = -(360 - rotation) - 360;
		} else {
			spinDegrees = rotation + 720;
		}
		float timePerDegree = 1f / 120f;
		float totalTime = (timePerDegree * Math.abs(spinDegrees));
		Action spinAction = Actions.sequence(Actions.rotateBy(spinDegrees, totalTime, Interpolation.circleOut));
		return spinAction;
	}

	public boolean rotate(float velocityX, float velocityY) {
		finalProbabilityIndex = distributionProbabilityModel.getNextIndex();
		float currentRotation = wheelContainer.getRotation() % 360;
		// Aims at the centre of the chosen slice; with 6 sections, index 2 gives 2*60 + 30 = 150
		// degrees.
		float neededRotation = finalProbabilityIndex * (360f / numSections) + (360f / (2f * numSections));

		// Can be negative, for example 150 - 300 = -150, but the extra 720 keeps the spin
		// positive, and the final rotation mod 360 still lands on neededRotation.
		float rotation = neededRotation - currentRotation;
		Action spinAction = Actions.sequence(getSpinAction(rotation, false));
		this.setTransform(true);
		wheelContainer.addAction(spinAction, this);
		wheelState = SpinWheelState.Spinning;
		return false;
	}

	int getPointedIndexFromRotation() {
		// Truncates to whole degrees before the mod; the slice angle below uses integer division,
		// so 6 sections give 60 and a rotation of 150 maps to index 2.
		float rotation = (int) wheelContainer.getRotation() % 360;
		float sliceAngle = 360 / numSections;
		return (int) (rotation / sliceAngle) % numSections;

	}

	void addIconsInsideSlices() {
		if (sliceIcons == null || sliceIcons.size() == 0)
			return;

		// Starts at the centre of the slice just clockwise of straight up (60 degrees for 6
		// sections) and steps clockwise by one slice per icon, so list order matches slice index.
		float angle = 90 - ((360 / (numSections * 2)));
		for (TextureAssetImage icon : sliceIcons) {
			float distanceFromCenter = wheelContainer.getWidth() / 2 * 0.45f;
			// Sets the bottom-left corner so that the icon's scaled centre lands on the point at
			// 45% of the radius once it is turned by angle - 90 about that corner. That corner is
			// scene2d's default origin, and the turn makes the icon face outward.
			double x = wheelContainer.getWidth() / 2
					+ distanceFromCenter
					* Math.cos(Math.toRadians(angle))
					- ((icon.getScaleX() * icon.getWidth()) / 2)
					* Math.cos(Math.toRadians(angle - 90))
					+ (icon.getScaleY() * icon.getHeight() / 2)
					* Math.sin(Math.toRadians(angle - 90));
			double y = wheelContainer.getHeight() / 2
					+ distanceFromCenter
					* Math.sin(Math.toRadians(angle))
					- ((icon.getScaleX() * icon.getWidth()) / 2)
					* Math.sin(Math.toRadians(angle - 90))
					- (icon.getScaleY() * icon.getHeight() / 2)
					* Math.cos(Math.toRadians(angle - 90));
			icon.setPosition((float) x, (float) y);
			icon.setRotation(angle - 90);
			wheelContainer.addActor(icon);
			angle -= (360 / numSections);
		}
	}

	void addLabelsInsideSlices() {
		if (sliceTextList == null || sliceTextList.size() == 0)
			return;
		float angle = 90 - ((360 / (numSections * 2)));

		for (Label label : sliceTextList) {

			float distanceFromCenter = wheelContainer.getWidth() / 2 * 0.8f;
			// The label sits inside a transform-enabled group so that the slice rotation is
			// applied when the label is drawn.
			Container grp = new Container();
			grp.setTransform(true);
			grp.addActor(label);
			grp.setSize(label.getWidth(), label.getHeight());
			double x = wheelContainer.getWidth() / 2
					+ distanceFromCenter * Math.cos(Math.toRadians(angle))
					- ((label.getScaleX() * label.getWidth()) / 2)
					* Math.cos(Math.toRadians(angle - 90))
					+ (label.getScaleY() * label.getHeight() / 2)
					* Math.sin(Math.toRadians(angle - 90));
			double y = wheelContainer.getHeight() / 2
					+ distanceFromCenter * Math.sin(Math.toRadians(angle))
					- ((label.getScaleX() * label.getWidth()) / 2)
					* Math.sin(Math.toRadians(angle - 90))
					- (label.getScaleY() * label.getHeight() / 2)
					* Math.cos(Math.toRadians(angle - 90));
			grp.setPosition((float) x, (float) y);
			grp.setRotation(angle - 90);
			wheelContainer.addActor(grp);
			angle -= (360 / numSections);
		}
	}

	void initializeContent() {
		Container wheelBgCntr = new Container(UiAsset.SALE_BALLOON_WHEEL_BG);
		addActor(wheelBgCntr);
		wheelContainer = new ActionGroup();
		wheelContainer.setSize(wheelAsset.getWidth(), wheelAsset.getHeight());
		// The centred origin makes rotateBy turn the wheel about its middle rather than its
		// corner.
		wheelContainer.setOrigin(wheelAsset.getWidth() / 2, wheelAsset.getHeight() / 2);
		wheelBgCntr.addActor(wheelContainer);

		wheelImage = new TextureAssetImage(wheelAsset);
		wheelImage.setOrigin(wheelContainer.getWidth() / 2, wheelContainer.getHeight() / 2);
		wheelContainer.addActor(wheelImage);
		wheelContainer.setPosition((wheelBgCntr.getWidth() - wheelContainer.getWidth()) / 2,
				(wheelBgCntr.getHeight() - wheelContainer.getHeight()) / 2);

		overlay = new TextureAssetImage(overlayAsset);
		overlay.setPosition(0, 0);
		// The overlay starts fully transparent and only becomes visible during the result flash.
		// It is added outside wheelContainer, so it does not spin.
		overlay.setColor(1f, 1f, 1f, 0f);
		overlay.setPosition((wheelBgCntr.getWidth() - wheelContainer.getWidth()) / 2,
				(wheelBgCntr.getHeight() - wheelContainer.getHeight()) / 2);
		wheelBgCntr.addActor(overlay);

		pointer = new TextureAssetImage(pointerAsset);
		pointer.setPosition(wheelBgCntr.getWidth() / 2 - pointer.getWidth() / 2 + AssetConfig.scale(0.5f),
				wheelBgCntr.getHeight() / 2 + AssetConfig.scale(-31.5f));
		wheelBgCntr.addActor(pointer);

		// Routes clicks on this container to click below.
		setListener(this);
		wheelContainer.setTouchable(Touchable.enabled);
		this.addListener(getListener());
		// Must run after wheelContainer is created and sized, because slice positions use its
		// width and height.
		addIconsInsideSlices();
		addLabelsInsideSlices();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Fires onSliceIndexChanged once per frame in which the pointed slice differs from the
		// last frame's.
		if (pointedProbabilityIndex != getPointedIndexFromRotation()) {
			if (parentPopup instanceof SpinWheelEventListener) {
				((SpinWheelEventListener) parentPopup).onSliceIndexChanged(getPointedIndexFromRotation());
			}
			pointedProbabilityIndex = getPointedIndexFromRotation();
		}
	}

	@Override
	public void click(IWidgetId widget) {
		if (lockWheel == false) {
			// The velocity arguments do not affect the spin; the outcome comes from the
			// probability model.
			rotate(5, -5);
			((SpinWheelEventListener) parentPopup).onWheelStartRotating();
			lockWheel = true;
		}
	}

	@Override
	public void onActionCompleted(Action action) {
		if (wheelState == SpinWheelState.Spinning) {
			// Two fade-in/fade-out pairs of 0.5 s each flash the overlay for 2 s before the result
			// is reported.
			overlay.addAction(Actions.sequence(Actions.fadeIn(0.5f), Actions.fadeOut(0.5f),
					Actions.fadeIn(0.5f), Actions.fadeOut(0.5f)), this);

			wheelState = SpinWheelState.ShowingResult;
		} else if (wheelState == SpinWheelState.ShowingResult) {
			lockWheel = false;
			if (!ServerConfig.isProduction()) {
				// Checks that the resting rotation points at the chosen slice; this only runs when
				// Java assertions are enabled.
				assert finalProbabilityIndex == getPointedIndexFromRotation();
			}

			if (parentPopup instanceof SpinWheelEventListener) {
				((SpinWheelEventListener) parentPopup).onSpinCompleted(finalProbabilityIndex);
			}
			wheelState = SpinWheelState.BeforeSpin;
		}
	}

	/**
	 * Moves in a cycle: BeforeSpin, then Spinning on click, then ShowingResult when the spin ends,
	 * then back to BeforeSpin after the flash.
	 */
	enum SpinWheelState {
		BeforeSpin,
		Spinning,
		ShowingResult,
	}
}
