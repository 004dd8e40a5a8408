/*
 * Builds and runs a popup for the flick-n-win mini game: a 3×3 flick grid, four reward tiles, a
 * moves counter and a Play button that costs axes. The constructor lays out every actor in a fixed
 * order and stores the current server time under a user preference, and checkandActivate compares
 * that time against GameParameter.saleProgressiveTimer to decide whether to schedule the popup
 * again. Clicking Play takes axes from the user, both locally and through a server exchange, then
 * makes the grid visible and touchable. Each onActionCompleted call removes the next entry of
 * rewardImageList and lights up the next reward tile. act plays a one-time intro animation on the
 * tiles and the reward label.
 */
package com.draviria.animaltown.feature.flickNwin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.IGenericConfirmationPopup;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericConfirmationPopup;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The popup is its own listener: click gets the Play button's clicks, and the exit dialog's
 * confirm and cancel callbacks come back to onConfirm and onCancel.
 */
public class FlickNWinPopUp extends GenericMiniGamePopup implements TimerListener, IGenericConfirmationPopup,ActionCompleteListener {

    Container titleContainer;
    Container tapToPlayContainer;
    /**
     * The grid size goes to FlickNWinGridContainer, but gridX is also the bound for the tile rows
     * in initRewardContainer and act (i < 3 is the top row) and the reveal limit in
     * onActionCompleted.
     */
    int gridX=3;
    int gridY=3;

    /**
     * Starts null so that initGridLayout builds the container, and resetPlay assigns a new one
     * before calling initGridLayout again.
     */
    FlickNWinGridContainer gridContainer=null;
    TextureAssetImage blackBG;
    Container rewardImageContainer=null;
    Label remainingMovesLabel;
    Label rewardQuantiyLabel;

    /**
     * Insertion order keeps keys 1..4 in order, which the loop counter in act depends on to tell
     * columns and rows apart.
     */
    Map<Integer,TextureAssetImage> rewardImageMap=new LinkedHashMap<>();
    VerticalContainer playButtonContainer=null;
    Image textImage;
    /**
     * Decides which text the exit dialog shows, and resetPlay sets it back to false.
     */
    boolean isPlayButttonClicked=false;
    GenericConfirmationPopup exitPopUp;

    /**
     * Nothing in this class adds to this list; onActionCompleted removes its entries from the
     * stage by index, and resetPlay removes them all without emptying the list.
     */
    public List<TextureAssetImage> rewardImageList=new ArrayList<TextureAssetImage>();
    FlickNWinModel model;
    /**
     * Used as an index into rewardImageList before the increment in onActionCompleted and as a
     * rewardImageMap key after it.
     */
    int currentListIteratorIndex=0;

    /**
     * Together with isFirstTime, this makes act start the intro animation once, on the first frame
     * after more than one second.
     */
    float timeElapsed=0f;
    boolean isFirstTime=true;
    Container remainingMovesContainer;

    /**
     * Stores the last construction time as a decimal epoch string, the format that
     * checkandActivate parses.
     */
    static String FLICK_N_POPUP_PREFERENCE_KEY = "FLICK_N_POPUP_PREFERENCE_KEY";
    String miniGameSource;

    /**
     * The timestamp is written after the layout on every construction, so even a manual opening
     * restarts the cooldown that checkandActivate checks.
     */
    public FlickNWinPopUp(UiAsset uiAsset, WidgetId widgetId, String miniGameId, String miniGameSource) {
        super(uiAsset, widgetId,miniGameId,miniGameSource);
        this.miniGameSource = miniGameSource;
        initializeLayout();
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        User.setPreference(FLICK_N_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
    }

    /**
     * The model is created before the init calls because initSubtitle2 and initRewardContainer
     * read its rewards map. Actors are drawn in the order they are added, so the tap-to-play text,
     * added last, sits above the grid at almost the same position.
     */
    private void initializeLayout() {
        initTitleAndCloseButton(UiText.FLICK_N_WIN_POPUP_TITLE.getText(), (int)AssetConfig.scale(408),
                (int)(getWidth()-AssetConfig.scale(20)), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false, new boolean[]{false});
        model=new FlickNWinModel("flick_n_win_mini_game");

        initBackground();
        initSubtitle1();
        initSubtitle2();
        initHeaderImage();
        initRemainingMovesContainer();
        initGridLayout(model);
        initRewardContainer();
        initPlayButton();
        initTapToPlayText();
    }

    public String getPopupSource() {
        return miniGameSource;
    }

    private void initBackground(){
        TextureAssetImage background = new TextureAssetImage(UiAsset.FLICK_N_WIN_BACKGROUND);
        this.addActor(background);
        background.setPosition(AssetConfig.scale(25), AssetConfig.scale(25));
    }
    private void initHeaderImage(){
        TextureAssetImage headerImage = new TextureAssetImage(UiAsset.FLICK_N_WIN_HEADER_IMAGE);
        this.addActor(headerImage);
        headerImage.setPosition(AssetConfig.scale(260), AssetConfig.scale(340));
    }
    /**
     * One pulse of 1 second in total, up to 1.2× over 0.5 s and back. It only shows because
     * initSubtitle1 turned on transform for this container.
     */
    public void addActionRemainingMoves(){
        Action scaleAction = Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),Actions.scaleTo(1.0f, 1.0f, 0.5f));
        Action action = Actions.sequence(Actions.repeat(1, scaleAction));
        remainingMovesContainer.addAction(action);
    }

    private void initSubtitle1(){
        // The container is reused if it already exists, and the subtitle label is added to it.
        if (remainingMovesContainer == null) {
            remainingMovesContainer = new Container();
        }
        Label subTitle1 = new Label(UiText.FLICK_N_WIN_SUB_TITLE_1.getText(),KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
        remainingMovesContainer.setPosition(AssetConfig.scale(160), AssetConfig.scale(365));
        addActor(remainingMovesContainer);
        remainingMovesContainer.add(subTitle1);
        remainingMovesContainer.setTransform(true);
    }
    private void initSubtitle2(){
        if (titleContainer == null) {
            titleContainer = new Container();
        }
        Label subTitle2 = new Label(UiText.FLICK_N_WIN_SUB_TITLE_2.getText(),KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
        subTitle2.setPosition(AssetConfig.scale(500), AssetConfig.scale(350));
        titleContainer.add(subTitle2).row();
        // Java string concatenation prints "null" if the rewards map has no entry for this key.
        String text=UiText.FLICK_N_WIN_SUB_TITLE_3.getText()+model.getRewardsMap().get(GameParameter.totalAxeBlockCount)+UiText.FLICK_N_WIN_SUB_TITLE_4.getText();
        Label subTitle3 = new Label(text,KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
        subTitle3.setPosition(AssetConfig.scale(500), AssetConfig.scale(320));
        titleContainer.add(subTitle3);
        titleContainer.setPosition(AssetConfig.scale(590), AssetConfig.scale(350));
        this.addActor(titleContainer);
        titleContainer.setTransform(true);
        Action scaleAction = Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),Actions.scaleTo(1.0f, 1.0f, 0.5f));
        // Waits 2 seconds, then plays one pulse like the one in addActionRemainingMoves.
        Action action = Actions.sequence(Actions.delay(2f),Actions.repeat(1, scaleAction));
        titleContainer.addAction(action);
    }
    /**
     * The old grid's children and actions are cleared, and a fresh grid is put in the field first,
     * since initGridLayout only builds one when the field is null. The play button is emptied here
     * and rebuilt by resetPlayButton, and the tiles go back to 0.3 alpha.
     */
    public void resetPlay(){
        model=new FlickNWinModel("flick_n_win_mini_game");
        remainingMovesLabel.remove();
        changeAlphaOfRewardImages();
        playButtonContainer.clear();
        gridContainer.clear();
        gridContainer.clearActions();
        initRemainingMovesContainer();
        gridContainer=new FlickNWinGridContainer(this,gridX,gridY,model);
        initGridLayout(model);
        resetPlayButton();
        initTapToPlayText();
        currentListIteratorIndex=0;
        // Each non-null image is taken off the stage while the list keeps its entries, and the
        // index was already set back to 0 above.
        if(rewardImageList.size()>0){
            for(TextureAssetImage image:rewardImageList){
                if(image!=null)
                    image.remove();

            }
        }
        isPlayButttonClicked=false;

    }
    private void resetPlayButton(){
        // The same container object is added again by initPlayButton, because the field stays
        // non-null; the cost label is added again after the clear in resetPlay.
        playButtonContainer.remove();
        initPlayButton();
    }

    /**
     * Sets every tile to the same 0.3 alpha that the intro animation in act ends on.
     */
    private void changeAlphaOfRewardImages(){
        for(Map.Entry<Integer,TextureAssetImage> entry:rewardImageMap.entrySet()){
            TextureAssetImage rewardImage=entry.getValue();
            rewardImage.getColor().a=0.3f;
        }
    }
    /**
     * A new label is made on each call, and the Play click overwrites the "0/6" with "6/6".
     */
    private void initRemainingMovesContainer(){
        String text="0/6";
        remainingMovesLabel = new Label(text,KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
        remainingMovesLabel.setPosition(AssetConfig.scale(312), AssetConfig.scale(350));
        addActor(remainingMovesLabel);
    }
    /**
     * Switches to the bold style, and the given color tints the label.
     */
    public void setRemainingMovesLabelColor(Color color){
        remainingMovesLabel.setStyle(KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
        remainingMovesLabel.setColor(color);

    }
    public void setTextRemaininMovesMovesContainer(String text){
        remainingMovesLabel.setText(text);

    }
    /**
     * Touch is enabled and then disabled, so the grid ends up untouchable and at half alpha until
     * the Play click turns it on at full alpha.
     */
    private void initGridLayout(FlickNWinModel model){

        if(gridContainer==null)
            gridContainer=new FlickNWinGridContainer(this,gridX,gridY,model);
        gridContainer.setPosition(AssetConfig.scale(235), AssetConfig.scale(200));
        gridContainer.setTouchable(Touchable.enabled);
        addActor(gridContainer);
        gridContainer.setTouchable(Touchable.disabled);
        Color c = gridContainer.getColor();
        c.a = 0.5f;
        gridContainer.setColor(c);


    }
    private void initRewardContainer(){
        if(rewardImageContainer==null)
            rewardImageContainer=new Container();
        // For i = 1 to 4: odd i goes in the left column (x = scale(500)) and even i in the right
        // (scale(520) plus the tile width). i = 1 and 2 are in the upper row and 3 and 4 in the
        // lower one, so the tiles form a 2×2 block placed straight on the popup.
        for(int i=1;i<5;i++){
            TextureAsset rewardImage= TextureAsset.get("ui/flick_n_win/"+i+".png", false);
            TextureAssetImage rewardImagePart=new TextureAssetImage(rewardImage);
            float x;
            if(i%2==0)
                x=AssetConfig.scale(520)+UiAsset.FLICK_N_WIN_TILE_IMAGE.getWidth();
            else
                x=AssetConfig.scale(500);

            float y;
            if(i<gridX)
                y=AssetConfig.scale(140)+UiAsset.FLICK_N_WIN_TILE_IMAGE.getHeight();
            else
                y=AssetConfig.scale(124);

            rewardImagePart.setPosition(x,y);
            addActor(rewardImagePart);
            // The tiles are not added to rewardImageContainer; it only receives this row break.
            if(i==2)
                rewardImageContainer.row();
            rewardImageMap.put(i,rewardImagePart);
        }
        String text = "+"+model.getRewardsMap().get(GameParameter.totalAxeBlockCount);
        rewardQuantiyLabel = new Label(text,KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_WHITE));
        // GameParameter.totalAxeBlockCount must match a key from 1 to 4, or get returns null and
        // getX throws. The ±10 cancel out, so the label starts at the tile's x and scale(28) above
        // its y.
        float x=rewardImageMap.get(GameParameter.totalAxeBlockCount).getX()-AssetConfig.scale(10)+AssetConfig.scale(10);
        float y=rewardImageMap.get(GameParameter.totalAxeBlockCount).getY()+AssetConfig.scale(20)+AssetConfig.scale(8);
        rewardQuantiyLabel.setPosition(x, y);
        Color c = new Color(1, 0.52f, 0,1);
        rewardQuantiyLabel.setColor(c);
        addActor(rewardQuantiyLabel);
        blackBG = new TextureAssetImage(UiAsset.FLICK_N_WIN_BLACK_BG);
        x=rewardQuantiyLabel.getX();
        y=rewardQuantiyLabel.getY();
        blackBG.setPosition(x,y);



    }
    public Container getRewardImageContainer(){
        return rewardImageContainer;
    }
    /**
     * Returns null for any index other than 1 to 4.
     */
    public TextureAssetImage getRewardImagePart(Integer index){
        return rewardImageMap.get(index);
    }
    /**
     * The listener is set to this popup, so taps arrive in click as FLICK_N_WIN_PLAY_BUTTON. The
     * "Play" text is added on top but not touchable, so taps pass through to the button, and alpha
     * is set back to 1 to undo the greying from a previous game.
     */
    private void initPlayButton(){
        if(playButtonContainer==null)
            playButtonContainer=new VerticalContainer(UiAsset.FLICK_N_WIN_PLAY_BUTTON, WidgetId.FLICK_N_WIN_PLAY_BUTTON);
        playButtonContainer.setListener(this);
        playButtonContainer.addListener(playButtonContainer.getListener());
        playButtonContainer.setTouchable(Touchable.enabled);
        Label numberLabel = new Label(GameParameter.flickNwinBuyPlayAxeCount, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
        playButtonContainer.add(numberLabel).padTop(AssetConfig.scale(-3)).padLeft(AssetConfig.scale(-122));
        Container playTextContainer = new Container();
        Label playLabel = new Label("Play",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
        playTextContainer.add(playLabel).padTop(AssetConfig.scale(10));
        playButtonContainer.setPosition(AssetConfig.scale(470), AssetConfig.scale(67));
        addActor(playButtonContainer);
        playTextContainer.setPosition(AssetConfig.scale(640), AssetConfig.scale(100));
        addActor(playTextContainer);
        playTextContainer.setTouchable(Touchable.disabled);
        Color c = playButtonContainer.getColor();
        c.a = 1f;
        playButtonContainer.setColor(c);
    }
    /**
     * textImage is made only once; the Play click clears it from its container, and resetPlay adds
     * it back through this method.
     */
    private void initTapToPlayText(){
        if(tapToPlayContainer==null)
            tapToPlayContainer=new Container();
        if(textImage==null)
            textImage=new TextureAssetImage(UiAsset.FLICK_N_WIN_TAP_TEXT);

        tapToPlayContainer.add(textImage);
        tapToPlayContainer.setPosition(AssetConfig.scale(240), AssetConfig.scale(200));
        addActor(tapToPlayContainer);

    }

    private void setFontColor(Color color){
        color.r=0.7f;
        color.g=1;
        color.b=0;
    }
    /**
     * Any widget id other than the two cases does nothing.
     */
    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;

        switch (widgetIdEnum) {
            case CLOSE_BUTTON:
                String title=UiText.FLICK_N_WIN_CLOSE_POPUP_TITLE.getText();
                String text;
                // If the game has started and the model still has flicks left, the warning text is
                // shown. Otherwise the text names the reward amount.
                if(isPlayButttonClicked && model.getRemainingFlickCount()>0)
                    text=UiText.FLICK_N_WIN_CLOSE_POPUP_TEXT_2.getText();
                else
                    text=UiText.FLICK_N_WIN_CLOSE_POPUP_TEXT_1.getText()+model.getRewardsMap().get(GameParameter.totalAxeBlockCount)+UiText.FLICK_N_WIN_SUB_TITLE_4.getText();
                exitPopUp=new GenericConfirmationPopup(this, UiAsset.EVERYONE_IS_BUSY_ANNOUNCER,
                        title, IntlTranslation.getTranslation(text),true);
                exitPopUp.setWidgetId(WidgetId.MG_FLICK_N_WIN_EXIT_POPUP);
                PopupGroup.getInstance().addPopUp(exitPopUp);
                break;
            case FLICK_N_WIN_PLAY_BUTTON:

                // parseInt throws NumberFormatException if the cost parameter is not a decimal
                // integer.
                int requiredValue = Integer.parseInt(GameParameter.flickNwinBuyPlayAxeCount);
                // The negated check lets play go ahead when the count is at least the cost, for
                // example cost 5 and 5 axes owned.
                if(!(User.getResourceCount(DbResource.findById("axe").getResource()) < requiredValue) ){
                    //grey out the button
                    Color c = playButtonContainer.getColor();
                    // getColor returns the actor's own Color, so changing alpha changes the button
                    // directly, and setColor just sets it again.
                    c.a = 0.5f;
                    playButtonContainer.setColor(c);
                    c = gridContainer.getColor();
                    c.a = 1f;
                    playButtonContainer.setTouchable(Touchable.disabled);
                    gridContainer.setColor(c);
                    gridContainer.setTouchable(Touchable.enabled);
                    // Axes are taken before the hint is cleared and the counter is set to the full
                    // "6/6".
                    deductResourceCountOnPlay();
                    if(tapToPlayContainer!=null)
                        tapToPlayContainer.clear();
                    setTextRemaininMovesMovesContainer("6/6");
                    isPlayButttonClicked=true;
                }
                else{
                    //show doesn't have enough resource popup
                    JamPopup.show(null, DbResource.findById("axe").getResource(), requiredValue, JamPopup.JamPopupSource.MG_FLICK_N_WIN, "", "");
                }

                break;
        }
    }

    @Override
    public void onActionCompleted(Action action) {
        // Runs at most four times per game. For example, at index 0 it removes list entry 0, moves
        // to 1 and makes tile 1 fully opaque; after tile 4, later calls do nothing. A non-empty
        // list must have an entry at the current index, or get throws IndexOutOfBoundsException.
        if(currentListIteratorIndex<=gridX){
            if(rewardImageList.size()>0){
                TextureAssetImage rewardImage=rewardImageList.get(currentListIteratorIndex);
                rewardImage.remove();
            }
            currentListIteratorIndex++;
            TextureAssetImage rewardImagePart=getRewardImagePart(currentListIteratorIndex);
            rewardImagePart.getColor().a=1f;
        }



    }

    /**
     * Cancelling the exit dialog leaves the game as it is.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Sends a negative axe amount as an "invest" resource exchange along with the mini-game tags,
     * then applies the same amount to the local count.
     */
    private void deductResourceCountOnPlay() {
        Map<String,String> extraParams = new HashMap<>();
        extraParams.put("category", "minigame");
        extraParams.put("minigame_id", "flick_n_win_mini_game");
        extraParams.put("minigame_source", miniGameSource);
        extraParams.put("mode", "free");
        extraParams.put("activity_type", "invest");

        DbResource resource = DbResource.findById("axe");
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        int value = Integer.parseInt(GameParameter.flickNwinBuyPlayAxeCount);
        resourcesDifference.put(resource.getResource(), -value);
        ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "invest", extraParams,true);
        User.updateResourceCount(resource.getResource(), -value);
    }

    /**
     * Confirming exit only calls the inherited stash(true); it does not touch the axes already
     * spent or the model.
     */
    @Override
    public void onConfirm() {
        stash(true);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        timeElapsed+=delta;
        if(isFirstTime && timeElapsed>1.0f){
            int i=1;
            // i follows the map's key order 1..4. Even i moves left and odd i moves right by
            // scale(12), upper tiles move down and lower ones up by scale(11), so the tiles bounce
            // toward the block's centre over 1.5 s and then fade to 0.3.
            for (Map.Entry<Integer,TextureAssetImage> entry:rewardImageMap.entrySet()) {

                TextureAssetImage rewardImgaePart=entry.getValue();
                // Fade out
                Action alphaAction1 = Actions.alpha(0.3f, 0.5f);
                float x;
                if(i%2==0)
                    x=rewardImgaePart.getX()-AssetConfig.scale(10)-AssetConfig.scale(2);
                else
                    x=rewardImgaePart.getX()+AssetConfig.scale(10)+AssetConfig.scale(2);
                float y;
                if(i<gridX)
                    y=rewardImgaePart.getY()-AssetConfig.scale(8)-AssetConfig.scale(3);
                else
                    y=rewardImgaePart.getY()+AssetConfig.scale(8)+AssetConfig.scale(3);

                Action moveToAction = Actions.moveTo(x, y, 1.5f, Interpolation.bounceOut);
                Action moveAction=Actions.sequence(moveToAction,alphaAction1);
                rewardImgaePart.addAction(moveAction);
                i++;
            }

            Action alphaAction = Actions.alpha(0.7f, 0.5f);
            // The label ends at scale(10) left of and scale(8) above where it started, then fades
            // to 0.7 alpha.
            float x=rewardQuantiyLabel.getX()-AssetConfig.scale(10);
            float y=rewardQuantiyLabel.getY()+AssetConfig.scale(8);
            Action moveAction= Actions.sequence(Actions.moveTo(x, y,1.5f, Interpolation.bounceOut),alphaAction);
            rewardQuantiyLabel.addAction(moveAction);
            // Since resetPlay never sets this back, the intro runs once for each popup instance.
            isFirstTime=false;
        }
    }

    @Override
    public void notifyTimerUpdate() {

    }

    @Override
    public void endTimer() {

    }

    /**
     * The HUD icon is started on every call. The method returns true only when the cooldown has
     * passed and the feature is on. For example, last seen at 1000 with a timer of 3600 means
     * eligible from 4600 on, and a missing preference counts as 0.
     */
    public static boolean checkandActivate() {
        boolean featureOn = false;
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        long flickPopupLastSeen = Long.parseLong(User.getPreference(FLICK_N_POPUP_PREFERENCE_KEY, "0"));
        KiwiGame.uiStage.initializeHudInUIThread(FlickNWinHUDIcon.class);
        if ((currentTime >= (GameParameter.saleProgressiveTimer + flickPopupLastSeen)))
        {
            if(SaleSystem.FeatureClass.flick_n_win_mini_game.isFeatureOn())
            {
                try{
                    // The popup is built only when the scheduler calls showPopup, with source
                    // "auto", and its constructor then refreshes the last-seen time.
                    PopupGroup.getInstance().schedulePopup(new ScheduledPopup()
                    {
                        @Override
                        public void showPopup()
                        {
                            try
                            {
                                PopupGroup.getInstance().addPopUp(new FlickNWinPopUp(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MG_FLICK_N_WIN_POPUP, "flick_n_win_mini_game","auto"));

                            }
                            catch(Exception e){
                                // Errors while building or scheduling are printed and not
                                // rethrown, so the return value still comes from the feature flag.
                                e.printStackTrace();
                            }
                        }
                    });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
            }
            featureOn = SaleSystem.FeatureClass.flick_n_win_mini_game.isFeatureOn();
        }

        return featureOn;
    }

}
