/*
 * Names a background track loaded as Music from sounds/bg/, with its extension from
 * SoundConfig.bgMusicType.
 */
package com.draviria.core.assets.sound;

import com.badlogic.gdx.audio.Music;

public class BackgroundSoundName extends SoundName {
    public BackgroundSoundName(String name, long length) {
        super(name,length);
        setSoundClass(Music.class);
    }

    @Override
    public String getSoundFileName() {
        return "sounds/bg/"+name+"."+SoundConfig.bgMusicType;
    }

}
