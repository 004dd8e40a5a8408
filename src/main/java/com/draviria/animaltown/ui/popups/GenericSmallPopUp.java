/*
 * Abstract small popup on the medium background. Its constructor lays out a title with a close
 * button, a brown announcement container, an announcer image and one text button, and leaves the
 * content to subclasses through initializeContent. The text button and the close button both stash
 * the popup. The static get reuses a popup already registered under an id or builds one by
 * reflection, then registers it with the popup group.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.core.assets.AssetConfig;
import static com.draviria.core.assets.AssetConfig.scale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.lang.reflect.Constructor;

public abstract class GenericSmallPopUp extends PopUp
{
	protected VerticalContainer announcement;
	protected TextureAssetImage character;
	
	public GenericSmallPopUp(WidgetId popupWidgetId, String title, UiAsset announcer, String btn_text) {
		this(popupWidgetId, title, announcer, btn_text, true);
	}
	
	public GenericSmallPopUp(WidgetId popWidget,String title,UiAsset announcerAsset, String btn_text, boolean removeOnDeactivate)
	{
		super(UiAsset.BACKGROUND_MEDIUM, popWidget);

		{
			final int TITLE_Y_OFFSET = 63; //px				
			// The title sits 63 scaled pixels below the top edge and spans the full popup width.
			initTitleAndCloseButton(title, (int)(this.getHeight()-AssetConfig.scale(TITLE_Y_OFFSET)), (int)this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, removeOnDeactivate, LabelStyleName.RATE_APP_POPUP_TITLE, false);
			this.getCell(WidgetId.CLOSE_BUTTON).padTop(AssetConfig.scale(10f)).padRight(AssetConfig.scale(10f));
		}
		
		
		{
			announcement = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
			// Positions are absolute scaled offsets from the popup's lower-left corner: the
			// announcement sits at 197,80 and the announcer at -2,-20.
			announcement.setX(AssetConfig.scale (197));
			announcement.setY(AssetConfig.scale (80));
			addActor(announcement);
		}
		
		{
			character = new TextureAssetImage(announcerAsset);
			character.setX(AssetConfig.scale(-2));
			character.setY(AssetConfig.scale(-20));
			this.addActor(character);
		}
		

		{			
			// The button's cell expands and anchors to the bottom-right, 23 and 120 scaled pixels
			// in from those edges.
			addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, 
					btn_text, KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true)
					.expand().bottom().padBottom(AssetConfig.scale(23)).right().padRight(AssetConfig.scale(120));
		}
	}
	
	@Override
	public void click(IWidgetId widgetId) 
	{
		WidgetId widgetIdEnum = (WidgetId)widgetId;
		switch(widgetIdEnum)
		{
			case YES_BUTTON:
			case CLOSE_BUTTON:
				stash(false);
				break;
		}
	}
	
	@Override
	protected void pushRequiredTextureAssets() 
	{
	}

	/**
	 * This class's constructor does not call it, so the code that builds a subclass decides when
	 * it runs.
	 */
	public abstract void initializeContent();
	
	public static <T> T get(Class<T> className, WidgetId id)
	{
		// The class must be a PopUp with a public no-argument constructor; if construction or the
		// cast fails, the stack trace is printed and null is returned. The final cast to T is
		// unchecked, so a popup registered under id that belongs to another class fails at the
		// caller.
		PopUp popUp = (PopUp)PopupGroup.getInstance().findPopUp(id);
		if(popUp == null)
		{
			try
			{
				Constructor<T> ct = className.getConstructor();
				Object obj = ct.newInstance();
				popUp = (PopUp)obj;
				PopupGroup.getInstance().addPopUp(popUp);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				return null;
			}
		}
		PopupGroup.getInstance().addPopUp(popUp);
		return (T)popUp;
	}
}
