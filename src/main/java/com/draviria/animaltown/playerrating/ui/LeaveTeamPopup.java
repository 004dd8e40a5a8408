/*
 * Shows a confirmation popup with a title, a wrapped description on a brown panel, and yes and no
 * buttons, then acts on the held team invite by the id of the widget clicked. No just closes the
 * popup. Yes marks the invite accepted and then complete, tells the optional invite container and
 * detaches it from its parent, and closes the popup.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

public class LeaveTeamPopup extends  PopUp{

	/**
	 * The invite that the yes button accepts and completes.
	 */
	UserTeamInvite userTeamInvite;
	/**
	 * May be null; click checks it before notifying or removing it.
	 */
	InviteContainer inviteContainer;
	public LeaveTeamPopup(UserTeamInvite teamInvite, InviteContainer inviteContainer) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.LEAVE_TEAM_POPUP);
		userTeamInvite = teamInvite;
		this.inviteContainer = inviteContainer;
		// Layout runs after the super call because initializeLayout sizes the description from
		// getWidth().
		initializeLayout();
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
		
	}
	
	public void initializeLayout() {
		IntlLabel label = new IntlLabel(UiText.SOCIAL_LEAVE_TEAM_TITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), true);
		// The title sits at the top of the popup, 15 units below its edge.
		add(label).top().expand().padTop(15);
		
		Container descContainer = new Container( UiAsset.BACKGROUND_WINDOW_BROWN_SMALL2);
		IntlLabel label1 = new IntlLabel(UiText.SOCIAL_LEAVE_TEAM_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_26_WHITE), true);
		label1.setAlignment(Align.center);
		// The description is at least the popup width less scale(140); at a scale of 1, a 600-wide
		// popup gives 460.
		descContainer.add(label1).minWidth( (int)getWidth() - AssetConfig.scale(140));
		label1.setWrap(true);
		// The panel is placed at a fixed offset as a loose actor, outside the popup's table
		// layout.
		descContainer.setX(AssetConfig.scale(90));
		descContainer.setY(AssetConfig.scale(80));
		addActor(descContainer);
		
		Container c = new Container(this);
		// The large right pad on yes and the large left pad on no push the two buttons apart.
		c.addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.YES.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padRight(AssetConfig.scale(220)).padLeft(40);
		c.addTextButton(UiAsset.BUTTON_MID, WidgetId.NO_BUTTON, UiText.NO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padLeft(AssetConfig.scale(230));
		c.setX(AssetConfig.scale(270));
		c.setY(AssetConfig.scale(22));
		addActor(c);
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// The cast expects a WidgetId; any other IWidgetId type throws ClassCastException.
		switch ((WidgetId)widgetId) {
		case NO_BUTTON:
			this.stash(true);
			break;
		case YES_BUTTON:
			// The invite is accepted before it is completed, and both happen before the container
			// is notified and removed.
			userTeamInvite.inviteAccepted();
			userTeamInvite.complete(true);
			if(inviteContainer != null) {
				inviteContainer.onInviteAccepted();
				// remove() detaches the container from its scene2d parent.
				inviteContainer.remove();
			}
			this.stash(true);
			break;
		default:
			// Clicks on any other widget are ignored.
			break;
		}
	}
}
