/*
 * Full-screen popup that lists gifts for one neighbour in a SocialGiftList inside a scroll-window
 * background. A header row holds a return button on the left and a close button on the right, with
 * a separately positioned title above them. Both header buttons close the popup through PopUp's
 * close handling.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.social.data.SocialNeighbor;

public class SocialSelectGiftPopup extends PopUp
{
    /**
     * The neighbour passed on to SocialGiftList; it must be set before initializeLayout runs,
     * which the constructor does.
     */
    private SocialNeighbor neighbor = null;

    public SocialSelectGiftPopup(SocialNeighbor neighbor) {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.SOCIAL_SELECT_GIFT_POPUP);
        this.neighbor = neighbor;
        setListener(this);
        initializeLayout();
    }

    public void initHeader()
    {
        //main container that holds all elemnts
        Container titleAndCloseContainer = new Container();
        titleAndCloseContainer.setListener(this);

        Cell<TransformableButton> backButtonCell = titleAndCloseContainer.addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON);
        backButtonCell.left().padLeft(AssetConfig.scale(12f)).padBottom(AssetConfig.scale(-2));

        //title
        GameStack titleStack = new GameStack(WidgetId.SHOP_CATEGORY_TITLE, (int)getWidth(), 0);
        Label titleLabel = new Label("SELECT GIFT", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_48_CUSTOM_BROWN));
        titleLabel.setAlignment(Align.bottom, Align.center);
        titleStack.addActor(titleLabel);

        Cell<TransformableButton> closeButtonCell = titleAndCloseContainer.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON);
        // expand lets this cell take the spare width, pushing the close button to the right edge
        // opposite the return button.
        closeButtonCell.right().padRight(AssetConfig.scale(10f)).expand();

        titleStack.setY(AssetConfig.scale(398f));

        addActor(titleStack);

        titleLabel.setText("SELECT GIFT");
        add(titleAndCloseContainer).expand().fillX().top().padTop(AssetConfig.scale(10f));
    }

    public void initializeLayout()
    {
        initHeader();

        VerticalContainer verticalContainer = new VerticalContainer();

        Container contentContainer = new Container(UiAsset.RESOURCE_SCROLL_WINDOW);
        // The neighbour reaches SocialGiftList here; the window is then fixed to the scroll
        // background's size.
        contentContainer.add(new SocialGiftList(true, neighbor)).expand().padRight(AssetConfig.scale(20)).padLeft(AssetConfig.scale(20)).left();
        contentContainer.size(UiAsset.RESOURCE_SCROLL_WINDOW.getWidth(), UiAsset.RESOURCE_SCROLL_WINDOW.getHeight());
        System.out.println(""+UiAsset.RESOURCE_SCROLL_WINDOW.getWidth()+" "+(int)getWidth());
        verticalContainer.add(contentContainer).expand().padRight(AssetConfig.scale(20)).padLeft(AssetConfig.scale(20));

        add(verticalContainer).expand().padBottom(AssetConfig.scale(50));
    }

    @Override
    protected void pushRequiredTextureAssets()
    {
    }

    @Override
    public void click(IWidgetId widgetId)
    {
        WidgetId id = (WidgetId) widgetId;
        switch (id)
        {
            // The return button falls through to the close case, so both dismiss the popup; other
            // ids go to PopUp unchanged.
            case RETURN_BUTTON:
            case CLOSE_BUTTON:
                super.click(WidgetId.CLOSE_BUTTON);
                break;
            default:
                super.click(widgetId);
        }
    }
}
