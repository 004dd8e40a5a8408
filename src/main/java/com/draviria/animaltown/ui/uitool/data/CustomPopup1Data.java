/*
 * Builds a popup's data: a title label, a close button, a scroll pane filled through
 * addScrollPaneData, and a second button, with both buttons sharing one listener that wraps this
 * object. click receives the widget ids of those buttons. The close button stashes the popup, and
 * every other id is passed to the base class.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class CustomPopup1Data extends UICreatorDataProvider.UICreatorContainerData {

    private UICreatorContainerListener listener;

    public CustomPopup1Data () {
        this.listener = new UICreatorContainerListener(this);
        init();
    }

    protected void init(){
        UICreatorDataProvider.UICreatorLabelData dataContainer00 = new UICreatorDataProvider.UICreatorLabelData();
        dataContainer00.text = "This is a Sample Popup";
        put("container", dataContainer00);
        UICreatorDataProvider.UICreatorButtonData dataContainer101 = new UICreatorDataProvider.UICreatorButtonData();
        dataContainer101.buttonText = "";
        dataContainer101.clickListener = listener;
        put("container1", dataContainer101);
        // Only this button gets a widget id, which lets click tell it apart and close the popup.
        dataContainer101.setWidgetId(WidgetId.CLOSE_BUTTON);
        UICreatorDataProvider.UICreatorContainerData dataContainer3302 = new UICreatorDataProvider.UICreatorContainerData();
        UICreatorDataProvider.UICreatorScrollPaneData dataContainer020 = new UICreatorDataProvider.UICreatorScrollPaneData();
        // init calls this hook by name to fill the scroll pane before nesting it, so the name here
        // must match the check in addScrollPaneData.
        addScrollPaneData("dataContainer020", dataContainer020);
        dataContainer3302.put("container", dataContainer020);
        put("container33", dataContainer3302);
        UICreatorDataProvider.UICreatorButtonData dataContainer303 = new UICreatorDataProvider.UICreatorButtonData();
        dataContainer303.buttonText = "";
        dataContainer303.clickListener = listener;
        put("container3", dataContainer303);
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData){
        // Any other name adds nothing and leaves the scroll pane empty.
        if(scrollPaneName.equals("dataContainer020")) {
            UICreatorDataProvider.UICreatorLabelData dataContainer0200 = new UICreatorDataProvider.UICreatorLabelData();
            dataContainer0200.text = "SDHFJSHFASJH JSAHFJSAHFJSAH ASJHFJSAHFJSAH ASJHFSJFDHJSAHF SADJFHJSADFHJSAHF AJSDHFJSHFJSAHF ASDJFHS ASDJFHASJHF ASDFHJSHFA AJDHFJASHFDJ ASDFHJSAFA ASJDFHJSAHFJSAH AJSHFDJHDSF ASJDHFJSAHFJAH ASDJFHJSAHFDJSAHD ASDHFJSFDHASJ ADSJFHJD ADHFJS ASJH JSHF A HAJD";
            scrollerData.put("container", dataContainer0200);
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The cast assumes every id reaching here is a WidgetId; any other IWidgetId type throws
        // ClassCastException.
        WidgetId widget = (WidgetId)widgetId;
        switch (widget) {
            // Hides the popup that owns this container, which requires getWidget() to be the
            // UICreatorContainer built from this data.
            case CLOSE_BUTTON:
                ((UICreatorContainer)getWidget()).getPopup().stash();
                break;
            default:
                super.click(widgetId);
                break;
        }

    }
}
