/*
 * Shows the jackpot as a HUD icon with an inset for the reward resource and the running jackpot
 * total. While the jackpot window is open, it also shows a timer icon and a countdown to the end
 * time passed to the superclass. A tap opens the reward popup when a winner is known and the
 * jackpot flag is off, and the intro popup otherwise. When the countdown ends, the icon is removed
 * if the user holds no jackpot collectable; otherwise only the timer parts are hidden.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.feature.jackpot.JackpotInfo;
import com.draviria.animaltown.feature.jackpot.UiResource;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JackpotPopup;
import com.draviria.animaltown.ui.popups.JackpotRewardPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.intl.KiwiSkin;

public class JackpotHUDIcon extends SaleHUDIcon implements IClickListener, TimerListener {
    private TimerLabel counter;
    private TextureAssetImage timerIcon;
    JackpotInfo jackpotInfo;
    Label jackpot_count;
    IUiResource uiResource;
    
    public JackpotHUDIcon (IUiResource uiResource) {
    	super(WidgetId.JACKPOT_HUD_ICON, WidgetId.MG_JACKPOT_INTRO_POPUP, UiAsset.JACKPOT_HUD_ICON, GameParameter.jackpotEndTime);
    	// The argument must be a UiResource instance, or this cast throws ClassCastException.
    	this.uiResource = (UiResource) uiResource;
    	setListener(this);
    }
    
    @Override
    protected void initializeView(WidgetId widgetId, TextureAssetImage saleAsset, long saleEndTime){
        this.widgetId = widgetId;
        setBackground((CoreDrawable)null);
        setDimensions(saleAsset.getWidth(), saleAsset.getHeight());
        add(saleAsset).padTop(- AssetConfig.scale(15));
        
        jackpotInfo = JackpotInfo.getInstance();
       
        String rewardResource = jackpotInfo.getJackpot_resource();
        
        // The inset asset name is the upper-cased resource plus "_JACKPOT_INSET", so "cheer" looks
        // up "CHEER_JACKPOT_INSET".
        UiAsset jackIcon = UiAsset.getAssetByName(Utility.toUpperCase(rewardResource)+"_JACKPOT_INSET");
        TextureAssetImage img = new TextureAssetImage(jackIcon);
        img.setScaleX(.3f);
        img.setScaleY(.3f);
        // The cheer inset sits 2 scaled units further left than other resources.
        if(Utility.toLowerCase(rewardResource).equals("cheer"))
        	img.setX(AssetConfig.scale(-7));
        else
        	img.setX(AssetConfig.scale(-5));
        img.setY(AssetConfig.scale(14));
        addActor(img);
        
        Container jkptCount = new Container();
        jkptCount.setDimensions(AssetConfig.scale(60), AssetConfig.scale(16));
    	jackpot_count = CustomSkin.getOptimizedLabel(null, jackpotInfo.getTotal_jackpot()+"", (int)AssetConfig.scale(14), KiwiSkin.FontWeight.BOLD, KiwiSkin.FontColor.WHITE, 0, (int)AssetConfig.scale(60));
    	// Centres the total within the 60-unit box. A label 40 units wide at scale 1 gets 10 units
    	// of right padding, and a label wider than 60 gets none.
    	float padding = jackpot_count.getWidth() > AssetConfig.scale(60) ? 0 : (AssetConfig.scale(60) - jackpot_count.getWidth())/2;
        jkptCount.add(jackpot_count).center().padRight(padding);
    	// Both resolutions currently use the same coordinates.
    	if(AssetConfig.isHighResolution) {
            jkptCount.setX(AssetConfig.scale(29));
            jkptCount.setY(AssetConfig.scale(22));        	
    	} else {
    		jkptCount.setX(AssetConfig.scale(29));
            jkptCount.setY(AssetConfig.scale(22));    		
    	}
        addActor(jkptCount);
        
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        // The timer is built only when start is at or before now and end is after now. Otherwise
        // timerIcon and counter stay null.
        if((GameParameter.jackpotStartTime <= currentTime) && (GameParameter.jackpotEndTime > currentTime)) {
            timerIcon = new TextureAssetImage(UiAsset.SALE_TIMER);
            timerIcon.setX(AssetConfig.scale(10));
            timerIcon.setY(AssetConfig.scale(-3));
            addActor(timerIcon);
            setRequiredAsset(saleAsset.getAsset());
            counter = new TimerLabel(saleEndTime,"",true,KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE), this);
            counter.setTruncateSpace(true);
            counter.setShowMinutes(true);
            if(AssetConfig.isHighResolution) {
                counter.setX(AssetConfig.scale(21));
                counter.setY(AssetConfig.scale(7));        	
        	} else {
        		counter.setX(AssetConfig.scale(21));
                counter.setY(AssetConfig.scale(6));   		
        	}
            addActor(counter);
        }
        // Hides the countdown when the jackpot info ends no later than the configured start. The
        // null check covers the case where no timer was built, since counter is created together
        // with timerIcon.
        if(jackpotInfo.getEnd_time() <= GameParameter.jackpotStartTime && timerIcon != null) {
        	timerIcon.setVisible(false);
        	counter.setVisible(false);
        }
        // The listener is attached to both the group and the icon image, so a tap on either
        // reaches click.
        setListener(this);
        addListener(getListener());
        saleAsset.addListener(getListener());
    }
    
    public void updateJackpotTotal() {
    	// Needs initializeView to have run first, since jackpot_count is created there.
    	jackpot_count.setText(jackpotInfo.getTotal_jackpot()+"");
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch((WidgetId)widgetId)
        {
        case JACKPOT_HUD_ICON:        	
        	// A null or empty winner id, or a set showJackpotPopup flag, leads to the intro popup
        	// instead.
        	if(!JackpotInfo.showJackpotPopup && jackpotInfo.getWinner_user_id()!=null && !jackpotInfo.getWinner_user_id().equals("")) {
        		PopupGroup.getInstance().addPopUp(new JackpotRewardPopup(WidgetId.MG_JACKPOT_REWARD_POPUP, uiResource, "hud_icon"));
        	}
            else {  
            	PopupGroup.getInstance().addPopUp(new JackpotPopup(WidgetId.MG_JACKPOT_INTRO_POPUP, uiResource, "hud_icon"));
            }
            break;

        }
    }
    
    @Override
    public void unfocus() {

    }

	@Override
	public void endTimer() {
        // With no jackpot collectable, the icon leaves the HUD and any open intro popup is
        // stashed. Otherwise the icon stays and only the timer parts are hidden. The counter was
        // built with this icon as its timer listener.
        if(User.getCollectableCount(Config.JACKPOT_COLLECTABLE_ID) == 0) {
        	KiwiGame.uiStage.removeFromHudIcons(WidgetId.JACKPOT_HUD_ICON);
            PopUp popup = (PopUp)PopupGroup.getInstance().findPopUp(WidgetId.MG_JACKPOT_INTRO_POPUP);
            if(popup != null)
            	popup.stash(false);
        } else {
            timerIcon.setVisible(false);
            counter.setVisible(false);
        }	
	}

	@Override
	public void notifyTimerUpdate() {
		
	}

	@Override
	public void focus() {
		
	}
}
