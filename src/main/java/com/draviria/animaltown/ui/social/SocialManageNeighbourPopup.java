/*
 * Shows a full-screen popup where the player picks non-default neighbours to remove. The layout
 * has three parts: a top row with back and close buttons, a title placed over that row, and a
 * scrolling list of selectable neighbour rows above CONFIRM and CANCEL buttons. Each row records
 * its own isSelected flag, and click reads those flags through neighbourList. Confirm passes the
 * selected rows to a confirmation popup. Cancel clears the selection, return goes back to the
 * parent's friends tab, and close is also passed on to the parent widget.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.List;

public class SocialManageNeighbourPopup extends PopUp {

	/**
	 * Built in selectable mode, so default neighbours are left out; click walks its
	 * neighbourWidgets to collect or clear the selection.
	 */
	SocialNeighborList neighbourList;
    Container verticalContainer = null;
    Container bottomContainer = null;
    Container contentContainer = null;
    /**
     * Social widget that opened this popup; the return and close branches of click call back into
     * it.
     */
    SocialWidget parentPopUp = null;

    
    public SocialManageNeighbourPopup(SocialWidget parent) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MANAGE_NEIGHBOUR_POPUP);
        parentPopUp = parent;
        initializeLayout();
        setListener(this);
    }

    private void initializeLayout() {
    	Container titleAndCloseContainer = new Container();
        titleAndCloseContainer.setListener(this);
        Cell<TransformableButton> backButtonCell = titleAndCloseContainer.addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON);
        backButtonCell.left().padLeft(AssetConfig.scale(12)).padBottom(-AssetConfig.scale(2));

        // The title stack takes the popup's width as it is at this moment. It is added as a free
        // actor at a fixed scaled y of 398 rather than as a table cell, so it overlays the button
        // row.
        GameStack titleStack = new GameStack(WidgetId.SHOP_CATEGORY_TITLE, (int)this.getWidth(), 0);
        Label titleLabel = new Label(UiText.SOCIAL_MANAGE_NEIGHBORS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_48_CUSTOM_BROWN));
        titleLabel.setAlignment(Align.bottom, Align.center);
		titleStack.addActor(titleLabel);
		
        Cell<TransformableButton> closeButtonCell = titleAndCloseContainer.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
        // expand() lets this cell take the leftover row width, which pushes the close button to
        // the far right, opposite the back button.
        closeButtonCell.right().padRight(AssetConfig.scale(10)).expand();

		titleStack.setY(AssetConfig.scale(398));
		addActor(titleStack);

        titleLabel.setText(UiText.SOCIAL_MANAGE_NEIGHBORS.getText());
        this.add(titleAndCloseContainer).expand().fillX().top().padTop(AssetConfig.scale(10));

        verticalContainer = new VerticalContainer();
        verticalContainer.setListener(this);
        
        // Each row gets a REMOVE button tied to REMOVE_NEIGHBOUR_BUTTON, and the true flag makes
        // the rows selectable.
        neighbourList=new SocialNeighborList("REMOVE", WidgetId.REMOVE_NEIGHBOUR_BUTTON, true);
        
        contentContainer = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        contentContainer.add(neighbourList).expand().padRight(AssetConfig.scale(20)).padLeft(AssetConfig.scale(20)).left();
        // Sizing the content cell to the scroll-window asset keeps the list area at the
        // background's size however many rows there are.
        contentContainer.size(UiAsset.SHOP_SCROLL_WINDOW.getWidth(), UiAsset.SHOP_SCROLL_WINDOW.getHeight());

        verticalContainer.add(contentContainer).expand().padRight(AssetConfig.scale(20)).padLeft(AssetConfig.scale(20));

        bottomContainer = new Container();
        bottomContainer.setListener(this);
        
        bottomContainer.addTextButton(UiAsset.SOCIAL_TILE_BUTTON_LONG, WidgetId.MANAGE_NEIGHBOUR_CONFIRM_BUTTON, "CONFIRM", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
        bottomContainer.addTextButton(UiAsset.SOCIAL_TILE_BUTTON_LONG, WidgetId.MANAGE_NEIGHBOUR_CANCEL_BUTTON, "CANCEL", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padLeft(AssetConfig.scale(50));

        verticalContainer.add(bottomContainer).padTop(AssetConfig.scale(10));
        
        this.add(verticalContainer).expand();
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public void click(final IWidgetId widgetIdentifier) {
        WidgetId widgetId = (WidgetId) widgetIdentifier;
        switch (widgetId) {
            // Deselects every selected row by detaching its selection marker and resetting its
            // flag; the popup itself stays open.
            case MANAGE_NEIGHBOUR_CANCEL_BUTTON:{
                widgetId = WidgetId.CLOSE_BUTTON;
                for (SocialNeighborWidget widget : neighbourList.neighbourWidgets) {
					if(widget.isSelected){
						widget.select_button.remove();
						widget.isSelected=false;
					}
				}
                break;
            }
            case RETURN_BUTTON:{
                // Closes this popup through the base class first, then switches the parent back to
                // its friends tab.
                super.click(WidgetId.CLOSE_BUTTON);
                parentPopUp.activateAndOpenTab(WidgetId.SOCIAL_FRIENDS);
                break;
            }
            case MANAGE_NEIGHBOUR_CONFIRM_BUTTON:{
			// Collects selected rows in list order. With none selected nothing happens; otherwise
			// a confirmation popup holding that list is pushed onto the PopupGroup.
			List<SocialNeighborWidget> selectedWidgets = new ArrayList<SocialNeighborWidget>();
				for (SocialNeighborWidget widget : neighbourList.neighbourWidgets) {
					if(widget.isSelected){
						selectedWidgets.add(widget);
					}
				}
				if(selectedWidgets.size()>0){
					PopupGroup.getInstance().addPopUp(new SocialRemoveNeighborConfirmPopup(selectedWidgets));	
				}
				break;
			}
            case CLOSE_BUTTON:{
                // The base popup handles the close first, then the same id is passed to the parent
                // so it reacts to the close too.
                super.click(widgetIdentifier);
                parentPopUp.click(widgetId);
                break;
			}
            default:{
                super.click(widgetIdentifier);
                break;
            }

        }
    }
}
