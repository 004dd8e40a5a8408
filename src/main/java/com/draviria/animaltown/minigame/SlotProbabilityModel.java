/*
 * Picks a wager and a reward for slot machine minigames. The first call to getWagerAmount loads
 * every machine's payouts and builds a weighted index model from their probabilities, held in two
 * static maps keyed by machine. getReward uses these maps, so it throws until getWagerAmount has
 * run at least once. The reward quantity scales with the wager relative to the machine's minimum.
 */
package com.draviria.animaltown.minigame;

import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.minigame.SlotPayout;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SlotProbabilityModel {

	/**
	 * Per machine, a weighted model whose indexes line up with the payout list stored for the same
	 * machine.
	 */
	private static Map<SlotMachine,DistributedProbabilityModel> slotMachineModelMap = new HashMap<SlotMachine,DistributedProbabilityModel>();
	private static Map<SlotMachine,List<SlotPayout>> slotMachinePayoutMap = new HashMap<SlotMachine,List<SlotPayout>>();

	private static boolean isInitialized = false;

	
	/**
	 * Runs once; a machine that already has a model is skipped, so its payout list is not
	 * reloaded.
	 */
	private static void initialize() {
		if(!isInitialized) {
			List<SlotMachine> slotMachines = SlotMachine.getAllSlotMachines();
			for(SlotMachine slotMachine : slotMachines) {
				if(slotMachineModelMap.get(slotMachine) == null) {
					List<SlotPayout> slotPayouts = AssetHelper.getSlotPayoutsForMachine(slotMachine.id);
					slotMachinePayoutMap.put(slotMachine, slotPayouts);
					// Probabilities are collected in payout-list order, so index i from the model
					// means slotPayouts.get(i).
					List<Float> probabilityList = new ArrayList<Float>();
					for(SlotPayout slotPayout: slotPayouts) {
						probabilityList.add(slotPayout.probablity);
					}
					slotMachineModelMap.put(slotMachine, new DistributedProbabilityModel(probabilityList, true));
				}
			}
			isInitialized = true;
		}
	}

	
	

	/**
	 * The minimum and maximum wagers are always in the list; each percentage-based wager computed
	 * from the player's balance of the machine's resource is added only when it lies strictly
	 * between them.
	 */
	private static List<Integer> getWagerList(SlotMachine slotMachine) {

		List<Integer> wagerList = new ArrayList<Integer>();
		wagerList.add((int)slotMachine.minimumWager);
		wagerList.add((int)slotMachine.maximumWager);

		if(slotMachine.otherWager != 0 || slotMachine.percentageWager1 != 0 || slotMachine.percentageWager2 != 0 ) {

			int userResource = User.getResourceCount(slotMachine.getResource());
			int otherWager = (int) (userResource * (slotMachine.otherWager/100));
			// The comparisons are strict, so a computed wager equal to the minimum or maximum is
			// left out.
			if(otherWager > slotMachine.minimumWager && otherWager < slotMachine.maximumWager) {
				wagerList.add(otherWager);
			}
			int percentageWager1 = (int) (userResource * (slotMachine.percentageWager1/100));
			if(percentageWager1 > slotMachine.minimumWager && percentageWager1 < slotMachine.maximumWager) {
				wagerList.add(percentageWager1);
			}
			int percentageWager2 = (int) (userResource * (slotMachine.percentageWager2/100));
			if(percentageWager2 > slotMachine.minimumWager && percentageWager2 < slotMachine.maximumWager) {
				wagerList.add(percentageWager2);
			}
		}
		return wagerList;
	}

	/**
	 * Min and max are always present, so the list has at least two entries and nextInt never gets
	 * zero; two equal candidates appear twice and are twice as likely to be picked.
	 */
	public static int getWagerAmount(SlotMachine slotMachine) {
		if(!isInitialized) {
			initialize();
		}
		List<Integer> wagerList = getWagerList(slotMachine);
		Random wagerRandom = new Random();
		int indexwager = wagerRandom.nextInt(wagerList.size());
		int wager = wagerList.get(indexwager);
		return wager;
	}
	
	/**
	 * Draws a weighted payout index and returns its resource with the quantity scaled by wager.
	 */
	public static SlotReward getReward(SlotMachine slotMachine, int wagerAmount) {
		if(!isInitialized) {
			throw new RuntimeException("Cannot call getReward if wager amount was not calculated using the model");
		}
		DistributedProbabilityModel model = slotMachineModelMap.get(slotMachine);
		int index = model.getNextIndex();
		List<SlotPayout> slotPayouts = slotMachinePayoutMap.get(slotMachine);
		SlotPayout rewardSlotPayout = slotPayouts.get(index);
		DbResource.Resource resource = DbResource.findByResourceId(rewardSlotPayout.reward);
		// A wager of 300 on a machine with minimum 100 gives three times the payout's quantity.
		int quantity = (int) (rewardSlotPayout.quantity * (wagerAmount / slotMachine.minimumWager));
		return new SlotReward(resource,quantity);
	}
	
	/**
	 * Resource and amount won; built only inside this package.
	 */
	public static class SlotReward {

		public DbResource.Resource resource;
		public int quantity;
		
		SlotReward(DbResource.Resource resource, int quantity) {
			this.resource = resource;
			this.quantity = quantity;
		}
		
	}
}
