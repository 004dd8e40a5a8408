/*
 * Turns a region of a sprite sheet into a frame animation. The constructor fixes the grid
 * geometry, and each reset reloads the texture region, slices it into equal cells and rebuilds
 * animation from the first numberOfFrames cells read row by row. animation stays null until reset
 * has run.
 */
package com.draviria.animaltown.ui.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.draviria.core.assets.TextureAsset;

public class UiAnimationAsset extends TextureAsset{
    public static String animeName = "ui/animation/iconparticlespritesheet.png";
    
    /**
     * 218 by 357 pixels in 2 columns and 5 rows gives 109 by 71 pixel frames, because 357/5
     * truncates, with 10 frames shown at 6 per second.
     */
    public static UiAnimationAsset DOOBER_ANIME = new UiAnimationAsset(animeName, 0, 0, 218, 357, 2, 5, 10, 6f);
    
    private int frameRows;
    private int frameCols;
    public int numberOfFrames;
    public float fps;
    public int frameWidth;
    public int frameHeight;
    public GameAnimation animation = null;
    
    public UiAnimationAsset(String fileName, int x, int y, int w, int h, int FRAME_COLS, int FRAME_ROWS, int numberOfFrames, float fps) {
        super(fileName, x, y, w, h, false);
        this.frameHeight = h / FRAME_ROWS;
        this.frameWidth = w / FRAME_COLS;
        this.frameRows = FRAME_ROWS;
        this.frameCols = FRAME_COLS;
        this.numberOfFrames = numberOfFrames;
        this.fps = fps;
    }
    
    @Override
    protected void reset() {
        super.reset();
        TextureRegion tr = getTextureRegion();
        
        TextureRegion[][] temp = tr.split(frameWidth, frameHeight);
        
        TextureRegion[] animFrames = new TextureRegion[numberOfFrames];
        Vector2[] UandU2 = new Vector2[numberOfFrames];
        
        int index = 0;
        for (int i=0; i<frameRows; i++)
            for (int j=0; j<frameCols && index != numberOfFrames; j++, index++) {
                UandU2[index] = new Vector2(temp[i][j].getU(), temp[i][j].getU2());
                animFrames[index] = temp[i][j];
            }    
        // Frame duration is the reciprocal of fps, so 6 fps gives about 0.167 seconds per frame;
        // each frame's u and u2 are passed alongside it.
        animation = new GameAnimation(1.0f/fps, animFrames, UandU2);
    }
    
    public UiAnimationAsset(String fileName, int x, int y, int w, int h, int FRAME_COLS, int FRAME_ROWS) {
        // Uses every cell at 12 fps, so a 3 by 4 grid yields 12 frames lasting one second in all.
        this(fileName, x, y, w, h, FRAME_COLS, FRAME_ROWS, FRAME_COLS * FRAME_ROWS, 12);
    }
}
