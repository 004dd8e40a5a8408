/*
 * Plain holder for a game's icon texture, name, description and URI tail, set once through the
 * constructor.
 */
package com.draviria.animaltown.user;

import com.draviria.core.assets.TextureAsset;

public class UserOtherKiwiGame {
	public TextureAsset gameIcon;
	public String gameName;
	public String desc;
	public String uriTail;
	
	public UserOtherKiwiGame(TextureAsset gameIcon, String gameName, String desc, String uriTail) {
		this.gameIcon = gameIcon;
		this.gameName = gameName;
		this.desc = desc;
		this.uriTail = uriTail;
	}

}
