/*
 * Builds the holiday sale popup from a PopupDefinition. It has a title, background and header
 * images named by the definition, and a button that opens the market on the featured category. The
 * static check() schedules the popup while the holiday is on. It shows it at most once per
 * holidayProgressiveTimer interval and keeps the last showing time in user preferences.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;

public class HolidayPopUp extends PopUp {
	/**
	 * Key for the holiday PopupDefinition, used both here and by HolidayHUDIcon.
	 */
	public static String HOLIDAY_POPUP_ID = "holiday";
	private PopupDefinition popupDef;
	PopupDefinition myDef;
	String bgImage;
	String headerImage;
	public HolidayPopUp(PopupDefinition def) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.HOLIDAY_POPUP);
		this.myDef = def;
		initTitleAndCloseButton(myDef.title, (int) (this.getHeight() - AssetConfig.scale(62)), (int) this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_28_CUSTOM_BROWN, false);
		// announcerImage is read as "background;header" split at the first ';'. For example, "a;b"
		// gives "a" and "b", and "a;b;c" gives "a" and "b;c". Text with no ';' falls back to the
		// fixed names.
		String images = myDef.announcerImage;
		int idx = images.indexOf(";");
		
		if(idx != -1){
			bgImage = images.substring(0,idx);
			headerImage = images.substring(idx+1,images.length());
		}
		else {
			bgImage = "holiday_bg";
			headerImage = "holiday_header";
		}
		
		// Each image is a 480x260 or 1024x512 region from the holiday folder, paired with a fixed
		// patrick_bg.png or patrick_header.png asset from the same folder.
		TextureAsset bgImage = TextureAsset.get(Config.HOLIDAY_POPUP_FOLDER + "/"+this.bgImage, 0, 0, 480 , 260 , false);
		TextureAsset defaultbgImage = TextureAsset.get(Config.HOLIDAY_POPUP_FOLDER + "/patrick_bg.png", 0, 0, 480 , 260 , false);

		TextureAsset headerImage = TextureAsset.get(Config.HOLIDAY_POPUP_FOLDER + "/"+this.headerImage, 0, 0, 1024 , 512 , false);
		TextureAsset defaultHeaderImage = TextureAsset.get(Config.HOLIDAY_POPUP_FOLDER + "/patrick_header.png", 0, 0, 1024 , 512 , false);

		final Image background = new TextureAssetImage(bgImage, defaultbgImage, true);
		final Image header = new TextureAssetImage(headerImage, defaultHeaderImage, true);
		
		background.setX(AssetConfig.scale(35));
		background.setY(AssetConfig.scale(55));
		header.setX(-AssetConfig.scale(85));
		header.setY(-AssetConfig.scale(90));
		
		// Both images are untouchable, so they never take touches meant for the button or close
		// button, even where the header overlaps them.
		background.setTouchable(Touchable.disabled);
		header.setTouchable(Touchable.disabled);
		
		this.addActor(background);
		this.addActor(header);
		Cell<TransformableButton> nextButtonCell = addTextButton(UiAsset.BUTTON_LARGE,WidgetId.GO_TO_SHOP_BUTTON, UiText.EVERYONE_BUSY_GO_TO_MARKET.getText() ,KiwiGame.getSkin().getStyle(TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON),true).expand().bottom().padBottom(AssetConfig.scale(22));
		// Making adjustment to the labelLocation
		((Cell)nextButtonCell.getWidget().getButton().getCells().get(0)).padBottom(AssetConfig.scale(5));

	}
	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			this.stash(true);
			break;
		case GO_TO_SHOP_BUTTON:
			Shop popUp = KiwiGame.uiStage.market;
			PopupGroup.getInstance().addPopUp(popUp);
			// setSuffix changes the shared MARKET_CATEGORY_BUTTON constant, so the featured suffix
			// stays on it after this click.
			WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
			categoryWidgetId.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.FEATUREDS.name()));
			popUp.openShopView(categoryWidgetId);
			stash(false);
			break;
		}
	}
	@Override
	protected void pushRequiredTextureAssets() {
		
	}
	
	@Override
	public boolean canDisplay() {
		return !KiwiGame.uiStage.getGuidedTaskGroup().hasForcedTask();
	}
	
	/**
	 * Does nothing unless holidayProgressiveTimer is non-negative and the holiday sale is on. For
	 * example, with a timer of 86400, a stored 1000 and a current 90000, 89000 > 86400, so the
	 * popup is due. Times are compared in the units of getCurrentEpochTimeOnServer.
	 */
	public static void check() {
		long currentEpochTime =  Utility.getCurrentEpochTimeOnServer();
		if(GameParameter.holidayProgressiveTimer >=0 && SaleSystem.isHolidayOn()){
			long lastHolidayTime = 0;
			String lastHoliday = IUserPrefs.PREVIOUS_HOLIDAY_POPUP_TIME.getPrefsValue("", "");
			// An empty stored value leaves the last time at 0, so the first check is due whenever
			// the current time exceeds the timer.
			if(!lastHoliday.equals("")){
				// Long.parseLong throws NumberFormatException if the stored value is not numeric.
				lastHolidayTime = Long.parseLong(lastHoliday);
			}
			if(currentEpochTime - lastHolidayTime > GameParameter.holidayProgressiveTimer){
				PopupDefinition def = AssetHelper.getInstance(PopupDefinition.class, HolidayPopUp.HOLIDAY_POPUP_ID);
				// The timestamp is stored below even when no definition exists, so a missing
				// definition still starts a new interval.
				if (def != null) {
					PopupGroup.getInstance().schedulePopup(new HolidayPopUp(def));
				}
				// Stored only when the popup is due, so the next gap is measured from this showing.
				IUserPrefs.PREVIOUS_HOLIDAY_POPUP_TIME.setPrefsValue("", "" + currentEpochTime);
			}
		}
	}
}
