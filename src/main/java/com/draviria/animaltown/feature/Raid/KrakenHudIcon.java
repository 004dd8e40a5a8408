/*
 * Draws a small HUD icon for one user kraken. It shows a base image picked by kraken id, a face
 * picked from feed progress, an optional join bubble, and either a countdown or a status label,
 * depending on the kraken's status. The constructor makes the icon its own click listener and
 * builds the layout. When the countdown ends, the model handles the expiry and populateUi runs
 * again. Clicks either open the kraken popup or fade the icon out, and the end of the fade removes
 * the kraken through the network manager.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class KrakenHudIcon extends VerticalContainer implements TimerListener, ActionCompleteListener {

	private UserKraken userKraken;
	TimerLabel counter ;
	private RaidFishingPopup raidFishingPopup;
	
	public KrakenHudIcon(UserKraken _userKraken,RaidFishingPopup _raidFishingPopup) {
		super(WidgetId.RAID_KRAKEN_HUD,(int)AssetConfig.scale(RaidConfig.krakenHudWidth),(int)AssetConfig.scale(RaidConfig.krakenHudHeight));
		
		// The click listener is set on the icon's listener before that listener is attached, so
		// taps on the icon reach click.
		getListener().setClickListener(this);
		addListener(getListener());
		raidFishingPopup = _raidFishingPopup;
		userKraken = _userKraken;
		// Layout reads both userKraken and raidFishingPopup, so it runs only after both fields are
		// set.
		initializeLayout();
	}
	

	private void initializeLayout()
	{	
		addJoinSymbol();
		TextureAssetImage khi 			= new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath + "krakenhudicons/"+ userKraken.getKrakenId()+ ".png", false));
		khi.setX(0);
		khi.setY(0);
		addActor(khi);
					
		populateUi();
		
	}
	
	private void addExpressions() {
		// Share of the total feed reached, as a percentage; for example, a current feed of 30 out
		// of 120 gives 3000 / 120 = 25.
		float currentSatisfactionPercentage = (userKraken.getCurrentFeed() * 100) / userKraken.getKrakenTotalFeed() ;
		String expressionFilePath = RaidConfig.raidBasePath + "krakenhudicons";
		// Index 0 is the sad/neutral boundary and index 1 is the neutral/happy boundary; with 40
		// and 80, a value of 25 shows sad, 60 shows neutral and 80 shows happy.
		if ( currentSatisfactionPercentage < raidFishingPopup.raidModel.getKrakenExpressionMS()[0] ) {
			//sad expression
			expressionFilePath += "/hudsad.png";
		}else {
			if ( currentSatisfactionPercentage < raidFishingPopup.raidModel.getKrakenExpressionMS()[1] ) {
				//neutral expression
				expressionFilePath += "/hudneutral.png";
			}else {
				//happy expression
				expressionFilePath += "/hudhappy.png";
			}
		}
		
		TextureAssetImage expressionsImage = new TextureAssetImage(TextureAsset.get(expressionFilePath, false));
		// Centers the face horizontally, moved left by the model's scaled X offset, and places it
		// that scaled Y offset below the icon's top edge.
		expressionsImage.setX(getWidth() / 2f - expressionsImage.getWidth() / 2f - AssetConfig.scale((float)raidFishingPopup.raidModel.krakenHudExpressionXOffset));
		expressionsImage.setY(getHeight() - AssetConfig.scale((float)raidFishingPopup.raidModel.krakenHudExpressionYOffset));
			
		
		
		addActor(expressionsImage);
	}


	private void addJoinSymbol() {
		// The bubble is shown only while the kraken is DISCOVERED and this user's own feed is
		// still zero.
		if ( userKraken.getStatus() ==  UserKrakenStatus.DISCOVERED && userKraken.getUserFeed() == 0 ){
			TextureAssetImage joinImage = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath + "krakenhudicons/joinbubble.png",true));
			joinImage.setScaleX(0.6f);
			joinImage.setScaleY(0.6f);
			joinImage.setX(getX() + AssetConfig.scale(45));
			joinImage.setY(getY() + AssetConfig.scale(37));
			addActor(joinImage);
		}
	}


	/**
	 * Called from the constructor and again from onTimeUp; on the later call counter is already
	 * set, so the else branch hides it and adds a status label.
	 */
	private void populateUi() {
		addExpressions();
		if ( userKraken.getStatus() ==  UserKrakenStatus.DISCOVERED){
			
			
			// Counts down to the kraken's end time and reports to this icon as its TimerListener,
			// which leads to endTimer.
			counter = new TimerLabel(userKraken.getEndTime(), "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE), this);
			counter.setX(AssetConfig.scale(32));
			counter.setAlignment(Align.center, Align.center);
			counter.setY(AssetConfig.scale(27));
			addActor(counter);
		}else {
			if(counter != null){
				counter.setVisible(false);
			}
		
			Label statusLabel = new Label("",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
			statusLabel.setY(AssetConfig.scale(27));
			statusLabel.setAlignment(Align.center, Align.center);
			addActor(statusLabel);
			if ( userKraken.getStatus() ==  UserKrakenStatus.SATISFIED ){
				// Codes come from RaidConfig: -1 means the winner is still being decided (label
				// "scoring"), 0 means nothing for this user (unsatisfied text, then fade out), and
				// 1 or 2 means a contributor who can claim.
				int winStatus = RaidNetworkManager.getInstance().getUserWinstatusFromSatisfiedKraken(userKraken);
				if ( winStatus != RaidConfig.waitingForWinner){
					if ( winStatus == RaidConfig.userNoneStatus) {
						statusLabel.setText(raidFishingPopup.raidModel.getMetadata("kraken_unsatisfied_status"));
						popOut();
					}else {
						statusLabel.setText(raidFishingPopup.raidModel.getMetadata("claim"));
					}
				}else {
					statusLabel.setText(raidFishingPopup.raidModel.getMetadata("scoring"));
				}
			}else
			if ( userKraken.getStatus() ==  UserKrakenStatus.UNSATISFIED ){
				statusLabel.setText(raidFishingPopup.raidModel.getMetadata("kraken_unsatisfied_status"));
				popOut();
			}else
			if ( userKraken.getStatus() ==  UserKrakenStatus.WAITING ){
				statusLabel.setText(raidFishingPopup.raidModel.getMetadata("kraken_waiting_status"));
			}
				
			// Centering uses the label's width after its text is set; a status outside the three
			// handled cases keeps an empty label.
			statusLabel.setX(getWidth() / 2f - statusLabel.getWidth() / 2f);
		}
	}
	
	private void onTimeUp(){
		// The model handles the expiry before the redraw, so populateUi reads whatever status that
		// leaves on userKraken.
		raidFishingPopup.raidModel.onKrakenJustExpired(userKraken);
		populateUi();
	}
	
	@Override
	public void endTimer() {
		onTimeUp();
		
	}

	@Override
	public void notifyTimerUpdate() {
	}
	

	// fades the icon out; onActionCompleted runs once the fade is done
	private void popOut() {
		addAction(Actions.fadeOut(RaidConfig.fadeOutAnimationTime),this);
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// Mirrors the status label: krakens that give this user nothing fade out, and every other
		// case opens the kraken popup with the "krakenhud" string.
		if ( userKraken.getStatus() ==  UserKrakenStatus.UNSATISFIED ){
			popOut();
		}else
		if ( userKraken.getStatus() ==  UserKrakenStatus.SATISFIED ){
			int winStatus = RaidNetworkManager.getInstance().getUserWinstatusFromSatisfiedKraken(userKraken);
			if (winStatus!= RaidConfig.waitingForWinner)	{	
				if ( winStatus== RaidConfig.userNoneStatus) {
					popOut();
				}else {
					raidFishingPopup.showKrakenPopup(false,userKraken,"krakenhud");
				}
			}else {
				raidFishingPopup.showKrakenPopup(false,userKraken,"krakenhud");
			}	
		}else {	
			raidFishingPopup.showKrakenPopup(false,userKraken,"krakenhud");
			
		}
	}

	@Override
	public void onActionCompleted(Action action) {
		// Runs once the fade ends. The kraken is removed through the network manager, and its
		// status becomes SUBMERGING only when no kraken popup is currently found.
		RaidNetworkManager.getInstance().removeKraken(userKraken);
		RaidKrakenPopup rkp = (RaidKrakenPopup)PopupGroup.getInstance().findPopUp(WidgetId.RAID_KRAKEN_POPUP);
		if(rkp == null)
		{
		userKraken.setStatus(UserKrakenStatus.SUBMERGING);
		}
		
	}
	
}
