/*
 * A special upgrade slot in the pie baker panel that moves from LOCKED to UNLOCKED to ACHIEVED,
 * where owning its collectable means ACHIEVED. Layout builds the parent's widgets, then updateUi
 * adds the lock overlay, buy button or achieved label for the current state, plus the item image.
 * refreshUi rebuilds everything once the state advances, and buying halves the cherry frequency.
 */
package com.draviria.animaltown.feature.piebaker;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.actors.PieBakerActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.quests.ChallengeTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

public class PieBakerSpecialItem extends UpgradeItem {
	
	@Override
	public void initializeLayout() {
		super.initializeLayout();
		setBackground(UiAsset.PIE_BAKER_SLOT4);
		updateUi();
	}
	
	/**
	 * The id comes from the first task of the pie baker quest, so the quest must be set and that
	 * task must be a ChallengeTask; a subtype X gives double_X_collectable.
	 */
	public static String getPieBakerSpecialItemId() {
		ChallengeTask task = (ChallengeTask) PieCalculator.pieBakerQuest.getQuestTasks().get(0);
		return "double_" + task.getSubType() + "_collectable";
	}
	
	public PieBakerSpecialItem(float width, float height, Collectable collectable) {
		super(width, height, collectable);
	}
	
	@Override
	public void populateFields() {
		super.populateFields();
		// Ownership overrides whatever state the parent worked out.
		if (User.getCollectableCount(collectable.id) > 0) {
			setState(ItemState.ACHIEVED);
		}
	}
	
	private void updateUi() {
		ItemState state = getState();
		switch (state) {
		case LOCKED:
			lockContainer = new Container(UiAsset.PIE_BAKER_LOCK_ITEM);
			lockContainer.add(new Label(reqText, KiwiGame.getSkin().get(LabelStyleName.BOLD_10_WHITE.getName(), Label.LabelStyle.class)));
			addActor(lockContainer);
			// Locked and achieved slots ignore touches; only the unlocked slot, with its buy
			// button, accepts them.
			setTouchable(Touchable.disabled);
			break;
		case UNLOCKED:
			addBuyButton(WidgetId.PIE_UPGRADE_ITEM_BUY);
			setTouchable(Touchable.enabled);
			break;
		case ACHIEVED:
			addAchievedLabel();
			setTouchable(Touchable.disabled);
			break;
			
		default:
			break;
		}
		
		TextureAssetImage img = new TextureAssetImage(collectable.getTextureAsset(), collectable.getDefaultInventoryTextureAsset(), true);
		img.setY(AssetConfig.scale(28.0f));
		addActor(img);
	}
	
	@Override
	public void refreshUi() {
		if (stateChanged()) {
			setTransitionState(TransitionState.TRANSITION);
			transitionStartTime = Utility.getCurrentEpochTimeOnServer();
			// clear removes every child, so the parent layout and the state widgets are rebuilt
			// from scratch. transitionStartTime marks when the change happened, and a glow
			// highlights it.
			clear();
			super.initializeLayout();
			updateUi();
			addGlow();
		}
	}
	
	private boolean stateChanged() {
		// Advances at most one step per call, so a locked item that is already owned shows
		// UNLOCKED first and reaches ACHIEVED on a later refresh.
		boolean changed = true;
		if (getState() == ItemState.LOCKED && checkUnlocked()) {
			setState(ItemState.UNLOCKED);
		} else if (getState() == ItemState.UNLOCKED && checkAchieved()){
			setState(ItemState.ACHIEVED);
		} else {
			changed = false;
		}
		return changed;
	}
	
	private boolean checkAchieved() {
		return (User.getCollectableCount(collectable.id)>0);
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId)widgetId;
		switch (widgetIdEnum) {
		case PIE_UPGRADE_ITEM_BUY:
			// Integer halving floored at one: 8 becomes 4, 3 becomes 1, and 1 stays 1.
			PieBakerProperties.cherryFrequency = Math.max(1, PieBakerProperties.cherryFrequency/2);
			PieBakerActor.updateResources(collectable, 1, resource, costQuantity);
			PieBakerActor.refreshUi();
			break;
		default:
			break;
		}
	}
}
