/*
 * The tile holds a single layout at a time: each flip clears the whole container and rebuilds
 * either the front or the back from the ticket, so the showingFront flag is the only state kept
 * between turns. Two listeners share that flag, one on the front's picture and one on the whole
 * tile, and the tile also registers itself as its own widget listener so the buy button's press
 * arrives in click.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * One ticket of the mystery box popup: its picture, name and price on the front, what it may
 * contain on the back. Tapping the picture or the back turns the tile; the price button buys the
 * ticket's plan, and the plan's purchase success opens the box.
 */
public class MysteryBoxTile extends VerticalContainer {

    private MysteryBoxPopup parentPopup;
    private MysteryBoxTicket ticket;
    /**
     * Starts true because the constructor lays out the front; flip toggles it before rebuilding,
     * so it always matches what is shown.
     */
    private boolean showingFront = true;

    public MysteryBoxTile(MysteryBoxPopup parentPopup, MysteryBoxTicket ticket) {
        // The tile is a fixed 220 by 290 scaled inset, so the back's 190-wide labels fit inside
        // it.
        super(new InsetSize((int) AssetConfig.scale(220), (int) AssetConfig.scale(290)), UiAsset.INSET_NINE_PATCH_SQUARE_IMAGE);
        this.parentPopup = parentPopup;
        this.ticket = ticket;
        // Touchable must be enabled, or the tile-wide listener below would never receive taps on
        // the back.
        setTouchable(Touchable.enabled);
        // Makes the tile its own listener, so its text buttons, including the buy button, report
        // to click.
        setListener(this);
        addListener(getListener());
        // On the front this listener does nothing, so taps on the name or the buy button don't
        // turn the tile; only the picture's own listener does.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A tap on the picture has turned the tile already, taking the picture out of it.
                if (!showingFront && event.getTarget().isDescendantOf(MysteryBoxTile.this)) {
                    flip();
                }
            }
        });
        initFront();
    }

    public void initFront() {
        // Without clear the front would be stacked under the back's labels on every turn.
        clear();
        UiAsset picture = new UiAsset(MysteryBoxConfig.assetSubfolder + ticket.getImageName(), 0, 0, 150, 150, false);
        TextureAssetImage image = new TextureAssetImage(picture);
        image.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                flip();
            }
        });
        // The picture's cell takes the asset's own width and height.
        add(image).size(picture.getWidth(), picture.getHeight()).padTop(AssetConfig.scale(10));
        Label name = new Label(ticket.getName(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_THICK_BROWN));
        name.setAlignment(Align.center);
        add(name).padTop(AssetConfig.scale(5));
        Plan plan = ticket.getPlan();
        // A ticket without a plan gets no price button and can only be turned.
        if (plan != null) {
            // The price shows with two decimals, e.g. a cost of 4.5 reads "$4.50"; expand and
            // bottom push the button to the tile's lower edge.
            addTextButton(UiAsset.BUTTON_MID, WidgetId.BUY_BUTTON, String.format("$%.2f", plan.getOriginalCost()),
                    KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padBottom(AssetConfig.scale(10));
        }
    }

    public void initBack() {
        clear();
        // Anchors the description labels to the tile's top instead of centring them.
        top();
        // The back always has exactly three description labels, one per field.
        String[] descriptions = {ticket.getBackDescription1(), ticket.getBackDescription2(), ticket.getBackDescription3()};
        for (String description : descriptions) {
            Label label = new Label(description, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_12_WHITE));
            // Wrapping inside the 190 scaled width keeps long descriptions within the tile.
            label.setWrap(true);
            label.setAlignment(Align.center);
            add(label).width(AssetConfig.scale(190)).padTop(AssetConfig.scale(15));
        }
    }

    public void flip() {
        // Toggled before rebuilding, so the layout built next matches the new value.
        showingFront = !showingFront;
        if (showingFront) {
            initFront();
        } else {
            initBack();
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
        case BUY_BUTTON:
            purchaseTicket();
            break;
        default:
            break;
        }
    }

    /**
     * Asks the billing manager for the ticket's plan; with market purchases off the plan is granted
     * at once, as the other plan tiles do.
     */
    private void purchaseTicket() {
        Plan plan = ticket.getPlan();
        if (plan == null) {
            return;
        }
        String source = parentPopup.getMinigameSource();
        if (KiwiGame.appBillingManager != null && Config.MARKET_PURCHASE_ENABLED) {
            // The extra string is the popup's source, two "null" fields and the ticket id, e.g.
            // source "hud" and ticket 3 give "hud,null,null,3".
            KiwiGame.appBillingManager.requestPurchase(plan.productIdentificationNumber, source + ",null,null," + ticket.getTicketId());
        }
        // With market purchases off, no billing request is made and the plan's success handler
        // runs at once, which opens the box.
        if (!Config.MARKET_PURCHASE_ENABLED) {
            plan.onPlanPurchaseSuccess(true, null, null, null, null, null);
        }
    }
}
