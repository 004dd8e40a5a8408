/*
 * Shared base for special quest popups. The constructor parses the quest's special gold cost,
 * builds a stretched brown task container and the title row, and then adds subclass content and a
 * bottom button. Order matters: initializeLayout creates questTaskContainer before initializeBody
 * calls the initializeContent hook, which subclasses override to fill that container. Because the
 * hook runs inside this constructor, fields a subclass assigns in its own constructor body are
 * still unset when the hook runs.
 */
package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.ui.common.HorizontalButtonViewNew;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.HashMap;
import java.util.Map;

public class BaseSpecialQuestPopUp extends PopUp {

    enum QuestType {
        LIMITED,
        EXPIRED;

        public String getName() {
            return Utility.toLowerCase(name());
        }
    }

    /**
     * The popup name is split on this, and the part before the first underscore is the key into
     * the special cost map.
     */
    public static String U_SEPERATOR = "_";
    /**
     * Marks where a special description's second part starts; ExpiredQuestPopUp shows the text
     * after it.
     */
    public static String DS_SEPERATOR = "//";

    protected VerticalContainer questTaskContainer;
    private Image announcerImage = null;
    /**
     * Gold price shown on and charged by the special action button. It stays 2 unless the special
     * cost string has an entry for this popup's name prefix.
     */
    protected int completionCost = 2;
    private Map<String, Integer> specialCost = new HashMap<String, Integer>();

    protected Quest backedQuest;

    public BaseSpecialQuestPopUp(Quest q, String title,
                                 WidgetId widgetId, String buttonString, WidgetId costButton) {
        super(UiAsset.BACKGROUND_LARGE, widgetId);
        backedQuest = q;
        initializeCostValues();
        initializeLayout(title);
        initializeBody(buttonString, costButton);
    }

    /**
     * Reads backedQuest.specialGoldCost as key/value pairs. If the string contains
     * Config.P_SEPERATOR, it is split on Config.P_DELIMITER, and each piece containing
     * Config.C_SEPERATOR gives one pair; otherwise the whole string is read as a single pair. Text
     * without either separator leaves the map empty. A non-numeric value makes Integer.parseInt
     * throw, which aborts construction.
     */
    private void initializeCostValues() {
        String[] keyValues;
        if (backedQuest.specialGoldCost.contains(Config.P_SEPERATOR)) {
            String[] costs = backedQuest.specialGoldCost.split(Config.P_DELIMITER);
            for (String eachCost : costs) {
                if (eachCost.contains(Config.C_SEPERATOR)) {
                    keyValues = eachCost.split(Config.C_SEPERATOR);
                    specialCost.put(keyValues[0], Integer.parseInt(keyValues[1]));
                }
            }
        } else if (backedQuest.specialGoldCost.contains(Config.C_SEPERATOR)) {
            keyValues = backedQuest.specialGoldCost.split(Config.C_SEPERATOR);
            specialCost.put(keyValues[0], Integer.parseInt(keyValues[1]));
        }
        // A popup named expired_popup, for example, looks up the key expired. Without a matching
        // key, completionCost keeps its default.
        if (specialCost.containsKey(getName().split(U_SEPERATOR)[0])) {
            completionCost = specialCost.get(getName().split(U_SEPERATOR)[0]);
        }
    }

    private void initializeBody(String buttonString, WidgetId costButton) {
        initializeContent();
        // Quests in neither ACTIVATED nor FORCE_ACTIVATED get the priced button, with costButton
        // as its id and completionCost as its price. Activated quests get a plain
        // QUEST_START_BUTTON with the same caption.
        if (!backedQuest.getStatus().equals(QuestStatus.ACTIVATED) && !backedQuest.getStatus().equals(QuestStatus.FORCE_ACTIVATED))  {
            HorizontalButtonViewNew mainButton = new HorizontalButtonViewNew(
                    UiAsset.BUTTON_XLARGE, costButton
                    , completionCost + "", buttonString, this, 0);
            this.add(mainButton).bottom().padBottom(AssetConfig.scale(20)).expand();
        } else {
            this.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.QUEST_START_BUTTON
                    , buttonString, KiwiGame.getSkin().getStyle(TextButtonStyleName.EVERYONE_BUSY_POPUP_BUTTON), true).bottom().padBottom(AssetConfig.scale(20)).expand();
        }
    }

    protected void initializeContent() {

    }

    private void initializeLayout(String title) {
        UiAsset bgAsset = UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2;
        CoreDrawable bgDrawable = bgAsset.getDrawable();
        // Stretches the medium brown background to 1.44 times its width and 1.06 times its height
        // before it backs the task container.
        bgDrawable.setTotalWidth(bgAsset.getWidth() * 1.44F);
        bgDrawable.setTotalHeight(bgAsset.getHeight() * 1.06F);
        questTaskContainer = new VerticalContainer(bgDrawable);
        questTaskContainer.setX(AssetConfig.scale(50));
        questTaskContainer.setY(AssetConfig.scale(80));
        addActor(questTaskContainer);

        initTitleAndCloseButton(title, (int) (getHeight() - AssetConfig.scale(65)), (int) getWidth(),
                UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);
    }

    /**
     * Builds a quest-task path from the quest's outro announcer name. That asset and the bear
     * image both go to TextureAssetImage, each as the 256x512 region at (0, 0).
     */
    private void addAnnouncerImage() {
        String imagePath = Config.ASSET_FOLDER_QUEST_TASKS + backedQuest.getQuestOutroAnnouncer() + ".png";
        String defaultImagePath = Config.ASSET_FOLDER_QUEST_TASKS + "bear.png";

        TextureAsset questTaskAnnouncer = TextureAsset.get(imagePath, 0, 0, 256, 512, false);
        TextureAsset defaultQuestTaskAnnouncer = TextureAsset.get(defaultImagePath, 0, 0, 256, 512, false);

        announcerImage = new TextureAssetImage(questTaskAnnouncer, defaultQuestTaskAnnouncer, true);

        announcerImage.setX(AssetConfig.scale(-30));
        announcerImage.setY(AssetConfig.scale(-103));

        addActor(announcerImage);
    }

    /**
     * No extra textures are requested before this popup shows.
     */
    @Override
    protected void pushRequiredTextureAssets() {
    }
}
