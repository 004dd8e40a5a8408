package com.draviria.animaltown.db.minigame;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A slot machine wagering one resource between minimumWager and maximumWager; the other wagers are
 * percentages of what the player holds.
 */
@DatabaseTable(tableName = "slot_machines")
public class SlotMachine extends BaseDaoEnabled<SlotMachine, Integer> {

	@DatabaseField(columnName = "slot_machine_id", id = true)
	public int id;

	@DatabaseField(columnName = "resource_id")
	private String resourceId;

	@DatabaseField(columnName = "minimum_wager")
	public float minimumWager;

	@DatabaseField(columnName = "maximum_wager")
	public float maximumWager;

	@DatabaseField(columnName = "other_wager")
	public float otherWager;

	@DatabaseField(columnName = "percentage_wager1")
	public float percentageWager1;

	@DatabaseField(columnName = "percentage_wager2")
	public float percentageWager2;

	public SlotMachine() {
	}

	public static List<SlotMachine> getAllSlotMachines() {
		try {
			return AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, SlotMachine.class).queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<SlotMachine>();
		}
	}

	public DbResource.Resource getResource() {
		return DbResource.findByResourceId(resourceId);
	}

	public String getResourceName() {
		return resourceId;
	}

	/**
	 * The biggest payout at the maximum wager.
	 */
	public int getMaximumReward() {
		int max = 0;
		for (SlotPayout payout : AssetHelper.getSlotPayoutsForMachine(id)) {
			max = Math.max(max, (int) (payout.quantity * (maximumWager / minimumWager)));
		}
		return max;
	}

	/** The same machine read again from the database is the same key of SlotProbabilityModel's maps. */
	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SlotMachine && id == ((SlotMachine) obj).id;
	}
}
