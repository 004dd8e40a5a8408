package com.draviria.backend;

/**
 * The rewards granted by one source, grouped by type.
 */
public class SourceTypeRewardArray {
	public String source;
	public TypeReward[] value;
}
