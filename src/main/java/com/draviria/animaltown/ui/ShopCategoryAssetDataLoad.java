/*
 * Queues shop categories whose widget data is not yet marked as updated and loads them one at a
 * time on the worker pool. The queue, the busy flag and the current category are static, so every
 * instance shares them. A caller checks categoryLoadNeeded and then calls startLoad. The worker
 * then calls finish, which removes the category, notifies the shop and starts the next queued one.
 * Once the queue is empty, finish hands the category over to ShopCategoryRewardDataUpdate.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.workers.CustomRunnable;
import com.draviria.workers.WorkerListener;
import com.draviria.workers.WorkerPool;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryAssetDataLoad implements WorkerListener
{
	public static boolean	updateInprogress	= false;
	/**
	 * addToLoadList keeps duplicates out, and the last element is loaded next, so the queue
	 * behaves as a stack.
	 */
	public static ArrayList<String> categoriesToLoad = new ArrayList<String>();
	private Shop shopPopup;
	static String currentCategory;
	public ShopCategoryAssetDataLoad(Shop shopPopup, String category)
	{
		
		synchronized (ShopCategoryAssetDataLoad.class)
		{
			Gdx.app.log("shop","in ShopCategoryAssetDataLoad, "+category);
			this.shopPopup = shopPopup;
		}
	}
	
	public boolean categoryLoadNeeded(String category)
	{
		queueIfNotLoaded(category);
		// queueIfNotLoaded may queue the category first, so this can return true on its first call.
		return categoriesToLoad.size()>0 && !updateInprogress;
	}
	
	 public static void  queueIfNotLoaded(String category)
	{
		// A category with no entry in the map counts as not loaded.
		if(Shop.IsCategoryDataUpdatedMap.get(category)==null || !Shop.IsCategoryDataUpdatedMap.get(category).booleanValue())
		{
			addToLoadList(category);
		}
	}
	public void startLoad()
	{
		// Precondition: the queue is not empty. With a queue of [a, b], b loads first.
		currentCategory	= categoriesToLoad.get(categoriesToLoad.size()-1);
		updateAssetData();
	}
	private void updateAssetData()
	{
	
		
			// The flag is set before the task is submitted, so no second load starts while this
			// one runs.
			updateInprogress = true;
			WorkerPool.getInstance().setRunnable(new CustomRunnable(CustomRunnable.OpType.PLAYER_SEGMENT, this) {
				@Override
				public void run() {
					List<String> assetCategory = new ArrayList<String>();
					// This reads the static currentCategory when the task runs, not when the task
					// is created.
					assetCategory.add(currentCategory);
					Gdx.app.log("shop","load widget for "+ currentCategory);
					KiwiGame.uiStage.market.loadWidget(assetCategory);
					
				}
			});
			
	}
	
 
	public static boolean addToLoadList(String category)
	{
		if(!categoriesToLoad.contains(category)){ 
			return categoriesToLoad.add(category);
		}else
			return false;
	}
	 
	public static boolean isUpdateInProgress( AssetCategory category)
	{ 
		return isUpdateInProgress( category.id);
	}
	
	/**
	 * The match ignores case, unlike addToLoadList and remove, and it is true for any queued
	 * category, not only the one being loaded.
	 */
	public static boolean isUpdateInProgress( String category)
	{
		for (String assetCategory: categoriesToLoad) 
		{
			if(assetCategory.equalsIgnoreCase(category) ) 
				return true;
		}
		return false;
	}
	@Override
	public void finish(Object obj)
	{
		synchronized (ShopCategoryAssetDataLoad.class)
		{
			Gdx.app.log("shop","finish load widget for "+ currentCategory);
			categoriesToLoad.remove(currentCategory);
			shopPopup.onShopWidgetLoadComplete(currentCategory);
			
			// The flag is cleared before the check so that the next queued category can start at
			// once.
			updateInprogress = false;
			if(categoriesToLoad.size()>0 && !updateInprogress)
			{
				currentCategory	= categoriesToLoad.get(categoriesToLoad.size()-1);
				updateAssetData();
				return;
			}
		}

		// all widget data loaded; continue with the reward update
		new ShopCategoryRewardDataUpdate(shopPopup, currentCategory);
		
	}
	public static void disposeOnFinish()
	{
		updateInprogress = false;
		currentCategory	= null;
		categoriesToLoad.clear();
	}
}
