/*
 * Queues shop categories whose reward text needs updating and runs one update at a time on the
 * worker pool. Each update first makes sure the category's widget data is loaded. The constructor
 * queues the category, also queues its widget load, and starts work only when neither loader is
 * busy. updateAssetData either hands off to ShopCategoryAssetDataLoad, whose finish constructs a
 * new instance of this class, or submits the reward update. finish notifies the shop and serves
 * pending widget loads before further reward categories.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.db.Asset;
import com.draviria.workers.CustomRunnable;
import com.draviria.workers.WorkerListener;
import com.draviria.workers.WorkerPool;

import java.util.ArrayList;

public class ShopCategoryRewardDataUpdate implements WorkerListener
{
	public static boolean	updateInprogress	= false;
	public static ArrayList<String> categoriesToLoad = new ArrayList<String>();
	private Shop parentPopUp = null;
	public static String	currentCategory;

	public ShopCategoryRewardDataUpdate(Shop parentPopUp, String category)
	{
		
		synchronized (ShopCategoryRewardDataUpdate.class)
		{
			Gdx.app.log("shop","ShopCategoryRewardDataUpdate: category: "+category);

			this.parentPopUp = parentPopUp;
			// A missing or false flag means the rewards were never updated. Otherwise the category
			// is queued again only if one of its assets still lacks a reward.
			if(Shop.IsCategoryRewardUpdatedMap.get(category) == null || !Shop.IsCategoryRewardUpdatedMap.get(category))
			{
				addToLoadList(category);
			}
			else if(parentPopUp.isAssetWithNullReward(category))
				addToLoadList(category);
			
			ShopCategoryAssetDataLoad.queueIfNotLoaded(category);
			
			
			// If either loader is busy, the queued category waits to be picked up by a later
			// finish.
			if(categoriesToLoad.size()>0 && !updateInprogress && !ShopCategoryAssetDataLoad.updateInprogress)
			{
				currentCategory	= categoriesToLoad.get(categoriesToLoad.size()-1);
				updateAssetData();
				return;
			}

		}
	
	}
	
	public static void  addToLoadList(String category )
	{
		if(!categoriesToLoad.contains(category))
		{ 
			categoriesToLoad.add(category);
		}
	}
	private void updateAssetData()
	{
		updateInprogress = true;

		Gdx.app.log("shop","load assets data for "+ currentCategory);
		
		// widget data has to be loaded before the rewards can be updated
		ShopCategoryAssetDataLoad assetDataLoad = new ShopCategoryAssetDataLoad(parentPopUp, currentCategory);
		if(assetDataLoad.categoryLoadNeeded(currentCategory))
		{
			assetDataLoad.startLoad();
			// The widget loader now owns the work. Its finish creates a new instance of this
			// class, which retries this category from the reward queue.
			updateInprogress = false;
		}else
		{
			
			WorkerPool.getInstance().setRunnable(new CustomRunnable(CustomRunnable.OpType.POPUP_LOAD, this) {
				@Override
				public void run() {
					Gdx.app.log("shop","update rewards data for "+ currentCategory);
					// This reads the static currentCategory when the task runs.
					Asset.updateRewardsTextForShop(Shop.categoryAssetsMap.get(currentCategory));
				} 
			});
		}
		
	}
	
	@Override
	public void finish(Object obj)
	{
		synchronized (ShopCategoryRewardDataUpdate.class)
		{
			Gdx.app.log("shop","update rewards on finish for "+ currentCategory);
			
			categoriesToLoad.remove(currentCategory);
			parentPopUp.categoryUpdated(currentCategory);
			updateInprogress = false;
			// If widget loads are queued and idle, updateAssetData finds categoryLoadNeeded true
			// and starts the widget loader first.
			if(ShopCategoryAssetDataLoad.categoriesToLoad.size()>0 && !ShopCategoryAssetDataLoad.updateInprogress)
			{
				ShopCategoryAssetDataLoad.currentCategory	= ShopCategoryAssetDataLoad.categoriesToLoad.get(ShopCategoryAssetDataLoad.categoriesToLoad.size()-1);
				updateAssetData();
				return;
			}else if(categoriesToLoad.size()>0 && !updateInprogress)
			{
				currentCategory	= categoriesToLoad.get(categoriesToLoad.size()-1);
				updateAssetData();
				return;
			}
		}
		
	}
	/**
	 * Resets all the shared static state, leaving the queue empty.
	 */
	public static void disposeOnFinish()
	{
		updateInprogress = false;
		currentCategory	= null;
		categoriesToLoad.clear();
	}
}
