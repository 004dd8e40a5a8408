package com.draviria.animaltown.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A piece of land the player has opened, by its row (y) and column (x) on the map.
 */
public class UserExpansion {
	/** The player's expansions by x position and by y position. */
	public static Map<Short, List<UserExpansion>> userExpansionXPositionMap = new HashMap<Short, List<UserExpansion>>();
	public static Map<Short, List<UserExpansion>> userExpansionYPositionMap = new HashMap<Short, List<UserExpansion>>();

	public short x;
	public short y;

	public UserExpansion() {
	}

	public UserExpansion(short x, short y) {
		this.x = x;
		this.y = y;
	}

	/** Adds the expansion to both position maps. */
	public void addToPositionMaps() {
		add(userExpansionXPositionMap, x);
		add(userExpansionYPositionMap, y);
	}

	private void add(Map<Short, List<UserExpansion>> map, short key) {
		List<UserExpansion> list = map.get(key);
		if (list == null) {
			list = new ArrayList<UserExpansion>();
			map.put(key, list);
		}
		list.add(this);
	}
}
