/*
 * Builds a pop-up that lists every enabled plan selling one collectable. It looks up the
 * collectable and the "collectable_sale_popup" definition, and puts the collectable's name in
 * place of "#" in the title and description. It lays out one purchase tile per plan in a scroll
 * pane with the description below. Close stashes the pop-up, and each tile stashes it after a buy.
 */
package com.draviria.animaltown.feature.gateddebirs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

public class CollectableSalePopup extends PopUp {

    public String collectableId;

    public CollectableSalePopup(String source, String collectableId) {
		super(UiAsset.BACKGROUND_LARGE, WidgetId.COLLECTABLE_SALE_POPUP);
		this.collectableId = collectableId;
		initContents();
	}

    private void initContents() {
        Collectable collectable = AssetHelper.getCollectableById(collectableId);
        // The definition supplies the title and description templates.
        PopupDefinition def = GenericDbHelper.getInstance(PopupDefinition.class, "collectable_sale_popup");
		initTitleAndCloseButton(def.title.replace("#", collectable.name), (int) AssetConfig.scale(370), (int) AssetConfig.scale(750), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_34_CUSTOM_BROWN, false);
        // Nudges the close button 8 scaled units in from the right and 5 down.
        getCell(WidgetId.CLOSE_BUTTON).padRight(AssetConfig.scale(8)).padTop(AssetConfig.scale(5));

        Container innerContainer = new Container();
        ScrollPane nScrollPane = new ScrollPane(innerContainer);
        innerContainer.top();
        // Passing false for both axes keeps scrolling enabled horizontally and vertically.
        nScrollPane.setScrollingDisabled(false, false);
        add(nScrollPane).width(AssetConfig.scale(680)).padLeft(AssetConfig.scale(-10)).padTop(AssetConfig.scale(10));

        // Plans are looked up with the collectable id used as the plan name.
        List<Plan> planList = AssetHelper.getPlansWithName(collectableId);
        // Plans are ordered by display order first, then disabled ones are removed, so the tiles
        // keep that order.
        planList = Shop.removeDisabledPlansViaDisplayOrder(Shop.sortExclusivePlanListByDisplayOrder(planList));

        // Items should be scrollable and description at the bottom
        if (planList != null && !planList.isEmpty()) {
            for (Plan plan : planList) {
                // All tiles go into the inner container's single row, each 170 by 220 scaled
                // units, and each receives this pop-up so a buy can stash it.
                innerContainer.add(new CollectablePlanItem(UiAsset.ENERGY_REFILL_TILE, plan, this)).width(AssetConfig.scale(170)).height(AssetConfig.scale(220));
            }
            // Starts a new row on the pop-up so the description sits beneath the scroll pane.
            row();
            Label label = new IntlLabel(def.description.replace("#", collectable.name), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN), true);
            label.setWrap(true);
            label.setAlignment(Align.center);
            add(label).width(AssetConfig.scale(580)).padTop(AssetConfig.scale(10)).padBottom(AssetConfig.scale(50));
        }
    }

	@Override
	protected void pushRequiredTextureAssets() {
		// No textures to push
	}

	@Override
	public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
		switch (widgetIdEnum) {
		case CLOSE_BUTTON:
			// Close only hides the pop-up; no purchase state is touched.
			stash(true);
			break;
		default:
			break;
		}
	}

}
