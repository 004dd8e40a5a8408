/*
 * Lays out a social profile tile on a button that switches between the normal and selected invite
 * tile assets. The tile shows the friend's picture over an optional network background in a
 * fixed-size box, with the name on a second row. initializeLayout builds the actors from
 * socialUser, which must be set first. draw refits the picture and background to the target size
 * before each frame.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.SocialContainerSelectButton;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.social.data.SocialUser;

public class SelectNeighborContainer extends SocialContainerSelectButton
{
	public boolean isLocked = false;
	public Container parentContainer;

	protected TextureAssetImage backGround ;
	protected TextureAssetImage friendImage;
	protected Container friendImageContainer;
	protected TextureAssetImage lockedImg;
	protected TextureAssetImage selectTick;
	protected IntlLabel name = null;
	protected SocialUser socialUser;
	/**
	 * Target picture size; the width-and-height constructor replaces both with its arguments and
	 * also sets the tile height.
	 */
	protected int imageWidth = (int)AssetConfig.scale(82);
	protected int imageHeight = (int)AssetConfig.scale(82);
	

	
	public SelectNeighborContainer(SocialUser socialUser, WidgetId widgetId)
	{
		super(UiAsset.SOCIAL_INVITE_TILE,UiAsset.SOCIAL_INVITE_TILE_SELECTED,widgetId);
		this.socialUser = socialUser;
	}

	public SelectNeighborContainer(SocialUser socialUser, WidgetId widgetId, int width, int height)
	{
		super(UiAsset.SOCIAL_INVITE_TILE,UiAsset.SOCIAL_INVITE_TILE_SELECTED,widgetId);
		this.socialUser = socialUser;
		imageWidth = width;
		imageHeight = height;
		this.setHeight(imageHeight);
	}

	public SelectNeighborContainer(SocialUser socialUser, WidgetId widgetId, boolean FromInviteContainer)
	{
		super(UiAsset.SOCIAL_INVITE_TILE,UiAsset.SOCIAL_INVITE_TILE_SELECTED,widgetId);
		this.socialUser = socialUser;
	}
	
	public void initializeLayout()
	{
		UiAsset friendBackground = SocialNetwork.getProfileBackgroundAsset(socialUser);

		friendImage =  SocialNetwork.getProfilePicImage(socialUser);
		friendImage.setScaleX(imageWidth/friendImage.getWidth());
		friendImage.setScaleY(imageWidth/friendImage.getHeight());
		friendImageContainer = new Container();
		friendImageContainer.setWidth(imageWidth);
		friendImageContainer.setHeight(imageHeight);
		// Without a network background a default one is still created but hidden, so backGround is
		// never null after layout and a later asset swap can reuse it and make it visible.
		if(friendBackground != null){
			backGround = new TextureAssetImage(friendBackground);
			// Background art is scaled against a base size of scale(180), so a target equal to
			// that base keeps a factor of 1.
			backGround.setScaleX(imageWidth/AssetConfig.scale(180));
			backGround.setScaleY(imageHeight/AssetConfig.scale(180));
			friendImageContainer.addActor(backGround);
		} else {
			backGround = new TextureAssetImage(UiAsset.PROFILE_PIC_BACKGROUND);
			friendImageContainer.addActor(backGround);
			backGround.setVisible(false);
		}
		friendImageContainer.addActor(friendImage);
		add(friendImageContainer).size(imageWidth, imageHeight).expand().padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));
		row();
		// Names longer than 10 characters are cut to their first 10; a 14-character name shows
		// only its first 10, and shorter names are shown whole.
		final String s = socialUser.getNetworkUserName().length() > 10 ? socialUser.getNetworkUserName().substring(0, 10) : socialUser.getNetworkUserName();
		name = new IntlLabel(s, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_CUSTOM_BROWN),false);
		add(name).expandX().padBottom(AssetConfig.scale(20));
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// When the picture's size differs from the target, its scale is worked out again from the
		// image's own width and height, so art set after layout is still fitted to imageWidth by
		// imageHeight. The background is refitted the same way only when it holds an asset.
		if(friendImage != null && (friendImage.getWidth() != imageWidth || friendImage.getHeight() != imageHeight)) {
			friendImage.setScaleX(imageWidth/friendImage.getImageWidth());
			friendImage.setScaleY(imageHeight/friendImage.getImageHeight());
		}
		if(backGround != null && backGround.getAsset() != null && (backGround.getWidth() != imageWidth || backGround.getHeight() != imageHeight)) {
			backGround.setScaleX(imageWidth/AssetConfig.scale(180));
			backGround.setScaleY(imageHeight/AssetConfig.scale(180));
		}
		super.draw(batch, parentAlpha);
	}
}
