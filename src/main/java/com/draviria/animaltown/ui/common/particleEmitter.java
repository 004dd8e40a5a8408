/*
 * An actor that draws a libGDX ParticleEffect at its own position and advances it by the frame
 * delta on each draw. Effects load from internal files, or through the inner subclass whose
 * textures come from TextureAsset. The two-argument constructor keeps every loaded emitter in a
 * side array and shows one at a time. changeEffect, changeCount and generateNew read that array,
 * which only that constructor fills. updateFields scales the active emitters' values, move
 * converts a top-left y into libGDX's bottom-up y, and hit returns null, so the actor never takes
 * input.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.draviria.animaltown.Config;
import com.draviria.core.assets.TextureAsset;

public class particleEmitter extends Actor {

    /**
     * The target number of live particles; refreshEmitter clamps it to zero or more.
     */
    int particleCount = 0;
    long lastDrawntime = 0;
    int emitterIndex;
    ParticleEffect effect;
    int minDelay;
    Array<com.badlogic.gdx.graphics.g2d.ParticleEmitter> emitters;

    public particleEmitter(float posX, float posY, int initialCount, int emitterIndex, int minDelay) {
        this.particleCount = initialCount;
        this.emitterIndex = emitterIndex;
        effect = new ParticleEffect();
        // ParticleEffect.load reads the effect file and resolves its image names against the
        // second handle, treated as a directory.
        effect.load(Gdx.files.internal("data/particle_effects"), Gdx.files.internal("particle_effects"));
        effect.setPosition(posX, posY);
        // Stored as the argument times 1000, so 2 becomes 2000.
        this.minDelay = minDelay * 1000;
    }

    public particleEmitter(float posX, float posY, int initialCount, int emitterIndex, int minDelay, String subDir) {
        this.particleCount = initialCount;
        this.emitterIndex = emitterIndex;
        effect = new ParticleEffect();
        // subDir is joined with no separator, so it must supply its own leading slash if it names
        // a subfolder.
        effect.load(Gdx.files.internal("data/particle_effects" + subDir), Gdx.files.internal("particle_effects"));
        effect.setPosition(posX, posY);
        this.minDelay = minDelay * 1000;
    }

    public particleEmitter(float posX, float posY, int initialCount, int emitterIndex, int minDelay, String particleEffectPath, String particleImagePath) {
        this.particleCount = initialCount;
        this.emitterIndex = emitterIndex;
        // Uses the inner subclass so that particle textures load as TextureAssets rather than
        // straight from files.
        effect = new ParticleEffectAnimator();
        effect.load(Gdx.files.internal(particleEffectPath), Gdx.files.internal(particleImagePath));
        effect.setPosition(posX, posY);
        this.minDelay = minDelay * 1000;
    }

    public particleEmitter(int initialCount, int emitterIndex) {
        this.particleCount = initialCount;
        this.emitterIndex = emitterIndex;
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("data/particle_effects"), Gdx.files.internal("particle_effects"));
        // Centres the effect on the screen, using integer division of the screen size.
        effect.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        // Keep all loaded emitters aside and show only the selected one
        emitters = new Array<com.badlogic.gdx.graphics.g2d.ParticleEmitter>(effect.getEmitters());
        effect.getEmitters().clear();
        // emitterIndex must be a valid index into the loaded emitters, or this throws.
        effect.getEmitters().add(emitters.get(emitterIndex));
    }

    /**
     * count is a change added to the current particle count, not a new total.
     */
    public void generateNew(int x, int y, int count) {
        move(x, y);
        changeCount(count);
    }

    public void updateFields(float multiplier, boolean updateSpawnWidth, boolean updateEmission) {
        int size = effect.getEmitters().size;
        // Applies the scaling to every emitter currently in the effect.
        updateFields(multiplier, size, updateSpawnWidth, updateEmission);

    }

    /**
     * size must not exceed the number of emitters in the effect. Each call scales the current
     * values, so two calls with 2 multiply them by 4. setHigh and setLow with one value set both
     * bounds, so a high scale range of 1 to 3 with multiplier 2 becomes 6 to 6.
     */
    public void updateFields(float multiplier, int size, boolean updateSpawnWidth, boolean updateEmission) {
        for (int i = 0; i < size; i++) {
            float val = effect.getEmitters().get(i).getScale().getHighMax();
            effect.getEmitters().get(i).getScale().setHigh(val * multiplier);

            val = effect.getEmitters().get(i).getVelocity().getHighMax();
            float lowVal = effect.getEmitters().get(i).getVelocity().getHighMin();
            // Velocity keeps its high range: highMin and highMax are each multiplied, then set as
            // the new bounds.
            effect.getEmitters().get(i).getVelocity().setHigh(lowVal * multiplier, val * multiplier);
            val = effect.getEmitters().get(i).getVelocity().getLowMax();
            effect.getEmitters().get(i).getVelocity().setLow(val * multiplier);

            val = effect.getEmitters().get(i).getGravity().getLowMax();
            effect.getEmitters().get(i).getGravity().setLow(val * multiplier);

            if (updateSpawnWidth) {
                val = effect.getEmitters().get(i).getSpawnWidth().getHighMax();
                effect.getEmitters().get(i).getSpawnWidth().setHigh(val * multiplier);
            }
            if (updateEmission) {
                val = effect.getEmitters().get(i).getEmission().getHighMax();
                effect.getEmitters().get(i).getEmission().setHigh(val * multiplier);
            }
        }

    }

    /**
     * Sets the position as given, with no y flip; it always returns false.
     */
    public boolean moveFluid(int x, int y) {
        effect.setPosition(x, y);
        return false;
    }

    public boolean move(int x, int y) {
        // Flips y from a top-down screen coordinate: on an 800-high screen, y 100 becomes 700.
        effect.setPosition(x, Gdx.graphics.getHeight() - y);
        return false;
    }

    public void changeEffect() {
        // Moves to the next stored emitter and wraps around: with 3 emitters, index 2 goes to 0.
        emitterIndex = (emitterIndex + 1) % emitters.size;
        com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter = emitters.get(emitterIndex);
        // Emission per second times life in milliseconds over 1000 gives the steady particle
        // count: emission 50 and life 2000 give 100.
        particleCount = (int) (emitter.getEmission().getHighMax() * emitter.getLife().getHighMax() / 1000);
        refreshEmitter(emitter);

    }

    public void changeCount(int diffCount) {
        com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter = emitters.get(emitterIndex);
        particleCount += diffCount;
        refreshEmitter(emitter);
    }

    private void refreshEmitter(com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter) {
        // Clamps the count to zero or more. When the count exceeds the emitter's limit, the limit
        // is raised to twice the count, so 150 against 100 gives 300.
        particleCount = Math.max(0, particleCount);
        if (particleCount > emitter.getMaxParticleCount())
            emitter.setMaxParticleCount(particleCount * 2);
        // Reverses the formula in changeEffect: 100 particles with life 2000 need emission 50. The
        // effect then holds only this emitter.
        emitter.getEmission().setHigh(particleCount / emitter.getLife().getHighMax() * 1000);

        effect.getEmitters().clear();
        effect.getEmitters().add(emitter);
    }

    @Override
    public void draw(SpriteBatch batch, float alpha) {
        // Ignores alpha and the actor's own position. Drawing also advances the simulation, so the
        // effect only moves while it is drawn.
        effect.draw(batch, Gdx.graphics.getDeltaTime());
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        return null;
    }

    // Loads particle textures through TextureAsset instead of directly from file
    private class ParticleEffectAnimator extends ParticleEffect {
        public ParticleEffectAnimator() {

        }

        @Override
        protected Texture loadTexture(FileHandle file) {
            TextureAsset imageAsset;
            String fileHandle = file.path();
            if (fileHandle.charAt(0) == '/') {
                fileHandle = fileHandle.substring(1, fileHandle.length());
            }

            imageAsset = TextureAsset.get(fileHandle.replaceAll("\\\\", "/"), false);
            imageAsset.setAsBlockingAsset();
            imageAsset.setAsInDisposableAsset();
            imageAsset.load();

            // Debug builds log both the raw path and the slash-normalised path.
            if (Config.DEBUG) {
                Gdx.app.log(this.getClass().toString(), "fileHandle is: " + fileHandle);
            }
            if (Config.DEBUG) {
                Gdx.app.log(this.getClass().toString(), "fileHandle cleansed: " + fileHandle.replaceAll("\\\\", "/"));
            }

            return imageAsset.getTexture();
        }

    }
}
