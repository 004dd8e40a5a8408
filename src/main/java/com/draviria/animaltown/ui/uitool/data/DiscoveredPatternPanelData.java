/*
 * Builds and drives a sliding side panel that lists the patterns the player has unlocked for one
 * challenge. The unlocked pattern ids come from a preference string keyed by the challenge id and
 * split on Config.P_DELIMITER. updateLabels shows their count on two labels, and showing the panel
 * loads the matching Pattern rows from the database into the scroll pane. A click with OKAY_BUTTON
 * toggles between show and hide, which slide the whole widget by a scaled 200 units and move the
 * toggle button. The helpers reach children by index: 1 is the patterns container, 2 is the toggle
 * button and 3 is the count label, which matches the order of the puts in init.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.j256.ormlite.stmt.QueryBuilder;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.Pattern;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorScrollPane;

import java.sql.SQLException;
import java.util.List;

public class DiscoveredPatternPanelData extends UICreatorDataProvider.UICreatorContainerData {

    /**
     * Tracks which side the panel is on; click flips it through show and hide so the two relative
     * moves stay paired.
     */
    private boolean      isShown         = false;
    private UICreatorContainerListener listener;
    /**
     * Key for the unlocked-patterns preference, so each challenge keeps its own list.
     */
    private String challengeId;

    public DiscoveredPatternPanelData (String challengeId) {
        this.listener = new UICreatorContainerListener(this);
        this.challengeId = challengeId;
        init();
    }

    protected void init(){
        UICreatorDataProvider.UICreatorLabelData dataDiscoveredPatternLabel00 = new UICreatorDataProvider.UICreatorLabelData();
        dataDiscoveredPatternLabel00.text = "Discovered Patterns";
        put("DiscoveredPatternLabel", dataDiscoveredPatternLabel00);
        UICreatorDataProvider.UICreatorContainerData dataPatternsContainer01 = new UICreatorDataProvider.UICreatorContainerData();
        UICreatorDataProvider.UICreatorScrollPaneData dataPatternsScrollPane010 = new UICreatorDataProvider.UICreatorScrollPaneData();
        addScrollPaneData("dataPatternsScrollPane010", dataPatternsScrollPane010);
        dataPatternsContainer01.put("PatternsScrollPane", dataPatternsScrollPane010);
        UICreatorDataProvider.UICreatorLabelData dataMoreLabel011 = new UICreatorDataProvider.UICreatorLabelData();
        dataMoreLabel011.text = "Keep playing to find more!";
        dataPatternsContainer01.put("MoreLabel", dataMoreLabel011);
        put("PatternsContainer", dataPatternsContainer01);
        UICreatorDataProvider.UICreatorButtonData dataPatternToggle02 = new UICreatorDataProvider.UICreatorButtonData();
        dataPatternToggle02.buttonText = "";
        dataPatternToggle02.clickListener = listener;
        put("PatternToggle", dataPatternToggle02);
        UICreatorDataProvider.UICreatorLabelData dataLabel021 = new UICreatorDataProvider.UICreatorLabelData();
        dataLabel021.text = "";
        dataPatternToggle02.put("label", dataLabel021);
        UICreatorDataProvider.UICreatorLabelData dataLabel03 = new UICreatorDataProvider.UICreatorLabelData();
        dataLabel03.text = "";
        put("label", dataLabel03);
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData){
        if(scrollPaneName.equals("dataPatternsScrollPane010")) {
            UICreatorDataProvider.UICreatorContainerData dataContainer0100 = new UICreatorDataProvider.UICreatorContainerData();
            // Gives the scroll pane an empty container; populatePatternScrollPane later hands it a
            // filled grid.
            scrollerData.put("container", dataContainer0100);
        }
    }

    private UICreatorScrollPane getScrollPane()
    {
        // Child 1 is the patterns container, and its child 0 is the scroll pane.
        return (UICreatorScrollPane)((Container)((Container) getWidget()).getChildren().get(1)).getChildren().get(0);
    }

    private TransformableButton getToggleButton() {
        return (TransformableButton)((Container)getWidget()).getChildren().get(2);
    }

    private void populatePatternScrollPane() {
        // The empty-string default means no patterns are unlocked, in which case the pane is left
        // as it is.
        String seenPatterns = IUserPrefs.TC_UNLOCKED_PATTERNS.getPrefsValue(challengeId,"");
        if(!"".equals(seenPatterns)) {
            String[] patterns = seenPatterns.split(Config.P_DELIMITER);
            try {
                QueryBuilder<Pattern, String> queryBuilder = AssetHelper.getPatternDao().queryBuilder();
                // An IN clause over the ids returns only ids that have a matching row, and the
                // list order comes from the query, not from the preference string.
                queryBuilder.where().in("pattern_id", patterns);
                List<Pattern> patternsList = queryBuilder.query();

                if(patternsList != null) {
                    boolean addRow = true;
                    Container patternContainer = new Container();

                    // Two patterns per row
                    for (Pattern pattern : patternsList) {
                        patternContainer.add(pattern.getPatternContainer()).expand().top().left();
                        // The flag flips on every pattern, and a row break follows every second
                        // one. Pattern 1 sets it false, pattern 2 sets it true and calls row(),
                        // and pattern 3 sets it false again, so five patterns give rows of 2, 2
                        // and 1.
                        if (!addRow) {
                            addRow = true;
                        } else {
                            addRow = false;
                        }
                        if (addRow) {
                            patternContainer.row();
                        }
                    }

                    // A fresh grid is built on each show and handed to the scroll pane.
                    getScrollPane().setWidget(patternContainer);
                }

            } catch (SQLException e) {
                // A failed query is only printed, and the pane keeps its earlier content.
                e.printStackTrace();
            }
        }
    }

    private void show(){
        populatePatternScrollPane();
        // Both moves are relative, so show and hide must alternate; isShown makes sure click never
        // runs the same one twice in a row.
        getWidget().addAction(Actions.moveBy(AssetConfig.scale(200.0F), 0));
        // The toggle sits at a scaled x of 135 when the panel is shown and 215 when it is hidden.
        getToggleButton().setX(AssetConfig.scale(135.0F));
        isShown = true;
    }

    private void hide(){
        getWidget().addAction(Actions.moveBy(-AssetConfig.scale(200.0F), 0));
        getToggleButton().setX(AssetConfig.scale(215.0F));
        isShown = false;
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId wId = (WidgetId)widgetId;

        switch (wId) {
            case OKAY_BUTTON:
                if(!this.isShown) {
                    // Counts are refreshed first so the labels match the preference at the moment
                    // of opening.
                    updateLabels();
                    // After showing, the count label inside the toggle button is hidden; hiding
                    // the panel makes it visible again.
                    this.show();
                    ((Actor)((TransformableButton)((Container)getWidget()).getChildren().get(2)).getChildren().get(1)).setVisible(false);
                } else {
                    this.hide();
                    ((Actor)((TransformableButton)((Container)getWidget()).getChildren().get(2)).getChildren().get(1)).setVisible(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void apply(Container widget) {
        super.apply(widget);
        // Labels can be set only once the widget tree exists, because the helpers walk it.
        updateLabels();
    }

    /**
     * Hides or shows both count labels together: the top-level one at index 3 and the one at index
     * 1 inside the toggle button.
     */
    private void setLabelsVisible(boolean visible) {
        ((Actor)((Container)getWidget()).getChildren().get(3)).setVisible(visible);
        ((Actor)((TransformableButton)((Container)getWidget()).getChildren().get(2)).getChildren().get(1)).setVisible(visible);
    }

    /**
     * Writes the same text to both count labels and turns the toggle's label black (RGBA 0, 0, 0,
     * 1).
     */
    private void updateLabels(String text) {
        ((IntlLabel)((Container)getWidget()).getChildren().get(3)).setText(text, false, false);
        ((IntlLabel)((TransformableButton)((Container)getWidget()).getChildren().get(2)).getChildren().get(1)).setText(text, false, false);
        ((IntlLabel)((TransformableButton)((Container)getWidget()).getChildren().get(2)).getChildren().get(1)).setColor(0,0,0,1);
    }

    public void updateLabels() {
        String seenPatterns = IUserPrefs.TC_UNLOCKED_PATTERNS.getPrefsValue(challengeId,"");
        // With no unlocked ids, both labels are hidden; otherwise they show the number of split
        // entries, so three ids joined by the delimiter give "3".
        if("".equals(seenPatterns)) {
            setLabelsVisible(false);
        } else {
            String[] patterns = seenPatterns.split(Config.P_DELIMITER);
            // A string made only of delimiters splits to an empty array, and the labels are then
            // left as they were.
            if(patterns.length > 0) {
                setLabelsVisible(true);
                updateLabels(patterns.length + "");
            }
        }
    }

}
