package com.draviria.backend;

/**
 * The rewards of one type (resource, collectable, ...) within a source.
 */
public class TypeReward {
	public String type;
	public NewReward[] value;
}
