package com.draviria.backend;

/**
 * A key/value pair of a server response's "parameters".
 */
public class Parameter {
	public String key;
	public String value;
}
