/*
 * Drives one boost slot of the grotto mini game: an image button that uses the boost, a details
 * panel with a description and a buy button, and a badge showing how many the user owns. Clicks
 * come back to click through the self-backed listener. The image button uses one boost and then
 * passes it to the PowerUpHandler, while any other OK-button click buys one with a resource. Both
 * paths send a COLLECTABLE_UPDATE to the server and update the user's local counts at once. The
 * slot's look is then refreshed from the power-up's count. All widget lookups go by child
 * position, so they depend on the order in which init puts the nodes.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.grotto.PowerUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

import java.util.HashMap;
import java.util.Map;

public class PowerUpWidgetData extends UICreatorDataProvider.UICreatorContainerData { 
 
	/**
	 * Created in the field initializer, so it already exists when init hands it to the image
	 * button.
	 */
	private UICreatorContainerListener listener = new UICreatorContainerListener(this);
	private PowerUpHandler powerUpHandler;

	private BoostButtonData dataBoostButton011;

	private PowerUp power;
	
	public PowerUpWidgetData(PowerUp power, PowerUpHandler powerHandler) {
		this.power = power;
		this.powerUpHandler = powerHandler;
		init();
	}

	protected void init() {
		UICreatorDataProvider.UICreatorButtonData  dataContainer200 = new UICreatorDataProvider.UICreatorButtonData();
        dataContainer200.buttonText = "";
        // Routing clicks through this object's listener lets click recognise the image button by
        // its "container2" suffix.
        dataContainer200.clickListener = listener;
		put("container2", dataContainer200);

		UICreatorDataProvider.UICreatorContainerData  dataDetails01 = new UICreatorDataProvider.UICreatorContainerData();

			UICreatorDataProvider.UICreatorLabelData  dataTextLabel010 = new UICreatorDataProvider.UICreatorLabelData();
			// This text and the count label below are replaced at apply time. refreshBeforeUse
			// sets the description, and checkAndAddGlow writes the owned count.
			dataTextLabel010.text = "Reveal a tile";
			dataDetails01.put("TextLabel", dataTextLabel010);

			dataBoostButton011 = new BoostButtonData(this, power.getCost(), power.getResource());
			dataDetails01.put("boostButton", dataBoostButton011);
		put("Details", dataDetails01);

		UICreatorDataProvider.UICreatorContainerData  dataContainer02 = new UICreatorDataProvider.UICreatorContainerData();

			UICreatorDataProvider.UICreatorLabelData  dataLabel020 = new UICreatorDataProvider.UICreatorLabelData();
			dataLabel020.text = "10";
			dataContainer02.put("label", dataLabel020);
		put("container", dataContainer02);

	}
	
	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
		
	}

	public PowerUp getPowerUp(){
		return power;
	}
	
	@Override
	public void apply(Container widget) {
		super.apply(widget);
		refreshBeforeUse();
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId wId = (WidgetId) widgetId;
		// The image button and the buy button both report OKAY_BUTTON, and only the suffix tells
		// them apart. A use is skipped when none are owned or when the handler reports another
		// boost already in use. The look is refreshed in every case.
		switch(wId){
			case OKAY_BUTTON:
				if(wId.getSuffix().equalsIgnoreCase("container2")){
					if(power.getCount() > 0  && !powerUpHandler.isAnyPowerUpInUse()){
						usePowerUp();
					}
				}
				else{
					buyPowerUp();
				}
				
				checkAndAddGlow(power);
				break;
		}
	}
	
	/**
	 * The new count is the stored count minus one, so 3 becomes 2. The server gets the change -1,
	 * the new total and the challenge id as field_3. The local map is updated right after the
	 * request is issued, and then the handler applies the boost.
	 */
	private void usePowerUp(){
		int oldCount = User.getCollectableCount(power.getCollectableId());
		int newCount = oldCount - 1;
		Map<String, String> extraParams = new HashMap<String, String>(1);
		extraParams.put("field_3", Quest.getFirstChallengeQuest().id);

		ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, power.getCollectableId(), -1, newCount, null, true, extraParams);
		User.getCollectables().put(power.getCollectableId(), newCount);
		
		powerUpHandler.handlePowerUp(power);
	}

	private void buyPowerUp() {
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		DbResource.Resource res = power.getResource();
		int value = power.getCost();
		
		// Buying needs a resource type, a known collectable, and an owned count below that
		// collectable's maxCount. If any of these fails, nothing happens.
		if (res != null && AssetHelper.getCollectableById(power.getCollectableId()) != null && User.getCollectableCount(power.getCollectableId()) < AssetHelper.getCollectableById(power.getCollectableId()).maxCount) {
			// Example: with a cost of 5 and 8 of the resource, -5 is stored in the difference map.
			// The code then sends +1 with the new total and diff_count "5", and applies the
			// difference locally. With only 3 of the resource, the JamPopup is shown for that
			// resource and cost instead.
			if (User.getResourceCount(res) >= value) {
				resourcesDifference.put(res, -value);
				
				int oldCount = User.getCollectableCount(power.getCollectableId());
				int newCount = oldCount + 1;
				Map<String, String> extraParams = new HashMap<String, String>();
				if(Quest.getFirstChallengeQuest() != null)
				{
					extraParams.put("field_3", Quest.getFirstChallengeQuest().id);
					
				}
				extraParams.put("diff_count", ""+value);
				ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, power.getCollectableId(),1, newCount, resourcesDifference, true, extraParams);
				User.getCollectables().put(power.getCollectableId(), newCount);
				User.updateResourceCount(resourcesDifference);
			} else {
				JamPopup.show(null, res, value, JamPopup.JamPopupSource.PEARL_DIVING, "", "");
			}
		}
	}
	
	public void refreshBeforeUse()
	{
		// The badge starts hidden, and checkAndAddGlow shows it again only when at least one boost
		// is owned.
		getBoostQuantityContainer().setVisible(false);
		if(power != null)
		{
			CoreDrawable container200BgDrawable = UICreatorContainer.getBg(power.getImageName());
			// The power-up image is sized to 63 by 62 scaled units and used as the button's up
			// state. It is also used as the disabled image when the button supports one.
			container200BgDrawable.setTotalWidth(AssetConfig.scale(63));
			container200BgDrawable.setTotalHeight(AssetConfig.scale(62));
			TextButton.TextButtonStyle container200Style = UICreatorContainer.getTextButtonStyleByName("normal_14.fnt");
			container200Style.up = container200BgDrawable;
			((TransformableButton)getImageContainer()).getButton().setStyle(container200Style);
			if (((TransformableButton)getImageContainer()).getButton() instanceof CustomDisablingTextButton) {
				((CustomDisablingTextButton)((TransformableButton)getImageContainer()).getButton()).updateDisabledImage(new Image(container200BgDrawable), 0, 0);
			}
			getDescriptionLabel().setText(power.getDescription(), false, false);
			checkAndAddGlow(power);
		}
	}
	
	private void checkAndAddGlow(PowerUp power) {
		// With at least one owned, the image is touchable and untinted, and the badge shows the
		// count. With none, the image is disabled and tinted dark gray, and the badge is hidden.
		if(power.getCount() > 0){
			getImageContainer().getButton().setTouchable(Touchable.enabled);
			getImageContainer().setColor(Color.WHITE);
			
			if(!getBoostQuantityContainer().isVisible()){
				getBoostQuantityContainer().setVisible(true);
			}
			getBoostQuantityLabel().setText("" + power.getCount() , false, false);
		}
		else{
			getImageContainer().getButton().setTouchable(Touchable.disabled);
			getImageContainer().setColor(Color.DARK_GRAY);
			getBoostQuantityContainer().setVisible(false);
		}
	}
	
	/**
	 * These positions match the order in which init puts the nodes: 0 is the image button, 1 the
	 * details panel and 2 the count badge.
	 */
	private TransformableButton getImageContainer(){
		return ((TransformableButton)((Container)getWidget()).getChildren().get(0));
	}
	
	private Container getDetailsContainer(){
		return (Container) ((Container)getWidget()).getChildren().get(1);
	}

	
	private Container getBoostQuantityContainer() {
		return (Container) ((Container)getWidget()).getChildren().get(2);
	}
	
	private IntlLabel getBoostQuantityLabel(){
		return (IntlLabel) getBoostQuantityContainer().getChildren().get(0);
	}
	
	private IntlLabel getDescriptionLabel() {
		return (IntlLabel) getDetailsContainer().getChildren().get(0);
	}
	
	private TransformableButton getBuyButtonContainer(){
		return (TransformableButton) ((Container)getDetailsContainer().getChildren().get(1)).getChildren().get(0);
	}

	private IntlLabel getBuyPriceLabel() {
		return (IntlLabel) getBuyButtonContainer().getChildren().get(2);
	}
	
	/**
	 * Implemented by the owner of the slot. handlePowerUp applies a boost that has just been used,
	 * and isAnyPowerUpInUse blocks a second use while one is active.
	 */
	public interface PowerUpHandler {
		public void handlePowerUp(PowerUp power);
		public boolean isAnyPowerUpInUse();
	}
}
