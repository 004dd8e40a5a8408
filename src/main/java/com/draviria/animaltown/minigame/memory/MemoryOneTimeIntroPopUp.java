/*
 * Builds a full-screen pop-up that introduces the memory minigame: an announcer image plus a
 * dialogue bubble holding a title, a wrapped description and a Next button. The constructor runs
 * three setup steps in a fixed order. First it creates the viewport-sized container, then it fills
 * the dialogue table and places it there, and last it adds the pop-up layer and adjusts paddings.
 * Widget clicks arrive through click, and the back key is treated as pressing Next.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.OverlayContainer;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.List;

public class MemoryOneTimeIntroPopUp extends PopUp {
	
	TextureAssetImage questDialogAsset;
	VerticalContainer dialogTable;
	Group dialogGroup;
	Cell<Label> titleLabelCell;
	private Label titleLabel;
	private MemoryGameUIResource uiResource;
	private OverlayContainer mainContainer;
	Cell<Label> descLabelCell;
	private Label descLabel;
	Cell<Button> nextButtonCell;
	private TextButton nextButton;
	
	/**
	 * The size comes from the full-screen background asset. initializeMainContainer must run
	 * before initializeDialogueBox, which adds the table to mainContainer. initializePopup must
	 * run last because it shows dialogTable and re-pads cells that initializeDialogueBox creates;
	 * any other order dereferences null fields.
	 */
	public MemoryOneTimeIntroPopUp(WidgetId widgetId, MemoryGameUIResource uiResource) {
		super(UiAsset.BACKGROUND_FULLSCREEN.getWidth(), UiAsset.BACKGROUND_FULLSCREEN.getHeight(), widgetId);
		this.uiResource = uiResource;
		TextureAssetImage dialogueBubbleImage = new TextureAssetImage(UiAsset.QUEST_INTRO_DIALOQUE.getAsset());
		setRequiredImage(dialogueBubbleImage);
		initializeMainContainer();
		initializeDialogueBox();
		initializePopup();	
	}
	
	private void initializeDialogueBox() {
		questDialogAsset = new TextureAssetImage(UiAsset.QUEST_INTRO_DIALOQUE.getAsset());
		// The table is 409 by 279 units, each passed through AssetConfig.scale, and it stays
		// hidden until initializePopup makes it visible.
		dialogTable = new VerticalContainer((int) AssetConfig.scale(409), (int) AssetConfig.scale(279));
		dialogTable.addActor(questDialogAsset);
		dialogTable.setVisible(false);

		Label.LabelStyle descStyle = KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE);
		 
		titleLabel = new Label(UiText.MEMORY_INTRO_POPUP_TITLE.getText(), descStyle);
		titleLabel.setAlignment(Align.center, Align.top);
		titleLabelCell = dialogTable.add(titleLabel).expand().center().padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(20)).padTop(AssetConfig.scale(10));
		// The title width is the table width minus 60 scaled units.
		titleLabelCell.width((int)dialogTable.getWidth() - AssetConfig.scale(60));
		
		descLabel = new Label(UiText.MEMORY_BEFORE_INTRO_DESC.getText(), descStyle);
		descLabel.setWrap(true);
		descLabel.setAlignment(Align.bottom, Align.top);
		descLabelCell = dialogTable.add(descLabel).expand().center().padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(20)).padTop(AssetConfig.scale(15));
		// The description is narrower, at the table width minus 80 scaled units, and wraps within
		// that width.
		descLabelCell.width((int)dialogTable.getWidth() - AssetConfig.scale(80));
		
		TextButton.TextButtonStyle nextButtonStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN, true);
		nextButtonCell = dialogTable.addTextButton(UiAsset.BUTTON_MID, UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.NEXT.getText(), nextButtonStyle, true).expand().center().bottom()
															.padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(0));
		// The cell holds the widget typed as Button, so it is cast back to TextButton to reach its
		// inner cells, and the first of those gets 4 scaled units of bottom padding.
		nextButton = (TextButton) nextButtonCell.getWidget();
		List<Cell> cellList = nextButton.getCells();
		cellList.get(0).padBottom(AssetConfig.scale(4));
		// Registers this pop-up as the table's listener so that widget ids such as YES_BUTTON can
		// be delivered to click.
		dialogTable.setListener(this);
		mainContainer.add(dialogTable,AssetConfig.scale(250), AssetConfig.scale(132));
	}
	
	private void initializeMainContainer() {
		mainContainer = new OverlayContainer();
		mainContainer.size(Config.UI_VIEWPORT_WIDTH,Config.UI_VIEWPORT_HEIGHT);
		add(mainContainer).expand().bottom().left();
	}
	
	private void initializePopup() {
		dialogTable.setVisible(true);
		dialogGroup = new Group();
		dialogGroup.setVisible(true);
		this.addActor(dialogGroup);
		TextureAsset announcer = UiAsset.MEMORY_BEFORE_INTRO_POPUP.getAsset();
		setRequiredAsset(announcer);
		// The announcer image is inserted just before the empty dialogGroup in the child order, so
		// it draws before, and therefore beneath, anything later put in that group.
		this.addActorBefore(dialogGroup, new TextureAssetImage(announcer));
		// These override the paddings set in initializeDialogueBox: the description loses its
		// 20-unit right pad, while the button's left 20 and right 0 are set again unchanged.
		descLabelCell.padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(0));
		nextButtonCell.padLeft(AssetConfig.scale(20)).padRight(AssetConfig.scale(0));
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The cast assumes every incoming id is a WidgetId, and any other IWidgetId type throws
		// ClassCastException. Only YES_BUTTON acts, calling stash(false); all other ids are
		// ignored.
		WidgetId buttonClick = (WidgetId) widgetId;
		switch (buttonClick) {
		case YES_BUTTON:
			stash(false);
			break;
		default:break;
		
		}
		
	}

	@Override
	protected void pushRequiredTextureAssets() {
		
	}
	
	@Override
	public void onBackPressed() {
		click(WidgetId.YES_BUTTON);
	}
}
