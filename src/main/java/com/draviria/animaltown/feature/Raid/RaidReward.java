/*
 * Pairs a game item with a quantity, as built by RaidPopupModel from reward strings.
 */
package com.draviria.animaltown.feature.Raid;

import com.draviria.animaltown.crafting.IGameItem;

public class RaidReward {

	IGameItem igameItem;
	int quantity;
	
	public RaidReward(IGameItem _igameItem, int _quantity)
	{
		this.igameItem = _igameItem;
		this.quantity = _quantity;		
	}
	
}
