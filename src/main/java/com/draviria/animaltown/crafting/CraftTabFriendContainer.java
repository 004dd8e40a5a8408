/*
 * A craft tab that, when clicked, keeps the tab's own click behaviour and then fills its popup's
 * required-items panel with its item.
 */
package com.draviria.animaltown.crafting;

import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.TabFriendContainer;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;

public class CraftTabFriendContainer extends TabFriendContainer {
	
	private Craftitem craftitem;
	private CraftPopup craftpopup; 

	public CraftTabFriendContainer(FriendContainer.ContainerStyle style, Collectable collectable, Craftitem craftitem, WidgetId widgetId, CraftPopup craftpopup) {
		super(style, collectable, widgetId, false);
		this.craftitem = craftitem;
		this.craftpopup = craftpopup;
	}
	
	public CraftTabFriendContainer(FriendContainer.ContainerStyle style, DbResource.Resource resource, Craftitem craftitem, WidgetId widgetId, CraftPopup craftpopup) {
		super(style, resource, widgetId, false);
		this.craftitem = craftitem;
		this.craftpopup = craftpopup;
	}

	public Craftitem getCraftitem() {
		return craftitem;
	}
	

    @Override
    public void click(IWidgetId widgetId) {
    	// The base click runs first, and then the popup's panel and buttons are rebuilt for this
    	// tab's item.
    	super.click(widgetId);
        craftpopup.initCraftItemRequiredItems(craftitem);
    }
}
