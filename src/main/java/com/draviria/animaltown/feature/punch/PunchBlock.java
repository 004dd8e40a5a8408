/*
 * A punch board tile that keeps an index to its background asset and shows a reward when one is
 * granted. initDoober schedules the floating reward animation and then, in the same call, sends a
 * RESOURCE_EXCHANGE "collect" action and updates the local user count. The resource is therefore
 * credited about 0.4 seconds before the doober appears. The doober reports back through
 * onActionCompleted, which does nothing.
 */
package com.draviria.animaltown.feature.punch;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUpDoober;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.FloatingText;

import java.util.Map;

public class PunchBlock extends Container implements ActionCompleteListener {

	PopUpDoober doober = null;
	float floatingTextDuration = 3.0f;
	
	/**
	 * Index of the current background; setBackroundAndIndex changes both together so they stay in
	 * step.
	 */
	int uiAssetIndex = 0;
	public PunchBlock(BaseUiAsset uiAsset, IWidgetId id, int uiAssetIndex) {
		super(uiAsset, id);
		this.uiAssetIndex = uiAssetIndex;
	}

	public void setBackroundAndIndex(UiAsset tex, int index)
	{
		this.setBackground(tex);
		uiAssetIndex = index;
	}
	public int getUiAssetIndex()
	{
		return this.uiAssetIndex;
	}
	public void initDoober(final FeatureReward bonusReward, Map<String, String> extraParams) {
		
		addAndShowDoober(bonusReward);
		DbResource rsc = AssetHelper.getDbResource(bonusReward.reward);

		// A difference map holding only the reward's resource and quantity is sent to the server,
		// and the same amount is then added locally.
		Map<DbResource.Resource, Integer> resourceDifference = User.getNewResourceDifferenceMap();
		resourceDifference.put(rsc.getResource(), bonusReward.quantity);
		ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourceDifference, "collect", extraParams, true);
		User.updateResourceCount(rsc.getResource(), bonusReward.quantity);

	}
	
	void addAndShowDoober(final FeatureReward bonusReward)
	{
		// The doober appears 0.4 seconds after initDoober is called.
		float delay = (float).4;
		Timer
		.schedule(new Timer.Task() {
			@Override
			public void run() {
				
				DbResource rsc = DbResource.findById(bonusReward.reward);
				// The doober goes on this block's grandparent container, so the block must still
				// have a parent and a grandparent when the timer fires.
				doober = PopUpDoober.getDoober(rsc, bonusReward.quantity, (Container)(getParent().getParent()), PunchBlock.this);
				// The floating text rises 50 scaled units over 2 seconds, then fades out over 1
				// second.
				Action combinationAction = Actions.sequence(Actions.moveBy(0,(int)AssetConfig.scale(50), 2), Actions.alpha(0,1));
				doober.setFloatingTextProperty(KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN), FloatingText.AnimationType.CUSTOM_ANIMATON, combinationAction, 0, floatingTextDuration);
				doober.setDooberTimeOut(1);
				doober.popupDoober();
				// Horizontal start comes from the parent's X, vertical start from this block's own
				// Y.
				doober.setInitialPosition((int)(getParent().getX() + AssetConfig.scale(0)), (int)(getY() + AssetConfig.scale(0)));
			}
		}, delay);
	}
	
	@Override
	public void onActionCompleted(Action action) {
		
	}

}
