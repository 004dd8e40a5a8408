package com.draviria.core.pools;

import com.badlogic.gdx.utils.Pool;
import com.draviria.core.actors.PooledSkeletonAnimation;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.utility.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A cache of animation objects. These act as base skeletal animations to be used
 * by renderers. One pool of animations is kept per skeletal asset.
 */
public class SkeletonAnimationsCache
{
	/**
	 * The initial capacity of each asset's animation pool.
	 */
	protected static int ANIMATION_ASSET_POOL_SIZE = 5; 
	/**
	 * Capacity of the probationary list. A miss while this list is full evicts one of its entries.
	 */
	public static int PROBATIONARY_CACHE_SIZE = 5; 
	/**
	 * Capacity of the protected list. Promoting an asset while this list is full demotes its last
	 * entry to probationary instead of dropping it.
	 */
	public static int PROTECTED_CACHE_SIZE = 10; 
	
	/**
	 * The cache for the Skeletal animations, for each and every skeletal asset used.
	 */
	protected static HashMap <SkeletalAsset, SkeletonAnimationsPool> cachedAnimations = new HashMap <SkeletalAsset, SkeletonAnimationsPool> ();
	
	
	/**
	 * The list of all the Skeletal assets that can be cached in the LRU sequence.
	 */
	protected static LinkedList <SkeletalAsset> probationaryCache;
	protected static LinkedList <SkeletalAsset> protectedCache;
	
	static
	{
		probationaryCache = new LinkedList <SkeletalAsset> ();
		protectedCache = new LinkedList <SkeletalAsset> ();
	}
	
	/**
	 * Get a snapshot of the cache.
	 * 
	 * @return the file names of the probationary and protected entries
	 */
	public static String getCacheSnapshot ()
	{
		String ret = "";
		ret += "\nPROBATIONARY=>";
		for (Iterator<SkeletalAsset> iterator = probationaryCache.iterator(); iterator.hasNext();) 
		{
			SkeletalAsset asset = iterator.next();
			ret += "\n\t" + asset.getFileName();
		}
		
		ret += "\nPROTECTED=>";
		for (Iterator<SkeletalAsset> iterator = protectedCache.iterator(); iterator.hasNext();) 
		{
			SkeletalAsset asset  = iterator.next();
			ret += "\n\t" + asset.getFileName();
		}
		
		return ret;
	
	}
	
	/**
	 * Obtains an animation for the asset, updating the asset's position in the
	 * probationary/protected cache and evicting an entry when needed.
	 * 
	 * @param actualAsset
	 * @param fallbackAsset
	 * @return a pooled animation for the asset
	 */
	public static PooledSkeletonAnimation obtain (SkeletalAsset actualAsset, SkeletalAsset fallbackAsset)
	{
		SkeletonAnimationsPool animationPool;
		// Segmented LRU. A first use puts an asset in probationary, and a second use promotes it
		// to the front of protected.
		if (probationaryCache.contains(actualAsset))
		{
			Utility.getMainGame().logInfo("------------------> MRU CACHE HIT for " + actualAsset);
			probationaryCache.remove(actualAsset);

			// The demoted entry keeps its pool. Probationary stays within capacity because one
			// entry was just removed from it.
			if (protectedCache.size() == PROTECTED_CACHE_SIZE)
			{
				SkeletalAsset removed = protectedCache.removeLast();
				probationaryCache.addFirst(removed);
			}

			protectedCache.addFirst(actualAsset);
		}
		else if (protectedCache.contains(actualAsset))
		{
			Utility.getMainGame().logInfo("------------------> MFU CACHE HIT for " + actualAsset);
			protectedCache.remove(actualAsset);
			protectedCache.addFirst(actualAsset);
		}
		else
		{
			Utility.getMainGame().logInfo("------------------> CACHE MISS for " + actualAsset);
			// add the new cached asset.
			if (probationaryCache.size() == PROBATIONARY_CACHE_SIZE) 
			{
				// remove the least recently used disposable asset from the probationary list.
				int index = -1;
				// Scan from the least recently used end. Each candidate is marked disposable and
				// then queried. If it still reports not disposable, the mark is taken back.
				for (int i = probationaryCache.size() - 1; i >= 0; i--)
				{
					SkeletalAsset removed = probationaryCache.get(i);
					removed.setAsDisposableAsset();
					if (removed.isDisposable())
					{
						index = i;
						break;
					}
					removed.setAsInDisposableAsset();
				}

				if (index != -1)
				{
					SkeletalAsset removed =  probationaryCache.remove(index);
					SkeletonAnimationsPool removedPool =  cachedAnimations.remove(removed);
					removedPool.clear();
					Utility.getMainGame().logInfo("------------------> DROPPED CACHE ENTRY " + removed);
				}
				else
				{
					// When no probationary entry can be disposed, obtain fails rather than growing
					// past the limit.
					throw new IllegalStateException("NO REMOVABLE CACHE ENTRIES - CACHE HAS FALLEN SHORT\n"
							+ "CACHE SNAPSHOT------------------------------------>" + getCacheSnapshot());
				}
			}

			// New assets enter at the most recently used end and are marked in-disposable while
			// cached.
			probationaryCache.addFirst(actualAsset);
			actualAsset.setAsInDisposableAsset();
			animationPool =  new SkeletonAnimationsPool (actualAsset, fallbackAsset, ANIMATION_ASSET_POOL_SIZE);
			cachedAnimations.put(actualAsset, animationPool);
		}
		
		// An asset is in cachedAnimations exactly when it is in one of the two lists, so all three
		// branches find a pool here.
		animationPool = cachedAnimations.get(actualAsset);

		return animationPool.obtain();
	}
	
	/**
	 * Free an animation and return it back to cache.
	 * 
	 * @param animation
	 */
	public static void free (PooledSkeletonAnimation animation)
	{
		// Animations whose asset was evicted or disposed have no pool, so they are dropped rather
		// than pooled.
		SkeletonAnimationsPool animationPool =  cachedAnimations.get(animation.getAsset());
		if (animationPool != null)
		{
			animationPool.free(animation);
		}
	}
	
	/**
	 * Dispose the animations for the cache. This is for all the animations for
	 * all the assets.
	 */
	public static void disposeOnFinish ()
	{
		// Pools are cleared before the lists are emptied, so the next obtain for any asset is a
		// miss.
		for (SkeletonAnimationsPool pool : cachedAnimations.values())
		{
			pool.clear();
		}
		cachedAnimations.clear();
		probationaryCache.clear();
		protectedCache.clear();
	}
	
	/**
	 * A pool of skeletal animations.
	 */
	static class SkeletonAnimationsPool extends Pool <PooledSkeletonAnimation>
	{
		/**
		 * Animations are created lazily through newObject. The initial capacity only sizes the
		 * free list.
		 */
		protected SkeletalAsset actualAsset;
		protected SkeletalAsset fallbackAsset;

		public SkeletonAnimationsPool(SkeletalAsset actualAsset, SkeletalAsset fallbackAsset, int initialCapacity)
		{
			super(initialCapacity);
			this.actualAsset = actualAsset;
			this.fallbackAsset = fallbackAsset; 
		}

		@Override
		protected PooledSkeletonAnimation newObject () 
		{
			return new PooledSkeletonAnimation(actualAsset, fallbackAsset);
		}

	}
}
