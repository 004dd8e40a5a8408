/*
 * Follow-up dialog opened after a low internal rating, offering four issue options as text buttons
 * under a question. Every option closes the dialog. The first opens the email client with the
 * option in the subject; the second and third open the help and support settings popup. The
 * fourth, like the close button, calls RateAppPopupInternal.checkAndGiveReward so a flagged reward
 * is still granted. The chosen option's text is kept in optionText and reported as sub_category by
 * getExtraParams on close.
 */
package com.draviria.animaltown.ui.popups;

import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.utility.Size;
import com.draviria.core.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class RatingFeedbackPopup extends PopUp {
   
    /**
     * Stays "default" when the dialog is closed through the close button.
     */
    private String optionText = "default";
    public RatingFeedbackPopup(){
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.RATE_APP_FEEDBACK_POPUP);
        initTitleAndCloseButton(UiText.HOW_CAN_WE_HELP.getText(), (int)(this.getHeight()- AssetConfig.scale(63)),
            (int)this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, true, LabelStyleName.BOLD_28_CUSTOM_BROWN, false);
        initializeContent();
    }

    public void initializeContent() {
        CoreDrawable drawable = UiAsset.BACKGROUND_WINDOW_BROWN_SMALL2.getDrawable();
        // The panel is 90% of the popup's width and 70% of its height; the 5% x offset below
        // centres it horizontally.
        drawable.setTotalWidth(getWidth() * 0.9f);
        drawable.setTotalHeight(getHeight() * 0.7f);
        Container feedbackContainer = new Container();
        feedbackContainer.setBackground(drawable);
        feedbackContainer.setPosition(getWidth()*0.05f, AssetConfig.scale(40));
        feedbackContainer.setListener(this);
        addActor(feedbackContainer);
        // Adds the question row first, then the four options in order, one row each.
        initFeedBackContainer(feedbackContainer);
        
    }
    
    private void initFeedBackContainer(Container feedbackContainer){
        setQuestion(feedbackContainer);
        setOption(UiText.ISSUE_ONE.getText(), WidgetId.FEEDBACK_OPTION_ONE, feedbackContainer);
        setOption(UiText.ISSUE_TWO.getText(), WidgetId.FEEDBACK_OPTION_TWO, feedbackContainer);
        setOption(UiText.ISSUE_THREE.getText(), WidgetId.FEEDBACK_OPTION_THREE, feedbackContainer);
        setOption(UiText.ISSUE_FOUR.getText(), WidgetId.FEEDBACK_OPTION_FOUR, feedbackContainer);
    }
    
    private void setQuestion(Container feedbackContainer){
        IntlLabel label = new IntlLabel(UiText.ISSUE_QUESTION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN),
            true);
        feedbackContainer.add(label).padTop(AssetConfig.scale(6)).padBottom(AssetConfig.scale(10));
        // row() starts a new table row so the first option sits below the question.
        feedbackContainer.row();
    }
    
    private void setOption(String optionText, WidgetId widgetId, Container feedbackContainer){
        // Each option is a fixed 350 by 47 scaled button, with the i18n flag taken from the main
        // game.
        Cell<TransformableButton> cell = feedbackContainer.addTextButton(new Size((int)AssetConfig.scale(350), (int)AssetConfig.scale(47)),
            UiAsset.SETTINGS_BUTTON_MIDDLE.getDrawable(), UiAsset.SETTINGS_BUTTON_MIDDLE.getDrawable(), widgetId, optionText, skin
                .getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), Utility.getMainGame().isI18On(), false).padBottom(
            AssetConfig.scale(4));
        // Ending the row after each button stacks the options vertically.
        cell.row();
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    @Override
    public void click(IWidgetId iWidgetId) {
        WidgetId widgetId = (WidgetId) iWidgetId;
        switch (widgetId) {
            case FEEDBACK_OPTION_ONE:
                optionText = UiText.ISSUE_ONE.getText();
                // Each case sets optionText before stash(true), so a read of getExtraParams on
                // close sees the chosen issue.
                stash(true);
                // The subject is the localized base subject, then ": ", then the chosen option's
                // text; the body is empty.
                KiwiGame.intentSender.launchEmailClient(UiText.KIWI_INFO_ADDRESS.getText(), UiText.KIWI_EMAIL_SUBJECT.getText() + ": " + optionText, "");
                break;
            case FEEDBACK_OPTION_TWO:
                optionText = UiText.ISSUE_TWO.getText();
                stash(true);
                PopupGroup.getInstance().addPopUp(
                    new SettingsMiscPopUp(UiText.SETTINGS_HELP_AND_SUPPORT.getText().toUpperCase(), WidgetId.SETTINGS_HELP_AND_SUPPORT_BUTTON));
                break;
            case FEEDBACK_OPTION_THREE:
                optionText = UiText.ISSUE_THREE.getText();
                stash(true);
                PopupGroup.getInstance().addPopUp(
                    new SettingsMiscPopUp(UiText.SETTINGS_HELP_AND_SUPPORT.getText().toUpperCase(), WidgetId.SETTINGS_HELP_AND_SUPPORT_BUTTON));
                break;
            case FEEDBACK_OPTION_FOUR:
                optionText = UiText.ISSUE_FOUR.getText();
                stash(true);
                // Opens nothing further; it only grants a reward flagged by the rating dialog's
                // OK.
                RateAppPopupInternal.checkAndGiveReward();
                break;
            case CLOSE_BUTTON:
                stash(true);
                // Closing also runs the reward check, so dismissing feedback does not forfeit a
                // flagged reward.
                RateAppPopupInternal.checkAndGiveReward();
                break;
        }
    }
    
    @Override
    public Map<String, String> getExtraParams(boolean closePopup) {
        Map<String, String> param = new HashMap<String, String>();
        if (closePopup) {
            // Only close-time events carry the chosen option text.
            param.put("sub_category", optionText);
        }
        return param;
    }
}
