/*
 * Shows one helper as a tile in the helper outfits popup, with the first word of the helper's
 * name, its market image and a select button. The constructor sets backedHelperActor before it
 * counts outfits and builds the layout, because both steps read it. The outfit count is the number
 * of "boundhelpers" assets whose normalized id matches the helper's normalized id. A tap anywhere
 * on the tile, or on its button, hands this item to the parent popup, which clears itself and
 * lists this helper's outfits.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.HelperOutfitsPopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class HelperItem extends Container implements TimerListener {
    Label levelLabel;
    public Asset backedAsset;
    private TextureAssetImage itemImg = null;
    private IntlLabel itemName;
    public String loadedAssetId;
    public int totalHelperOutfitCount;
    Label.LabelStyle statsStyle;
    Group saleGroup;
    Container bundleExpiryBanner;
    private VerticalContainer itemContainer;
    private HelperOutfitsPopup parentContainer;
    public HelperActor backedHelperActor;


    public HelperItem(HelperOutfitsPopup parent, HelperActor helperActor) {
        // The tile's widget id is suffixed with the helper id taken from the actor's user animal
        // helper.
        super(UiAsset.SHOP_ITEM_TILE, WidgetId.MARKET_ITEM_PANEL.setSuffix(helperActor.getUserAnimalHelper().helperId));
        itemImg = null;
        totalHelperOutfitCount = -1;
        saleGroup = null;
        bundleExpiryBanner = null;
        itemContainer = new VerticalContainer(UiAsset.SHOP_ITEM_TILE.getWidth(), UiAsset.SHOP_ITEM_TILE.getHeight());
        add(itemContainer).expand().fill().center();
        parentContainer = parent;
        backedHelperActor = helperActor;
        totalHelperOutfitCount = getHelperOutfitCount();
        initializeLayout();
        addListener(getListener());
        setTouchable(Touchable.enabled);
        setRequiredAsset(UiAsset.BUTTON_MID.getAsset());
    }

    /**
     * Compares normalized ids case-insensitively across every asset in the category. For example,
     * three matching assets return 3, and no matches return 0.
     */
    public int getHelperOutfitCount() {
        String normalizedHelperId = Helper.normalizeHelperId(backedHelperActor.getHelperId());
        int helperOutfitCnt = 0;
        for (Asset ha : AssetHelper.getAllAssetsForCategory("boundhelpers")) {
            if (Helper.normalizeHelperId(ha.id).equalsIgnoreCase(normalizedHelperId))
                helperOutfitCnt++;
        }
        return helperOutfitCnt;
    }


    private void initializeLayout() {
        // Keeps the text before the first ':' and then before the first space, so a name like
        // "Kiwi Bird:Pirate" displays as "Kiwi".
        String displayName = backedHelperActor.getName().split(":")[0].split(" ")[0];
        itemName = new IntlLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN.getName(), Label.LabelStyle.class));
        itemName.setText(displayName, true, false);
        itemContainer.add(itemName).top().expand().padTop(AssetConfig.scale(2)).padRight(AssetConfig.scale(13));

        // The image comes from the asset looked up by the actor's current helper id, so it shows
        // the outfit the helper is wearing now.
        Asset helperOutfitAsset = AssetHelper.getAsset(backedHelperActor.getHelperId());
        itemImg = new MarketTextureAssetImage(helperOutfitAsset.getMarketTextureAsset());
        itemImg.setX(AssetConfig.scale(15));
        // Centres the market image height inside the container, then raises it by 25 scaled units.
        itemImg.setY((itemContainer.getHeight() - AssetConfig.scale(Config.MARKET_ITEM_IMAGE_HEIGHT)) / 2 + AssetConfig.scale(25));
        itemContainer.addActor(itemImg);
        itemContainer.unsetRequiredAsset(itemImg.getAsset());

        itemContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.SHOP_BUY_BUTTON, UiText.SELECT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padBottom(AssetConfig.scale(23)).padRight(AssetConfig.scale(13));
        // Both the inner container and the tile route clicks to this item's click. The inner
        // listener is set to ignore parent events.
        itemContainer.setListener(this);
        itemContainer.getListener().setReceiveParentEvents(false);
        setListener(this);
    }

    @Override
    public void click(IWidgetId widgetId) {
        parentContainer.clear();
        parentContainer.initHelperOutfits(this);
    }

    /**
     * This item has no timer or focus behaviour, so these overrides stay empty.
     */
    @Override
    public void notifyTimerUpdate() {
    }

    @Override
    public void endTimer() {
    }

    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }
}
