/*
 * Builds a modal popup for connection failures whose title, prompt and single button text depend
 * on a ConnectionErrorType. The constructor lays out the title, a brown container with the prompt,
 * an announcer image and the main button, then calls updateConnectionErrorType to fill in the
 * texts. For NETWORK and SERVER_NO_RESPONSE the button dims itself, resumes server sync and sets
 * the retrying flag. For SERVER_IMPROPER_RESPONSE and MULTI_DEVICE_CONNECTION it hides the popup
 * and starts the exit thread. The back key is ignored, and activate and updateConnectionErrorType
 * both make the button clickable again.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.backend.ConnectionErrorType;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;

import java.util.HashMap;
import java.util.Map;

public class ConnectionErrorPopup extends PopUp implements IClickListener {
    /**
     * The current error type. Click handling and getExtraParams read it; updateConnectionErrorType
     * replaces it.
     */
    public ConnectionErrorType connectionErrorType;

    private Label title;
    private TextButton mainButton;
    private Label promptLabel;
    /**
     * Set to true when a retry is started; in this class only setRetrying changes it.
     */
    private boolean isRetrying = false;

    public ConnectionErrorPopup(ConnectionErrorType type) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.GAME_CONNECTION_ERROR_POPUP);
        connectionErrorType = type;

        // Places the title 63 scaled units below the popup's height, then looks up its Label by
        // POPUP_TITLE so later calls can change its text.
        GameStack titleStack = initTitle(UiText.CONNECTION_ERROR.getText(), (int) ((int) getHeight() - AssetConfig.scale(63))
                , (int) getWidth(),LabelStyleName.CONNECTION_ERROR_POPUP_TITLE, false);
        title = (Label) titleStack.findActor(POPUP_TITLE);

        Container container = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
        container.setX(AssetConfig.scale(193));
        container.setY(AssetConfig.scale(80));
        addActor(container);

        promptLabel = new Label(UiText.POPUP_NETWORK_ERROR_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.ABANDON_TASK_POPUP_DESC));
        promptLabel.setAlignment(Align.center, Align.center);
        promptLabel.setWrap(true);

        // The minimum width is the container width less 50 scaled units, which keeps wrapped
        // prompt text inside the frame.
        container.add(promptLabel).minWidth((int)container.getWidth() - AssetConfig.scale(50)).center().expand().padBottom(AssetConfig.scale(10)).padLeft(AssetConfig.scale(5));

        Image announce = new TextureAssetImage(UiAsset.ABANDON_TASK_ANNOUNCER.getAsset());
        announce.setScaleX(0.9f);
        announce.setScaleY(0.9f);
        // Scaled to 90% and placed at a negative x, so the announcer image reaches past the
        // popup's left edge.
        announce.setX(-AssetConfig.scale(25));
        announce.setY(AssetConfig.scale(45));
        addActor(announce);

        Container buttonContainer = new Container();
        buttonContainer.setListener(this);
        Cell<TransformableButton> cell = buttonContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.CONNECTION_ERROR_MAIN_BUTTON,
                UiText.RETRY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.LOST_CONNECTION_BUTTON), true).center();
        // Keeps the inner TextButton so enable, disable and setText act on it directly. Padding
        // its first cell raises the button label.
        mainButton = (TextButton)cell.getWidget().getButton();
        ((Cell)mainButton.getCells().get(0)).padBottom(AssetConfig.scale(10));
        // The left padding is the announcer width minus 90 scaled units, so the button sits to the
        // right of the image.
        add(buttonContainer).bottom().expand().padBottom(AssetConfig.scale(22)).padLeft(UiAsset.ABANDON_TASK_ANNOUNCER.getWidth() - AssetConfig.scale(90));

        // This must run after title, mainButton and promptLabel are assigned, because it sets
        // their text.
        updateConnectionErrorType(type);
    }

    @Override
    public boolean activate() {
        // Re-enables the button each time the popup is shown, so a button dimmed by an earlier
        // retry can be clicked again.
        enableMainButton();
        return super.activate();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void pushRequiredTextureAssets() {
        setRequiredAsset(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getAsset(), UiAsset.BUTTON_MID.getAsset());
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId id = (WidgetId)widgetId;
        switch (id){
            case CONNECTION_ERROR_MAIN_BUTTON:
                // The button is disabled before resuming sync, so further clicks are blocked until
                // enableMainButton runs again. A null or other type does nothing.
                if (connectionErrorType == ConnectionErrorType.NETWORK || connectionErrorType == ConnectionErrorType.SERVER_NO_RESPONSE) {
                    disableMainButton();
                    KiwiGame.serverSyncManager.resume(true);
                    setRetrying(true);
                } else if (connectionErrorType == ConnectionErrorType.SERVER_IMPROPER_RESPONSE || connectionErrorType == ConnectionErrorType.MULTI_DEVICE_CONNECTION) {
                    KiwiGame.networkMonitor.hideConnectionErrorPopup();
                    KiwiGame.startExitThread();
                }
                break;
        }
    }

    @Override
    public Map<String, String> getExtraParams(boolean closePopup) {
        // The closePopup argument is not used. When a type is set, its enum name goes under
        // "sub_category", for example NETWORK becomes "NETWORK"; otherwise the map is empty.
        Map<String, String> extraParams = new HashMap<String, String>();
        if(connectionErrorType != null){
            extraParams.put("sub_category", connectionErrorType.name());
        }
        return extraParams;
    }

    public void enableMainButton() {
        mainButton.setTouchable(Touchable.enabled);
        // Restores touch and fades the button back to full opacity over 0.05 seconds.
        mainButton.addAction(Actions.fadeIn(0.05f));
    }

    public void disableMainButton() {
        mainButton.setTouchable(Touchable.disabled);
        // Dims the button to 30% opacity over 0.05 seconds and stops it from receiving touches.
        mainButton.addAction(Actions.alpha(0.3f, 0.05f));
    }

    /**
     * Retry types get RETRY and exit types get EXIT as the button text. Both server types share
     * the server-error title, while MULTI_DEVICE_CONNECTION uses its own prompt. A type matching
     * no branch keeps the previous texts but still updates the field.
     */
    public void updateConnectionErrorType(ConnectionErrorType type) {
        connectionErrorType = type;
        if (type == ConnectionErrorType.SERVER_NO_RESPONSE) {
            title.setText(UiText.POPUP_SERVER_ERROR_TITLE.getText());
            mainButton.setText(UiText.RETRY.getText());
            promptLabel.setText(UiText.POPUP_SERVER_ERROR_DESC.getText());
        } else if (type == ConnectionErrorType.NETWORK) {
            title.setText(UiText.POPUP_NETWORK_ERROR_TITLE.getText());
            mainButton.setText(UiText.RETRY.getText());
            promptLabel.setText(UiText.POPUP_NETWORK_ERROR_DESC.getText());
        } else if (type == ConnectionErrorType.SERVER_IMPROPER_RESPONSE) {
            title.setText(UiText.POPUP_SERVER_ERROR_TITLE.getText());
            mainButton.setText(UiText.EXIT.getText());
            promptLabel.setText(UiText.POPUP_SERVER_ERROR_DESC.getText());
        } else if (type == ConnectionErrorType.MULTI_DEVICE_CONNECTION) {
            title.setText(UiText.POPUP_SERVER_ERROR_TITLE.getText());
            mainButton.setText(UiText.EXIT.getText());
            promptLabel.setText(UiText.MULTI_DEVICE_CONNECTION_DESC.getText());
        }
        // Always re-enables the button, so changing the type during a retry makes the button
        // clickable again.
        enableMainButton();
    }

    public boolean isRetrying() {
        return isRetrying;
    }

    public void setRetrying(boolean retrying) {
        isRetrying = retrying;
    }
}
