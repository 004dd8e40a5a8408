package com.draviria.social.kiwi;

import com.draviria.backend.GameServerNotifier;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialNetworkSource;

/**
 * The game's own social network, run by the game server.
 */
public class KiwiNetwork extends BaseSocialNetwork {
	@Override
	public SocialNetworkSource getNetworkSource() {
		return SocialNetworkSource.KIWI;
	}

	/**
	 * Hears the game server's answer to a Kiwi network request; the request is finished either
	 * way.
	 */
	public static abstract class KiwiNetworkRequestHandler implements GameServerNotifier {
		@Override
		public void onGameServerRequestFailure() {
			BaseSocialNetwork.onRequestFinish();
		}

		@Override
		public String updateUserAssetIdInUrl(String url) {
			return url;
		}
	}
}
