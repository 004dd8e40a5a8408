/*
 * Names a mini-game track under sounds/bg/ whose extension comes from SoundConfig.soundType rather
 * than bgMusicType.
 */
package com.draviria.core.assets.sound;

public class MiniGameSoundName extends SoundName {
    public MiniGameSoundName(String name, long length) {
        super(name,length);
    }

    @Override
    public String getSoundFileName() {
        return "sounds/bg/"+name+"."+SoundConfig.soundType;
    }
}
