// Stand-in for Tapjoy's request that an event's content makes of the app.
package com.tapjoy;

public class TJEventRequest {
	public final int type;
	public final String identifier;
	public final int quantity;

	public TJEventRequest(int type, String identifier, int quantity) {
		this.type = type;
		this.identifier = identifier;
		this.quantity = quantity;
	}
}
