/*
 * Collects the sound name objects that the game's sound manager loads and plays. Each enum
 * constant builds one name object from its lowercased constant name. Every name object is created
 * once, when its enum is initialized, so getAllSoundNames and playback reuse the same instances.
 * getAllSoundNames returns the single static list itself, and later calls change that list again.
 * EventSoundList adds play, stop and status calls routed through SharedConfig.soundManager, plus a
 * helper that picks an opening sound from a pop-up's runtime type.
 */
package com.draviria.animaltown.sound;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.popups.FUEOutroPopUp;
import com.draviria.animaltown.ui.popups.HappinessPopUpAsync;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.NewAnimalHelperPopup;
import com.draviria.animaltown.ui.popups.XpPopUpAsync;
import com.draviria.animaltown.ui.quest.QuestComplete;
import com.draviria.core.assets.sound.AmbientSoundName;
import com.draviria.core.assets.sound.BackgroundSoundName;
import com.draviria.core.assets.sound.EventSoundName;
import com.draviria.core.assets.sound.MiniGameSoundName;
import com.draviria.core.assets.sound.SoundName;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.el.SharedConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dont rename any tag in this
 * 
 * 
 */
public class SoundList {

	/**
	 * Shared, mutable cache handed to every caller of getAllSoundNames; it only ever holds name
	 * objects taken from the enums below.
	 */
	private static List<SoundName> soundTypes = new ArrayList<SoundName>();

	/**
	 * Event sounds are added only on the first call, while the list is empty. Background and
	 * mini-game sounds are dropped from the cache and from the list, then added again on every
	 * call. Ambient sounds are appended only when not already in the list.
	 */
	public static List<SoundName> getAllSoundNames() {
		int size = 0;
		int index = 0;
		if (soundTypes.isEmpty()) {
			EventSoundList[] list = EventSoundList.values();
			// NO_SOUND is skipped so the shared placeholder name never enters the list.
			for (size = list.length, index = 0; index < size; index++) {
				EventSoundList soundName = list[index];
				if (soundName != EventSoundList.NO_SOUND) {
					soundTypes.add(soundName.soundType);
				}
			}
		}

		SharedConfig.soundManager.clear(BackgroundSoundName.class);
		SharedConfig.soundManager.clear(MiniGameSoundName.class);
		// clean up background sounds and minigame sounds from cache
		Iterator<SoundName> it = soundTypes.iterator();
		while (it.hasNext()) {
			SoundName soundName = it.next();
			if (soundName.getClass().equals(BackgroundSoundName.class)) {
				it.remove();
			}
			if (soundName.getClass().equals(MiniGameSoundName.class)) {
				it.remove();
			}
		}

		BackgroundSoundList[] backgroundSounds = BackgroundSoundList.values();
		for (size = backgroundSounds.length, index = 0; index < size; index++) {
			BackgroundSoundList soundName = backgroundSounds[index];
			soundTypes.add(soundName.soundType);

		}
		MiniGameSoundList[] miniGameSounds = MiniGameSoundList.values();
		for (size = miniGameSounds.length, index = 0; index < size; index++) {
			MiniGameSoundList soundName = miniGameSounds[index];
			soundTypes.add(soundName.soundType);

		}
		AmbientSoundList[] ambientSounds = AmbientSoundList.values();
		for (size = ambientSounds.length, index = 0; index < size; index++) {
			AmbientSoundList soundName = ambientSounds[index];
			// Ambient name objects are the same instances on every call, so this contains check
			// stops them from being added twice once the list already holds them.
			if (!soundTypes.contains(soundName.soundType)) {
				soundTypes.add(soundName.soundType);
			}

		}
		return soundTypes;
	}

	public static enum EventSoundList {
		BUTTON_TAP,
		CRYSTAL_BALL_MINI_GAME,
		DOOBER_COLLECT,
		DOOBER_DROP,
		DEBRIS_CLEAR,
		POPUP_WINDOW_CLOSE,
		POPUP_WINDOW_OPEN,
		BGS_EXPAND,
		POPUP_JAM_APPEARS,
		POPUP_QUEST_COMPLETE,
		CROPS_TREES_PLANT,
		CROPS_TREES_WATER,
		CROPS_TREES_HARVEST,
		HOUSES_TOWNBLDGS_CONSTRUCT,
		HOUSES_TOWNBLDGS_FRAME,
		HOUSES_TOWNBLDGS_HARVEST,
		POPUP_LEVELUP_HAPPINESS,
		POPUP_LEVELUP_XP,

		EDIT_MODE_PLACE_ITEM,
		EDIT_MODE_SELL_ITEM,
		BUTTON_USE_CHEER,
		HUD, NO_SOUND,
		
		SLOTS_PRIZE_AWARD,
		SLOTS_SPIN,
		SWAP_PIECE,
		LARGE_BOMB,
		MATCH_FAIL, 
		LIGHTNING_POWER_UP;

		/**
		 * Set once per constant by the constructor. Every constant here uses the no-argument
		 * constructor, so isMusic is false and each name except NO_SOUND gets Sound.class.
		 */
		public EventSoundName soundType;
		private boolean isMusic = false;

		private EventSoundList(String name, boolean isMusic) {
			this.isMusic = isMusic;
			if (name == null) {
				name = name();
			}
			// The no_sound name maps to the shared EventSoundName.NO_SOUND and gets no sound
			// class. Any other name gets a new EventSoundName built from its lowercased form, e.g.
			// BUTTON_TAP becomes button_tap.
			if(name.equalsIgnoreCase("no_sound"))
			{
				this.soundType = EventSoundName.NO_SOUND;
			}
			else
			{
				this.soundType = new EventSoundName(StringUtils.toLowerCase(name));
				if (this.isMusic) {
					this.soundType.setSoundClass(Music.class);
				} else {
					this.soundType.setSoundClass(Sound.class);
				}
			}
		}

		private EventSoundList(boolean isMusic) {
			this(null, isMusic);
		}

		private EventSoundList() {
			this(false);
		}

		public void play() {
			SharedConfig.soundManager.play(soundType);

		}

		public void stop() {
			SharedConfig.soundManager.stop(soundType);
		}

		public boolean isPlaying() {
			return (SharedConfig.soundManager.isPlaying(soundType));
		}

		/**
		 * Checks run in order and the first match wins. A pop-up of none of the listed types gets
		 * the generic window-open sound, and XpPopUpAsync, FUEOutroPopUp and NewAnimalHelperPopup
		 * share the XP level-up sound.
		 */
		public static void play(PopUp popup) {
			EventSoundList eventSound = POPUP_WINDOW_OPEN; 
			if(popup instanceof JamPopup){
				eventSound = POPUP_JAM_APPEARS;
			}
			else if(popup instanceof HappinessPopUpAsync){
				eventSound = POPUP_LEVELUP_HAPPINESS;
			}
			else if(popup instanceof XpPopUpAsync || popup instanceof FUEOutroPopUp || popup instanceof NewAnimalHelperPopup){
				eventSound = POPUP_LEVELUP_XP;
			}
			else if( popup instanceof QuestComplete){
				eventSound = POPUP_QUEST_COMPLETE;
			}
			else{
				eventSound = POPUP_WINDOW_OPEN;
			}
			eventSound.play();
		}
	}

	public static enum AmbientSoundList {
		BEE, BIRD, CROW, INSECT, LARK;

		public AmbientSoundName soundType;

		private AmbientSoundList() {

			this.soundType = new AmbientSoundName(StringUtils.toLowerCase(name()));

		}

	}

	public static enum BackgroundSoundList {
		BG1(31000);

		public BackgroundSoundName soundType;

		/**
		 * The length argument goes unchanged to BackgroundSoundName along with the lowercased
		 * name, e.g. BG1 passes bg1 and 31000.
		 */
		private BackgroundSoundList(long length) {
			this.soundType = new BackgroundSoundName(StringUtils.toLowerCase(name()), length);

		}
	}

	public static enum MiniGameSoundList {
		TREASURE_HUNT_MINI_GAME(32000);

		public MiniGameSoundName soundType;

		private MiniGameSoundList(long length) {
			this.soundType = new MiniGameSoundName(StringUtils.toLowerCase(name()), length);

		}

	}

	/**
	 * Builds background names the same way as BackgroundSoundList, but getAllSoundNames never adds
	 * these to its list.
	 */
	public static enum EnemyBackgroundSoundList {
		BG2(47000);

		public BackgroundSoundName soundType;

		private EnemyBackgroundSoundList(long length) {
			this.soundType = new BackgroundSoundName(StringUtils.toLowerCase(name()), length);

		}
	}

}
