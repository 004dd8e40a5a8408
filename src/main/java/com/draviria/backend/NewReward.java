package com.draviria.backend;

/**
 * One reward of a TypeReward: { "id": "gold", "value": 5 }.
 */
public class NewReward {
	public String id;
	public int value;
}
