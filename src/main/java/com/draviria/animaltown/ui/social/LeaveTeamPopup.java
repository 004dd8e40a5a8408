/*
 * Asks the player to confirm leaving a team. It keeps the UserTeamInvite to act on and, when one
 * is given, the SocialRequestWidget that raised the request. The constructor stores both before
 * initializeLayout builds the title, a brown description panel and the Yes and No buttons. Yes
 * accepts and completes the invite, removes the request widget if there is one, and stashes the
 * popup; No only stashes it.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

public class LeaveTeamPopup extends PopUp{

	UserTeamInvite userTeamInvite;
	/**
	 * This may be null; click checks it before removing it.
	 */
	SocialRequestWidget socialRequestWidget;

	public LeaveTeamPopup(UserTeamInvite userTeamInvite, SocialRequestWidget socialRequestWidget) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.LEAVE_TEAM_POPUP);
		this.userTeamInvite = userTeamInvite;
		this.socialRequestWidget = socialRequestWidget;
		initializeLayout();
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	}
	
	public void initializeLayout() {		
		IntlLabel label = new IntlLabel(UiText.SOCIAL_LEAVE_TEAM_TITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), true);
		add(label).top().expand().padTop(15);
		Container takeover = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL2);
		IntlLabel desc = new IntlLabel(UiText.SOCIAL_LEAVE_TEAM_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_26_WHITE), true);
		desc.setAlignment(Align.center);
		// The description's minimum width is the popup width less 140 scaled units, so the wrapped
		// text spans most of the panel.
		takeover.add(desc).minWidth((int)getWidth() - AssetConfig.scale(140));
		desc.setWrap(true);
		takeover.setX(AssetConfig.scale(90));
		takeover.setY(AssetConfig.scale(80));
		addActor(takeover);
		Container buttons = new Container(this);

		// A right padding of 220 on Yes and a left padding of 230 on No push the two buttons
		// toward opposite sides of the shared row.
		buttons.addTextButton(UiAsset.BUTTON_MID, WidgetId.YES_BUTTON, UiText.YES.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padRight(AssetConfig.scale(220)).padLeft(40);
		buttons.addTextButton(UiAsset.BUTTON_MID, WidgetId.NO_BUTTON, UiText.NO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expand().bottom().padLeft(AssetConfig.scale(230));
		buttons.setX(AssetConfig.scale(270));
		buttons.setY(AssetConfig.scale(22));
		addActor(buttons);
	}
	
	@Override
	public void click(IWidgetId widget) {
		// The cast expects a WidgetId, and ids other than YES_BUTTON and NO_BUTTON pass through
		// the switch with no effect.
		switch((WidgetId) widget) {
		case YES_BUTTON: {
			// The invite is accepted and then completed with true, and only after that are the
			// request widget removed and the popup stashed.
			userTeamInvite.inviteAccepted();
			userTeamInvite.complete(true);
			if (socialRequestWidget != null)
				socialRequestWidget.remove();
			stash(true);
			break;
		}
		case NO_BUTTON: {
			stash(true);
			break;
		}

		}
	}

}
