/*
 * Plays background music through SoundAsset tracks. playNextTrack picks a random non-looping track
 * and records when it should end, while playTrack starts one chosen track on loop. When
 * SoundConfig asks for fading, the constructor starts a MusicFadingThread that waits on its lock
 * object. pause, stop, playTrack, resume or dispose set a requested state and wake it. The thread
 * then steps the volume up or down, pauses or stops the track once silent, and records the state
 * it reached. currentPlaying, volume and isGamePaused are touched from both the caller's thread
 * and the fading thread.
 */
package com.draviria.core.assets.sound;

import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.core.assets.sound.SoundConfig.MusicState;

public class BackgroundSoundManager extends SoundManager{
    /**
     * These are static, so every manager instance shares them. playTrack and pause set them.
     */
    public static boolean isBgMusicPaused = false;
    public static SoundName currentSoundName = null;

    /**
     * Track durations by asset, filled by initializeAsset and treated as milliseconds when endTime
     * is computed.
     */
    protected ObjectMap<SoundAsset, Long> lengthMap = new ObjectMap<SoundAsset, Long>();
    public MusicFadingThread fadingEffectThread = null;

    public BackgroundSoundManager(){
        if(SoundConfig.isFadingMusicRequired){
            if(fadingEffectThread == null){
                fadingEffectThread = new MusicFadingThread(MusicState.IDLE);
                Thread t = new Thread(fadingEffectThread);
                t.start();
            }
        }
    }

    @Override
    protected void initializeAsset(SoundName soundType) {
        super.initializeAsset(soundType);
        SoundAsset soundAsset = soundType.getSoundAsset();
        // Rotated tracks end on their own. Only the track given to playTrack is set to loop.
        soundAsset.setLooping(false);
        lengthMap.put(soundAsset, soundType.duration);
        soundAssets.add(soundAsset);
    }

    public void resetBackgroundSounds(){
        for(SoundAsset value : soundAssets){
            value.resetSound();
        }
    }

    protected void clear(){
        super.clear();
        lengthMap.clear();
    }

    @Override
    protected void playNextTrack(){
        int soundAssetSize = soundAssets.size();
        if(canPlay() && soundAssetSize > 0) {
            int backgroundMusicIndex = randomNumber.nextInt(soundAssetSize);
            if (backgroundMusicIndex < soundAssets.size()) {
                SoundAsset nextToPlay = soundAssets.get(backgroundMusicIndex);
                Long duration = lengthMap.get(nextToPlay);
                if (duration != null) {
                    // A new track starts only when nothing is playing. Otherwise the pick is
                    // ignored and endTime is refreshed for the current track.
                    if (currentPlaying == null || !currentPlaying.isPlaying()) {
                        currentPlaying = nextToPlay;
                        currentPlaying.play();
                    }
                }
                if(currentPlaying != null && currentPlaying.isPlaying()) {
                    // endTime subtracts what has already played. A 180000 ms track at position
                    // 30.5 s gives now + 149500.
                    endTime = System.currentTimeMillis() + lengthMap.get(currentPlaying) - (int) (currentPlaying.getPosition() * 1000);
                }
            }
        }
    }

    @Override
    protected void playTrack(SoundName soundName){
        // This is for main background music
        SoundAsset soundAsset = soundsMap.get(soundName);
        soundAsset.setLooping(true);
        currentPlaying = soundAsset;
        if(fadingEffectThread!=null){
            try {
                // The track starts silent and the fade thread raises the volume from the minimum.
                currentPlaying.getMusic().setVolume(0.0f);
            }catch(Exception e){
                e.printStackTrace();
            }
            currentPlaying.play();
            fadingEffectThread.volume = SoundConfig.MIN_VOLUME;
            // Resetting currentMusicState to IDLE makes the PLAY case fade in again, even if the
            // last fade also ended in PLAY.
            fadingEffectThread.setCurrentMusicState(MusicState.IDLE);
            // The new state and the wake-up happen under the lock the thread holds while it checks
            // its state before waiting. That way neither can fall between the check and the wait.
            synchronized (fadingEffectThread.obj) {
                fadingEffectThread.setMusicState(MusicState.PLAY);
                fadingEffectThread.resumeThread();
            }
        }else {
            currentPlaying.play();
        }
        currentSoundName = soundName;
        isBgMusicPaused = false;
    }

    @Override
    protected boolean canPlay(){
        return super.canPlay() && SoundConfig.isMusicOn;
    }

    @Override
    public void pause() {
        whetherPlay = false;
        if (currentPlaying != null){
            if(fadingEffectThread!=null) {
                // If the game is paused and a fade out is already requested, the remembered track
                // name is dropped.
                if (isGamePaused &&
                        (fadingEffectThread.getMusicState() == MusicState.STOP || fadingEffectThread.getMusicState() == MusicState.PAUSE)) {
                    currentSoundName = null;
                }
                // The fading thread does the actual pause. isGamePaused makes it pause after one
                // step instead of at silence.
                fadingEffectThread.setMusicState(MusicState.PAUSE);
                fadingEffectThread.resumeThread();
            }else {
                currentPlaying.pause();
            }
            isBgMusicPaused = true;
        }

    }

    @Override
    public void stop() {
        whetherPlay = false;
        if (currentPlaying != null){
            // stopMusicImmediately is a one-shot flag. It skips the fade, is cleared here, and
            // resets the fading thread to IDLE so a fade requested earlier does not run
            // afterwards.
            if(fadingEffectThread  != null && !SoundConfig.stopMusicImmediately) {
                fadingEffectThread.setMusicState(MusicState.STOP);
                fadingEffectThread.resumeThread();
            }
            else {
                currentPlaying.stop();
                if(SoundConfig.stopMusicImmediately) {
                    SoundConfig.stopMusicImmediately = false;
                    currentPlaying = null;
                    isGamePaused = false;
                    if(fadingEffectThread != null) {
                        fadingEffectThread.volume = SoundConfig.MIN_VOLUME;
                        fadingEffectThread.setCurrentMusicState(MusicState.STOP);
                        fadingEffectThread.setMusicState(MusicState.IDLE);
                    }

                }
            }

        }
    }

    @Override
    protected void dispose() {
        super.dispose();
        lengthMap.clear();
        if(fadingEffectThread != null){
            // running is cleared before the wake-up, so the thread leaves its loop and pauseThread
            // does not wait again.
            synchronized (fadingEffectThread.obj) {
                fadingEffectThread.running = false;
                fadingEffectThread.resumeThread();
            }
        }
    }

    @Override
    public void resume() {
        super.resume();
        if(fadingEffectThread !=null){
            // Wakes the thread so it acts on whatever state is currently requested.
            fadingEffectThread.resumeThread();
        }
    }
    //Fading Music Thread
    public class MusicFadingThread implements Runnable{
        private MusicState musicState;
        private MusicState currentMusicState;
        public float volume = 0.0f;
        private volatile boolean running = true;
        protected Object obj = new Object();
        public MusicFadingThread(MusicState defaultState){
            musicState = defaultState;
        }
        @Override
        public void run(){
            // Nothing happens until the first resumeThread.
            pauseThread();
            while(running){
                // Each pass does at most one volume step, so a newly requested state is picked up
                // between steps.
                switch (musicState) {
                    case STOP:
                    case PAUSE:
                        fadeOutMusic(musicState);
                        break;
                    case PLAY:
                        if(currentMusicState != MusicState.PLAY){
                            fadeInMusic();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        public void fadeInMusic(){
            // Every 150 ms the volume rises by MAX_VOLUME/FADE_CHUNKS, clamped at the maximum.
            // With N chunks, a fade from zero takes about N steps; the next pass then records PLAY
            // and waits.
            if(volume != SoundConfig.MAX_VOLUME){
                try {
                    Thread.sleep(150L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                volume += SoundConfig.MAX_VOLUME/SoundConfig.FADE_CHUNKS;
                if(volume >= SoundConfig.MAX_VOLUME){
                    volume = SoundConfig.MAX_VOLUME;
                }
                if(currentPlaying != null && currentPlaying.getMusic() != null){
                    try{
                        currentPlaying.getMusic().setVolume(volume);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                setCurrentMusicState(MusicState.PLAY);
                pauseThread();
            }
        }

        public void fadeOutMusic(MusicState finalMusicState) {
            // Steps down every 200 ms. A step that would go below MIN_VOLUME sets volume to the
            // minimum without passing it to the track.
            if(volume != SoundConfig.MIN_VOLUME){
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                volume -= SoundConfig.MAX_VOLUME/SoundConfig.FADE_CHUNKS;
                if(volume >= SoundConfig.MIN_VOLUME) {
                    if (currentPlaying != null && currentPlaying.getMusic() != null) {
                        try {
                            currentPlaying.getMusic().setVolume(volume);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    volume = SoundConfig.MIN_VOLUME;
                }
            }
            // At silence, or after one step when the game is paused, the track is paused. For STOP
            // and any other state it is instead stopped and released from currentPlaying.
            if(volume == SoundConfig.MIN_VOLUME || isGamePaused) {
                switch (finalMusicState){
                    case PAUSE:
                        if(currentPlaying != null) {
                            currentPlaying.pause();
                        }
                        break;
                    case STOP:
                    default:
                        if(currentPlaying != null){
                            currentPlaying.stop();
                            currentPlaying = null;
                        }
                        break;
                }
                setCurrentMusicState(finalMusicState);
                // Clear isGamePaused and, unless a new state was requested, go back to IDLE before
                // waiting, so the next wake-up starts clean.
                isGamePaused = false;
                synchronized (obj) {
                    if (musicState == finalMusicState) {
                        setMusicState(MusicState.IDLE);
                        pauseThread();
                    }
                }
            }
        }

        /**
         * Blocks until resumeThread calls notifyAll, unless the thread has been stopped.
         */
        protected void pauseThread() {
            synchronized (obj) {
                try {
                    // Skipping the wait once running is false lets dispose end the thread.
                    if (running) {
                        obj.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * notifyAll wakes a thread blocked in pauseThread. If none is waiting, the call has no
         * lasting effect.
         */
        public void resumeThread() {
            synchronized (obj) {
                obj.notifyAll();
            }
        }

        /**
         * This setter takes no lock. playTrack calls it inside synchronized(obj) so the change
         * cannot race the thread's check.
         */
        public void setMusicState(MusicState musicState) {
            this.musicState = musicState;
        }

        public MusicState getMusicState() {
            return musicState;
        }

        public MusicState getCurrentMusicState() {
            return currentMusicState;
        }

        public void setCurrentMusicState(MusicState currentMusicState) {
            this.currentMusicState = currentMusicState;
        }

    }
}
