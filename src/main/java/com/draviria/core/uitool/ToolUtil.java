/*
 * Static helpers for libGDX Align bit masks and some shared UI enums. alignOnScreen and the two
 * enums turn a mask into a RelativePosition or an enum constant, and they do not all give the same
 * answer for conflicting bits. localToStageCoordinates walks the parent chain to add up positions.
 * ButtonClickEffectType keeps one lazily built click effect per constant, and disposeOnFinish
 * drops those cached effects.
 */
package com.draviria.core.uitool;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickEffect;
import com.draviria.core.ui.transformations.ColorOverlayClickEffect;
import com.draviria.core.ui.transformations.ShrinkExpandClickEffect;

public class ToolUtil {

    /**
     * Horizontal bits are checked first and left wins over right; then bottom wins over top. So
     * left|top gives TOPLEFT, and left|right|bottom gives BOTTOMLEFT.
     */
    public static void alignOnScreen(Container container, int align) {
        if ((align & Align.left) != 0) {
            if ((align & Align.bottom) != 0) {
                container.align(RelativePosition.BOTTOMLEFT);
            } else if ((align & Align.top) != 0) {
                container.align(RelativePosition.TOPLEFT);
            } else {
                container.align(RelativePosition.LEFTCENTER);
            }
        } else if ((align & Align.right) != 0) {
            if ((align & Align.bottom) != 0) {
                container.align(RelativePosition.BOTTOMRIGHT);
            } else if ((align & Align.top) != 0) {
                container.align(RelativePosition.TOPRIGHT);
            } else {
                container.align(RelativePosition.RIGHTCENTER);
            }
        } else {
            if ((align & Align.bottom) != 0) {
                container.align(RelativePosition.BOTTOMCENTER);
            } else if ((align & Align.top) != 0) {
                container.align(RelativePosition.TOPCENTER);
            } else {
                container.align(RelativePosition.CENTER);
            }
        }
    }

    /**
     * Adds the x and y of the actor and of every ancestor, root included, ignoring scale and
     * rotation. The passed vector is changed and returned. Example: (5,5) in an actor at (10,20)
     * inside a group at (100,0) gives (115,25).
     */
    public static Vector2 localToStageCoordinates(Vector2 localCoord, Actor actor) {
        Actor localActor = actor;
        while (localActor != null) {
            localCoord.x += localActor.getX();
            localCoord.y += localActor.getY();
            localActor = localActor.getParent();
        }
        return localCoord;
    }

    public enum Alignment {
        CENTER(Align.center),
        TOPLEFT(Align.top | Align.left),
        TOP(Align.top),
        TOPRIGHT(Align.top | Align.right),
        RIGHT(Align.right),
        BOTTOMRIGHT(Align.bottom | Align.right),
        BOTTOM(Align.bottom),
        BOTTOMLEFT(Align.bottom | Align.left),
        LEFT(Align.left);

        public int align;

        Alignment(int align) {
            this.align = align;
        }

        /**
         * Vertical bits are checked first here and top wins over bottom, unlike alignOnScreen. So
         * top|bottom|left gives TOPLEFT here but BOTTOMLEFT there.
         */
        public static Alignment get(int align) {
            if ((align & Align.top) != 0) {
                return (align & Align.left) != 0 ? TOPLEFT : ((align & Align.right) != 0 ? TOPRIGHT : TOP);
            }
            if ((align & Align.bottom) != 0) {
                return (align & Align.left) != 0 ? BOTTOMLEFT : ((align & Align.right) != 0 ? BOTTOMRIGHT : BOTTOM);
            }
            return (align & Align.left) != 0 ? LEFT : ((align & Align.right) != 0 ? RIGHT : CENTER);
        }
    }

    public enum AlignValue {
        CENTER(Align.center),
        TOP(Align.top),
        BOTTOM(Align.bottom),
        LEFT(Align.left),
        RIGHT(Align.right),
        TOPLEFT(Align.top | Align.left),
        TOPRIGHT(Align.top | Align.right),
        BOTTOMLEFT(Align.bottom | Align.left),
        BOTTOMRIGHT(Align.bottom | Align.right);

        private int value;

        AlignValue(int widgetValue) {
            this.value = widgetValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Uses the same precedence as alignOnScreen: left before right, then bottom before top.
         */
        public static AlignValue getAlignValue(int align) {
            if ((align & Align.left) != 0) {
                return (align & Align.bottom) != 0 ? BOTTOMLEFT : ((align & Align.top) != 0 ? TOPLEFT : LEFT);
            } else if ((align & Align.right) != 0) {
                return (align & Align.bottom) != 0 ? BOTTOMRIGHT : ((align & Align.top) != 0 ? TOPRIGHT : RIGHT);
            } else {
                return (align & Align.bottom) != 0 ? BOTTOM : ((align & Align.top) != 0 ? TOP : CENTER);
            }
        }
    }

    /**
     * After this, the next getClickEffect call on each constant builds a new effect instance.
     */
    public static void disposeOnFinish() {
        for (ButtonClickEffectType type : ButtonClickEffectType.values()) {
            type.clickEffect = null;
        }
    }

    public static enum BgFolderType {
        BACKGROUNDS, IMAGES;
    }

    public static enum UIProperty {
        none,
        width, height, scrollX, scrollY, size,
        padding, spacing, align,
        anchor, expand, fill,
        position, order;
    }

    public static enum ButtonClickEffectType {
        SHRINK_EXPAND,
        COLOR_OVERLAY;

        private IClickEffect clickEffect;

        public IClickEffect getClickEffect() {
            // Built on first request, then the same instance is returned to every caller until
            // disposeOnFinish.
            if (clickEffect == null) {
                switch (this) {
                    case SHRINK_EXPAND:
                        clickEffect = new ShrinkExpandClickEffect();
                        break;
                    case COLOR_OVERLAY:
                        clickEffect = new ColorOverlayClickEffect();
                        break;
                }
            }
            return clickEffect;
        }

        public static ButtonClickEffectType getEffectTypeForEffect(IClickEffect effect) {
            if (effect instanceof ShrinkExpandClickEffect) {
                return SHRINK_EXPAND;
            } else if (effect instanceof ColorOverlayClickEffect) {
                return COLOR_OVERLAY;
            }
            // Any effect that is neither of the two known classes, or null, gives null.
            return null;
        }
    }
}
