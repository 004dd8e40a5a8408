package com.draviria.animaltown.social;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.TextureAsset;
import com.draviria.social.SocialNetworkSource;

/**
 * The social networks the player can join: Facebook and the game's own network.
 */
public enum SocialNetworkName {
	FACEBOOK("Facebook", "Play with your Facebook friends"),
	KIWI("PlayCove", "Join the PlayCove community");

	/** The network's name as the player reads it, and the line that tells what joining brings. */
	public final String title, description;

	private SocialNetworkName(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getName() {
		return Utility.toLowerCase(name());
	}

	public SocialNetworkSource getSocialNetworkSource() {
		return SocialNetworkSource.get(getName());
	}

	public UiAsset getIconAsset() {
		return this == FACEBOOK ? UiAsset.SOCIAL_FB_ICON : UiAsset.SOCIAL_KIWI_ICON;
	}

	/** The network of the name (a network source's name); null when it is none of these. */
	public static SocialNetworkName get(String name) {
		for (SocialNetworkName networkName : values()) {
			if (networkName.getName().equalsIgnoreCase(name)) {
				return networkName;
			}
		}
		return null;
	}

	/** The icon of the network a neighbor or request comes from; the game's own by default. */
	public static TextureAsset getIconAsset(String networkSource) {
		SocialNetworkName networkName = get(networkSource);
		return (networkName == null ? KIWI : networkName).getIconAsset().getAsset();
	}
}
