/*
 * Builds a horizontally scrolling list of neighbour rows, one SocialNeighborWidget per entry, and
 * keeps every row in neighbourWidgets. In selectable mode only non-default neighbours are shown,
 * for picking. Otherwise all neighbours are shown, followed by placeholder rows for invite slots,
 * or two filler placeholders when there are no slots. The list's width is the sum of its rows'
 * widths.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;
import com.draviria.social.data.SocialNeighbor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SocialNeighborList extends SocialWidget.SocialContent<SocialNeighborWidget> {

	/**
	 * Every row in build order, placeholders included; SocialManageNeighbourPopup reads it to find
	 * selected rows.
	 */
	public List<SocialNeighborWidget> neighbourWidgets = null;
	private String buttonTitle;
	private WidgetId buttonWidgetId;
	private boolean selectAble;
	
	public SocialNeighborList() {
		this.buttonTitle=UiText.VISIT.getText();
		this.buttonWidgetId=WidgetId.SOCIAL_VISIT_BUTTON;
		this.selectAble=false;
		initializeLayout();
	}
	
	public SocialNeighborList(String buttonName, WidgetId widgetId, boolean selectAble) {
		this.buttonTitle=buttonName;
		this.buttonWidgetId=widgetId;
		this.selectAble=selectAble;
		initializeLayout();
	}
	
	@Override
	protected void initializeLayout() {
		Table itemsContainer = new Container();
		neighbourWidgets = new ArrayList<SocialNeighborWidget>();
		initializeItemsTable(itemsContainer);
		
		GameScrollPane socialNetworksPane = new GameScrollPane(itemsContainer, UiAsset.SHOP_ITEM_TILE.getWidth());
		add(socialNetworksPane);
		
		// Width is reset and then summed over the rows, so three rows 100 wide give 300, and an
		// empty list gives 0.
		setWidth(0);
		for (SocialNeighborWidget widget : neighbourWidgets) {
			setWidth(getWidth() + widget.getWidth());
		}
	}

	private void initializeItemsTable(Table itemsContainer) {
		// Sorts the list returned by getAllNeighbors in place with NeighborComparator; the loops
		// below iterate it again in that order.
		Collections.sort(SocialNeighbor.getAllNeighbors(), new NeighborComparator());
		int inviteSlotCount=User.getCollectableCount("inviteslotcollectable");
		// Selectable mode adds only neighbours that are not default ones, and no invite or filler
		// placeholders.
		if (selectAble) {
			for (SocialNeighbor socialNeighbor : SocialNeighbor.getAllNeighbors()) {
				if(!socialNeighbor.isDefaultNeighbor){
					SocialNeighborWidget widget=new SocialNeighborWidget(socialNeighbor, buttonTitle, buttonWidgetId, selectAble, false);
					neighbourWidgets.add(widget);
					addToContainer(widget, itemsContainer);
				}
			}
		}else{
			for (SocialNeighbor socialNeighbor : SocialNeighbor.getAllNeighbors()) {
				SocialNeighborWidget widget=new SocialNeighborWidget(socialNeighbor, buttonTitle, buttonWidgetId, selectAble, false);	
				neighbourWidgets.add(widget);
				addToContainer(widget, itemsContainer);
			}
			// One placeholder with id -1 per invite slot, wired to ADD_NEIGHBORS instead of the
			// list's button id; for example, 3 slots add 3 placeholders after the real neighbours.
			for (int i = 0; i < inviteSlotCount; i++) {
				SocialNeighborWidget widget=new SocialNeighborWidget(new SocialNeighbor(-1L, "KIWI", "", ""), buttonTitle, WidgetId.ADD_NEIGHBORS, selectAble, false);
				neighbourWidgets.add(widget);
				addToContainer(widget, itemsContainer);
			}
			// With a slot count of zero or less, two placeholders are added instead. They use the
			// list's normal button id and have the last constructor flag set to true.
			if(inviteSlotCount <= 0){
				for (int i = 0; i < 2; i++) {
					SocialNeighborWidget widget=new SocialNeighborWidget(new SocialNeighbor(-1L, "KIWI", "", ""), buttonTitle, buttonWidgetId, selectAble, true);
					neighbourWidgets.add(widget);
					addToContainer(widget, itemsContainer);
				}
			}
		}

	}

	@Override
	protected void click(WidgetId widgetId, SocialNeighborWidget childWidget) {
		switch (widgetId) {
		default:
			break;
		}
	}

	@Override
	public void addContentToBottomContainer(Container bottomContainer) {
	}
}
