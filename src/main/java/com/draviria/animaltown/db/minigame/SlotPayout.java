package com.draviria.animaltown.db.minigame;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A payout of a slot machine at the minimum wager: quantity of reward, drawn with probablity.
 */
@DatabaseTable(tableName = "slot_payouts")
public class SlotPayout extends BaseDaoEnabled<SlotPayout, Integer> {

	@DatabaseField(columnName = "slot_payout_id", id = true)
	public int id;

	@DatabaseField(columnName = "slot_machine_id")
	public int slotMachineId;

	@DatabaseField
	public String reward;

	@DatabaseField
	public int quantity;

	@DatabaseField
	public float probablity;

	public SlotPayout() {
	}
}
