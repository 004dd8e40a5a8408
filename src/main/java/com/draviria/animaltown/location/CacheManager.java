/*
 * Builds and draws the static ground of a game location from Tiled maps, using one libGDX
 * SpriteCache. reloadBgCache reads a map twice: once for regular tiles and once for tilesets named
 * with a "bottom-" prefix. Each map cell becomes a BackgroundPart cache, kept in CacheDetail
 * lists; path tiles, particle effects and spine effects set on tilesets are also spawned.
 * onUpdateCamera must run before drawing so that the projection and every part's culled flag match
 * the viewport. preRender, render and postRender then either draw directly or go through a shader
 * helper that was given this object, and its onPreRender, onRender and onPostRender do the actual
 * drawing. The island water and the base-tile grid are extra caches in the same SpriteCache, so
 * clear and dispose reset every stored cache id together.
 */
package com.draviria.animaltown.location;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileSet;
import com.badlogic.gdx.graphics.g2d.tiled.TiledLayer;
import com.badlogic.gdx.graphics.g2d.tiled.TiledMap;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.CustomTileSet;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.RelativeActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.particles.PooledParticleEffect;
import com.draviria.core.shaders.BaseShaderEffectHelper;
import com.draviria.core.shaders.DarknessLightUpEffectShader;
import com.draviria.core.shaders.IShaderRenderedObject;
import com.draviria.core.shaders.ShaderConfig;
import com.draviria.core.shaders.ShaderEffectsLoader;
import com.draviria.core.shaders.ShaderFBOAttribute;

/**
 * Manages SpriteCache for different layers
 */
public class CacheManager implements Disposable,IShaderRenderedObject{
    private static String vertexShader = null;

    private static String fragShader = null;

    /**
     * Active full-screen effect helper; when non-null and enabled it takes precedence over
     * backgroundShaderHelper in preRender, render and postRender. setupDynamicShader points it at
     * whichever effect was started last.
     */
    private BaseShaderEffectHelper dynamicShaderHelper = null;
    private BaseShaderEffectHelper backgroundShaderHelper = null;
    private BaseShaderEffectHelper colorMixShaderHelper = null;
    private BaseShaderEffectHelper darknessShaderHelper = null;
    private BaseShaderEffectHelper blurShaderHelper = null;
    /**
     * Ordered array (first constructor argument true), so backgrounds are drawn in the order they
     * were added: the regular pass of a map before its post-render pass.
     */
    private Array<CacheDetail> cacheBackgroudDetails = new Array<CacheDetail>(true, 1, CacheDetail.class);
    ShaderProgram waterShader = new ShaderProgram(Gdx.files.internal("shaders/sea.vert"), Gdx.files.internal("shaders/sea.frag"));
    Texture mask;
    Color bgColor = Color.WHITE;
    boolean ENABLE_WATER_SHADER = false;
    /**
     * -1 means no water cache exists; the pre-render pass skips drawing it in that case.
     */
    private int bgCacheId = -1;
    private int cloudTilesCacheId;
    private int baseTilesCacheId;
    /**
     * Iso-coordinate window in which path tiles are registered with UserAssetStaticRenderer;
     * defaults to plus or minus 1000 and is overridden per map by updateMapIsoBounds.
     */
    Vector2 pathIsoMinBound = new Vector2(-1000, -1000);
    Vector2 pathIsoMaxBound = new Vector2(1000, 1000);
    private ObjectMap<String, Background> backgroundMap = new ObjectMap<String, Background>(2);
    private int totalParts = 0;
    private String bgTheme = "vignette";
    private float cullLeft = 0;
    private float cullRight = 0;
    private float cullBottom = 0;
    private float cullTop = 0;
    private int partsDrawn = 0;
    private int lastPartsDrawn = 0;
    private boolean baseTilesAdded = false;
    private ObjectMap<TileActor.TileType, IntMap<Array<Integer[]>>> baseTileCoords = new ObjectMap<TileActor.TileType, IntMap<Array<Integer[]>>>();
    /**
     * One SpriteCache holds every cache this class defines (water, background parts and the tile
     * grid), with room for 15000 sprites in total; each beginCache/endCache pair yields an id that
     * is only valid until clear.
     */
    private SpriteCache cache = new SpriteCache(15000, false);
    private String packName;

    public CacheManager() {
        // Forces the tile grid to be rebuilt for the current location, because any grid id left
        // over belonged to an earlier SpriteCache.
        Config.currentLocation.tileGridCacheId = -1;
    }

    /**
     * Only the ISLAND location gets water. The texture is loaded synchronously because its region
     * must exist before it is added to the cache.
     */
    private void enableWaterTiles(BaseLocation.Location location) {
        if (!location.equals(BaseLocation.Location.ISLAND))
            return;


        TextureAsset asset = TextureAsset.get(ENABLE_WATER_SHADER ? "shaders/sea_texture.png" : "bgs/water_background.jpg", false);

        asset.load();
        asset.setAsBlockingAsset();
        TextureAsset.getAssetManager().finishLoading();

        cache.beginCache();
        float zoomFactor = AssetConfig.scale(CoreConfig.defaultZoom / Config.MAX_ZOOM, asset.isLowResAsset());

        // The four quads tile the four quadrants around the origin, each half the game size plus
        // the pan buffer (doubled vertically). For example, width 4000 and buffer 500 give xx =
        // -2500 and spriteWidth = 2500, so the x spans are -2500..0 and 0..2500 before zoom
        // scaling.
        float xx = -location.getTotalGameWidth() / 2 - KiwiGame.gameStage.getPanBoundBuffer();
        float yy = -location.getTotalGameHeight() / 2 - KiwiGame.gameStage.getPanBoundBuffer() * 2 ;
        float spriteWidth = location.getTotalGameWidth() / 2 + KiwiGame.gameStage.getPanBoundBuffer();
        float spriteHeight = location.getTotalGameHeight() / 2 + KiwiGame.gameStage.getPanBoundBuffer() * 2;

        // All four values are scaled by the same zoom factor, so the quadrants still meet at the
        // origin.
        xx *= zoomFactor;
        yy *= zoomFactor;
        spriteWidth *= zoomFactor;
        spriteHeight *= zoomFactor;


        cache.add(asset.getTextureRegion(), xx, yy, spriteWidth, spriteHeight);
        cache.add(asset.getTextureRegion(), 0, 0, spriteWidth, spriteHeight);
        cache.add(asset.getTextureRegion(), 0, yy, spriteWidth, spriteHeight);
        cache.add(asset.getTextureRegion(), xx, 0, spriteWidth, spriteHeight);

        bgCacheId = cache.endCache();
    }

    /**
     * Must run whenever the camera moves: it copies the combined matrix into the cache and
     * recomputes each part's isCulled flag, which the draw loop in the private render relies on.
     */
    public void onUpdateCamera(Camera camera) {
        cache.getProjectionMatrix().set(camera.combined);
        for (int j = 0; j < cacheBackgroudDetails.size; j++) {
            CacheDetail currentBackground = cacheBackgroudDetails.items[j];
            // The cull rectangle is the current viewport in world coordinates, read from
            // CoreConfig.
            cullLeft = CoreConfig.viewport.x;
            cullRight = cullLeft + CoreConfig.viewport.width;
            cullBottom = CoreConfig.viewport.y;
            cullTop = cullBottom + CoreConfig.viewport.height;

            for (int i = 0; i < currentBackground.parts.size; i++) {
                BackgroundPart part = currentBackground.parts.get(i);
                // A part is culled when its box does not overlap the viewport. Example: viewport x
                // 0..800 and a part spanning x 850..1100 gives 850 <= 800 false, so the part is
                // culled. The expression left + (right - left) is simply the part's right edge,
                // and likewise its top edge.
                part.isCulled = !(part.bottomLeft.x <= cullRight
                        && part.bottomLeft.y <= cullTop
                        && part.bottomLeft.x + (part.bottomRight.x - part.bottomLeft.x) >= cullLeft
                        && part.bottomLeft.y + (part.topLeft.y - part.bottomLeft.y) >= cullBottom);
            }
        }
        if (backgroundShaderHelper != null) {
            backgroundShaderHelper.updateCamera(camera);
        }
        if (dynamicShaderHelper != null) {
            dynamicShaderHelper.updateCamera(camera);
        }
    }

    /**
     * A null or blank shader name leaves backgroundShaderHelper null, so drawing falls through to
     * the direct path.
     */
    private void setupBackgroundShader(String shader) {
        if (shader == null || shader.trim().length() <= 0)
            return;
        // The FBO is sized to the UI viewport and cleared with bgColor, which Background.init may
        // have replaced with the map's background colour.
        backgroundShaderHelper = ShaderEffectsLoader.getInstance(KiwiGame.gameStage.getSpriteBatch())
                .getShaderEffectHelper(this, shader, -1,
                        new ShaderFBOAttribute(false, true, Config.UI_VIEWPORT_WIDTH, Config.UI_VIEWPORT_HEIGHT, bgColor));
    }

    /**
     * Reuses an existing helper by reinitialising its setup, duration and FBO attributes, and
     * creates one only on first use. Either way it becomes the active dynamicShaderHelper, so the
     * most recently started effect is the one applied.
     */
    private BaseShaderEffectHelper setupDynamicShader(BaseShaderEffectHelper dynamicShaderHelper, String shaderName, float duration) {
        if (dynamicShaderHelper == null) {
            dynamicShaderHelper = ShaderEffectsLoader.getInstance(KiwiGame.gameStage.getSpriteBatch())
                    .getShaderEffectHelper(this, shaderName, duration,
                            new ShaderFBOAttribute(false, true, Config.UI_VIEWPORT_WIDTH, Config.UI_VIEWPORT_HEIGHT, bgColor));
        } else {
            dynamicShaderHelper.initSetup();
            dynamicShaderHelper.setEffectTimeDuration(duration);
            dynamicShaderHelper.getFboParam().updateShaderFBOAttribute(false, true, Config.UI_VIEWPORT_WIDTH, Config.UI_VIEWPORT_HEIGHT, bgColor);
        }
        this.dynamicShaderHelper = dynamicShaderHelper;
        return dynamicShaderHelper;
    }

    /**
     * Creates all three effect helpers up front, then clears the active one so that no effect is
     * applied until a start method is called.
     */
    public void preLoadShaders() {
        blurShaderHelper = setupDynamicShader(blurShaderHelper, ShaderConfig.LERP_BLUR_SHADER_NAME, 0);
        colorMixShaderHelper = setupDynamicShader(colorMixShaderHelper, ShaderConfig.COLOR_MIX_SHADER_NAME, 0);
        darknessShaderHelper = setupDynamicShader(darknessShaderHelper, ShaderConfig.DUNGEON_DARKNESS_SHADER_NAME, 0);
        dynamicShaderHelper = null;
    }

    public void startBlurEffectForDuration(float sec) {
        blurShaderHelper = setupDynamicShader(blurShaderHelper, ShaderConfig.LERP_BLUR_SHADER_NAME, sec);
    }

    public void startColorMixEffectForDuration(float sec) {
        colorMixShaderHelper = setupDynamicShader(colorMixShaderHelper, ShaderConfig.COLOR_MIX_SHADER_NAME, sec);
    }

    /**
     * setupDynamicShader has just made the darkness helper the active one, which is why
     * dynamicShaderHelper can be cast to DarknessLightUpEffectShader here. Actors get the same
     * effect through RelativeActor.
     */
    public void startDarkenessEffectForDuration(float value, float sec) {
        darknessShaderHelper = setupDynamicShader(darknessShaderHelper, ShaderConfig.DUNGEON_DARKNESS_SHADER_NAME, sec);
        ((DarknessLightUpEffectShader) dynamicShaderHelper).setDarknessFactor(value);
        RelativeActor.startDarkenessEffectForDuration(value, sec);
    }

    public void increaseDarkenessEffectOverDuration(float value, float sec) {
        // Same setup as startDarkenessEffectForDuration, but reverse() is also called on the
        // shader, and the RelativeActor counterpart is increaseDarkenessEffectOverDuration.
        darknessShaderHelper = setupDynamicShader(darknessShaderHelper, ShaderConfig.DUNGEON_DARKNESS_SHADER_NAME, sec);
        ((DarknessLightUpEffectShader) dynamicShaderHelper).setDarknessFactor(value);
        ((DarknessLightUpEffectShader) dynamicShaderHelper).reverse();
        RelativeActor.increaseDarkenessEffectOverDuration(value, sec);
    }

    public void startDarkenessEffect(float factor) {
        startDarkenessEffectForDuration(factor, -1);
    }

    public void stopDarkenessEffect() {
        dynamicShaderHelper.stopShaderEffect();
        RelativeActor.stopDarkenessEffect();
    }

    /**
     * Base mode always draws directly. Otherwise an enabled dynamic effect wins over the
     * background shader, and with neither enabled the direct path runs. render and postRender
     * follow the same precedence.
     */
    public void preRender(OrthographicCamera camera) {
        if (Config.isBaseMode()) {
            onPreRender(camera);
        } else if (dynamicShaderHelper != null && dynamicShaderHelper.isShaderEnabled()) {
            dynamicShaderHelper.preRender(camera);
        } else if (backgroundShaderHelper != null && backgroundShaderHelper.isShaderEnabled()) {
            backgroundShaderHelper.preRender(camera);
        } else
            onPreRender(camera);
    }

    public void render(OrthographicCamera camera) {
        if (Config.isBaseMode()) {
            onRender(camera);
        } else if (dynamicShaderHelper != null && dynamicShaderHelper.isShaderEnabled()) {
            dynamicShaderHelper.render(camera);
        } else if (backgroundShaderHelper != null && backgroundShaderHelper.isShaderEnabled()) {
            backgroundShaderHelper.render(camera);
        } else
            onRender(camera);
    }

    public void postRender(OrthographicCamera camera) {
        if (Config.isBaseMode()) {
            onPostRender(camera);
        } else if (dynamicShaderHelper != null && dynamicShaderHelper.isShaderEnabled()) {
            dynamicShaderHelper.postRender(camera);
        } else if (backgroundShaderHelper != null && backgroundShaderHelper.isShaderEnabled()) {
            backgroundShaderHelper.postRender(camera);
        } else
            onPostRender(camera);
    }

    float time = 0.0f;
    float twoPI = 2.0f * (float) Math.PI;

    /**
     * Shared body of the three draw passes. Base-mode pre-render draws only the water cache. Every
     * other pass draws the CacheDetails whose post-render flag matches isPostRender, and then
     * possibly the tile grid.
     */
    private void render(OrthographicCamera camera, boolean isPostRender, boolean isPreRender) {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // In base mode the water is drawn with the sea shader when enabled. The mask is bound to
        // texture unit 2 to match the u_texture2 uniform, and unit 0 is reactivated so the cache's
        // own texture binds as usual.
        if (isPreRender && Config.isBaseMode()) {
            if (ENABLE_WATER_SHADER) {
                float dt = Gdx.graphics.getDeltaTime();
                // time is reset after one full cycle. For example, time 1.02 gives val 6.409,
                // which exceeds 2π (6.283), so val becomes 0.126 and time restarts at 0.
                time += dt;
                float val = time * twoPI;
                if (val > twoPI) {
                    val -= twoPI;
                    time = 0f;
                }
                cache.setShader(waterShader);
                cache.begin();
                waterShader.setUniformi("u_texture2", 2);
                waterShader.setUniformf("timedelta", val);
                mask.bind(2);
                Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
            } else
                cache.begin();

            if (bgCacheId != -1)
                cache.draw(bgCacheId);
            // Clears the water shader so later passes use the cache's default shader.
            cache.setShader(null);
        } else {
            cache.begin();

            for (int j = 0; j < cacheBackgroudDetails.size; j++) {
                CacheDetail currentCache = cacheBackgroudDetails.items[j];

                //continue if current cache is not for the current game location
                if (currentCache.getLocation() != null && !currentCache.getLocation().isCurrentLocation())
                    continue;

                // Each detail is drawn in exactly one pass: post-render details only when
                // isPostRender is true, all others only when it is false.
                if (!isPostRender && currentCache.isPostRender)
                    continue;
                if (isPostRender && !currentCache.isPostRender)
                    continue;


                for (int i = 0; i < currentCache.parts.size; i++) {
                    BackgroundPart part = currentCache.parts.get(i);
                    // isCulled comes from the last onUpdateCamera call.
                    if (!part.isCulled) {
                        if (currentCache.getLocation() != null && Config.isBaseMode() && !currentCache.getLocation().isCurrentLocation())
                            continue;
                        cache.draw(part.cacheId);
                        partsDrawn++;
                    }
                }
            }
        }


        if (Config.godMode)
            CoreConfig.shouldDrawBaseTiles = true;
        // libGDX's SpriteCache does not allow a cache to be defined between begin and end, so
        // drawing is ended, the grid is built, and drawing resumes within the same pass.
        if (CoreConfig.shouldDrawBaseTiles && Config.currentLocation.tileGridCacheId == -1) {
            cache.end();
            addTileGrid();
            cache.begin();
        }

        drawBaseTileGrids(isPostRender, isPreRender);
        cache.end();

        cache.setShader(null);
    }

    public void drawBaseTileGrids(boolean isPostRender, boolean isPreRender) {
        // The grid is drawn only in non-post passes, only when base tiles should be shown, and
        // only after addTileGrid has produced a cache id.
        if (!isPostRender && CoreConfig.shouldDrawBaseTiles && Config.currentLocation.tileGridCacheId != -1) {
            cache.draw(Config.currentLocation.tileGridCacheId);
        }
    }

    /**
     * Builds the grid once per location: one tile sprite at each cached base-tile actor's
     * position. Low-resolution textures are drawn at twice their size to cover the same area. If
     * the base-tile group has no tiles, no id is stored and the build is tried again on a later
     * call.
     */
    public void addTileGrid() {
        if (Config.currentLocation.tileGridCacheId == -1) {
            TiledAsset asset = TileActor.getTileAsset();
            asset.load();
            asset.setAsInDisposableAsset();
            float scaleFactor = 1.0f;
            if(asset.isLowResAsset())
                scaleFactor = 2.0f;
            // This local variable shadows the SpriteCache field, so the field is reached through
            // this.cache below.
            IntMap<CoreTileActor> cache = KiwiGame.gameStage.baseTileGroup.getCache();
            if (cache != null && cache.size > 0) {
                this.cache.beginCache();
                for (CoreTileActor tile : cache.values()) {
                    this.cache.add(asset.getTextureRegion(), tile.getX(),
                            tile.getY(),
                            asset.getTextureRegion().getRegionWidth() * scaleFactor,
                            asset.getTextureRegion().getRegionHeight() * scaleFactor);
                }
                Config.currentLocation.tileGridCacheId = this.cache.endCache();
            }
        }
    }

    public void addBaseTileCoords(ObjectMap<TileActor.TileType, IntMap<Array<Short[]>>> baseTileCache) {
    }

    private void populateCacheWithBaseTiles() {
    }

    @Override
    public void dispose() {
        // The grid id lives on the location, so it is reset here; otherwise it would point into
        // the disposed cache.
        Config.currentLocation.tileGridCacheId = -1;
        cache.clear();
        cache.dispose();
        waterShader.dispose();
    }

    /**
     * Finds tile as a whole entry inside list. A match counts only when it is not preceded by a
     * digit or '-' and not followed by a digit. Example: in "-16,-4;-6,-41", tile "-6,-4" is found
     * at index 7 but rejected because '1' precedes it, and found at index 14 but rejected because
     * '1' follows it, so the result is false.
     */
    private static boolean containsTile(String list, String tile) {
        for (int i = list.indexOf(tile); i >= 0; i = list.indexOf(tile, i + 1)) {
            int end = i + tile.length();
            if ((i == 0 || "-0123456789".indexOf(list.charAt(i - 1)) < 0)
                    && (end == list.length() || !Character.isDigit(list.charAt(end))))
                return true;
        }
        return false;
    }

    /**
     * SpriteCache.clear invalidates every cache id, so the detail lists and the tile grid id are
     * dropped along with it.
     */
    public void clear() {
        cache.clear();
        backgroundMap.clear();
        cacheBackgroudDetails.clear();
        Config.currentLocation.tileGridCacheId = -1;
    }

    /**
     * Rebuilds the backgrounds of the current location from a .tmx path. Example:
     * "maps/town/bg.tmx" gives the atlas "maps/town/pack.atlas" and the map name "maps/town/bg". A
     * null path leaves everything cleared.
     */
    public void reloadBgCache(String bgFilePath, boolean isShittyDevice) {
        String packFilePath = packName;
        clear();

        String mapName;


        if (bgFilePath != null) {
            packFilePath = bgFilePath.substring(0, bgFilePath.lastIndexOf("/") + 1) + "pack.atlas";
            packFilePath = updatePackPathforShittyDevices(packFilePath, isShittyDevice);
            mapName = bgFilePath.replace(".tmx", "");
            CacheDetail cacheDetail = new CacheDetail();
            cacheDetail.setLocation(Config.currentLocation);
            // The map is loaded twice with separate CacheDetails: first for regular tiles, then
            // with isPostRender true for tilesets whose names start with "bottom-". Each
            // Background builds its caches in its constructor.
            Background background = new Background(mapName, false, packFilePath, cacheDetail);
            cacheBackgroudDetails.add(background.cacheDetail);

            cacheDetail = new CacheDetail();
            cacheDetail.setLocation(Config.currentLocation);
            Background bg2 = new Background(mapName, true, packFilePath, cacheDetail);

            BaseLocation.Location location = Config.currentLocation;
            // The location's total size is its span in base tiles times the base tile size. For
            // example, map columns 0..40 with 128-pixel tiles give a width of 5120.
            location.setTotalGameWidth((location.getMapEndX() - location.getMapStartX()) * TiledAsset.getTileWidth());
            location.setTotalGameHeight((location.getMapEndY() - location.getMapStartY()) * TiledAsset.getTileHeight());
            cacheBackgroudDetails.add(bg2.cacheDetail);
        }
    }

    /**
     * Returns the "pack_shitty.atlas" variant only when the flag is set and that file resolves;
     * otherwise the original path comes back unchanged.
     */
    String updatePackPathforShittyDevices(String packFilePath, boolean isShittyDevice) {
        String updatedPath = packFilePath;
        if (!isShittyDevice)
            return updatedPath;

        String shittyPackFilePath = packFilePath.replace("pack.atlas", "pack_shitty.atlas");
        boolean shittyPackExists = GameAssetManager.assetResolver.exists(shittyPackFilePath, false, true);
        if (shittyPackExists) updatedPath = shittyPackFilePath;

        return updatedPath;
    }

    public String getPackFileName() {
        return packName;
    }


    /**
     * GLSL fragment source that samples u_texture and outputs the sampled colour as it is. LOWP
     * expands to lowp only under GL ES.
     */
    public static String getNoiseFragmentShader() {
        return "#ifdef GL_ES\n"
                + "#define LOWP lowp\n"
                + "precision mediump float;\n"
                + "#else\n"
                + "#define LOWP \n" + "#endif\n"
                + "varying LOWP vec4 v_color;\n"
                + "varying vec2 v_texCoords;\n"
                + "uniform sampler2D u_texture;\n"
                + "uniform float noise;\n"
                + "void main()                                  \n"
                + "{                                            \n"
                + "  \tvec4 initColor = texture2D(u_texture, v_texCoords);\n"
                + "  \tgl_FragColor = vec4(initColor.r, initColor.g, initColor.b, initColor.a);\n"
                + "}";
    }

    public void onSwitchLocation() {
        // Drops any shader left on the cache so the next location starts with the default one.
        cache.setShader(null);
    }

    @Override
    public void onPreRender(OrthographicCamera camera) {
        render(camera, false, true);
    }

    @Override
    public void onRender(OrthographicCamera camera) {
        render(camera, false, false);
    }

    @Override
    public void onPostRender(OrthographicCamera camera) {
        render(camera, true, false);
    }

    public void onSetShader(ShaderProgram shader) {
        cache.setShader(shader);
    }

    public void removeCacheDetail(CacheDetail cacheDetail) {
        cacheBackgroudDetails.removeValue(cacheDetail, true);
    }

    @Override
    public void setShader(ShaderProgram shader) {
    }

    /**
     * Per-tileset drawing options, parsed in Background.init from the tileset name prefix and, for
     * CustomTileSet, from its properties.
     */
    private static class TileSetInfo {
        private boolean flipX = false;
        private boolean flipY = false;
        private float scaleX = 1.0f;
        private float scaleY = 1.0f;
        private float tileSizeX = 1.0f;
        private float tileSizeY = 1.0f;
        private boolean isPostRender = false;
        private boolean isPath = false;
        public String[] effectFiles;
        public String[] spineEffects;
        TileActor.TileType tileType = TileActor.TileType.LAND;
    }

    /**
     * One pass over a Tiled map. It keeps either the regular tiles or the "bottom-" tiles,
     * depending on cacheDetail.isPostRender, and turns each map cell into one BackgroundPart.
     */
    private class Background {
        private TiledMap map;
        private CacheDetail cacheDetail = new CacheDetail();
        private Color backgroundColor;
        private String packFilePath;

        /**
         * Bounds over all added parts. They start at 0, so the recorded box always includes the
         * origin.
         */
        private float minX = 0;
        private float maxX = 0;
        private float minY = 0;
        private float maxY = 0;

        /**
         * Iso coordinates of every path tile that was not excluded, including those outside the
         * path bounds.
         */
        private Array<int[]> tiles = new Array<int[]>();

        /**
         * Reuses the parsed map of ref and only rebuilds the caches, with either a new pack path
         * or the one ref used.
         */
        private Background(Background ref, boolean isPostRender, String newPackPath, CacheDetail cacheDetail) {
            map = ref.map;
            this.cacheDetail = (cacheDetail != null) ? cacheDetail : new CacheDetail();
            this.cacheDetail.isPostRender = isPostRender;
            init(newPackPath != null ? newPackPath : ref.packFilePath);
        }

        private Background(String bgFileNam, boolean isPostRender, String packFilePath, CacheDetail cacheDetail) {
            String tmxFileName = bgFileNam + ".tmx";
            FileHandle tmxFile = GameAssetManager.assetResolver.resolve(tmxFileName, false);
            map = TiledLoader.createMap(tmxFile);
            this.cacheDetail = (cacheDetail != null) ? cacheDetail : new CacheDetail();
            this.cacheDetail.isPostRender = isPostRender;
            this.packFilePath = packFilePath;
            if (this.packFilePath == null) {
                // Without an explicit pack, the atlas is taken from the .tmx file's own folder.
                this.packFilePath = tmxFile.parent().child("pack.atlas").path();
            }
            this.packFilePath = AssetStorage.getRelativeAssetPath(this.packFilePath);
            init(this.packFilePath);
        }

        private Background(String bgFileNam, boolean isPostRender, String packFilePath) {
            this(bgFileNam, isPostRender, packFilePath, null);
        }

        private void init(String bgPackFilePath) {
            // "background-color" is "r,g,b" in 0..255. For example, "51,102,255" becomes (0.2,
            // 0.4, 1.0, 1). It also replaces bgColor, which is used when the shader FBOs are
            // cleared.
            if (backgroundColor == null) {
                String backgroundColorStr = map.properties.get("background-color");
                if (backgroundColorStr != null) {
                    String[] split = backgroundColorStr.split(",");
                    if (split.length > 2) {
                        float r = Float.parseFloat(split[0]) / 255;
                        float g = Float.parseFloat(split[1]) / 255;
                        float b = Float.parseFloat(split[2]) / 255;
                        backgroundColor = new Color(r, g, b, 1);
                        bgColor = backgroundColor;
                    }
                }
            }
            // A missing property becomes an empty string, so containsTile never matches.
            String excludeTiles = map.properties.get("excluded_tiles");
            if (excludeTiles == null)
                excludeTiles = "";

            if (backgroundColor != null) {
                KiwiGame.getInstance().backgroundColor.set(backgroundColor);
                Config.CURRENT_LOCATION.backgroundColor = backgroundColor;
            } else {
                KiwiGame.getInstance().backgroundColor.set(Config.CURRENT_LOCATION.backgroundColor);
            }

            updateMapIsoBounds();
            Vector2 mapOffset = getMapOffset(map);

            IntMap<PackedAsset> assetMap = new IntMap<PackedAsset>();
            IntMap<TileSetInfo> tileSetInfoMap = new IntMap<TileSetInfo>();

            long startTime = System.currentTimeMillis();

            // First pass: requests every tileset texture and then blocks until the asset manager
            // finishes, so the loads in the second pass find their atlases ready. The "-x", "-y"
            // and "-xy" suffixes are stripped from the tileset name; for example, "trees-xy" looks
            // up region "trees".
            for (TileSet tileSet : map.tileSets) {
                String tilesetFileName = tileSet.imageName;
                tilesetFileName = tilesetFileName.split(".png")[0];
                tilesetFileName = tilesetFileName.substring(tilesetFileName.lastIndexOf("/") + 1);
                if (tileSet.name.endsWith("-x")) {
                    tilesetFileName = tileSet.name.split("-x")[0];
                } else if (tileSet.name.endsWith("-y")) {
                    tilesetFileName = tileSet.name.split("-y")[0];
                } else if (tileSet.name.endsWith("-xy")) {
                    tilesetFileName = tileSet.name.split("-xy")[0];
                }

                TextureAsset asset = PackedAsset.getTiledAsset(bgPackFilePath, tilesetFileName, 1, 1);
                asset.setFilters(AssetConfig.DEFAULT_OPTIMIZATED_FILTER, AssetConfig.DEFAULT_OPTIMIZATED_FILTER);
                asset.isLoaded();
            }
            TextureAsset.getAssetManager().finishLoading();

            // Second pass: builds the options and asset for each tileset, keyed by firstgid. Tile
            // ids are looked up by that key, so a cell is drawn only when its id equals some
            // tileset's firstgid.
            for (int i = 0; i < map.tileSets.size(); i++) {
                TileSet tileSet = map.tileSets.get(i);
                String tilesetFileName = tileSet.imageName;
                tilesetFileName = tilesetFileName.split(".png")[0];
                tilesetFileName = tilesetFileName.substring(tilesetFileName.lastIndexOf("/") + 1);

                TileSetInfo tileSetInfo = new TileSetInfo();
                // Tilesets named "bottom-..." belong to the post-render pass, and "path-..." marks
                // path tiles. The isPath property can also turn path on, but it never turns it
                // off.
                tileSetInfo.isPostRender = tileSet.name.startsWith("bottom-");
                tileSetInfo.isPath = tileSet.name.startsWith("path-");
                if (tileSet instanceof CustomTileSet) {
                    CustomTileSet cTileSet = (CustomTileSet) tileSet;
                    if (cTileSet.hasProperty("scaleX"))
                        tileSetInfo.scaleX = cTileSet.getIntProperty("scaleX");
                    if (cTileSet.hasProperty("scaleY"))
                        tileSetInfo.scaleY = cTileSet.getIntProperty("scaleY");
                    if (cTileSet.hasProperty("tileSizeX"))
                        tileSetInfo.tileSizeX = cTileSet.getIntProperty("tileSizeX");
                    if (cTileSet.hasProperty("tileSizeY"))
                        tileSetInfo.tileSizeY = cTileSet.getIntProperty("tileSizeY");
                    if (cTileSet.hasProperty("isPath"))
                        tileSetInfo.isPath = true;
                    if (cTileSet.hasProperty("tileType")) {
                        tileSetInfo.tileType = getTileType(cTileSet.getProperty("tileType"));
                    }
                    if (cTileSet.hasProperty("flipX"))
                        tileSetInfo.flipX = true;
                    if (cTileSet.hasProperty("flipY"))
                        tileSetInfo.flipY = true;
                    if (cTileSet.hasProperty("effects"))
                        tileSetInfo.effectFiles = cTileSet.getProperty("effects").split(",");
                    if (cTileSet.hasProperty("spineEffects")) {
                        tileSetInfo.spineEffects = cTileSet.getProperty("spineEffects").split(",");
                    }
                }

                PackedAsset asset = PackedAsset.getTiledAsset(bgPackFilePath, tilesetFileName, 1, 1);
                asset.setFilters(AssetConfig.DEFAULT_OPTIMIZATED_FILTER, AssetConfig.DEFAULT_OPTIMIZATED_FILTER);

                asset.load();
                asset.setAsBlockingAsset();
                assetMap.put(tileSet.firstgid, asset);

                tileSetInfoMap.put(tileSet.firstgid, tileSetInfo);
            }

            BackgroundPart currentCache = null;
            cacheDetail.width = map.tileWidth;
            cacheDetail.height = map.tileHeight;

            // Cells per part on each axis. They start at 1 and are only ever lowered to the map
            // size or set to 1, so each part holds at most one cell of one layer.
            int cacheTileVerticalCount = 1;
            int cacheTileHorizontalCount = 1;

            if (map.width < cacheTileHorizontalCount)
                cacheTileHorizontalCount = map.width;
            if (map.height < cacheTileVerticalCount)
                cacheTileVerticalCount = map.height;

            // number of base tiles covered by one map tile
            int tileVSpan = (int) AssetConfig.scale(map.tileWidth) / TiledAsset.getTileWidth();
            int tileHSpan = (int) AssetConfig.scale(map.tileHeight) / TiledAsset.getTileHeight();
            if (tileVSpan > 2)
                cacheTileHorizontalCount = 1;
            if (tileHSpan > 2)
                cacheTileVerticalCount = 1;

            // the dimension property is only parsed; the loops use the map's own size
            String completeMapDim = map.properties.get("completeMapDimension");
            if (completeMapDim != null) {
                String[] bgSize = completeMapDim.split(",");
                Integer.parseInt(bgSize[0]);
                Integer.parseInt(bgSize[1]);
            }
            int bgHeight = map.height;
            int bgWidth = map.width;
            int xEndOffset = 0;
            int yEndOffset = 0;

            Vector2 vector2 = new Vector2();
            // Runs per layer. xi goes 0, -1, ..., -(height - 1) and yi goes 0, -1, ..., -(width -
            // 1); the tile array is indexed by the negated values, i.e. tiles[row][column].
            for (int l = 0; l < map.layers.size(); l++) {
                TiledLayer layer = map.layers.get(l);
                Vector2 layerOffset = getLayerOffset(layer);

                for (int xi = xEndOffset; xi > xEndOffset - bgHeight - (cacheTileHorizontalCount - 1); xi -= cacheTileHorizontalCount) {
                    for (int yi = yEndOffset; yi > yEndOffset - bgWidth - (cacheTileVerticalCount - 1); yi -= cacheTileVerticalCount) {
                        BackgroundPart cache = new BackgroundPart();
                        for (int k = 0; k < cacheTileVerticalCount; k++) {
                            int yTile = yi + k;
                            BaseLocation.Location location = Config.currentLocation;
                            if (cacheDetail.getLocation() != null)
                                location = cacheDetail.getLocation();
                            // Converts the cell to base-tile iso coordinates. For example, xi = -3
                            // with span 2 gives xIso = -6.
                            int xIso = xEndOffset - (xEndOffset - xi) * tileVSpan;
                            for (int m = 0; m < cacheTileHorizontalCount; m++) {
                                int xTile = xi + m;
                                int yIso = yEndOffset - (yEndOffset - yi) * tileHSpan;
                                int isoXOffset = (int) layerOffset.x + (int) mapOffset.x;
                                int isoYOffset = (int) layerOffset.y + (int) mapOffset.y;
                                CoreTileActor.getMapCoordsFromIsoCoords(xIso, yIso, vector2);
                                // For tiles spanning more than one base tile, the position is
                                // shifted back by half the extra span, and the scaled map and
                                // layer offsets are added.
                                if (tileVSpan > 1)
                                    vector2.x = vector2.x - (tileVSpan - 1) * TiledAsset.getTileWidth() / 2 + AssetConfig.scale(isoXOffset);
                                if (tileHSpan > 1)
                                    vector2.y = vector2.y - (tileHSpan + 1) * TiledAsset.getTileHeight() / 2 + AssetConfig.scale(isoYOffset);
                                int tileId = map.layers.get(l).tiles[xEndOffset - xTile][yEndOffset - yTile];
                                PackedAsset asset = assetMap.get(tileId);
                                if (asset == null)
                                    continue;
                                TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion) asset.getTextureRegion();
                                TileSetInfo tileSetInfo = tileSetInfoMap.get(tileId);
                                // Cells whose tileset belongs to the other pass are skipped, so
                                // each tile ends up in exactly one of the two Backgrounds.
                                if (cacheDetail.isPostRender && !tileSetInfo.isPostRender)
                                    continue;
                                if (!cacheDetail.isPostRender && tileSetInfo.isPostRender)
                                    continue;

                                if (tileSetInfo.isPath) {
                                    // Registers every base tile of the footprint, stepping back
                                    // from (xIso, yIso). For example, size 2x1 at (-6, -4) yields
                                    // (-6, -4) and (-7, -4). Entries listed in excluded_tiles are
                                    // skipped.
                                    for (int xS = 0; xS < tileSetInfo.tileSizeX; xS++) {
                                        for (int yS = 0; yS < tileSetInfo.tileSizeY; yS++) {
                                            String excludeTileLocation = (xIso - (xS)) + "," + (yIso - yS);
                                            // The excluded_tiles text holds entries like "x,y"; a match must not
                                            // be part of a longer number.
                                            if (containsTile(excludeTiles, excludeTileLocation))
                                                continue;
                                            tiles.add(new int[]{xIso - xS, yIso - yS});
                                            if (isWithinIsoBound(xIso - xS, yIso - yS)) {
                                                UserAssetStaticRenderer.getInstance().createTile(xIso - xS, yIso - yS, tileSetInfo.tileType);
                                            }
                                        }
                                    }
                                }

                                boolean flipX = false;
                                boolean flipY = false;
                                // Per-cell flip flags are stored as layer properties keyed
                                // "row-col": "0" flips X, "1" flips Y and "2" flips both.
                                String tileCoord = (xEndOffset - xTile) + "-" + (yEndOffset - yTile);
                                String tileProperty = map.layers.get(l).properties.get(tileCoord);
                                if (tileProperty != null) {
                                    if (tileProperty.equals("2")) {
                                        flipX = flipY = true;
                                    } else if (tileProperty.equals("0")) {
                                        flipX = true;
                                    } else if (tileProperty.equals("1")) {
                                        flipY = true;
                                    }
                                }

                                if (region != null) {
                                    // The centre of the cell's footprint, minus the scaled
                                    // distance from the trimmed region to the centre of the
                                    // untrimmed image, so atlas whitespace trimming does not shift
                                    // the sprite.
                                    float xAll = vector2.x + (TiledAsset.getTileWidth() * tileVSpan) / 2 - AssetConfig.scale(tileSetInfo.scaleX * (region.originalWidth / 2 - region.offsetX), asset.isLowResAsset());
                                    float yAll = vector2.y + (TiledAsset.getTileHeight() * tileHSpan) / 2 - AssetConfig.scale(tileSetInfo.scaleY * (region.originalHeight / 2 - region.offsetY), asset.isLowResAsset());
                                    cache.add(region.getTexture(), xAll, yAll,
                                            AssetConfig.scale(region.getRegionWidth(),asset.isLowResAsset()),
                                            AssetConfig.scale(region.getRegionHeight(),asset.isLowResAsset()),
                                            region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(),
                                            flipX, flipY, tileSetInfo.scaleX, tileSetInfo.scaleY, 0);
                                }
                                // Particle effects from the map's effects/particle folder are
                                // placed at the footprint centre in the location's after-object
                                // group.
                                if (tileSetInfo.effectFiles != null) {
                                    for (String effectFile : tileSetInfo.effectFiles) {
                                        String effectsFolder = map.tmxFile.parent().child("effects/particle").path();
                                        effectFile = effectsFolder + "/" + effectFile;
                                        PooledParticleEffect particleEffect = PooledParticleEffect.get(effectFile, AssetStorage.getRelativeAssetPath(effectsFolder));
                                        location.getAfterObjectGroup().addEffect(particleEffect, vector2.x + (TiledAsset.getTileWidth() * tileVSpan) / 2, vector2.y + (TiledAsset.getTileHeight() * tileHSpan) / 2);
                                        particleEffect.onComplete();
                                    }
                                }
                                // Spine effects from effects/spine are loaded synchronously and
                                // added as images at the same footprint centre.
                                if (tileSetInfo.spineEffects != null) {
                                    for (String spineFile : tileSetInfo.spineEffects) {
                                        String spineFolder = AssetStorage.getRelativeAssetPath(map.tmxFile.parent().child("effects/spine").path());
                                        SkeletalAsset sAsset = SkeletalAsset.get(spineFolder + "/" + spineFile);
                                        sAsset.setAsBlockingAsset();

                                        TextureAssetImage image = new TextureAssetImage(sAsset, sAsset, false);
                                        image.setX(vector2.x + (TiledAsset.getTileWidth() * tileVSpan) / 2);
                                        image.setY(vector2.y + (TiledAsset.getTileHeight() * tileHSpan) / 2);
                                        location.getAfterObjectGroup().addActor(image);
                                    }
                                }
                            }
                        }
                        // done is true only if at least one sprite was added, so empty cells
                        // create no cache id and no part.
                        if (cache.done()) {
                            currentCache = cache;
                            EventLogger.GENERAL.debug("CacheManager BG : Cache Added with id " + currentCache.cacheId);
                            add(currentCache);
                            currentCache = null;
                        }
                    }
                }
            }
            addTileGrid();
        }

        /**
         * Matching is case-insensitive and checks for "coast" before "water". Anything else is
         * LAND.
         */
        TileActor.TileType getTileType(String str) {
            TileActor.TileType type = TileActor.TileType.LAND;
            if (str.toLowerCase().contains("coast")) {
                type = TileActor.TileType.COAST;
            } else if (str.toLowerCase().contains("water")) {
                type = TileActor.TileType.WATER;
            }
            return type;
        }

        boolean isWithinIsoBound(int xIso, int yIso) {
            boolean iswithinBound = true;
            if (xIso < pathIsoMinBound.x) {
                iswithinBound = false;
            } else if (xIso > pathIsoMaxBound.x) {
                iswithinBound = false;
            } else if (yIso < pathIsoMinBound.y) {
                iswithinBound = false;
            } else if (yIso > pathIsoMaxBound.y) {
                iswithinBound = false;
            }
            return iswithinBound;
        }

        /**
         * Both coordinates of a bound must parse. A missing or non-numeric property throws and is
         * caught, so that bound keeps its current value, which is shared across maps in this
         * manager.
         */
        public void updateMapIsoBounds() {
            try {
                int min_path_iso_x = Integer.parseInt(map.properties.get("min_path_iso_x"));
                int min_path_iso_y = Integer.parseInt(map.properties.get("min_path_iso_y"));
                pathIsoMinBound.set(min_path_iso_x, min_path_iso_y);
            } catch (Exception e) {
            }
            try {
                int max_path_iso_x = Integer.parseInt(map.properties.get("max_path_iso_x"));
                int max_path_iso_y = Integer.parseInt(map.properties.get("max_path_iso_y"));
                pathIsoMaxBound.set(max_path_iso_x, max_path_iso_y);
            } catch (Exception e) {
            }
        }

        /**
         * A missing or invalid offset gives (0, 0). The same holds for getLayerOffset.
         */
        public Vector2 getMapOffset(TiledMap map) {
            Vector2 vector = new Vector2();
            try {
                int map_x_offset = Integer.parseInt(map.properties.get("map_x_offset"));
                int map_y_offset = Integer.parseInt(map.properties.get("map_y_offset"));
                vector.set(map_x_offset, map_y_offset);
            } catch (Exception e) {
            }
            return vector;
        }

        public Vector2 getLayerOffset(TiledLayer layer) {
            Vector2 vector = new Vector2();
            try {
                int layer_x_offset = Integer.parseInt(layer.properties.get("layer_x_offset"));
                int layer_y_offset = Integer.parseInt(layer.properties.get("layer_y_offset"));
                vector.set(layer_x_offset, layer_y_offset);
            } catch (Exception e) {
            }
            return vector;
        }

        private void add(BackgroundPart part) {
            cacheDetail.parts.add(part);
            if (minX > part.bottomLeft.x)
                minX = part.bottomLeft.x;
            if (maxX < part.topRight.x)
                maxX = part.topRight.x;
            if (minY > part.bottomLeft.y)
                minY = part.bottomLeft.y;
            if (maxY < part.topRight.y)
                maxY = part.topRight.y;
        }
    }

    /**
     * Wraps a single texture region in its own CacheDetail with no location, so it draws in every
     * location. The returned detail is what removeCacheDetail expects.
     */
    public CacheDetail addBackgroundPart(TextureAsset tAsset, float x, float y, float width, float height, boolean isPostRender) {
        CacheDetail cacheDetail = new CacheDetail();
        cacheDetail.isPostRender = isPostRender;
        BackgroundPart bgPart = new BackgroundPart();
        bgPart.add(tAsset.getTexture(), x, y, width, height, tAsset.getTextureRegion().getRegionX(), tAsset.getTextureRegion().getRegionY(),
                tAsset.getTextureRegion().getRegionWidth(), tAsset.getTextureRegion().getRegionHeight(), false, false);
        // Since add always opens a cache, done returns true here and the detail is always
        // registered.
        if (bgPart.done()) {
            cacheDetail.parts.add(bgPart);
            cacheBackgroudDetails.add(cacheDetail);
        }
        return cacheDetail;
    }

    /**
     * A single SpriteCache cache plus its world-space box for culling. add and done must run back
     * to back for each part, because the shared SpriteCache defines only one cache at a time.
     */
    private class BackgroundPart {
        private int cacheId;
        /**
         * Starts inverted (max for min, min for max) so the first add sets the real bounds.
         */
        private Vector2 bottomLeft = new Vector2(Integer.MAX_VALUE, Integer.MAX_VALUE);
        private Vector2 topRight = new Vector2(Integer.MIN_VALUE, Integer.MIN_VALUE);
        private Vector2 bottomRight = new Vector2();
        private Vector2 topLeft = new Vector2();
        private boolean isCulled = false;
        private boolean isCacheOn = false;

        private void add(Texture texture, float x, float y, float width, float height, int u, int v, int uWidth, int vHeight, boolean flipX, boolean flipY) {
            add(texture, x, y, width, height, u, v, uWidth, vHeight, flipX, flipY, 1.0f, 1.0f, 0);
        }

        private void add(Texture texture, float x, float y, float width, float height, int u, int v, int uWidth, int vHeight, boolean flipX, boolean flipY, float scaleX, float scaleY, float rotation) {
            if (!isCacheOn) {
                cache.beginCache();
                isCacheOn = true;
            }
            // The origin is 0,0, so scaling grows the sprite right and up from (x, y), which is
            // what the bounds below assume.
            cache.add(texture, x, y, 0, 0, width, height, scaleX, scaleY, rotation, u, v, uWidth, vHeight, flipX, flipY);

            if (bottomLeft.x > x)
                bottomLeft.x = x;
            if (bottomLeft.y > y)
                bottomLeft.y = y;
            if (topRight.x < x + width * scaleX)
                topRight.x = x + width * scaleX;
            if (topRight.y < y + height * scaleY)
                topRight.y = y + height * scaleY;
        }

        /**
         * Closes the cache, stores its id, and derives the other two corners from bottomLeft and
         * topRight.
         */
        private boolean done() {
            if (isCacheOn) {
                isCacheOn = false;
                cacheId = cache.endCache();
                bottomRight.y = bottomLeft.y;
                bottomRight.x = topRight.x;
                topLeft.x = bottomLeft.x;
                topLeft.y = topRight.y;
                return true;
            }
            return false;
        }
    }

    /**
     * A list of background parts drawn together, limited to one location when loc is set, and
     * drawn in the post-render pass when isPostRender is true.
     */
    public class CacheDetail {
        public Array<BackgroundPart> parts = new Array<BackgroundPart>(false, 10);
        private float width, height;
        private BaseLocation.Location loc;
        private boolean isPostRender;

        public CacheDetail() {
            super();
        }

        /**
         * Copies the size and location only; the copy starts with no parts and isPostRender false.
         */
        public CacheDetail(CacheDetail cacheDetail) {
            super();
            width = cacheDetail.width;
            height = cacheDetail.height;
            loc = cacheDetail.loc;
        }

        public BaseLocation.Location getLocation() {
            return loc;
        }

        public void setLocation(BaseLocation.Location location) {
            this.loc = location;
        }
    }
}
