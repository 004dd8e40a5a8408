/*
 * Tests how SaleSystem switches features on from FeaturesAndSale rows built by the feature helper,
 * with times on the server clock. reset disposes the activated features and zeroes the pre-program
 * trigger time after each test, so static state from one test never reaches the next.
 */
package com.draviria.animaltown.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.util.Utility;

import org.junit.After;
import org.junit.Test;

public class SaleSystemTest {

	/**
	 * Start and end are stored as text, so the helper turns the numbers into strings.
	 */
	private static FeaturesAndSale feature(String name, long start, long end, String triggerLevel) {
		FeaturesAndSale featuresAndSale = new FeaturesAndSale();
		featuresAndSale.id = 7;
		featuresAndSale.featureName = name;
		featuresAndSale.startTime = "" + start;
		featuresAndSale.endTime = "" + end;
		featuresAndSale.triggerLevel = triggerLevel;
		return featuresAndSale;
	}

	@After
	public void reset() {
		SaleSystem.disposeOnFinish();
		SaleSystem.preProgramTriggerReachedTime = 0;
	}

	@Test
	public void featureIsOnFromStartUntilJustBeforeEnd() {
		long now = Utility.getCurrentEpochTimeOnServer();
		// A start 10 before now and an end 100 after now switch the feature on, with end time now
		// + 100. A start in the future leaves the feature off, and so does an end equal to now.
		SaleSystem.checkAndActivateFeature(feature("mystery_box", now - 10, now + 100, null));
		assertTrue(SaleSystem.FeatureClass.mystery_box.isFeatureOn());
		assertEquals(now + 100, SaleSystem.FeatureClass.mystery_box.getEndTime());

		SaleSystem.checkAndActivateFeature(feature("silver_seed", now + 10, now + 100, null));
		assertFalse(SaleSystem.isSilverSeedSaleOn());
		SaleSystem.checkAndActivateFeature(feature("holiday", now - 100, now, null));
		assertFalse(SaleSystem.isHolidayOn());
	}

	@Test
	public void levelTriggeredFeatureStartsOnlyForPreProgramUser() {
		long now = Utility.getCurrentEpochTimeOnServer();
		// With trigger level "3" and both times at 0, the feature stays off while
		// preProgramTriggerReachedTime is 0. Once the trigger time is set to now - 5, the feature
		// turns on and takes that value as its start time.
		FeaturesAndSale sale = feature("mystery_box", 0, 0, "3");
		sale.deltaDuration = 1_000_000f;
		SaleSystem.checkAndActivateFeature(sale);
		assertFalse(SaleSystem.FeatureClass.mystery_box.isFeatureOn());

		SaleSystem.preProgramTriggerReachedTime = now - 5;
		SaleSystem.checkAndActivateFeature(sale);
		assertTrue(SaleSystem.FeatureClass.mystery_box.isFeatureOn());
		assertEquals(now - 5, SaleSystem.activatedFeatureAndSales.get(0).getStartTime());
	}
}
