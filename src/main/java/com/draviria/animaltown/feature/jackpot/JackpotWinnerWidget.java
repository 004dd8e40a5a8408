/*
 * Builds a small jackpot-winner card for a social neighbor and turns taps on it into a visit plus
 * a close request. initializeLayout stacks three rows: the network icon with a shortened name, the
 * profile image at three quarters of the default image size, and a visit button. click passes each
 * tap to the parent first. For the visit button, the image or the tile, it then asks the listener
 * to close. On the current user's own card every click is ignored and the visit button cannot be
 * touched.
 */
package com.draviria.animaltown.feature.jackpot;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.ProfilePic;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.SocialNeighborWidget;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.kiwi.KiwiNetwork;

public class JackpotWinnerWidget extends SocialNeighborWidget {

    /**
     * Receives CLOSE_BUTTON after a visit is triggered, so the owner can close whatever shows this
     * card.
     */
    IClickListener listener;
    private JackpotInfo jackpotInfo;

    TextureAssetImage lockedImg, select_button, lockedSlotImg;
    boolean selectAble;
    boolean isLocked = false;

    Asset asset = null;
    Asset defaultAsset = null;
    KiwiNetwork.KiwiNetworkRequestHandler reqHandler;

    public JackpotWinnerWidget(SocialNeighbor target, String buttonTitle, WidgetId widgetId, boolean selectAble, boolean isLocked, IClickListener listener) {
        super(target, buttonTitle, widgetId, selectAble, isLocked);
        this.listener = listener;
        jackpotInfo = JackpotInfo.getInstance();
    }

    @Override
    protected void initializeLayout() {

        backgroundAsset = null;

        Container titleContainer = new Container();

        titleContainer.addScaledImage(SocialNetworkName.getIconAsset(target.networkSource), 0.30f).padLeft(AssetConfig.scale(5));

        String ntwUsername;
        // Names over ten characters keep only the first ten, so a twelve-letter name such as
        // abcdefghijkl shows as abcdefghij.
        if (target.getNetworkUserName().length() > 10) {
            ntwUsername = target.getNetworkUserName().substring(0, 10);
        } else {
            ntwUsername = target.getNetworkUserName();
        }

        Label name = new Label(ntwUsername, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN));

        titleContainer.add(name).expand().padLeft(AssetConfig.scale(-15));
        add(titleContainer).fillX().expandX();

        ProfilePic profilePic = null;

        // Fallback image used when the picture lookup below returns no asset.
        defaultAsset = AssetHelper.getAsset("conrad");

        if (target.picture != null) {
            profilePic = AssetHelper.getProfilePic(target.picture);
        }

        Container imageContainer;

        if (profilePic != null) {
            imageContainer = new Container(profilePic.getBackgroundAsset(), WidgetId.SOCIAL_NEIGHBOR_WIDGET);
        } else {
            imageContainer = new Container(WidgetId.SOCIAL_NEIGHBOR_WIDGET);
        }

        TextureAssetImage friendImage = null;

        // Without a profile pic the card uses the default asset and the medium profile background;
        // otherwise the asset comes from the target's picture id.
        if(profilePic == null) {
            asset = AssetHelper.getAsset("conrad");
            imageContainer.setBackground(UiAsset.PROFILE_PIC_BACKGROUND_M);
        }
        else {
            asset = AssetHelper.getAsset(target.picture);
        }

        if(asset == null) {
            asset = defaultAsset;
        }
        if(asset != null) {
            friendImage = new TextureAssetImage(asset.getMarketTextureAsset(), Asset.getDefaultMarketAsset(), true);
        }

        friendImage.setScaleX(0.5f);
        friendImage.setScaleY(0.5f);
        // to center the image.
        friendImage.setX(AssetConfig.scale(10));
        // to move up/down
        friendImage.setY(AssetConfig.scale(7));

        imageContainer.addActor(friendImage);

        // The image cell is three quarters of the default neighbor image, so a 120 by 160 default
        // would give 90 by 120.
        add(imageContainer).size(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth() * 3 / 4, UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight() * 3 / 4)
                .expandX().padLeft(AssetConfig.scale(-8));
        // Routes taps on the image through the parent's listener; the image container carries
        // SOCIAL_NEIGHBOR_WIDGET, one of the ids click treats as a visit.
        imageContainer.addListener(getListener());

        Container buttonContainer = new Container();
        buttonContainer.addButton(UiAsset.SOCIAL_VISIT_BUTTON, UiAsset.SOCIAL_VISIT_BUTTON, WidgetId.SOCIAL_VISIT_BUTTON)
                .height(AssetConfig.scale(33)).width(AssetConfig.scale(60)).expand();
        setDimensions(AssetConfig.scale(140),AssetConfig.scale(190));

        // On the current user's own card the visit button cannot be touched; click also returns
        // early for this case.
        if (target.userId == Integer.parseInt(User.getUserId())) {
            buttonContainer.setTouchable(Touchable.disabled);
        }
        add(buttonContainer).expand();
    }

    @Override
    public void click(IWidgetId widgetId) {

        // Own card: no visit and no close request for any widget id.
        if(target.userId == Integer.parseInt(User.getUserId())) {
            return;
        }

        WidgetId widgetIdEnum = (WidgetId)widgetId;
        // The parent sees every id first, before the switch below decides whether to close.
        super.click(widgetId);
        switch (widgetIdEnum) {
            case SOCIAL_VISIT_BUTTON:
                listener.click(WidgetId.CLOSE_BUTTON);
                break;
            case SOCIAL_NEIGHBOR_WIDGET:
            // Image and tile taps are sent again to the parent as a visit-button click, so they
            // behave like the visit button, after the parent already got the original id above.
            case SOCIAL_NEIGHBOR_TILE:
                super.click(WidgetId.SOCIAL_VISIT_BUTTON);
                listener.click(WidgetId.CLOSE_BUTTON);
                break;
            default:
                break;
        }
    }

}
