package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.utils.RelativePosition;

/**
 * The arrow of a guided task. It sits on one side of its target and points at it; while active
 * it is shown and bobs toward the target.
 */
public class GuidedTaskDirectedPointer extends Group {

	private static final float BOB_DURATION = 0.4f;

	private TextureAssetImage arrow;
	private boolean active = false;
	private RelativePosition direction = RelativePosition.TOPCENTER;

	public GuidedTaskDirectedPointer() {
		arrow = new TextureAssetImage(UiAsset.RED_ARROW);
		arrow.setOrigin(arrow.getWidth() / 2, arrow.getHeight() / 2);
		addActor(arrow);
		setTouchable(Touchable.disabled);
		setVisible(false);
	}

	/**
	 * Places the arrow into group beside the target. The target's corners are taken to the
	 * screen when it lives on another stage than the group, e.g. a town actor pointed at from the
	 * ui stage. The arrow image points down, so it is turned to face the target from its side.
	 */
	public void attach(Actor target, RelativePosition direction, Group group) {
		this.direction = direction;
		if (getParent() != group) {
			group.addActor(this);
		}
		Vector2 bottomLeft = target.localToStageCoordinates(new Vector2(0, 0));
		Vector2 topRight = target.localToStageCoordinates(new Vector2(target.getWidth(), target.getHeight()));
		if (target.getStage() != null && group.getStage() != null && target.getStage() != group.getStage()) {
			group.getStage().screenToStageCoordinates(target.getStage().stageToScreenCoordinates(bottomLeft));
			group.getStage().screenToStageCoordinates(target.getStage().stageToScreenCoordinates(topRight));
			// Screen y grows downward, so the corners swap their y.
			float y = bottomLeft.y;
			bottomLeft.y = Math.min(y, topRight.y);
			topRight.y = Math.max(y, topRight.y);
		}
		group.stageToLocalCoordinates(bottomLeft);
		group.stageToLocalCoordinates(topRight);
		float width = arrow.getWidth();
		float height = arrow.getHeight();
		float centerX = (bottomLeft.x + topRight.x) / 2;
		float centerY = (bottomLeft.y + topRight.y) / 2;
		float x = centerX - width / 2;
		float y = centerY - height / 2;
		float rotation = 0;
		switch (direction) {
		case TOP:
		case TOPCENTER:
		case TOPLEFT:
		case TOPRIGHT:
			y = topRight.y;
			break;
		case BOTTOM:
		case BOTTOMCENTER:
		case BOTTOMLEFT:
		case BOTTOMRIGHT:
			y = bottomLeft.y - height;
			rotation = 180;
			break;
		case LEFT:
		case LEFTCENTER:
			x = bottomLeft.x - width;
			rotation = 90;
			break;
		case RIGHT:
		case RIGHTCENTER:
			x = topRight.x;
			rotation = -90;
			break;
		default:
			break;
		}
		setPosition(x, y);
		arrow.setRotation(rotation);
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Shows the arrow and starts its bob toward the target.
	 */
	public void activate() {
		if (active) {
			return;
		}
		active = true;
		setVisible(true);
		Vector2 bob = getTowardTarget();
		arrow.setPosition(0, 0);
		arrow.addAction(Actions.forever(Actions.sequence(Actions.moveBy(bob.x, bob.y, BOB_DURATION), Actions.moveBy(-bob.x, -bob.y, BOB_DURATION))));
	}

	public void deactivate() {
		active = false;
		setVisible(false);
		arrow.clearActions();
		arrow.setPosition(0, 0);
	}

	private Vector2 getTowardTarget() {
		float distance = AssetConfig.scale(10);
		switch (direction) {
		case BOTTOM:
		case BOTTOMCENTER:
		case BOTTOMLEFT:
		case BOTTOMRIGHT:
			return new Vector2(0, distance);
		case LEFT:
		case LEFTCENTER:
			return new Vector2(distance, 0);
		case RIGHT:
		case RIGHTCENTER:
			return new Vector2(-distance, 0);
		default:
			return new Vector2(0, -distance);
		}
	}
}
