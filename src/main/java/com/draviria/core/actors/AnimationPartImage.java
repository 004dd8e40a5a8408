/*
 * Runs one piece of a multi-part animation as a scene2d image that can carry its own child parts,
 * each drawn either behind or in front of it. Each frame, act advances this image (and its
 * particle drawable when it holds one), steps every unfinished child and drops finished ones. When
 * a positive duration is set, act also ends the part once elapsed time reaches it. Ending goes
 * through onEffectComplete for particle effects or animationCompleted otherwise, which clear
 * children, set isComplete, notify the listener and drop the parent and Point references. A Point,
 * when set, replaces the position, scale and rotation that drawing code reads.
 */
package com.draviria.core.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.Point;
import com.draviria.core.drawables.BaseAssetDrawable;
import com.draviria.core.drawables.ParticleEffectDrawable;
import com.draviria.core.particles.IPooledEffect;

/**
 * An actor which has one animation which is part of a mult part animation set Extends the TextureAssetImage to contain information to uniquely draw this instance
 */

public class AnimationPartImage extends TextureAssetImage
{
    /*
     * Used for calling callback upon a completed animation
     */
    public interface IAnimationPartImageListener
    {
        public void onComplete(AnimationPartImage animation);
    }

    /**
     * Set once the part has finished; an owning part checks it in act to remove this entry from
     * its children.
     */
    public boolean	  isComplete	= false;
    /**
     * Only a value above zero makes act count elapsed time toward completion; setAnimationDuration
     * sets it and also resets elapsedTime.
     */
    private float	  totalTime	= 0f;	// in seconds 0 imples no timeout
    private float	  elapsedTime	= 0f;	// in seconds

    /**
     * Child parts drawn around this one; a SnapshotArray lets act and drawActors iterate between
     * begin and end while entries are removed. It is unordered and starts with capacity 1.
     */
    private SnapshotArray<AnimationPartImage>	animationPartActors	= new SnapshotArray<AnimationPartImage>(false, 1);

    /**
     * Last position accepted by setPosition, used to skip repeated identical updates and as the
     * base for translate.
     */
    private Vector2	  position	= new Vector2();

    private boolean animationHidden;

    /**
     * Read by the owning part's draw: true paints this part after the owner's own image, false
     * before it.
     */
    public boolean drawInFront;

    /**
     * When non-null, its values are returned by the x, y, scale and rotation getters below;
     * cleared on completion.
     */
    private Point	            point;

    /**
     * Taken from a ParticleEffectDrawable in setDrawable and only meaningful while
     * isParticleEffect is true.
     */
    private IPooledEffect	  effect;

    public boolean		    isParticleEffect;

    private boolean	isAttached	= false;

    private TextureAssetImage	  parentActor;

    private IAnimationPartImageListener	iListener;

    public AnimationPartImage()
    {
        super();

    }

    public AnimationPartImage(TextureAsset gameAsset)
    {
        super(gameAsset);
    }

    public AnimationPartImage(TextureAsset texAsset, boolean forceLocalLoad)
    {
        super(texAsset, texAsset, forceLocalLoad);

    }

    public void setPoint(Point point)
    {
        this.point = point;

    }

    public Point getPoint()
    {
        return point;
    }

    /**
     * Ends particle children through their effect's onComplete, then empties the whole list, so
     * non-particle children are dropped with no callback.
     */
    public void removeAllEffects()
    {
        for (int i = 0; i < animationPartActors.size; i++)
        {
            AnimationPartImage image = animationPartActors.get(i);

            if (image.isParticleEffect)
            {
                image.getEffect().onComplete();

            }
        }

        animationPartActors.clear();
    }

    @Override
    public void act(float delta)
    {
        // If we are animating particles, be sure to update them first,
        // then update the animations sitting on top of the animation.
        if (isParticleEffect)
        {
            super.act(delta);
            BaseAssetDrawable drawable = getDrawable();
            // Particle parts advance the base actor first, then pass delta to the drawable so the
            // effect simulation moves with the actor.
            updateDelta(drawable, delta);
        }
        else
        {
            super.act(delta);
        }

        if (animationPartActors.size > 0)
        {
            animationPartActors.begin();

            for (int i = 0; i < animationPartActors.size; i++)
            {
                AnimationPartImage image = animationPartActors.get(i);

                // if it's complete, remove the entry
                if (image.isComplete)
                {
                    // Removing shifts later entries down one slot, so i is decremented to visit
                    // the entry that moved into this index.
                    animationPartActors.removeIndex(i);
                    i--;

                    if (image.isParticleEffect)
                    {
                        image.onEffectComplete();
                    }
                }
                else
                {
                    image.act(delta);

                }
            }

            animationPartActors.end();
        }

        // With totalTime 2 and delta 0.5, the fourth frame brings elapsedTime to 2 and completes
        // the part; an isComplete flag already set also ends it here.
        if (totalTime > 0)
        {
            elapsedTime += delta;

            // if this was a particle effect, then we want to make sure all of the child actors on top of this animation also complete.
            if (isParticleEffect && (elapsedTime >= totalTime || isComplete))
            {
                // Particle path: children are ended first, then the effect itself, then this
                // part's completion callback.
                removeAllEffects();
                effect.onComplete();
                onEffectComplete();
                isComplete = true;
            }
            else if (elapsedTime >= totalTime || isComplete)
            {
                removeAllEffects();
                animationCompleted();
                isComplete = true;

            }
        }
    }

    public void attachActorToDraw(AnimationPartImage imageActor)
    {
        // Removing by identity first keeps each child in the list at most once and moves a
        // re-attached child to the end, so it steps and draws last.
        animationPartActors.removeValue(imageActor, true);
        animationPartActors.add(imageActor);
    }

    public Vector2 getPosition(Vector2 pos)
    {
        return pos.set(position);
    }

    public void setPosition(Actor actor)
    {
        // Centers this part on the actor: an actor at (10, 20) sized 40 by 60 puts it at (30, 50).
        setPosition(actor.getX() + actor.getWidth() / 2f, actor.getY() + actor.getHeight() / 2f);

    }

    @Override
    public void setPosition(float x, float y)
    {
        // don't allow setting the position unless the position has changed.
        if (position.x != x || position.y != y)
        {
            super.setPosition(x, y);

            position.set(x, y);

        }
    }

    @Override
    public void translate(float xAmount, float yAmount)
    {
        // Goes through setPosition so the cached position stays in step with the base actor; the
        // offset is added to the cached position, not to getX, which may return a Point's value.
        setPosition(position.x + xAmount, position.y + yAmount);
    }

    @Override
    public void setDrawable(BaseAssetDrawable drawable, boolean adjustName)
    {
        super.setDrawable(drawable, adjustName);

        if (drawable instanceof ParticleEffectDrawable)
        {
            isParticleEffect = true;

            ParticleEffectDrawable peDrawable = (ParticleEffectDrawable) drawable;
            this.effect = peDrawable.getParticleEffect();
        }
        else
        {
            isParticleEffect = false;
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        if (animationPartActors.size > 0)
        {
            // Children with drawInFront false are painted first so this image covers them; those
            // with true are painted afterwards on top.
            drawActors(batch, parentAlpha, animationPartActors, false);
        }

        if (isParticleEffect)
        {
            Color c = getColor();
            // Particle drawables are drawn at getX and getY with the actor color and alpha
            // multiplied by parentAlpha, instead of the base image draw.
            batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

            float x = getX();
            float y = getY();

            getDrawable().draw(batch, x, y, 0, 0);
        }
        else
        {
            super.draw(batch, parentAlpha);
        }

        if (animationPartActors.size > 0)
        {
            drawActors(batch, parentAlpha, animationPartActors, true);
        }

    }

    /**
     * Paints only the children whose drawInFront flag matches the requested layer; nothing is
     * drawn while hideAnimations(true) is in effect.
     */
    private void drawActors(SpriteBatch batch, float parentAlpha, SnapshotArray<AnimationPartImage> animationPartActors, boolean drawInFront)
    {
        if (!animationHidden)
        {

            animationPartActors.begin();

            for (int i = 0; i < animationPartActors.size; i++)
            {
                AnimationPartImage image = animationPartActors.get(i);

                boolean drawFront = image.drawInFront;

                // If it should be drawn, then we draw if we're wanting to draw in front, and if it's truly is in
                // front, or if
                // we're drawing all objects behind, and the object is behind.
                if ((drawInFront && drawFront) || (!drawInFront && !drawFront))
                {
                    image.draw(batch, parentAlpha);
                }
            }

            animationPartActors.end();

        }
    }

    @Override
    public float getX()
    {
        // While a Point is set, its value is reported whatever setPosition stored.
        return point != null ? point.getX() : super.getX();
    }

    @Override
    public float getY()
    {
        return point != null ? point.getY() : super.getY();
    }

    @Override
    public float getScaleX()
    {
        return point != null ? point.getScaleX() : super.getScaleX();
    }

    @Override
    public float getScaleY()
    {
        return point != null ? point.getScaleY() : super.getScaleY();
    }

    /**
     * Returns the rotation, in degrees of the actor instance.
     */
    @Override
    public float getRotation()
    {
        return point != null ? point.getRotation() : super.getRotation();
    }

    /**
     * Completion for particle parts: after the base handling it ends children, sets isComplete,
     * notifies the listener, and drops the parent and Point so the getters fall back to the
     * actor's own values.
     */
    @Override
    public void onEffectComplete()
    {
        super.onEffectComplete();

        removeAllEffects();
        isComplete = true;

        if (iListener != null)
        {
            iListener.onComplete(this);
        }

        parentActor = null;
        point = null;

    }

    /**
     * Arms a timeout and restarts the count; a value of 0 or less turns off the timeout check in
     * act.
     */
    public void setAnimationDuration(float timeInSec)
    {
        elapsedTime = 0;
        totalTime = timeInSec;
    }

    @Override
    public void animationCompleted()
    {
        super.animationCompleted();

        // With no duration (0) this holds because elapsedTime stays 0, so completion is immediate;
        // with a duration it waits until act has counted up to it.
        if (totalTime >= 0 && elapsedTime >= totalTime)
        {
            removeAllEffects();
            isComplete = true;

            if (iListener != null)
            {
                iListener.onComplete(this);
            }

            parentActor = null;
            point = null;
        }

    }

    public void setAttached(boolean isAttached)
    {
        this.isAttached = isAttached;

    }

    public boolean isAttached()
    {
        return isAttached;
    }

    public IPooledEffect getEffect()
    {
        return effect;
    }

    @Override
    public boolean equals(Object aThat)
    {
        if (aThat == null)
            return false;

        boolean isEqual = false;

        AnimationPartImage image = (AnimationPartImage) aThat;

        if (image != null)
        {
            // Particle parts match only themselves; image parts also match any part whose asset is
            // equal.
            if (isParticleEffect)
            {
                isEqual = this == image;
            }
            else
            {
                isEqual = this == image || getAsset().equals(image.getAsset());

            }
        }

        return isEqual;

    }

    public void setParentActor(TextureAssetImage textureAssetActor)
    {
        // Cleared to null when the part completes.
        this.parentActor = textureAssetActor;

    }

    public TextureAssetImage getParentActor()
    {
        return parentActor;
    }

    public void setiListener(IAnimationPartImageListener iListener)
    {
        // Called from onEffectComplete and animationCompleted with this part as argument.
        this.iListener = iListener;
    }

    /**
     * Toggles hiding any child animations for this texture asset actor
     */
    public void hideAnimations(boolean hide)
    {
        // Affects only children painted through drawActors; this part's own image still draws.
        animationHidden = hide;
    }

}
