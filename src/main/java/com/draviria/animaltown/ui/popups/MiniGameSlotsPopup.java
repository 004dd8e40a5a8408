/*
 * Lays out one SlotReel per SlotMachine in a row, with a stop button below that stays hidden until
 * a spin starts. onSpinStart, onSpinStopping and onSpinStop track a single spin: between start and
 * stop, spinningReel holds the reel, the close button is disabled and click ignores its id as
 * well. The stop button asks the spinning reel to stop, and onSpinStopping disables it so it is
 * not pressed twice. Closing through stash(true) disposes every reel.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.minigame.SlotReel;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * The slots mini game: one reel a slot machine, each wagering its own resource. While a reel
 * spins the stop button shows and the popup cannot be closed.
 */
public class MiniGameSlotsPopup extends GenericMiniGamePopup {

	public static final String MINI_GAME_ID = "minigame_slots";

	private Container reels;
	private Container stopButton;
	/**
	 * Null when no reel is spinning; only one is tracked, so a second onSpinStart replaces the
	 * first reel.
	 */
	private SlotReel spinningReel;

	public MiniGameSlotsPopup(String source) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MINIGAME_SLOTS_POPUP, MINI_GAME_ID, source);
		initTitleAndCloseButton(UiText.MINIGAME_SLOTS_POPUP_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(45)), (int) getWidth(),
				UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
		reels = new Container();
		for (SlotMachine slotMachine : SlotMachine.getAllSlotMachines()) {
			reels.add(new SlotReel(slotMachine, this)).pad(AssetConfig.scale(10));
		}
		add(reels).expand();
		row();
		stopButton = new Container(this);
		stopButton.addTextButton(UiAsset.BUTTON_MID, WidgetId.MINIGAME_SLOTS_STOP_BUTTON, UiText.MINIGAME_SLOTS_STOP_SPIN.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true);
		stopButton.setVisible(false);
		add(stopButton).padBottom(AssetConfig.scale(20));
	}

	public SlotReel getSpinningReel() {
		return spinningReel;
	}

	public void onSpinStart(SlotReel reel) {
		spinningReel = reel;
		SoundList.EventSoundList.SLOTS_SPIN.play();
		stopButton.setVisible(true);
		stopButton.enableButton(WidgetId.MINIGAME_SLOTS_STOP_BUTTON);
		disableButton(WidgetId.CLOSE_BUTTON);
		// Each spin start counts as one play of the mini game.
		onGamePlayed();
	}

	public void onSpinStopping() {
		stopButton.disableButton(WidgetId.MINIGAME_SLOTS_STOP_BUTTON);
	}

	public void onSpinStop() {
		spinningReel = null;
		stopButton.setVisible(false);
		enableButton(WidgetId.CLOSE_BUTTON);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case MINIGAME_SLOTS_STOP_BUTTON:
				// Guards against a stop click arriving after the spin has already ended.
				if (spinningReel != null) {
					spinningReel.stopSpin();
				}
				break;
			case CLOSE_BUTTON:
				// Checked in addition to the disabled button, so the popup stays open while a reel
				// spins.
				if (spinningReel == null) {
					stash(true);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Closing lets the reels' symbol textures be disposed; putting the popup away keeps them.
	 */
	@Override
	public void stash(boolean byCloseButton) {
		super.stash(byCloseButton);
		if (byCloseButton) {
			// The cast holds because the constructor adds only SlotReel instances to reels.
			for (Actor reel : reels.getChildren()) {
				((SlotReel) reel).dispose();
			}
		}
	}
}
