package com.draviria.backend;

/**
 * Why the game cannot talk to its server; NO_ERROR while it can.
 */
public enum ConnectionErrorType {
	NO_ERROR,
	NETWORK,
	SERVER_NO_RESPONSE,
	SERVER_IMPROPER_RESPONSE,
	MULTI_DEVICE_CONNECTION
}
