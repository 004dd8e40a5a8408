/*
 * Static helpers for shared UI work: adding a scaled share button to a container, copying a text
 * button style, looking up a label style in a skin, and cutting strings to a maximum length.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialConfig;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.TransformableButton;

public class UiUtility {
    public static Cell<TransformableButton> addShareButton(Container parent) {
        // Adds the share button with a social-network icon scaled equally on both axes. Its cell
        // takes the spare space, sits at the bottom and gets 15 scaled units of bottom padding.
        Cell<TransformableButton> cell = parent.addIconButton(null, UiAsset.SOCIAL_SELECT_BUTTON, WidgetId.SOCIAL_SHARE_BUTTON, UiText.SHARE.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), SocialNetworkName.FACEBOOK.getIconAsset(), SocialConfig.SHARE_BUTTON_ICON_SCALE, SocialConfig.SHARE_BUTTON_ICON_SCALE, false).expand().bottom().padBottom(AssetConfig.scale(15));
        // Pads the first cell of the inner button by 8 scaled units, which needs the button to
        // have at least one cell.
        cell.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(8));
        return cell;
    }

    public static TextButton.TextButtonStyle cloneTextButtonStyle(TextButton.TextButtonStyle style) {
        // Only the fields copied below carry over; all other style fields keep the new object's
        // defaults. The drawables and font are the same objects as in the source style, not
        // copies.
        TextButton.TextButtonStyle clonedStyle = new TextButton.TextButtonStyle(style.down, style.up, style.checked);
        clonedStyle.font = style.font;
        clonedStyle.fontColor = style.fontColor;
        clonedStyle.unpressedOffsetX = style.unpressedOffsetX;
        clonedStyle.unpressedOffsetY = style.unpressedOffsetY;
        clonedStyle.checkedFontColor = style.checkedFontColor;
        clonedStyle.downFontColor = style.downFontColor;
        return clonedStyle;
    }

    public static Label.LabelStyle getLabelStyle(Skin skin, String labelType) {
        // libGDX Skin.get throws when no LabelStyle is registered under labelType.
        return skin.get(labelType, Label.LabelStyle.class);
    }

    /**
     * Returns at most len characters, for example "abcdef" with 4 gives "abcd". A value exactly
     * len long goes through substring and comes back unchanged. A negative len throws, and so does
     * a null value.
     */
    public static String getTrimmedString(String value, int len) {
        if (value.length() >= len)
            return value.substring(0, len);
        else
            return value;
    }
}
