package com.draviria.animaltown.playerrating.ui;

import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.core.ui.basic.Container;

/**
 * A Container subtype built from a team invite that adds no content or state of its own.
 */
public class MyTeamRequestWidget extends Container  {

	public MyTeamRequestWidget(UserTeamInvite invite) {
	}
	
}
