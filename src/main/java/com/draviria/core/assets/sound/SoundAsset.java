/*
 * Wraps one audio file loaded through a single static GameAssetManager shared by all instances.
 * initialize must run before any constructor, because each constructor queues its file with load.
 * The Sound or Music object is fetched from the manager on first use, and getSoundClass decides
 * which: plain Sound requests become Music when the sound pool is off. play checks loading and a
 * per-asset rate limit first. The playback methods log errors rather than throw them.
 */
package com.draviria.core.assets.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.assets.IMissingAssetHandler;

import java.util.HashSet;
import java.util.Set;

public class SoundAsset {
    /**
     * File names that failed to load. getSound and getMusic skip these, and disposeOnFinish
     * empties the set.
     */
    static Set<String> failedAssets = new HashSet<String>();
    private static GameAssetManager soundAssetManager;
    private Sound sound = null;
    private Music music = null;
    private String fileName;
    private Class soundClass = Sound.class;
    private boolean looping = false;
    /**
     * Number of plays canPlay allows within one second. Zero or less turns the limit off.
     */
    private int concurrency = 1;
    private long lastPlayedTime = 0;
    private int playedIndex = 0;

    public SoundAsset(String fileName, Class soundClass,int concurrency){
        this.fileName = fileName;
        this.soundClass = soundClass;
        this.concurrency = concurrency;
        load();
    }

    public static void initialize(IMissingAssetHandler missingAssetHandler) {
        if (soundAssetManager == null) {
            soundAssetManager = new GameAssetManager(missingAssetHandler);
            soundAssetManager.setErrorListener(new SoundAssetLoadListener());
            soundAssetManager.setLoader(Sound.class, new SoundLoader(GameAssetManager.assetResolver));
            soundAssetManager.setLoader(Music.class, new MusicLoader(GameAssetManager.assetResolver));
        }
    }

    public SoundAsset(String fileName){
        this(fileName,Sound.class,1);
    }

    public SoundAsset(String fileName,int concurrency){
        this(fileName,Sound.class,concurrency);
    }

    public SoundAsset(String fileName, Class soundClass){
        this(fileName,soundClass,1);
    }
    public static void finishLoading () { soundAssetManager.finishLoading(); }

    private boolean hasFailed(){
        return failedAssets.contains(fileName);
    }

    public void setLooping(boolean looping){
        this.looping = looping;
    }

    private Class getSoundClass(){
        // load, isLoaded, getSound and getMusic all call this, so the class a file is queued under
        // matches the class it is looked up by.
        return (soundClass == Sound.class) ?  (SoundConfig.isSoundPoolEnabled ? Sound.class : Music.class) : soundClass;
    }

    public boolean isLoaded(){
        return soundAssetManager.isLoaded(fileName,getSoundClass());
    }

    public void load(){
        soundAssetManager.load(fileName,getSoundClass());
    }

    public static boolean isAllLoaded(){
        return soundAssetManager.update();
    }

    @Override
    public String toString() {
        return fileName + " : "+super.toString();
    }

    /**
     * With concurrency 2, the first call records the time and the second is allowed. A third call
     * within 1000 ms of the first is refused. A call after that resets the count and is allowed
     * without recording a new time.
     */
    private boolean canPlay(){
        boolean canplay = true;
        if(concurrency > 0){
            if(playedIndex == 0){
                lastPlayedTime = System.currentTimeMillis();
                playedIndex++;
            }else if(playedIndex < concurrency){
                 playedIndex++;
            }else if(System.currentTimeMillis() - lastPlayedTime < 1000){
             canplay = false;
            }  else{
                playedIndex = 0;
            }
        }
        return canplay;
    }

    public void pause(){
        try {
            if(getMusic() != null) {
                getMusic().pause();
            }
        }catch (Exception ex){
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to pause : " + this,ex);
        }
    }

    /**
     * Clears the rate-limit count, so the next play starts a fresh one-second window.
     */
    public void resetSound(){
        playedIndex = 0;
        lastPlayedTime = 0;
    }

    public void play(){
        try {
            // If loading has not finished, the call only advances the manager. The play request is
            // dropped, not queued.
            if (isLoaded()) {
                if (canPlay()) {
                    if (getSound() != null) {
                        getSound().play();
                    } else if (getMusic() != null) {
                        // A Music that is already playing is left alone rather than restarted.
                        if (!getMusic().isPlaying()) {
                            getMusic().play();
                        }
                    }
                }
            } else {
                soundAssetManager.update();
            }
        }catch(Exception ex){
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to play : " + this,ex);
        }
    }

    public void resume(){
        try{
            if(getMusic()!=null && !getMusic().isPlaying()){
                play();
            }
        }catch (Exception ex){
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to resume : " + this,ex);
        }
    }

    /**
     * Returns 0 for Sound assets and when the Music position cannot be read.
     */
    public float getPosition() {
        try{
            if(getMusic() != null) {
                return getMusic().getPosition();
            }

        }catch (Exception ex){
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to stop : " + this,ex);
        }
        return 0;
    }

    public void stop(){
        try {
            if (getSound() != null) {
                getSound().stop();
            } else if (getMusic() != null) {
                if (getMusic().isPlaying()) {
                    getMusic().stop();
                }
            }
        }catch (Exception ex){
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to stop : " + this,ex);
        }
    }

    public boolean isPlaying() {
        boolean playing = false;
        try {
            // Only Music can be polled, so a Sound asset always reports false.
            if (getSound() == null) {
                if (getMusic() != null) {
                    if (getMusic().isPlaying()) {
                        playing = true;
                    }
                }
            }
        }catch (Exception ex) {
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to find sound playing : " + this, ex);
        }
        return playing;
    }
    private Sound getSound(){
        if(sound == null && getSoundClass() == Sound.class && !hasFailed()){
            try {
                sound = soundAssetManager.get(fileName, Sound.class);
            }catch (GdxRuntimeException ex){
                Gdx.app.error(this.getClass().getSimpleName(), "Unable to load : " + this,ex);
            }
        }
        return sound;
    }

    public Music getMusic(){
        if(music == null && getSoundClass() == Music.class && !hasFailed()){
            try {
                music = soundAssetManager.get(fileName, Music.class);
                if(music != null){
                    // Looping is applied only when the Music is first fetched. A later setLooping
                    // does not reach an already fetched Music.
                    music.setLooping(looping);
                }
            }catch (GdxRuntimeException ex){
                Gdx.app.error(this.getClass().getSimpleName(), "Unable to load : " + this,ex);
            }
        }
        return music;
    }

    public void dispose(){
        try {
            soundAssetManager.unload(fileName);
        }catch (GdxRuntimeException ex){
            Gdx.app.error(this.getClass().getSimpleName(), "Unable to dispose : " + this,ex);
        }
    }

    public static GameAssetManager getSoundAssetManager(){
        return soundAssetManager;
    }

    /**
     * Clears the manager's assets but keeps the manager itself, so initialize does not build a new
     * one.
     */
    public static void disposeOnFinish() {
        if (failedAssets != null){
            failedAssets.clear();
        }
        if (soundAssetManager != null){
            soundAssetManager.clear();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setConcurrency(int concurrency){
        this.concurrency = concurrency;
    }
}
