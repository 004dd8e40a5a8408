/*
 * Maps one row of the krakens table through ORMLite, keyed by the kraken_id string, with reward
 * strings for all users and for the top users, plus age, appetite and a maximum user count.
 */
package com.draviria.animaltown.feature.Raid;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.Grotto;

@DatabaseTable(tableName ="krakens")
public class Kraken extends BaseDaoEnabled<Kraken, String> {
	@DatabaseField(columnName = "reward_all")
	public String rewardAll;
	
	@DatabaseField(columnName = "reward_top")
	public String rewardTop;
	
	@DatabaseField(columnName = "kraken_id", id = true)
	public String id;
	
	@DatabaseField(columnName = "age")
    public int age;
	
	@DatabaseField
    public int appetite;
	
	@DatabaseField(columnName = "max_users")
    public int maxUsers;
}
