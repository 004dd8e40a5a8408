/*
 * Abstract base for resource sale popups. The constructor stores the definition and the timer
 * flag, builds the shared layout from that definition, then calls the subclass's
 * initializeContent, so fields a subclass assigns in its own constructor are not yet set while
 * these run. The layout holds the definition's title and description, a clickable info tile, an
 * optional countdown to the resource sale end and a go-to-market button. The tile and the button
 * both send GO_TO_SHOP_BUTTON, which opens the market for backedRes, so a subclass must set
 * backedRes before a click. The static check decides when the HUD icon and popup appear.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public abstract class BaseResourceSalePopUp extends PopUp implements TimerListener{

	public static String BASE_RESOURCE_SALE_POPUP_ID = "base_resource_sale";

	protected PopupDefinition myDef;

	protected IntlLabel titleLabel;
	protected Container infoTile;
	protected Container infoWindow;
	
	protected DbResource.Resource backedRes;
	
	private boolean showTimer = true;
	
	public BaseResourceSalePopUp(WidgetId widgetId, PopupDefinition def) {
		this(widgetId, def, true);
	}

	/**
	 * myDef and showTimer must be assigned before initializeLayout, which reads both.
	 */
	public BaseResourceSalePopUp(WidgetId widgetId, PopupDefinition def, boolean showTimer) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		this.showTimer = showTimer;
		myDef = def;
		initializeLayout();
		initializeContent();
	}

	protected void initializeLayout() {
		int yPos = (int) AssetConfig.scale(410f);
		GameStack titleStack = initTitleAndCloseButton("", yPos, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false, new boolean[]{false});
		// The stack returned by initTitleAndCloseButton holds the title under POPUP_TITLE; it is
		// created with an empty string and then given the definition's title.
		titleLabel = (IntlLabel) titleStack.findActor(POPUP_TITLE);
		titleLabel.setText(myDef.title);
		
		//background image for this popup.
		infoWindow = new Container(UiAsset.SHOP_SCROLL_WINDOW);
		// Centres the scroll window in the popup on both axes.
		infoWindow.setX((getWidth() -  infoWindow.getWidth())/ 2f);
		infoWindow.setY((getHeight() -  infoWindow.getHeight())/ 2f);
		addActor(infoWindow);
		TextureAssetImage narrator = new TextureAssetImage(UiAsset.RESOURCE_SALE_ANNOUNCER);
		narrator.setX(infoWindow.getX() - 1);
		narrator.setY(AssetConfig.scale(-126));
		addActor(narrator);
		
		VerticalContainer mainContainer = new VerticalContainer(UiAsset.RESOURCE_INFO_TILE.getWidth(), (int)infoWindow.getHeight());
		
		Label announcement = new IntlLabel(myDef.description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
		announcement.setAlignment(Align.bottom, Align.center);
		mainContainer.add(announcement).top().padTop(4).expandY();
		
		// Giving the tile the GO_TO_SHOP_BUTTON id and this popup as listener makes tapping it act
		// like the main button.
		infoTile = new Container(UiAsset.RESOURCE_INFO_TILE, WidgetId.GO_TO_SHOP_BUTTON);
		infoTile.setListener(this);
		infoTile.addListener(infoTile.getListener());
		mainContainer.add(infoTile).center().expand();
		infoWindow.add(mainContainer).right().expand().padRight(AssetConfig.scale(22f)).bottom().prefHeight((int)infoWindow.getHeight());
		// Timer icon and countdown are added only when showTimer is set; otherwise endTimer is
		// never triggered by this popup.
		if(showTimer){
			TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.LIMITED_TIME_ICON);
			timerIcon.setX(AssetConfig.scale(410f));
			timerIcon.setY(AssetConfig.scale(190f));
			infoWindow.addActor(timerIcon);
			// Counts down to the resource sale's end; when it expires, endTimer closes this popup.
			TimerLabel counter = new TimerLabel(GameParameter.resourceSaleEndTime, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), this);
			// Places the counter 7 scaled units to the right of the icon.
			counter.setX(timerIcon.getX() + timerIcon.getWidth() + AssetConfig.scale(7f));
			counter.setY(AssetConfig.scale(212f));
			infoWindow.addActor(counter);
		}

		// Main Go to shop button.
		addMainTextButton();
	}

	protected void addMainTextButton() {
		Cell<TransformableButton> button = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.GO_TO_MARKET.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true).bottom().expandY().padBottom(AssetConfig.scale(17f));
		// Adds extra bottom padding to the first cell inside the button.
		button.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(5f));
	}

	protected abstract void initializeContent();

	@Override
	public void click(IWidgetId widgetId) {
		switch((WidgetId)widgetId) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		case GO_TO_SHOP_BUTTON:
			// The market entry is looked up by a widget id built from the resource's absolute name
			// plus "_button"; e.g. "x" gives "x_button".
			KiwiGame.uiStage.market.initResourceShop(WidgetId.getValue(backedRes.getAbsoluteName() + "_button"));
			// This popup is stashed before the market is added to the popup group.
			stash(false);
			PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
			break;
		}
	}

	
	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void endTimer() {
		this.stash(false);
	}

	@Override
	public void notifyTimerUpdate() {}
	
	
	/**
	 * While a resource sale runs, the HUD icon is requested on every call. The popup is shown only
	 * when more than saleProgressiveTimer has passed since the stored last show time, and that
	 * time is then reset to now; an empty pref counts as 0. E.g. last 1000, timer 3600, now 5000:
	 * 4000 > 3600, so it shows and stores 5000, and at now 5500 nothing more shows.
	 */
	public static void check() {
		long currentEpochTime = Utility.getCurrentEpochTimeOnServer();

		if(SaleSystem.isResourceSaleOn()) {
			long lastSaleTime = 0;
			String lastSale = IUserPrefs.PREVIOUS_RESOURCE_SALE_POPUP_TIME.getPrefsValue("", "");
			if(!lastSale.equals("")) lastSaleTime = Long.parseLong(lastSale);
			KiwiGame.uiStage.initializeHudInUIThread(BaseResourceSaleHUDIcon.class);
			if(currentEpochTime - lastSaleTime > GameParameter.saleProgressiveTimer) {
				ResourceSalePopUp.addResourceSalePopUp();
				IUserPrefs.PREVIOUS_RESOURCE_SALE_POPUP_TIME.setPrefsValue("", ""+currentEpochTime);
			}
		}
	}
}
