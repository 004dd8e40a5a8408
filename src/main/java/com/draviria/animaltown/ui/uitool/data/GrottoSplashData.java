/*
 * Sets up a grotto splash screen: a heading node with a streak timer, and a horizontal scroll pane
 * whose inner container gets one clickable item for each grotto of the first challenge quest. init
 * only declares the data tree. apply must build the real widgets first, then it starts the
 * heading's streak timer and adds the grotto items. scrollTo later moves the pane so a given
 * grotto is in view. It finds the pane at the same child position that addGrottoLocations uses.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.db.ChallengeGrotto;
import com.draviria.animaltown.db.Grotto;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.views.GrottoItem1;
import com.draviria.animaltown.ui.uitool.views.GrottoItem2;
import com.draviria.animaltown.ui.uitool.views.GrottoSplash;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

import java.util.List;
import java.util.Random;

public class GrottoSplashData extends UICreatorDataProvider.UICreatorContainerData {

	private UICreatorContainerListener listener;
	GrottoHeadingData dataContainer00;
	
	public GrottoSplashData(IClickListener listener) {
		// The listener must be set before init, because init passes its click listener on to the
		// heading data.
		this.listener = new UICreatorContainerListener(listener);
		init();
	}

	protected void init() {
		dataContainer00 = new GrottoHeadingData(listener.getClickListener());
		put("container", dataContainer00);
		
		UICreatorDataProvider.UICreatorScrollPaneData dataContainer101 = new UICreatorDataProvider.UICreatorScrollPaneData();
		// addScrollPaneData is called directly here, so the scroll pane gets its inner container
		// before it is stored. addGrottoLocations later looks that container up as the first child
		// of the pane's widget.
		addScrollPaneData("dataContainer101", dataContainer101);
		put("container1", dataContainer101);
		
	}
	
	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
		if(scrollPaneName.equals("dataContainer101"))
		{
			UICreatorDataProvider.UICreatorContainerData dataContainer010 = new UICreatorDataProvider.UICreatorContainerData();
			scrollerData.put("container", dataContainer010);
		}
	}
	
	@Override
	public void apply(Container widget) {
		// super.apply builds the child widgets that the lookups in addGrottoLocations read, so
		// this call has to come first.
		super.apply(widget);
		dataContainer00.addStreakTimer();
		addGrottoLocations();
	}
	
	public void scrollTo(int grottoId){
		String challengeId = Quest.getFirstChallengeQuest().id;
		ChallengeGrotto challenge = AssetHelper.getChallengeGrotto(challengeId);
		
		if(challenge != null){
			// index counts from the challenge's first grotto. With startGrottoid 4 and grottoId 7,
			// index is 3 and the pane scrolls to scale(280) * 3. The first grotto (index 0), or
			// any id before it, leaves the scroll position as it is.
			int index = grottoId - challenge.startGrottoid;
			
			if(index > 0){
				GrottoSplash parent = (GrottoSplash) getWidget();
				ScrollPane pane = (ScrollPane) parent.getChildren().get(1);
				pane.setScrollX(AssetConfig.scale(280) * index);
			}
		}
	}
	
	private void addGrottoLocations(){
		String challengeId = Quest.getFirstChallengeQuest().id;
		List<Grotto> grottos = AssetHelper.getGrottoForChallenge(challengeId);
		
		GrottoSplash parent = (GrottoSplash) getWidget();
		ScrollPane pane = (ScrollPane) parent.getChildren().get(1);
		Container internalContainer = (Container) ((Container)pane.getWidget()).getChildren().get(0);
		
		if(grottos != null){
			boolean switchLocation = true;
			Random rand = new Random();
			
			for(Grotto grotto : grottos){
				// Random values 0 to 9 plus 20 give a scaled padding of 20 to 29 units, so items
				// are offset slightly rather than placed on a strict grid.
				int horizontal = rand.nextInt(10);
				int vertical = rand.nextInt(10);
				
				// Items alternate between the two view types. The first, third and later
				// odd-numbered items use GrottoItem1 padded from the top, and the rest use
				// GrottoItem2 padded from the bottom.
				if(switchLocation){
					GrottoItem1 item = new GrottoItem1(WidgetId.GROTTO_ITEM.setSuffix(""+grotto.id), AssetConfig.scale(1), new GrottoItem1Data(grotto, listener,this));
					internalContainer.add(item).padLeft(AssetConfig.scale(horizontal + 20)).padTop(AssetConfig.scale(vertical + 20));
				}
				else{
					GrottoItem2 item = new GrottoItem2(WidgetId.GROTTO_ITEM.setSuffix(""+grotto.id), AssetConfig.scale(1), new GrottoItem2Data(grotto, listener,this));
					internalContainer.add(item).padLeft(AssetConfig.scale(horizontal + 20)).padBottom(AssetConfig.scale(vertical + 20));
				}
				
				if(switchLocation == false)
					switchLocation = true;
				else
					switchLocation = false;
			}
		}
	}
}
