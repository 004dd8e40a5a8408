/*
 * Deserialization target holding the invite list from userTeamInvites responses.
 */
package com.draviria.animaltown.social;

import com.draviria.animaltown.ui.social.UserTeamInvite;

public class UserTeamInviteData {

	public UserTeamInviteData(){
		
	}
	
	UserTeamInvite userTeamInvites[];
}
