/*
 * Shows a medium popup telling the player that no video is ready now, and offers a button to an
 * offer wall for free currency. The layout is built once in the constructor from an inset panel, a
 * fixed label, an announcer image and one text button. Tapping that button logs a
 * begin-transaction event with the player's resource balances, opens the offer wall for silver,
 * and stashes the popup. The close button only stashes it.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.utility.Size;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

public class VideoAdsCheckLaterPopup extends PopUp {

    /**
     * Prefix of the developer payload passed to the offer wall.
     */
    private static  String origin = "video_ads_popup";
    /**
     * Stays null until the first earnFree call, which sets it to SILVER; no shown code sets any
     * other value.
     */
    private DbResource.Resource activeResource = null;

    public VideoAdsCheckLaterPopup() {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.VIDEO_AD_POPUP);
        initializeLayout();
    }

    @Override
    protected void pushRequiredTextureAssets() {
       
    }
    
    private void initializeLayout() {
        //Add Title and Close button
        initTitleAndCloseButton(UiText.NEW_VIDEO_AD_POPUP_TITLE.getText(), (int)(getHeight() - AssetConfig.scale(78)), (int)getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.EVERYONE_BUSY_POPUP_TITLE, false, new boolean[]{false});
      
        //Inset container
        InsetSize size = new InsetSize((int)AssetConfig.scale(420), (int)AssetConfig.scale(240));
        // Inset panel of scaled 420x240 placed at scaled (55, 52) as the backdrop for the message.
        Container announcement = new Container(size, UiAsset.FLICK_N_WIN_INSET_NINE_PATCH);
        announcement.setX(AssetConfig.scale(55));
        announcement.setY(AssetConfig.scale(52));
        this.addActor(announcement);
        
        //Label text
        Label promptLabel0 = new Label("More videos coming shortly.\nCheck out other offers for\nfree currency.", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        // The message is a fixed English string, not one looked up through UiText, and it is
        // centered within the label.
        promptLabel0.setAlignment(Align.center, Align.center);
        promptLabel0.setWrap(true);
        promptLabel0.setX(AssetConfig.scale(110));
        promptLabel0.setY(AssetConfig.scale(193));
        this.addActor(promptLabel0);
        
        //Announcer image
        Image announcer = new TextureAssetImage(UiAsset.FLICK_N_WIN_ANNOUNCER);
        announcer.setX(AssetConfig.scale(57));
        announcer.setY(AssetConfig.scale(-22));
        this.addActor(announcer);
        
        //Button
        Container choiceBtnContainer = new Container();
        // Registers this popup as the listener, so taps on the button reach click.
        choiceBtnContainer.setListener(this);
        choiceBtnContainer.addListener(choiceBtnContainer.getListener());
        choiceBtnContainer.addTextButton(new Size((int)AssetConfig.scale(200), (int)AssetConfig.scale(55)), UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND,
                                         UiAsset.JAM_POPUP_PURCHASE_OPTION_BACKGROUND, 
                                         WidgetId.VIDEO_ADS_OFFERWALL_LINK, 
                                         UiText.EARN_FREE.getText(), 
                                         KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN),true)
                        .expand().padRight(AssetConfig.scale(50));
        // The cell expands and pins the button to the bottom, above the bottom padding and offset
        // right by the left padding.
        this.add(choiceBtnContainer).expand().bottom().padBottom(AssetConfig.scale(95)).padLeft(AssetConfig.scale(170));
    }
    
    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
        case VIDEO_ADS_OFFERWALL_LINK:
            // Logs the transaction and opens the offer wall before the popup is stashed.
            earnFree();
            stash(true);
            break;
        case CLOSE_BUTTON:
            stash(true);
            break;
        // Any other widget id is ignored.
        default:
            break;
        }
    }

    private void earnFree() {
        if(activeResource == null) {
            activeResource = Resource.SILVER;
        }
        //Log transaction_begin event
        Map<String, String> extraParams = new HashMap<String, String>();
        // The only extra parameter is the current energy count, keyed by the energy resource's
        // name.
        extraParams.put(DbResource.Resource.ENERGY.getName(), "" + User.getResourceCount(DbResource.Resource.ENERGY));
        // Passes the XP level, the balances of seven resources and the lowercased resource name,
        // which is "silver" under the default.
        EventManager.logBeginTransactionEvent(User.getLevel(DbResource.Resource.XP), User.getResourceCount(Resource.GOLD), User.getResourceCount(Resource.SILVER),
                User.getResourceCount(Resource.AXE), User.getResourceCount(Resource.CHEER), User.getResourceCount(Resource.XP),
                User.getResourceCount(Resource.HAPPINESS), "", "tapjoy", activeResource.name().toLowerCase(), null, "market", extraParams);
        // Builds the payload from origin followed by three separators, giving
        // "video_ads_popup|||".
        String devPayLoad = origin+"|||";
        KiwiGame.tapjoyInstance.displayTapjoyOfferWall(activeResource, devPayLoad);
    }
}
