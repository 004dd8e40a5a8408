package com.draviria.social;

/**
 * Why a social network request failed.
 */
public enum SocialErrors {
	IMPROPER_RESPONSE,
	NETWORK_ERROR,
	INVALID_ACCESS_TOKEN
}
