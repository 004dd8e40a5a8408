package com.draviria.backend;

/**
 * The resources granted under one key.
 */
public class SourceResourceArray {
	public String key;
	public Reward[] value;
}
