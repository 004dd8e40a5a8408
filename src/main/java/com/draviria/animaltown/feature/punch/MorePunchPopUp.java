/*
 * A popup that sells extra punches from three plans held by the PunchModel. The constructor first
 * tells the notifier that the popup is shown and active. It then lays out a title, a brown panel,
 * an announcer image and three buy buttons, each bound to plan index 0, 1 or 2, and asks the
 * notifier to force-close the exit popup. Every button click comes back through click. A purchase
 * id tries the matching plan and always calls onPunchPurchase, and the close button resets the
 * board. The popup is stashed only after a successful purchase or a close, and both stash
 * overloads clear the active flag again.
 */
package com.draviria.animaltown.feature.punch;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;

public class MorePunchPopUp extends GenericMiniGamePopup implements IClickListener {

	/**
	 * The constructor calls this before any check, so a null listener fails at construction; click
	 * and both stash overloads also use it unchecked.
	 */
	MorePunchNotifier listener;
	PunchModel model;
	/**
	 * Callbacks into the hosting punch game: purchase done, board reset, active-state and
	 * show-count bookkeeping, and closing the exit popup.
	 */
	public interface MorePunchNotifier
	{
		void onPunchPurchase();
		void resetGameBoard();
		void setMorePunchPopUpActive(boolean active);
		void forceCloseExitPopUp();
		void setMorePopupshowCount();
	}
	
	/**
	 * The notifier calls come before layout, and model is assigned before initializeLayout because
	 * addPurchaseTicketsWindow reads it.
	 */
	public MorePunchPopUp(PunchModel model, MorePunchNotifier listener)
	{
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.MORE_PUNCH_POPUP, PunchOutConfig.punch_out_more, PunchOutConfig.punch_popup);
		this.listener = listener;
		listener.setMorePopupshowCount();		
		listener.setMorePunchPopUpActive(true);
		this.model = model;
		initializeLayout();
	}
	
	public void initializeLayout()
	{
		// The title sits 45 scaled units below the popup's top and spans its full width, with a
		// small close button that reports CLOSE_BUTTON to click.
		initTitleDescAndCloseButton(UiText.KEEP_PUNCHING.getText().toUpperCase(),
				UiText.KEEP_PUNCHING_SUB_TITLE.getText().toUpperCase(),LabelStyleName.EVERYONE_BUSY_POPUP_TITLE,
				LabelStyleName.NORMAL_14_CUSTOM_BROWN,
				(int)(this.getHeight() - AssetConfig.scale(45)),(int)(AssetConfig.scale(-10)),(int)(this.getWidth()),UiAsset.CLOSE_BUTTON_SMALL, false);
		
		// A 300x235 scaled brown panel placed at (194, 41) as a backdrop behind the buy buttons.
		InsetSize cellSize = new InsetSize((int)(AssetConfig.scale(300)), (int)(AssetConfig.scale(235)));
		Container cont = new Container(cellSize, UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_3);
		cont.setX(AssetConfig.scale(194));
		cont.setY(AssetConfig.scale(41));
		this.addActor(cont);
		TextureAssetImage sideImage = new TextureAssetImage(UiAsset.PUNCH_MORE_ANNOUNCER);
		sideImage.setScale(0.7f);
		sideImage.setX(AssetConfig.scale(28));
		sideImage.setY(AssetConfig.scale(-70));
		this.addActor(sideImage);
		VerticalContainer rightContainer = new VerticalContainer();
		addPurchaseTicketsWindow(model, rightContainer);
		// The three buttons stack vertically on the right side, padded in from the right and
		// bottom edges.
		this.add(rightContainer).expand().right().padRight(AssetConfig.scale(55)).padBottom(AssetConfig.scale(25));
		// Runs after the layout is built, so the exit popup is closed once this popup is ready.
		if(listener != null)
		{
			listener.forceCloseExitPopUp();
		}
	}

	
	/**
	 * Builds three buttons that differ only in plan index and widget id. getPunchPlans must hold
	 * at least three plans, and each must have at least one PlanItem, or an index exception is
	 * thrown.
	 */
	public void addPurchaseTicketsWindow(PunchModel model, VerticalContainer rightContainer){
		UiAsset uiAssetButtonBG           =   UiAsset.BUY_BUTTON_TEXTURE_ASSET;
		// Sets the flag on the asset returned by the enum constant, so all three buttons here use
		// auto-calculated dimensions.
		uiAssetButtonBG.getAsset().autoCalculateDimensions = true;
		// AXE is the default; the switch copies AXE, GOLD or SILVER across, and any other resource
		// leaves AXE.
		DbResource.Resource punchResource = DbResource.Resource.AXE; 
		
		
		switch(model.getResource())
		{
			case AXE:
				punchResource = DbResource.Resource.AXE;
				break;
			case GOLD:
				punchResource = DbResource.Resource.GOLD;
				break;
			case SILVER:
				punchResource = DbResource.Resource.SILVER;
				break;
		}
		
		// Label style for the cost comes from the popup's own skin, while the button style below
		// comes from the game-wide skin.
		Label.LabelStyle valueLabelStyle  =   skin.getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN.getName(), Label.LabelStyle.class); 
		
		TextButton.TextButtonStyle mainButtonLabelStyle        =   KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);

		// The first item's quantity of plan 0 fills every '#' in the button text; a quantity of 5
		// turns the # into 5.
		int  buyTicketCount     =   ((PlanItem)((Plan)model.getPunchPlans().get(0)).getPlanItems().get(0)).getQuantity();
		int             spacing         =   (int) AssetConfig.scale(0);
		
		// The icon asset name is the upper-cased resource name plus _BUY_BUTTON, so a name of gold
		// would give GOLD_BUY_BUTTON. The same ticket id serves as button and sub-button id, so
		// either one reports PURCHASE_PUNCH_TICKET3 to click.
		CompositeButton cButton         =  
				new CompositeButton(null, uiAssetButtonBG, 
						valueLabelStyle, UiAsset.getAssetByName((Utility.toUpperCase(punchResource.getAbsoluteName()))+"_BUY_BUTTON"), 
						mainButtonLabelStyle, 
						WidgetId.PURCHASE_PUNCH_TICKET3, WidgetId.LABEL_NAME, WidgetId.PURCHASE_PUNCH_TICKET3, 
				""+((Plan)model.getPunchPlans().get(0)).getCost(), UiText.PUNCH_EXTRA_TICKET_BUTTON_TEXT.getText().replace("#", ""+(buyTicketCount)), 
						this, false);
		// A punch icon drawn over the button at 80% scale, offset (130, 23).
		TextureAssetImage image = new TextureAssetImage(UiAsset.PUNCH_ICON);
		image.setScale(0.8f);
		image.setX(AssetConfig.scale(130));
		image.setY(AssetConfig.scale(23));
		cButton.addActor(image);
		rightContainer.add(new TransformableContainer(cButton)).pad(spacing);
		cButton.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(50)).padRight(AssetConfig.scale(20));
		cButton.getSubButtonCell().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(45)).padBottom(AssetConfig.scale(17));
		((TextButton)cButton.getSubButtonCell().getWidget()).getCells().get(0).padLeft(AssetConfig.scale(25)).padBottom(AssetConfig.scale(10));
		
		// The count variable is reused here for plan 1; plan 2 follows the same pattern below.
		buyTicketCount     =   ((PlanItem)((Plan)model.getPunchPlans().get(1)).getPlanItems().get(0)).getQuantity();
		CompositeButton cButton2         =  
				new CompositeButton(null, uiAssetButtonBG, 
						valueLabelStyle, UiAsset.getAssetByName((Utility.toUpperCase(punchResource.getAbsoluteName()))+"_BUY_BUTTON"), 
						mainButtonLabelStyle, 
						WidgetId.PURCHASE_PUNCH_TICKET4, WidgetId.LABEL_NAME, WidgetId.PURCHASE_PUNCH_TICKET4, 
				""+((Plan)model.getPunchPlans().get(1)).getCost(), UiText.PUNCH_EXTRA_TICKET_BUTTON_TEXT.getText().replace("#", ""+(buyTicketCount)), 
						this, false);
		TextureAssetImage image2 = new TextureAssetImage(UiAsset.PUNCH_ICON);
		image2.setScale(0.8f);
		image2.setX(AssetConfig.scale(130));
		image2.setY(AssetConfig.scale(23));
		cButton2.addActor(image2);
		rightContainer.add(new TransformableContainer(cButton2)).pad(spacing);
		cButton2.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(50)).padRight(AssetConfig.scale(20));
		cButton2.getSubButtonCell().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(45)).padBottom(AssetConfig.scale(17));
		((TextButton)cButton2.getSubButtonCell().getWidget()).getCells().get(0).padLeft(AssetConfig.scale(25)).padBottom(AssetConfig.scale(10));
		
		buyTicketCount     =   ((PlanItem)((Plan)model.getPunchPlans().get(2)).getPlanItems().get(0)).getQuantity();
		CompositeButton cButton3         =  
				new CompositeButton(null, uiAssetButtonBG, 
						valueLabelStyle, UiAsset.getAssetByName((Utility.toUpperCase(punchResource.getAbsoluteName()))+"_BUY_BUTTON"), 
						mainButtonLabelStyle, 
						WidgetId.PURCHASE_PUNCH_TICKET5, WidgetId.LABEL_NAME, WidgetId.PURCHASE_PUNCH_TICKET5, 
				""+((Plan)model.getPunchPlans().get(2)).getCost(), UiText.PUNCH_EXTRA_TICKET_BUTTON_TEXT.getText().replace("#", ""+(buyTicketCount)), 
						this, false);
		TextureAssetImage image3 = new TextureAssetImage(UiAsset.PUNCH_ICON);
		image3.setScale(0.8f);
		image3.setX(AssetConfig.scale(130));
		image3.setY(AssetConfig.scale(23));
		cButton3.addActor(image3);
		rightContainer.add(new TransformableContainer(cButton3)).pad(spacing);
		cButton3.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(50)).padRight(AssetConfig.scale(20));
		cButton3.getSubButtonCell().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(45)).padBottom(AssetConfig.scale(17));
		((TextButton)cButton3.getSubButtonCell().getWidget()).getCells().get(0).padLeft(AssetConfig.scale(25)).padBottom(AssetConfig.scale(10));
	}
	
	
	/**
	 * No extra textures are requested for this popup.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// The cast assumes every id sent here is a WidgetId.
		WidgetId id = (WidgetId)widgetId;
		// Stays false for unhandled ids and failed purchases, so the popup stays open.
		boolean isPurchaseSucessful = false;
		switch(id)
		{	
			case PURCHASE_PUNCH_TICKET3:
				// TICKET3, TICKET4 and TICKET5 map to plans 0, 1 and 2, the same order used to
				// build the buttons; onPunchPurchase fires whether or not the purchase succeeded.
				isPurchaseSucessful = model.checkAndPurchasePunch((Plan)model.getPunchPlans().get(0));
				listener.onPunchPurchase();
				break;
				
			case PURCHASE_PUNCH_TICKET4:
				isPurchaseSucessful = model.checkAndPurchasePunch((Plan)model.getPunchPlans().get(1));
				listener.onPunchPurchase();
				break;
				
			case PURCHASE_PUNCH_TICKET5:
				isPurchaseSucessful = model.checkAndPurchasePunch((Plan)model.getPunchPlans().get(2));
				listener.onPunchPurchase();
				break;
				
			// Closing resets the board and forces the stash below.
			case CLOSE_BUTTON:
				listener.resetGameBoard();
				isPurchaseSucessful = true;
				break;
		}
		
		if(isPurchaseSucessful)
		{
			this.stash(true);
		}
		
	}
	
	@Override
	public void stash()
	{
		// Both overloads clear the active flag after the base stash, so the notifier sees the
		// popup as inactive however it was hidden.
		super.stash();
		listener.setMorePunchPopUpActive(false);
	}
	
	@Override
	public void stash(boolean closeAction)
	{
		super.stash(closeAction);
		listener.setMorePunchPopUpActive(false);
	}
}
