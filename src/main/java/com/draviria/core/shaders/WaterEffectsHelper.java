/*
 * Wraps a render object in the SEA shader effect. Pre-render installs the water shader on the
 * wrapped object when the effect is enabled, and render draws the object and then resets its
 * shader to null. Before each draw the helper sends a time-based phase uniform, binds a noise mask
 * on texture unit 1 while the location is the ship, and sets repeat wrapping with nearest
 * filtering. initSetup must run before any draw, because it loads the mask synchronously. The
 * effect counts as enabled only when both the instance flag and a global config switch are on.
 */
package com.draviria.core.shaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.config.CoreConfig;

public class WaterEffectsHelper extends BaseShaderEffectHelper {
    public static String SHIP_LOCATION_NAME = "ship";
    public static String ISLAND_LOCATION_NAME = "island";
    /**
     * Null until initSetup loads it; bound to texture unit 1 and read by the shader through the
     * u_texture2 sampler.
     */
    Texture maskTextureInShip;

    float twoPI = MathUtils.PI2;

    /**
     * Compared case-insensitively with SHIP_LOCATION_NAME; any other value skips binding the mask.
     */
    public String currentLocationName = WaterEffectsHelper.SHIP_LOCATION_NAME;

    boolean WATER_REFLECTION_EFFECT_ENABLE = true;
    float UNIT_TIME = 9.424778f;

    float FIRST_CYCLE_TIME = UNIT_TIME * 3;
    float SECOND_CYCLE_TIME = UNIT_TIME * 3;
    float THIRD_CYCLE_TIME = UNIT_TIME * 3;
    float FOURTH_CYCLE_TIME = UNIT_TIME * 2;

    float ONE_CYCLE = FIRST_CYCLE_TIME;
    float TWO_CYCLE = ONE_CYCLE + SECOND_CYCLE_TIME;
    float THREE_CYCLE = TWO_CYCLE + THIRD_CYCLE_TIME;
    /**
     * With UNIT_TIME written as U, the running boundaries are 3U, 6U, 9U and 11U, so FOUR_CYCLE is
     * about 103.67.
     */
    float FOUR_CYCLE = THREE_CYCLE + FOURTH_CYCLE_TIME;

    float INV_ONE_CYCLE = 1 / (FIRST_CYCLE_TIME);

    float INV_SECOND_CYCLE_TIME = 1 / (SECOND_CYCLE_TIME);

    float INV_FOURTH_CYCLE_TIME = 1 / (FOURTH_CYCLE_TIME);

    float AMPLITUDE_MAX = 0.02f;
    float WATER_TRANSLATION_SPEED = 0.001f;

    /**
     * Grows by 2π per second of frame time and resets to zero once it reaches FOUR_CYCLE; at a
     * 1/60 s frame each step adds about 0.105.
     */
    float angle2 = 0.0f;

    public WaterEffectsHelper(String shaderName, ShaderFBOAttribute shaderEffectParam, IShaderRenderedObject originalObject) {
        super(ShaderEffectsLoader.ShaderEffect.SEA, shaderName, shaderEffectParam, originalObject);
    }

    @Override
    public void initSetup() {
        super.initSetup();
        startShaderEffect();

        // Load the mask texture
        TextureAsset shipMaskAsset = TextureAsset.get(ShaderConfig.WATER_SHIP_NOISE_IMAGE, false);
        shipMaskAsset.load();
        shipMaskAsset.setAsBlockingAsset();
        // finishLoading blocks until every queued asset is loaded, so the getTexture call below
        // gets a ready texture.
        TextureAsset.getAssetManager().finishLoading();

        maskTextureInShip = shipMaskAsset.getTexture();
        // Repeat wrapping lets the shader sample the mask with coordinates outside 0..1 and have
        // them tile.
        maskTextureInShip.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        maskTextureInShip.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    }

    @Override
    protected void updateShaderParams() {
    }

    @Override
    public void preRender(OrthographicCamera camera) {
        super.preRender(camera);

        if (isShaderEnabled()) {
            // The shader is attached only when enabled, and render clears it again after onRender,
            // so the object's other draws use its default shader.
            originalRenderObject.setShader(shaderProg);
        }
        originalRenderObject.onPreRender(camera);
    }
    
    @Override
    public void render(OrthographicCamera camera) {
        super.render(camera);
        originalRenderObject.onRender(camera);
        if (isShaderEnabled()) {
            originalRenderObject.setShader(null);
        }
    }
    
    @Override
    public void postRender(OrthographicCamera camera) {
        super.postRender(camera);
        originalRenderObject.onPostRender(camera);
    }

    @Override
    public void updateCamera(Camera camera) {

    }

    @Override
    public void preDraw(SpriteBatch batch, float parentAlpha) {
        super.preDraw(batch, parentAlpha);
        preDrawSetupForWaterEffect();
        
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_REPEAT);
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_REPEAT);
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_NEAREST);
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_NEAREST);
    }

    private void preDrawSetupForWaterEffect() {
        float dt = CoreConfig.deltaTime;
        // timeSpent comes from the base class; for example, 0.5 s yields π.
        float angle = timeSpent * twoPI;
        angle2 += (twoPI * (dt));
        if (angle2 >= FOUR_CYCLE) {
            angle2 = 0;
        }

        // Points the u_texture2 sampler at unit 1, where the mask is bound.
        shaderProg.setUniformi("u_texture2", 1);

        shaderProg.setUniformf("timedelta", angle);
        if (currentLocationName.equalsIgnoreCase(SHIP_LOCATION_NAME)) {
            maskTextureInShip.bind(1);
        }

        // Texture.bind(1) leaves unit 1 active, so these settings apply to the mask's binding;
        // switching back to unit 0 afterwards makes later batch binds and the parameter calls in
        // preDraw target unit 0.
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_REPEAT);
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_REPEAT);
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_NEAREST);
        Gdx.gl.glTexParameterf(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_NEAREST);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
    }
    
    @Override
    public boolean isShaderEnabled() { return isShaderEnabled && ShaderConfig.ACTORS_WATER_SHADER_ENABLED; }
}
