/*
 * Represents one tappable tile of the Flick-n-Win grid, sharing flick and axe counters with a
 * model and reporting to its grid container. A tap spends one flick from the model, updates the
 * parent popup's remaining-moves label and starts a two-stage flip animation. When the second
 * stage ends, onActionCompleted looks up this tile's id in the container's reward list and shows
 * either a numbered axe image or a reward with doobers. The container's first-tile flag makes the
 * popup's remaining-moves action run only on the first tap that spends a flick.
 */
package com.draviria.animaltown.feature.flickNwin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;

public class FlickNWinGridBlock extends Container implements ActionCompleteListener {



	int minAxeUncoveredForRewardAllocation;
	/**
	 * Becomes true once this tile has spent a flick.
	 */
	boolean isClicked = false;
	float timeElapsed = 0;
	FlickNWinGridContainer.RewardTypeFlick rewardType;
	FlickNWinGridContainer parentContainer;
	FlickNWinModel model;
	
	public FlickNWinGridBlock(IWidgetId widgetId,FlickNWinGridContainer parentContainer,FlickNWinModel model) {
		super(widgetId);
		this.parentContainer = parentContainer;
		this.model = model;
		// Tile registers itself as its own listener so taps reach click.
		this.setTouchable(Touchable.enabled);
		setListener(this);
		addListener(getListener());
	}
	
	public void addFlipAction(boolean attachListener){
		// Transform is enabled on this group and its parent so the scale actions visibly resize
		// the tile's children.
		getParent().setTransform(true);
		setTransform(true);
		setOrigin(getWidth()/2, getHeight()/2);
		// Origin is centred, so squeezing the width to 1% over 0.25 s collapses the tile toward
		// its middle like a card turning.
		Action hideAction = Actions.sequence(Actions.scaleTo(0.01f, 1f, 0.25f));
		addAction(hideAction);
		
		// Show waits 0.25 s, exactly the hide duration, then widens over 0.35 s; only with
		// attachListener does its end (about 0.6 s after the tap) call onActionCompleted and
		// reveal the content.
		Action showAction = Actions.sequence(Actions.delay(0.25f), Actions.scaleTo(1f, 1f, 0.35f));
		if(attachListener){
			addAction(showAction, this);
		}else{
			addAction(showAction);
		}
	}
	
	public void addScaleAction(float delay){
		// Pulse after the given delay: grow to 115% over 0.4 s, then shrink back over 0.4 s.
		Action scaleAction = Actions.sequence(Actions.delay(delay), Actions.scaleTo(1.15f, 1.15f, 0.4f), Actions.scaleTo(1f, 1f, 0.4f));
		addAction(scaleAction);
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		
		// With no flicks left the whole grid stops taking touches and this tile is not flipped.
		if(model.getRemainingFlickCount() <= 0){
			parentContainer.setTouchable(Touchable.disabled);
		}else{
			// Flag is cleared after the first tap that spends a flick, so addActionRemainingMoves
			// runs once per round.
			if(parentContainer.getIsFirstTileClicked()){
				parentContainer.setIsFirstTileClicked(false);
				parentContainer.getParentPopup().addActionRemainingMoves();
			}
			
			addFlipAction(true);
			// Disabled straight away so the same tile cannot spend a second flick while flipping.
			setTouchable(Touchable.disabled);
			model.setRemainingFlickCount(model.getRemainingFlickCount()-1);
			
			// Checked after the decrement: a tap at 2 remaining leaves 1 and turns the label red.
			if(model.getRemainingFlickCount() == 1){
				parentContainer.getParentPopup().setRemainingMovesLabelColor(Color.RED);
			}
			
			// Label shows remaining over total, e.g. "3/5" with 3 of 5 flicks left.
			String text = model.getRemainingFlickCount()+"/"+GameParameter.totalFlickCount;
			parentContainer.getParentPopup().setTextRemaininMovesMovesContainer(text);
			setIsClicked(true);
		}
		
	}

	public void setRewardType(FlickNWinGridContainer.RewardTypeFlick rewardType) {
		this.rewardType = rewardType;
	}

	public FlickNWinGridContainer.RewardTypeFlick getRewardType() {
		return rewardType;
	}	
	
	public boolean getIsClicked() {
		return isClicked;
	}

	private void setIsClicked(boolean isClicked) {
		this.isClicked = isClicked;
	}

	// Called once the flip animation ends: reveals either an axe or a reward.
	@Override
	public void onActionCompleted(Action action) {
		// Empties the tile before the revealed content is added.
		clear();
		// Reward list, keyed by this tile's widget id, decides whether it hides an axe.
		if(parentContainer.getFlickNWinRewardList().get(widgetId).equals(FlickNWinGridContainer.RewardTypeFlick.AXE)){
			model.increaseUncoveredAxeBlockCount();
			// Count is raised before the path is built, so the second axe found loads
			// ui/flick_n_win/2.png.
			String imagePath = "ui/flick_n_win/"+model.getUncoveredAxeBlockCount()+".png";
			UiAsset bg = new UiAsset(TextureAsset.get(imagePath, false));
			TextureAssetImage  rewardImage = new TextureAssetImage(bg);
			addActor(rewardImage);
			parentContainer.addMotionAction(bg, model.getUncoveredAxeBlockCount(), (WidgetId) widgetId);
		}else{
		FeatureReward featureReward = model.getFeatureReward();
		
		String quantityText = "+"+Integer.toString(featureReward.quantity);
		
		
		setBackground(UiAsset.FLICK_N_WIN_BLOCK_BG);
		// Revealed reward tile stays untouchable; doobers are spawned from it and the resource
		// count is then updated with the same reward.
		setTouchable(Touchable.disabled);
		
			parentContainer.addDoobers(featureReward, this, (WidgetId) widgetId);
			parentContainer.updateResourceCount(featureReward);
		}
	}
	
	

	/**
	 * Shows an axe image numbered from the container's currentAxeUncoveredCount, without changing
	 * any counter or starting a motion action.
	 */
	public void attachAxeImage(){
		clear();
		String imagePath = "ui/flick_n_win/"+parentContainer.currentAxeUncoveredCount+".png";
		UiAsset bg = new UiAsset(TextureAsset.get(imagePath, false));
		TextureAssetImage  rewardImage = new TextureAssetImage(bg);
		addActor(rewardImage);
	}
	
	
}
