/*
 * Tile set that carries a string-to-string property map, with lookups for presence, raw text and
 * integer values.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.g2d.tiled.TileSet;

import java.util.HashMap;

public class CustomTileSet extends TileSet {
	
	private HashMap<String, String> properties = new HashMap<String, String>();
	
	public CustomTileSet() {

	}
	
	/**
	 * The copy shares the source's map object, so a property change shows in both sets.
	 */
	protected CustomTileSet(CustomTileSet set) {
		super(set);
		setProperties(set.getProperties());
	}

	public boolean hasProperty(String propertyName){
		// Returns false both for an absent key and for a key mapped to null.
		return getProperty(propertyName) != null;
	}
	
	/**
	 * Throws NumberFormatException when the property is missing or is not an integer.
	 */
	public Integer getIntProperty(String propertyName){
		String stringProperty = getProperty(propertyName);
		Integer rc = Integer.parseInt(stringProperty);
		return rc;
	}
	
	public String getProperty(String propertyName){
		return getProperties().get(propertyName);
	}

	public HashMap<String, String> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}

}
