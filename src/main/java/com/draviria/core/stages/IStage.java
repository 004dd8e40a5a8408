package com.draviria.core.stages;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A stage that is told once it has been set up.
 */
public interface IStage {

    public void onStageInit(Stage stage);
}
