/*
 * Plays tracks for one mini-game at a time. setMiniGame picks the game, and playNextTrack keeps
 * only tracks whose file name contains that name, caching each list per name. pause acts only
 * while a game is set and then clears it, so no track is chosen until setMiniGame is called again.
 */
package com.draviria.core.assets.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiniGameSoundManager extends BackgroundSoundManager {
    private Map<String, List<SoundAsset>> miniGameSounds = null;
    private String currentMiniGame = null;

    public void setMiniGame(String miniGameName){
        currentMiniGame = miniGameName;
    }

    public void pause(){
        if(currentMiniGame != null){
            super.pause();
            currentMiniGame = null;
        }
    }

    @Override
    protected void playNextTrack(){
        if (canPlay() && soundAssets.size() > 0 && currentMiniGame != null) {
            if(miniGameSounds==null){
                miniGameSounds = new HashMap<String, List<SoundAsset>>();
            }
            if(!miniGameSounds.containsKey(currentMiniGame)){
                ArrayList<SoundAsset> sounds = new ArrayList<SoundAsset>();
                for(SoundAsset sound : soundAssets){
                    if(sound.getFileName().contains(currentMiniGame)){
                        sounds.add(sound);
                    }
                }
                miniGameSounds.put(currentMiniGame, sounds);
            }
            // nextInt needs at least one matching file. Any current track is stopped before the
            // new one starts.
            int backgroundMusicIndex = randomNumber.nextInt(miniGameSounds.get(currentMiniGame).size());
            if (currentPlaying != null) {
                currentPlaying.stop();
            }
            SoundAsset nextToPlay = miniGameSounds.get(currentMiniGame).get(backgroundMusicIndex);
            Long duration = lengthMap.get(nextToPlay);
            if (duration != null) {
                currentPlaying = nextToPlay;
                currentPlaying.play();
                // endTime is the full duration from now, with no played position subtracted.
                endTime = System.currentTimeMillis() + duration;
            }

        }
    }
    
    /**
     * Cached lists are dropped along with the assets, so they are rebuilt from the current
     * soundAssets.
     */
    protected void clear(){
        super.clear();
        if (miniGameSounds != null){
            miniGameSounds.clear();
        }
    }

    @Override
    protected void dispose() {
        super.dispose();
        if (miniGameSounds != null){
            miniGameSounds.clear();
        }
    }
}
