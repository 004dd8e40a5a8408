package com.draviria.core.particles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.draviria.core.actors.AnimationPartImage;
import com.draviria.core.drawables.ParticleEffectDrawable;
import com.draviria.core.groups.BaseGroup;

/**
 * Particle effects group. Holds particle effect images, updates them and draws them on top of the group.
 */
public class ParticleEffectGroup extends BaseGroup {

    /**
     * The array is unordered, so removing an element moves the last element into its slot. Draw
     * order can change after a removal.
     */
    private SnapshotArray<AnimationPartImage> animationPartActors = new SnapshotArray<AnimationPartImage>(false, 4);
    private boolean pause = false;

    /**
     * Creates the group with the given name
     *
     * @param name
     */
    public ParticleEffectGroup(String name) {
        super(name);
    }

    /**
     * Attach the AnimationPartImage to draw , this is called when a PartDrawable is part of other entity
     * and we want to ensure draw order.
     */
    public void attachActorToDraw(AnimationPartImage animationPartImage) {
        // Removed first so the image appears once and ends up last, which makes it drawn on top of
        // the others.
        animationPartActors.removeValue(animationPartImage, true);
        animationPartActors.add(animationPartImage);
    }

    /**
     * Adds a particle effect to draw at the center of the actor.
     *
     * @param effect
     * @param actor
     */
    public AnimationPartImage addEffect(IPooledEffect effect, Actor actor) {
        // Centre of the actor. An actor at (10, 20) with size 40×60 gives (30, 50).
        return addEffect(effect, actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2, 0.0f);
    }

    /**
     * Adds a particle effect with the provided position.
     *
     * @param effect
     * @param x
     * @param y
     */
    public AnimationPartImage addEffect(IPooledEffect effect, float x, float y) {
        return addEffect(effect, x, y, 0.0f);
    }

    /**
     * Adds a particle effect with the provided position and rotation angle.
     *
     * @param effect
     * @param x
     * @param y
     * @param rotationInDegrees
     */
    public AnimationPartImage addEffect(IPooledEffect effect, float x, float y, float rotationInDegrees) {
        AnimationPartImage image = new AnimationPartImage();
        ParticleEffectDrawable particleEffectDrawable = new ParticleEffectDrawable(effect, image);
        image.setDrawable(particleEffectDrawable);
        image.setRotation(rotationInDegrees);
        image.drawInFront = true; // Draw this top of this group always
        image.setAttached(false);
        image.setPosition(x, y);
        // Not added as a child actor. It is updated in act and drawn by drawEffects.
        animationPartActors.add(image);
        return image;
    }

    /**
     * Adds a particle effect with the provided position, rotation angle and duration.
     * A duration of zero makes the effect non-continuous.
     *
     * @param effect
     * @param x
     * @param y
     * @param rotationInDegrees
     * @param durationInSec
     */
    public AnimationPartImage addEffect(IPooledEffect effect, float x, float y, float rotationInDegrees, float durationInSec) {
        AnimationPartImage image = new AnimationPartImage();
        ParticleEffectDrawable particleEffectDrawable = new ParticleEffectDrawable(effect, image);
        IPooledEffect pooledEffect = particleEffectDrawable.getParticleEffect();
        // Exact comparison: only 0 makes the effect non-continuous. Any other value, including a
        // negative one, makes it continuous.
        if (durationInSec == 0.0f) {
            pooledEffect.setContinous(false);
        } else {
            pooledEffect.setContinous(true);
        }
        image.setAnimationDuration(durationInSec);
        image.setDrawable(particleEffectDrawable);
        image.setRotation(rotationInDegrees);
        image.drawInFront = true; // Draw this top of this group always
        image.setAttached(false);
        image.setPosition(x, y);
        animationPartActors.add(image);
        return image;
    }

    @Override
    public void act(float delta) {
        // While paused, super.act is skipped as well, so child actors freeze too. draw keeps
        // running.
        if (!pause) {
            // Update the actors if any.
            super.act(delta);
            animationPartActors.begin();
            // Size is read on every pass, so images added during act are reached in the same loop.
            for (int i = 0; i < animationPartActors.size; i++) {
                AnimationPartImage animationPartActor = animationPartActors.get(i);
                if (animationPartActor.isComplete) {
                    // Remove finished effects; step back so the next one is not skipped
                    animationPartActors.removeIndex(i--);
                } else {
                    animationPartActor.act(delta);
                }
            }
            animationPartActors.end();
        }
    }

    /**
     * Draws all the actors
     *
     * @param batch
     * @param parentAlpha
     */
    protected void drawEffects(SpriteBatch batch, float parentAlpha) {
        animationPartActors.begin();
        for (int i = 0; i < animationPartActors.size; i++) {
            AnimationPartImage animationPartActor = animationPartActors.get(i);
            animationPartActor.draw(batch, parentAlpha);
        }
        animationPartActors.end();
    }

    @Override
    public void clear() {
        super.clear();
        // Clears the actor when its clear method is called, else re usable effects will not be added to pool
        // if its not complete!!
        for (int i = 0; i < animationPartActors.size; i++) {
            AnimationPartImage animationPartActor = animationPartActors.get(i);
            if (animationPartActor.isParticleEffect) {
                // Returns pooled effects to their pool and sends their end notification. Only
                // images marked isParticleEffect are notified.
                animationPartActor.getEffect().onComplete();
            }
        }
        // Cleared after the notifications so each image is notified exactly once.
        animationPartActors.clear();
    }

    /**
     * Effects are drawn after the group's children, so they appear above them.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // 1. Draw the Group
        super.draw(batch, parentAlpha);
        // 2. Draw the Effects.
        drawEffects(batch, parentAlpha);
    }

    /**
     * Pauses updating of the group and its effects
     */
    public void pauseParticleeffectGroup() {
        pause = true;
    }

    public void unpauseParticleEffectGroup() {
        pause = false;
    }
}
