/*
 * Builds the profile picture picker. initializeLayout loads the picture records from AssetHelper,
 * wraps each one in a ProfilePicWidget and lays the widgets out in a scrolling table inside the
 * shop scroll window background. The current selection lives in a static field shared by every
 * instance. ProfilePicWidget uses the static getter and setter when a picture is tapped, and the
 * setter also enables the confirm button it finds on the UI stage.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ProfilePic;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.ArrayList;
import java.util.List;

public class ProfilePicList extends SocialWidget.SocialContent<ProfilePicWidget> implements IClickListener  {
	public List<ProfilePicWidget> profilePicWidgets;
	/**
	 * Because the field is static, every list and widget shares one selection; it stays null until
	 * a picture is tapped.
	 */
	private static ProfilePicWidget selectedPicWidget = null;
	private GameScrollPane profilePicsPane = null;
	
	public List<ProfilePic> profilePics = null;
	public UiAsset background = null;

	@Override
	protected void initializeLayout() {
		background = UiAsset.SHOP_SCROLL_WINDOW;
		
		// The pictures must be loaded before the items table is filled, because
		// initializeItemsTable reads profilePicWidgets.
		initProfilePicList();

		Container contentContainer = new Container(background);
		// The width is the background width less 40 scaled units, which matches the 20-unit left
		// and right padding used when the container is added below.
		contentContainer.setWidth(background.getWidth() - AssetConfig.scale(40));

		Table itemsContainer = new Container();
		initializeItemsTable(itemsContainer);
		// The pane is given the width of one shop item tile.
		profilePicsPane = new GameScrollPane(itemsContainer, UiAsset.SHOP_ITEM_TILE.getWidth());
		contentContainer.add(profilePicsPane).padLeft(AssetConfig.scale(10)).padRight(AssetConfig.scale(10)).padTop(AssetConfig.scale(13)).left();
		add(contentContainer).padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(20));
	}
	
	public static void setSelectedPicWidget(ProfilePicWidget widget) {
		selectedPicWidget = widget;
		// The confirm button is looked up by id on the UI stage, and the code climbs two parents,
		// first the TransformableButton and then the Container, to enable it. The casts assume the
		// button is already on stage with exactly that nesting.
		Button actor = (Button) KiwiGame.uiStage.getWidget(WidgetId.SOCIAL_PROFILE_PIC_CONFIRM_BUTTON);
		Container parent = (Container) ((TransformableButton)actor.getParent()).getParent();
		parent.enableButton(WidgetId.SOCIAL_PROFILE_PIC_CONFIRM_BUTTON);
	}
	
	public static ProfilePicWidget getSelectedPicWidget() {
		return selectedPicWidget;
	}
	
	public void initProfilePicList() {
	   	profilePics = AssetHelper.getProfilePics();
	   	initProfilePicWidgets();
	}
	
	private void initProfilePicWidgets() {
		profilePicWidgets = new ArrayList<ProfilePicWidget>();
	   	for(ProfilePic profilePic : profilePics) {
	   		profilePicWidgets.add(new ProfilePicWidget(profilePic));
	   	}
	}
	
	private void initializeItemsTable(Table itemsContainer) {
        // If the widgets have not been built yet, the table is left empty.
        if (profilePicWidgets != null) {
            for (ProfilePicWidget profilePicWidget : profilePicWidgets) {
                addToContainer(profilePicWidget, itemsContainer);
            }
        }
    }

	@Override
	public void click(IWidgetId widget) {


	}

	@Override
	public void unfocus() {

	}

	@Override
	public void focus() {

	}

}
