package com.draviria.backend;

/**
 * One resource granted by a server response: { "resourceId": "gold", "quantity": 5 }.
 */
public class Reward {
	public String resourceId;
	public int quantity;
}
