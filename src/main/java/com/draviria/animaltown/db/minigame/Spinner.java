package com.draviria.animaltown.db.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.minigame.SlotReel;
import com.draviria.core.actors.TextureAssetImage;

import java.util.List;

/**
 * The turning reel of a slot machine: the symbols scroll down in a loop until stopSpin, then slow
 * down and land on the reward's symbol, and the reel is told the spin is over.
 */
public class Spinner extends Group {

	public enum State {
		STARTED, STOPPING, STOPPED
	}

	static final float SPEED = 1800f;
	static final float MIN_SPEED = 300f;

	private final List<SlotReel.Symbol> symbols;
	private final TextureAssetImage[] images;
	private final int symbolHeight;
	private final SlotReel slotReel;
	private State state = State.STOPPED;
	private float offset;
	private float speed;
	private int rewardIndex;

	public Spinner(List<SlotReel.Symbol> symbols, int symbolHeight, SlotReel slotReel) {
		this.symbols = symbols;
		this.symbolHeight = symbolHeight;
		this.slotReel = slotReel;
		images = new TextureAssetImage[symbols.size()];
		for (int i = 0; i < symbols.size(); i++) {
			images[i] = new TextureAssetImage(symbols.get(i).textureAsset);
			addActor(images[i]);
		}
		setHeight(symbolHeight);
		layoutSymbols();
	}

	public State getState() {
		return state;
	}

	public boolean isSpinning() {
		return state != State.STOPPED;
	}

	/**
	 * Starts turning; the reel will land on the symbol of the resource.
	 */
	public void startSpin(DbResource.Resource reward) {
		rewardIndex = 0;
		for (int i = 0; i < symbols.size(); i++) {
			if (symbols.get(i).resource == reward) {
				rewardIndex = i;
				break;
			}
		}
		speed = SPEED;
		state = State.STARTED;
	}

	public void stopSpin() {
		if (state == State.STARTED) {
			state = State.STOPPING;
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (state == State.STOPPED) {
			return;
		}
		float loop = symbolHeight * symbols.size();
		float target = rewardIndex * symbolHeight;
		if (state == State.STOPPING) {
			speed = Math.max(MIN_SPEED, speed * 0.97f);
			float distance = (target - offset + loop) % loop;
			if (speed <= MIN_SPEED && distance <= speed * delta) {
				offset = target;
				state = State.STOPPED;
				layoutSymbols();
				slotReel.onSpinCompleted();
				return;
			}
		}
		offset = (offset + speed * delta) % loop;
		layoutSymbols();
	}

	/**
	 * Symbol i shows at the window when offset is i symbols; the others stack above and below.
	 */
	private void layoutSymbols() {
		float loop = symbolHeight * symbols.size();
		for (int i = 0; i < images.length; i++) {
			float y = (i * symbolHeight - offset) % loop;
			if (y < -symbolHeight) {
				y += loop;
			}
			images[i].setY(-y);
		}
	}
}
