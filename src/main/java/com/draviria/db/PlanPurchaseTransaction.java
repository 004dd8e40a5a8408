package com.draviria.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An in-app purchase not yet fully processed (verified with the server and consumed), kept so it
 * can be finished after a crash; identified by its purchase token.
 */
@DatabaseTable(tableName = "planpurchasetransactions")
public class PlanPurchaseTransaction extends BaseDaoEnabled<PlanPurchaseTransaction, String> {
	@DatabaseField(id = true)
	public String purchaseToken;

	@DatabaseField
	public String planId;

	@DatabaseField
	public String productId;

	@DatabaseField
	public boolean isConsumed;

	@DatabaseField
	public boolean isProcessed;

	@DatabaseField
	public String packageName;

	@DatabaseField
	public String developerPayload;

	@DatabaseField
	public String signature;

	@DatabaseField
	public long startTime;

	@DatabaseField
	public long endTime;
}
