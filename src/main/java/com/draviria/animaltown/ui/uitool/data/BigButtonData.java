/*
 * Builds the data tree for a large button: a main button holding a cost label inside an image
 * container, plus a caption label, with clicks forwarded through a container listener that wraps
 * the caller's listener. Callers set the cost, caption and widget id through
 * setTextAndCostWithWidgetId. When apply runs, it gives the image container a background from the
 * file name and moves it to the stored y. A zero or negative cost removes the image container and
 * sets removed, which stops apply from touching it afterwards.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class BigButtonData extends UICreatorDataProvider.UICreatorContainerData {
    /**
     * Cost label inside the image container, kept as a field so setTextAndCostWithWidgetId can
     * rewrite it after init.
     */
    UICreatorDataProvider.UICreatorLabelData dataContainer0010;
    UICreatorDataProvider.UICreatorLabelData dataLabel002;
    UICreatorDataProvider.UICreatorButtonData dataMainButton00;
    /**
     * Set once the image container has been taken out of the widget; apply checks it so it does
     * not restyle a detached container.
     */
    boolean removed = false;
    private UICreatorContainerListener listener;
    String filename;
    private float y;

    public BigButtonData (IClickListener listener, String file, float y) {
        this.listener = new UICreatorContainerListener(listener);
        this.filename = file;
        this.y = y;
        init();
    }

    protected void init() {
        dataMainButton00 = new UICreatorDataProvider.UICreatorButtonData();
        dataMainButton00.buttonText = "";
        dataMainButton00.clickListener = listener;
        put("mainButton", dataMainButton00);
        UICreatorDataProvider.UICreatorContainerData dataContainer001 = new UICreatorDataProvider.UICreatorContainerData();
        dataContainer0010 = new UICreatorDataProvider.UICreatorLabelData();
        dataContainer0010.text = "4";
        dataContainer001.put("container", dataContainer0010);
        dataMainButton00.put("container", dataContainer001);
        dataLabel002 = new UICreatorDataProvider.UICreatorLabelData();
        dataLabel002.text = "Keep Playing";
        dataMainButton00.put("label", dataLabel002);
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
    }

    public void setTextAndCostWithWidgetId(int cost, String labelText, WidgetId wId) {
        if(cost > 0) {
            dataContainer0010.text = cost + "";
            dataLabel002.text = labelText;
        } else {
            dataContainer0010.text = "";
            // This path walks the built widget tree, so it expects getWidget() to return the
            // applied container.
            getImgContainer().remove();
            removed = true;
            dataLabel002.text = "Keep Playing         ";
        }
        dataMainButton00.setWidgetId(wId);
    }

    private Container getImgContainer() {
        // Child 0 of the root is the main button, and child 1 of that button is the image
        // container that holds the cost label.
        return (Container)((TransformableButton) ((Container) getWidget()).getChildren().get(0)).getChildren().get(1);
    }

    @Override
    public void apply(Container widget) {
        super.apply(widget);

        // Styling is skipped for a null or blank file name, and after the container has been
        // removed.
        if(filename != null && (!filename.trim().equals("")) && !removed) {
            getImgContainer().setBackground(UICreatorContainer.getBg(filename));
            getImgContainer().setY(y);
        }

    }

}
