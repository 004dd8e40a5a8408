/*
 * A popup-owned container that shows or hides a vertical list of map buttons below itself on each
 * click, one button per entry of the name list. Names and ids are paired by index, so idList needs
 * at least as many entries as childbuttonName. Each button is dimmed and overlaid with a lock
 * image when its trail sweeper map is locked. Built buttons are indexed by name for getButton, and
 * the popup is the listener for both this container and the inner list.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropDownButtonContainer extends Container {
    VerticalContainer innerContainer;
    /**
     * Name-to-cell index filled on each expansion; entries stay after collapsing and are
     * overwritten on the next expansion.
     */
    Map<String,Cell<TransformableButton>> buttonsMap = new HashMap<String,Cell<TransformableButton>>();
    /**
     * Lock texture loaded on the first locked map and reused afterwards.
     */
    TextureAsset lockAsset = null;
    UiAsset childUiAsset;
    PopUp parentPopUp;
    List<String> childbuttonName;
    List<String> idList;
    TextButton.TextButtonStyle buttonStyle;
    /**
     * Whether the inner list is shown. setIsExpanded changes it without adding or removing
     * anything, so the next click acts on the new value.
     */
    boolean isExpanded;


    public DropDownButtonContainer(List<String> childbuttonName, List<String> idList, UiAsset uiAsset, TextButton.TextButtonStyle style, PopUp parent){
        childUiAsset = uiAsset;
        parentPopUp = parent;
        this.childbuttonName = childbuttonName;
        this.idList = idList;
        buttonStyle = style;
        setListener(parentPopUp);
        addListener(parentPopUp.getListener());
        isExpanded = false;
    }


    @Override
    public void click(IWidgetId widgetId) {
        // The popup (this container's listener) calls this to toggle the group, so the click is
        // not passed back to it.
        // Every expansion builds a fresh inner container, and collapsing only removes it.
        // Re-expanding overwrites buttonsMap entries by name.
        if(!isExpanded){
            innerContainer  = new VerticalContainer();
            innerContainer.setListener(parentPopUp);
            innerContainer.addListener(innerContainer.getListener());

            for(int i=0;i<childbuttonName.size();i++){
                WidgetId buttonWigetId = WidgetId.MAP_BUTTON.setSuffix(idList.get(i));
                Cell<TransformableButton> button = innerContainer.addTextButton(childUiAsset, buttonWigetId, childbuttonName.get(i), buttonStyle);
                TrailSweeperMap map = TrailSweeper.getInstance().getTrailSweeperMap(idList.get(i));
                // A locked map's button is drawn at 0.8 alpha. A lock image in its own row is
                // pulled up by a full button height and shifted right by two thirds of the button
                // width to sit over it.
                if(map.getCurrentMapState()==TrailSweeperMap.MapState.LOCKED){
                    Color c = button.getWidget().getColor();
                    button.getWidget().setColor(c.r,c.g,c.b, 0.8f);
                    placeLockOnButton(innerContainer);
                }
                // The cast requires addTextButton to produce a CustomDisablingTextButton;
                // otherwise a ClassCastException stops the expansion partway.
                CustomDisablingTextButton customButton = (CustomDisablingTextButton)((button.getWidget().getButton()));
                customButton.getLabelCell().padTop(AssetConfig.scale(10f));
                button.padTop(-UiAsset.TRAIL_SWEEPER_MAP_BUTTON.getHeight()/4);
                // Buttons with a null name are built but not indexed, so getButton cannot return
                // them.
                if(childbuttonName.get(i) != null){
                    buttonsMap.put(childbuttonName.get(i), button);
                }
            }
            this.row();
            this.add(innerContainer);
            // For a child asset 100 wide and 40 high with 3 buttons, the list is placed 50 left of
            // and 180 below this container's origin.
            float x = this.getX() - childUiAsset.getWidth()/2;
            float y = this.getY() - (childUiAsset.getHeight()*childbuttonName.size()*3/2);
            innerContainer.setPosition(x,y);
            isExpanded = true;
            // Invalidating the hierarchy after layout makes the enclosing popup re-lay out around
            // the new row.
            this.layout();
            this.invalidateHierarchy();
        } else {
            // The null check covers a collapse when isExpanded was set to true before any
            // expansion built a list.
            if(innerContainer != null){
               innerContainer.remove();
            }
            isExpanded = false;
        }
    }
    
    private void placeLockOnButton(Container innerContainer){
        if(lockAsset == null){
            lockAsset = TextureAsset.get("ui/trailsweeper/misc/locked.png", false);
        }
        TextureAssetImage lockImage = new TextureAssetImage(lockAsset);
        innerContainer.row();
        Cell<TextureAssetImage> lockCell = innerContainer.addImage(lockImage);
        lockCell.padTop(-UiAsset.TRAIL_SWEEPER_MAP_BUTTON.getHeight());
        lockCell.padLeft((float)(UiAsset.TRAIL_SWEEPER_MAP_BUTTON.getWidth()/1.5));
    }

    public void setIdList(List<String> list){
        idList = list;
    }

    public Cell<TransformableButton>  getButton(String id){
        Cell<TransformableButton> cell = null;
        try {
            // An unknown or null id yields null from HashMap.get rather than an exception.
            cell = buttonsMap.get(id);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return cell;
    }

    public void setButtonNameList(List<String> buttonNameList){
        childbuttonName = buttonNameList;
    }

    public void setIsExpanded(boolean value){
        isExpanded = value;
    }
    
    public boolean getIsExpanded(){
        return isExpanded;
    }

}
