/*
 * Builds and runs the popup that lists one grotto's levels. apply fills the scroll pane named
 * "LevelPane" with an item per level of the grotto and records each level by id, along with the
 * first level's number. scrollTo and applyScroll offset the pane by whole item widths counted from
 * that first level. click routes by widget id: a Go button's suffix finds its level, Return
 * stashes this popup, and Close also stashes the grotto main popup.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Grotto;
import com.draviria.animaltown.db.GrottoLevel;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.grotto.TowerTypeUtil;
import com.draviria.animaltown.ui.common.UICreatorHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.views.GrottoLevelLayout;
import com.draviria.animaltown.ui.uitool.views.LevelItem;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorScrollPane;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The levels of one grotto in a sideways scrolling row, scrolled to the current level. A level's
 * Go button spends the grotto's energy cost and starts that level's game.
 */
public class GrottoLevelLayoutData extends UICreatorDataProvider.UICreatorContainerData {

	private Grotto grotto;
	/**
	 * Levels keyed by level id, not by level number, so click can map a Go button's suffix back to
	 * its level.
	 */
	private Map<Integer, GrottoLevel> levels = new HashMap<Integer, GrottoLevel>();
	/**
	 * Set only while the map is empty, so a later apply keeps the first value it saw.
	 */
	private int firstLevel;
	/**
	 * Zero or negative leaves the pane unscrolled.
	 */
	private int scrollIndex;

	public GrottoLevelLayoutData(Grotto grotto) {
		this.grotto = grotto;
		init();
	}

	protected void init() {
		put("Heading", new GrottoSplashHeadingData(this));
	}

	protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {

	}

	@Override
	public void apply(Container widget) {
		// Must run first: it builds the widget that getLevelPane and addLevelItems read.
		super.apply(widget);
		addLevelItems();
	}

	/**
	 * Replaces the pane's template item with one item per level. Each Go button is named after
	 * its level's id, so a click tells which level to start.
	 */
	private void addLevelItems() {
		Container content = (Container) getLevelPane().getWidget();
		// Removes the template item so that only real levels remain.
		content.clear();
		List<GrottoLevel> grottoLevels = AssetHelper.getGrottoLevelFC(grotto);
		if (grottoLevels != null) {
			for (GrottoLevel level : grottoLevels) {
				// For levels numbered 3, 4 and 5, firstLevel becomes 3.
				if (levels.isEmpty()) {
					firstLevel = level.level;
				}
				levels.put(level.id, level);
				LevelItemData data = new LevelItemData(this, level);
				UICreatorDataProvider.UICreatorContainerData goButtonData = (UICreatorDataProvider.UICreatorContainerData) data.get("goButton");
				((UICreatorDataProvider.UICreatorButtonData) goButtonData.get("goButton")).setWidgetId(WidgetId.BUY_BUTTON.setSuffix("" + level.id));
				LevelItem item = new LevelItem(WidgetId.COMMON.setSuffix("level" + level.id), AssetConfig.scale(1), data);
				content.add(item).prefWidth(AssetConfig.scale(182)).prefHeight(AssetConfig.scale(231));
			}
		}
		// Applies a scrollTo made before the items existed.
		applyScroll();
	}

	private UICreatorScrollPane getLevelPane() {
		for (Actor child : getWidget().getChildren()) {
			if ("LevelPane".equals(child.getName())) {
				return (UICreatorScrollPane) child;
			}
		}
		return null;
	}

	/**
	 * Scrolls by whole items of 182 scaled units from the grotto's first level.
	 */
	public void scrollTo(int level) {
		// With firstLevel 3, scrollTo(5) gives index 2 and a scrollX of twice scale(182).
		scrollIndex = level - firstLevel;
		applyScroll();
	}

	private void applyScroll() {
		// Before apply there is no widget, so only the index is stored, and addLevelItems applies
		// it later.
		if (getWidget() != null && scrollIndex > 0) {
			UICreatorScrollPane pane = getLevelPane();
			// Layout first, so the pane knows its content width before setScrollX, which is
			// limited by that width.
			pane.layout();
			pane.setScrollX(AssetConfig.scale(182) * scrollIndex);
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId wId = (WidgetId) widgetId;
		switch (wId) {
			case BUY_BUTTON:
				// The suffix is the level id that addLevelItems set as the button's name.
				GrottoLevel level = levels.get(Integer.valueOf(wId.getSuffix()));
				// The cost is the grotto's unlockCost for every level. The level's game starts
				// only if the energy was deducted.
				if (level != null && TowerTypeUtil.checkAndDeductCost(DbResource.Resource.ENERGY, grotto.unlockCost, this, grotto.id, level.level)) {
					GrottoLayoutData.show(level);
				}
				break;
			case RETURN_BUTTON:
				((UICreatorContainer) getWidget()).getPopup().stash(true);
				break;
			case CLOSE_BUTTON:
				((UICreatorContainer) getWidget()).getPopup().stash(true);
				BasePopUp frame = PopupGroup.getInstance().findPopUp(WidgetId.GROTTO_MAIN_POPUP);
				if (frame != null) {
					frame.stash(true);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the levels of the grotto, in place of an earlier level list, so states are current.
	 */
	public static void show(Grotto grotto) {
		// Stashing the old popup first keeps only one level list open.
		BasePopUp old = PopupGroup.getInstance().findPopUp(WidgetId.GROTTO_LEVEL_POPUP);
		if (old != null) {
			old.stash(true);
		}
		GrottoLevelLayout popup = new GrottoLevelLayout(WidgetId.GROTTO_LEVEL_POPUP, AssetConfig.scale(1.0F), new GrottoLevelLayoutData(grotto));
		PopupGroup.getInstance().addPopUp(UICreatorHelper.getInstance().getPopup(popup));
	}
}
