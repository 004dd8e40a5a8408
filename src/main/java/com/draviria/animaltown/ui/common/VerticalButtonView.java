/*
 * A clickable container on a background image that shows a resource icon beside a text label in
 * the BOLD_18_WHITE style. Each constructor casts the skin to CustomSkin, stores and attaches the
 * given click listener and stops it from receiving parent events. The constructors differ only in
 * layout: a left-aligned table row, a compact row with a negative icon offset, or a Group where
 * the label overlaps the icon.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.VerticalContainer;

public class VerticalButtonView extends VerticalContainer {
    /**
     * Holds the constructor's skin cast to CustomSkin, so passing a plain Skin fails with
     * ClassCastException.
     */
    CustomSkin skin;

    public VerticalButtonView(UiAsset background, UiAsset resourceIcon, String resource, IClickListener listener, Skin skin, WidgetId widgetId) {
        super(background, widgetId);
        this.skin = (CustomSkin) skin;
        setListener(listener);
        // The listener is both kept as this container's listener and added as an actor listener,
        // so clicks on this view reach it.
        addListener(getListener());
        setTouchable(Touchable.enabled);
        getListener().setReceiveParentEvents(false);

        // The flag is set on the shared skin before the style lookup and stays set for later users
        // of that skin.
        this.skin.useOrigFont = true;
        Label.LabelStyle valueLabelStyle = this.skin.getStyle(LabelStyleName.BOLD_18_WHITE.getName(), Label.LabelStyle.class);

        Container resourceContainer = new Container();
        Image resourceImage = new TextureAssetImage(resourceIcon.getAsset());
        // The icon cell takes the spare width and sits at the left, with zero padding.
        resourceContainer.add(resourceImage).expandX().left().padLeft(AssetConfig.scale(0)).padBottom(AssetConfig.scale(0));

        Label resourceLabel = new Label(resource, valueLabelStyle);
        // The label is raised by 9 scaled units and gets 10 scaled units on each side.
        resourceContainer.add(resourceLabel).expand().padBottom(AssetConfig.scale(9)).padLeft(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));
        add(resourceContainer).expandX().left();
    }

    public VerticalButtonView(UiAsset background, UiAsset resourceIcon, String resource, IClickListener listener, Skin skin, WidgetId widgetId, int isRefillPopup) {
        super(background, widgetId);
        this.skin = (CustomSkin) skin;
        setListener(listener);
        addListener(getListener());
        getListener().setReceiveParentEvents(false);

        // This variant neither sets touchable nor changes useOrigFont; it reads the style straight
        // from the skin.
        Label.LabelStyle valueLabelStyle = skin.get(LabelStyleName.BOLD_18_WHITE.getName(), Label.LabelStyle.class);

        Container resourceContainer = new Container();
        Image resourceImage = new TextureAssetImage(resourceIcon.getAsset());

        // The negative left padding of 35 scaled units pulls the icon left past its cell edge. The
        // icon and the label are both raised by 8.
        resourceContainer.add(resourceImage).left().padLeft(AssetConfig.scale(-35)).padBottom(AssetConfig.scale(8));

        Label resourceLabel = new Label(resource, valueLabelStyle);
        resourceContainer.add(resourceLabel).padBottom(AssetConfig.scale(8)).padLeft(AssetConfig.scale(5));

        add(resourceContainer);
    }

    public VerticalButtonView(UiAsset background, UiAsset resourceIcon, String resource, IClickListener listener, Skin skin, WidgetId widgetId, boolean overlap) {
        super(background, widgetId);
        this.skin = (CustomSkin) skin;
        setListener(listener);
        addListener(getListener());
        getListener().setReceiveParentEvents(false);

        this.skin.useOrigFont = true;
        Label.LabelStyle valueLabelStyle = this.skin.getStyle(LabelStyleName.BOLD_18_WHITE.getName(), Label.LabelStyle.class);

        Container resourceContainer = new Container();
        Image resourceImage = new TextureAssetImage(resourceIcon.getAsset());

        Label resourceLabel = new Label(resource, valueLabelStyle);

        // The label is placed over the right half of the icon
        Group imageGroup = new Group();
        // The group is sized to the icon alone, so the container lays it out by the icon's size
        // even though the label may extend past it.
        imageGroup.setWidth(resourceImage.getWidth());
        imageGroup.setHeight(resourceImage.getHeight());

        // The label starts just right of the icon's centre. For an 80-wide icon, x is 40 plus
        // scale(5).
        resourceLabel.setX(imageGroup.getWidth() / 2 + AssetConfig.scale(5));
        resourceLabel.setY(AssetConfig.scale(8));
        resourceImage.setY(AssetConfig.scale(4));
        // The icon is shifted 5 scaled units left and 4 up inside the group, relative to the
        // label's offset of 8.
        resourceImage.setX(AssetConfig.scale(-5));

        imageGroup.addActor(resourceImage);
        imageGroup.addActor(resourceLabel);

        // A negative bottom padding lets the group hang 4 scaled units below its cell.
        resourceContainer.add(imageGroup).left().padLeft(AssetConfig.scale(3)).padBottom(AssetConfig.scale(-4));

        add(resourceContainer);
    }
}
