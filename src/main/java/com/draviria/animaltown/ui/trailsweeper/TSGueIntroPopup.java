/*
 * Plays a paged intro dialogue: an announcer image slides in from the left, the dialogue box
 * appears once that move finishes, and a next button steps through the translated description
 * split into pages. On the last page the button reads OK. Clicking it, or pressing back, slides
 * the announcer out and stashes the popup after that move completes. The two moves share one
 * completion callback, with animationType and entryAnimationCompleted deciding what it does.
 */
package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.OverlayContainer;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.utility.Size;
import com.draviria.intl.KiwiSkin;

import java.util.Arrays;
import java.util.List;

public class TSGueIntroPopup extends PopUp implements ActionCompleteListener{

	private Container dialogueContainer;

	private OverlayContainer mainContainer;

	private IntlLabel descLabel;
	private TextButton nextButton;

	/**
	 * Pages of the translated description; currentDescriptionIndex is the index of the next page
	 * to show, not the one on screen.
	 */
	private List<String> descriptionList;
	private int currentDescriptionIndex = 0;
	private TextureAssetImage announcerImage;

	private enum AnimationType {
		ENTRY_ANIMATION, EXIT_ANIMATION
	}
	private AnimationType animationType;
	private boolean entryAnimationCompleted = false;

	/**
	 * The announcer starts at a scaled x of -350, so this slides it right to 0 in a quarter
	 * second; the exit animation slides it back.
	 */
	private Action entryAnimation
	= Actions.moveTo(0, AssetConfig.scale(-49), 0.25f);

	private Action exitAnimation
	= Actions.moveTo(AssetConfig.scale(-350), AssetConfig.scale(-50), 0.25f);

	private CustomSkin skin;

	public TSGueIntroPopup(String questDescription, Image announcer, CustomSkin skin) {
		super(Config.UI_VIEWPORT_WIDTH - 1, Config.UI_VIEWPORT_HEIGHT - 1, WidgetId.TRAIL_SWEEPER_GUE_INTRO);
		// Splitting yields at least one page, since splitting an empty string gives a single empty
		// element.
		this.descriptionList = Arrays.asList(IntlTranslation.getTranslation(questDescription).split(Config.QUEST_DESCRIPTION_SPLITTER));
		this.announcerImage = (TextureAssetImage) announcer;
		this.skin = skin;
		// The main container must exist first, because the dialogue and the announcer are both
		// added to it.
		initializeMainContainer();
		initializeDialogueBox();
		initializeAnnouncer();
	}

	private void initializeMainContainer() {
		mainContainer = new OverlayContainer();
		mainContainer.size(Config.UI_VIEWPORT_WIDTH, Config.UI_VIEWPORT_HEIGHT);
		add(mainContainer).expand().bottom().left();
	}

	private void initializeAnnouncer() {
		// The announcer is placed at the same off-screen x that the exit animation returns to. The
		// animation's completion calls back onActionCompleted on this popup.
		mainContainer.add(announcerImage, AssetConfig.scale(-350), AssetConfig.scale(-49)).left().bottom();
		announcerImage.addAction(entryAnimation, this);
		announcerImage.setTouchable(Touchable.disabled);
		animationType = AnimationType.ENTRY_ANIMATION;
	}

	private void initializeDialogueBox() {
		dialogueContainer = new VerticalContainer(UiAsset.QUEST_INTRO_DIALOQUE);
		dialogueContainer.setListener(this);
		// The dialogue stays hidden until the entry animation completes.
		dialogueContainer.setVisible(false);

		Label titleLabel = CustomSkin.getOptimizedLabel(null, "Pirate Maps",
				KiwiSkin.FontSize.THIRTY_TWO.getSize(), KiwiSkin.FontWeight.BOLD, KiwiSkin.FontColor.CUSTOMBROWN,
				0, (int)AssetConfig.scale(400));
		dialogueContainer.add(titleLabel).top().padTop(AssetConfig.scale(5)).expandX().center().padLeft(AssetConfig.scale(0));

		currentDescriptionIndex = 0;
		Label.LabelStyle descStyle = skin.getStyle(LabelStyleName.QUEST_INTRO_DESC);
		descLabel = new IntlLabel("", descStyle, true);
		descLabel.setWrap(true);
		descLabel.setAlignment(Align.bottom, Align.top);
		// Fills in the first page, which leaves currentDescriptionIndex at 1.
		setDescription(getNextDescription());
		Cell<Label> descLabelCell = dialogueContainer.add(descLabel).expandX().top().center().padTop(AssetConfig.scale(3));
		// The text wraps within the dialogue width less a scaled 120.
		descLabelCell.width((int)dialogueContainer.getWidth() - AssetConfig.scale(120));

		TextButton.TextButtonStyle nextButtonStyle =  skin.getStyle(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
		Cell<TransformableButton> nextButtonCell = 
				dialogueContainer.addTextButton(new Size((int)AssetConfig.scale(153), (int)AssetConfig.scale(55)), UiAsset.BUTTON_SMALL,
						WidgetId.QUEST_INTRO_NEXT_BUTTON, UiText.NEXT.getText(), nextButtonStyle).expand().bottom().padBottom(AssetConfig.scale(32));
		nextButton = (TextButton) nextButtonCell.getWidget().getButton();
		setNextButtonText();

		dialogueContainer.padLeft(AssetConfig.scale(25));

		mainContainer.add(dialogueContainer, AssetConfig.scale(280), AssetConfig.scale(92));
	}

	private void setDescription(String description) {
		descLabel.setText(description, false, false);
	}

	/**
	 * With three pages the button reads NEXT while pages one and two show, and OK on page three,
	 * where the index reaches 3. A single page shows OK from the start.
	 */
	private void setNextButtonText() {
		nextButton.setText((currentDescriptionIndex < descriptionList.size()) ? UiText.NEXT.getText() : UiText.OK.getText());
	}

	private boolean hasNextDescription() {
		return currentDescriptionIndex < descriptionList.size();
	}

	/**
	 * Returns null once all pages are used, which click treats as the signal to leave.
	 */
	private String getNextDescription() {
		String nextDesc = null;
		if (hasNextDescription()) {
			nextDesc = descriptionList.get(currentDescriptionIndex);
			currentDescriptionIndex++;
		}
		return nextDesc;
	}

	@Override
	public void onBackPressed() {
		performExitAnimation();
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case QUEST_INTRO_NEXT_BUTTON:
			String nextDesc = getNextDescription();			
			if (nextDesc != null) {
				setDescription(nextDesc);
				setNextButtonText();
			} else {
				performExitAnimation();
			}
			break;
			default:
				break;
		}
	}

	@Override
	public void unfocus() {

	}

	@Override
	public void focus() {

	}
	/**
	 * The dialogue is deactivated before the slide-out, and switching animationType keeps a
	 * still-running entry from showing it.
	 */
	private void performExitAnimation() {
		dialogueContainer.deactivate();
		announcerImage.addAction(exitAnimation, this);
		animationType = AnimationType.EXIT_ANIMATION;
	}

	/* 
	 * Show the dialogue after the entry animation, remove screen after the exit animation
	 * @see com.draviria.core.ui.listeners.ActionCompleteListener#onActionCompleted(com.badlogic.gdx.scenes.scene2d.Action)
	 */
	@Override
	public void onActionCompleted(Action action) {
		// One callback serves both animations. The entry always completes first, and animationType
		// tells whether the dialogue should still be shown.
		boolean entryDone = entryAnimationCompleted;
		entryAnimationCompleted = true;
		// When back is pressed during the entry, animationType is already EXIT here, so the
		// dialogue stays hidden.
		if (AnimationType.ENTRY_ANIMATION == animationType) {
			dialogueContainer.setVisible(true);
		}
		// entryDone is false on the entry's own callback, so the entry cannot stash the popup. For
		// example, if back is pressed mid-entry, the entry finishes and only sets the flag, then
		// the exit finishes and stashes.
		if (AnimationType.EXIT_ANIMATION == animationType && entryDone) {
			stash(false);
		}
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
		setRequiredAsset(UiAsset.BUTTON_SMALL.getAsset());
	}
}
