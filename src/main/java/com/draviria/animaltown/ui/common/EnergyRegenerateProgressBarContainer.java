/*
 * Shows the player's energy as a bar with an icon, a centred count label, a "More in" countdown
 * and a plus button, all inside one inner container added to this one. The constructor builds the
 * bar first, then the timer row that attaches to the bar's container. Every half second act pulls
 * the countdown text from EnergySystem and the energy count from User. Clicks on the bar or the
 * plus button open the refill popup only while energy is below its maximum.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.EnergyRefillPopUp;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.EnergySystem;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.progressbar.ProgressBar;

public class EnergyRegenerateProgressBarContainer extends  Container{
    private Label counter;
    private Container timerContainer;
    private ProgressBar mainProgressBar;
    private Label progressBarLabel;
    private Container energyContainer;
    /**
     * Seconds between refreshes; timeSinceLastUpdate sums frame deltas until it reaches this
     * value.
     */
    private float refreshInterval = 0.5f;
    private float timeSinceLastUpdate = 0;


    public EnergyRegenerateProgressBarContainer() {
        super(WidgetId.ENERGY_REGENERATE_BAR);
        // Must run before initializeEnergyTimer, which adds the timer row and the plus button to
        // energyContainer; reversing the two calls would reach a null container.
        initializeLayout();
        initializeEnergyTimer();
    }

    private void initializeEnergyTimer() {
        timerContainer = new Container();
        counter = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_BLACK));
        timerContainer.add(new Label("More in ", KiwiGame.getSkin().get(LabelStyleName.NORMAL_14_CUSTOM_BROWN.getName(), Label.LabelStyle.class)));
        timerContainer.add(counter).minWidth(AssetConfig.scale(30));
        timerContainer.setX(AssetConfig.scale(60));
        timerContainer.setY(AssetConfig.scale(10));
        energyContainer.addActor(timerContainer);
        // The plus button gets its own widget id, GROTTO_ENERGY_PROGRESS_BAR, which click handles
        // exactly like the bar's id.
        energyContainer.addButton(UiAsset.ENERGY_PLUS, WidgetId.GROTTO_ENERGY_PROGRESS_BAR).padLeft(AssetConfig.scale(150)).padBottom(AssetConfig.scale(14));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The frame that reaches the interval refreshes instead of adding its delta, then resets
        // to zero: with 0.25 s frames the sum reaches 0.5 after two frames and the third frame
        // refreshes.
        if (timeSinceLastUpdate >= refreshInterval) {
            String timerText = EnergySystem.getInstance().getTimerText();
            // An empty string from EnergySystem hides the whole "More in" row rather than showing
            // a blank counter.
            if (!timerText.equals("")) {
                counter.setText(timerText);
                timerContainer.setVisible(true);
            } else {
                timerContainer.setVisible(false);
            }
            updateProgressBar();
            timeSinceLastUpdate = 0 ;
        }
        else
        {
            timeSinceLastUpdate += delta;
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The cast means every id passed in must be a WidgetId value; ids other than the two cases
        // below do nothing.
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            case PIE_BAKER_ENERGY_BAR:
            case GROTTO_ENERGY_PROGRESS_BAR:
                // Compares the current count with the collectable's maxCount: with 5 of 5 no popup
                // opens, with 4 of 5 the refill popup opens, tagged with the progress-bar source
                // name.
                if (User.getCollectableCount("energy_collectable") < AssetHelper.getCollectableById("energy_collectable").maxCount) {
                    PopupGroup.getInstance().addPopUp(new EnergyRefillPopUp(EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_PROGRESS_BAR.name()));
                }
                break;
        }
    }

    public void updateProgressBar() {
        if (mainProgressBar != null) {
            mainProgressBar.updateProgress(User.getCollectableCount("energy_collectable"));
            // Text is count over maximum, such as "3/10" for 3 energy with maxCount 10.
            progressBarLabel.setText(User.getCollectableCount("energy_collectable") + "/" + AssetHelper.getCollectableById("energy_collectable").maxCount);
        }
    }

    private void initializeLayout() {
        mainProgressBar = new ProgressBar(UiAsset.PIE_BAKER_ENERGY_BAR_BG, UiAsset.PIE_BAKER_ENERGY_BAR_VALUE, UiAsset.PIE_BAKER_ENERGY_BAR_LEFT_CURVE, UiAsset.PIE_BAKER_ENERGY_BAR_RIGHT_CURVE, 0, AssetHelper.getCollectableById("energy_collectable").maxCount, 0);

        energyContainer = new Container(WidgetId.PIE_BAKER_ENERGY_BAR);
        energyContainer.addActor(mainProgressBar);

        Image iconImage = new TextureAssetImage(UiAsset.PIE_BAKER_ENERGY_ICON);
        iconImage.setY(AssetConfig.scale(15));
        energyContainer.addActor(iconImage);

        progressBarLabel = new Label("", KiwiGame.getSkin().get(LabelStyleName.BOLD_12_WHITE.getName(), Label.LabelStyle.class));
        progressBarLabel.setWrap(true);
        progressBarLabel.setAlignment(Align.center);
        Container labelCtr = new Container(AssetConfig.scale(40), AssetConfig.scale(10));
        labelCtr.add(progressBarLabel).minWidth(AssetConfig.scale(80)).padBottom(AssetConfig.scale(0));
        labelCtr.setX(AssetConfig.scale(60));
        labelCtr.setY(AssetConfig.scale(23));

        energyContainer.addActor(labelCtr);
        // Registers this object as the inner container's listener and enables touch on it; click
        // handles that container's PIE_BAKER_ENERGY_BAR id.
        energyContainer.setListener(this);
        energyContainer.addListener(energyContainer.getListener());
        energyContainer.setTouchable(Touchable.enabled);
        add(energyContainer);
    }
}
