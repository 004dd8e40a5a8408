/*
 * Splits a quest's translated story into pages and shows them one at a time in a wrapped label
 * over an announcer image. The pages list, the page index, the label and the next button are
 * shared by the layout code and click(), which moves the index forward and relabels the button. On
 * the last page, or when the close button is pressed, finish() stashes the popup and hands control
 * to the quest's own UI.
 */
package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Arrays;
import java.util.List;

/**
 * The announcer telling the quest's story: its description when the quest starts (intro), its
 * finished description when it is done (outro), page by page, the pages split on
 * Config.QUEST_DESCRIPTION_SPLITTER. After the last page the intro opens the task list and the
 * outro the quest complete popup.
 */
public class QuestIntro extends PopUp {

	private Quest quest;
	private boolean isIntro;
	private List<String> pages;
	private int page = 0;
	private Label descLabel;
	private TextButton nextButton;

	public QuestIntro(Quest quest, boolean isIntro, CustomSkin skin) {
		super(UiAsset.BACKGROUND_LARGE, isIntro ? WidgetId.QUEST_INTRO_POPUP : WidgetId.QUEST_OUTRO_POPUP);
		this.quest = quest;
		this.isIntro = isIntro;
		this.skin = skin;
		String text = isIntro ? quest.description : quest.finishedDescription;
		// String.split takes a regular expression, so the splitter is matched as a pattern; two
		// separators in the text give three pages, and text without one gives a single page.
		pages = Arrays.asList(IntlTranslation.getTranslation(text).split(Config.QUEST_DESCRIPTION_SPLITTER));
		// The layout reads pages and the page index, so it has to run after both are set.
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton(IntlTranslation.getTranslation(quest.name), (int) (getHeight() - AssetConfig.scale(65)), (int) getWidth(),
				UiAsset.CLOSE_BUTTON, LabelStyleName.QUEST_TASK_LIST_TITLE, false);

		VerticalContainer descriptionContainer = new VerticalContainer(UiAsset.QUEST_TASKS_BG_SUB);
		descLabel = new IntlLabel(pages.get(0), skin.getStyle(LabelStyleName.RATE_APP_POPUP_DESC), false);
		descLabel.setAlignment(Align.center, Align.center);
		descLabel.setWrap(true);
		// Equal min and max widths pin the label at 450 scaled units, so wrapped pages keep the
		// same line width as the text changes.
		descriptionContainer.add(descLabel).expand().maxWidth(AssetConfig.scale(450)).minWidth(AssetConfig.scale(450));
		TextButton.TextButtonStyle buttonStyle = skin.getStyle(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
		// The label comes from buttonText() while page is still 0, so a one-page story opens with
		// OKAY rather than NEXT.
		Cell<TransformableButton> nextButtonCell = descriptionContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.QUEST_INTRO_NEXT_BUTTON, buttonText(), buttonStyle, true)
				.expand().bottom().padBottom(AssetConfig.scale(15));
		// Keeps the inner TextButton so click() can change its text when the page advances.
		nextButton = (TextButton) nextButtonCell.getWidget().getButton();
		// Routes the next button's clicks from the container to this popup's click().
		descriptionContainer.setListener(this);
		descriptionContainer.setX(AssetConfig.scale(180));
		descriptionContainer.setY(AssetConfig.scale(30));
		addActor(descriptionContainer);

		TextureAssetImage announcerImage = new TextureAssetImage(getAnnouncer());
		announcerImage.setX(AssetConfig.scale(-30));
		announcerImage.setY(AssetConfig.scale(-103));
		addActor(announcerImage);
	}

	private TextureAsset getAnnouncer() {
		if (isIntro) {
			// The intro looks up a per-quest image inside the intro folder; the second path names
			// the bear image in that same folder.
			return TextureAsset.get(Config.ASSET_FOLDER_QUEST_INTRO + "/" + quest.getQuestAnnouncer() + ".png", Config.ASSET_FOLDER_QUEST_INTRO + "/bear.png", false);
		}
		// The outro appends the names straight to the tasks folder string, with no "/" added
		// between them.
		return TextureAsset.get(Config.ASSET_FOLDER_QUEST_TASKS + quest.getQuestOutroAnnouncer() + ".png", Config.ASSET_FOLDER_QUEST_TASKS + "bear.png", false);
	}

	private String buttonText() {
		// With three pages, pages 0 and 1 show NEXT and page 2 shows OKAY.
		return page < pages.size() - 1 ? UiText.NEXT.getText() : UiText.OKAY.getText();
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case QUEST_INTRO_NEXT_BUTTON:
				if (page < pages.size() - 1) {
					page++;
					descLabel.setText(pages.get(page));
					// The button is relabelled after the increment, so reaching the last page
					// turns NEXT into OKAY.
					nextButton.setText(buttonText());
				} else {
					finish();
				}
				break;
			case CLOSE_BUTTON:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Closing skips the rest of the story but not what follows it.
	 */
	private void finish() {
		// The popup is stashed before the next popup is opened.
		stash(true);
		if (isIntro) {
			quest.getQuestUI().showQuestTaskPopup();
		} else {
			quest.getQuestUI().showQuestCompletePopup();
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		setRequiredAsset(UiAsset.QUEST_TASKS_BG_SUB.getAsset());
	}
}
