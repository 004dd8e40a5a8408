package com.draviria.social;

/**
 * The social networks a player can be known on.
 */
public enum SocialNetworkSource {
	KIWI("kiwi"),
	FACEBOOK("facebook");

	private final String name;

	private SocialNetworkSource(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The network named name (in any case); null for none.
	 */
	public static SocialNetworkSource get(String name) {
		for (SocialNetworkSource source : values()) {
			if (source.name.equalsIgnoreCase(name)) {
				return source;
			}
		}
		return null;
	}
}
