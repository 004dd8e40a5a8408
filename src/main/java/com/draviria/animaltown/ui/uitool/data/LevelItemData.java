/*
 * Holds the data for one level tile of a grotto: an oyster container, a "here" bubble, and a go
 * button priced at the grotto's unlock cost. Once apply has built these widgets, their state is
 * set from the level's standing in the first challenge quest. A completed level shows an open
 * oyster. Only the current level shows the go button, and it asks a GrottoLevelLayoutData parent
 * to scroll to it. A locked level loses its bubble and gains a lock icon and a "Locked" label.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GrottoLevel;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class LevelItemData extends UICreatorDataProvider.UICreatorContainerData { 
 
	private UICreatorContainerListener listener;
	private IClickListener parent;
	private GrottoLevel level;
	
	public LevelItemData(IClickListener listener, GrottoLevel level) {
		this.listener = new UICreatorContainerListener(listener);
		// The raw listener is kept as well, so the status check can tell whether it is a
		// GrottoLevelLayoutData and ask it to scroll.
		this.parent = listener;
		this.level = level;
		
		init();
	}

	protected void init() {
		// checkLockAndCompleteStatus reads these widgets by child position, in the order they are
		// put here: 0, 1, then 2.
		UICreatorDataProvider.UICreatorContainerData dataOysterContainer00 = new UICreatorDataProvider.UICreatorContainerData();
		put("OysterContainer", dataOysterContainer00);
		
		UICreatorDataProvider.UICreatorContainerData dataHereBubble01 = new UICreatorDataProvider.UICreatorContainerData();
		put("HereBubble", dataHereBubble01);		
		
		EnergyButtonData dataGoButton02 = new EnergyButtonData(listener.getClickListener(), level.getGrotto().unlockCost);
		put("goButton", dataGoButton02);
	}
	
	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
		
	}
	
	public GrottoLevel getLevel(){
		return this.level;
	}
	
	@Override
	public void apply(Container widget) {
		// The status check reads the built widgets, so it must run after super.apply.
		super.apply(widget);
		checkLockAndCompleteStatus();
	}
	
	private void checkLockAndCompleteStatus(){
		String challenge = Quest.getFirstChallengeQuest().id;
		
		if(level.isComplete(challenge)){
			((Container)((Container)getWidget()).getChildren().get(0)).setBackground(UICreatorContainer.getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"oysterOpen.png"));
		}
		
		// The lookup of position 2 has to run before child 1 is removed below. That removal shifts
		// the later children down by one.
		if(!level.isCurrentLevel(challenge)){
			((Actor)((Container)getWidget()).getChildren().get(2)).setVisible(false);
		}
		else{
			((Actor)((Container)getWidget()).getChildren().get(2)).setVisible(true);			
			
			if(parent instanceof GrottoLevelLayoutData){
				((GrottoLevelLayoutData)parent).scrollTo(level.level);
			}
		}
		
		if(!level.isUnlocked(challenge)){
			((Actor)((Container)getWidget()).getChildren().get(1)).remove();

			TextureAssetImage img = new TextureAssetImage(UiAsset.LOCK_ICON.getAsset());
			getWidget().addActor(img);
			// The lock icon and the label are placed at fixed scaled offsets inside the tile,
			// (130, 150) and (90, 30).
			img.setX(AssetConfig.scale(130));
			img.setY(AssetConfig.scale(150));
		
			UICreatorContainer widget = (UICreatorContainer) getWidget();
			BitmapFont font = UICreatorContainer.getUiCreatorHelper().getFont("normal_24.fnt");
			Color color = new Color(0, 0, 0.4f, 1);
			
			KiwiLabelStyle styleLockedLabel = new KiwiLabelStyle(font, color);
			IntlLabel lockedLabel = new IntlLabel("", styleLockedLabel, "LockedLabel", false);
			lockedLabel.setText("Locked", false, false);
			lockedLabel.setAlignment(1, 1);
			getWidget().addActor(lockedLabel);
			lockedLabel.setX(AssetConfig.scale(90));
			lockedLabel.setY(AssetConfig.scale(30));
		}
	}
}
