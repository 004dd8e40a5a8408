/*
 * Runs tile path searches on one background thread: findPath resets a pooled instance for the
 * request, submits it and returns at once, so callers poll isPathFound and isPathFailed or wait
 * for the listener, which the worker thread calls. run either checks a straight horizontal or
 * vertical line or runs a best-first search over each tile's eight neighbours, scored with squared
 * distances. It then stores the route in finalPath as tile id to next tile and smooths it before
 * reporting success. Scores and links live in each tile's PathFinderData, and a static map
 * remembers failed pairs across searches. free returns the instance to the pool once run has
 * ended.
 */
package com.draviria.core.utility;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.Pool;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.config.CoreConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PathFinder implements Runnable, Pool.Poolable {

	/**
	 * Shared by every findPath call; obtain and free are synchronized because instances are freed
	 * both from callers' threads and from the worker thread.
	 */
	private static PathFinderPool pool = new PathFinderPool();
	/**
	 * With a single worker, queued searches run one after another, so only one search at a time
	 * writes tile PathFinderData.
	 */
	private static ExecutorService service = Executors.newFixedThreadPool(1);
	
	private PathFinderListener listener;
	
	/**
	 * Failed paths, keyed by source tile id and then destination tile id.
	 */
	private static IntMap<IntMap<Boolean>> failedPaths = new IntMap<IntMap<Boolean>>(); 

	/**
	 * Start Path Finder, returns a PathFinder object which can be queried.
	 * @param sourceTile
	 * @param destinationTile
	 * @param listener Path Finder listener. This listener will receive callbacks when path finder success/failed occurs.
	 * @param isStraightLinePath if true, only the tiles on a straight horizontal or vertical line to the destination are checked.
	 * @return the instance of path finder is returned immediately to the callee.
	 */
	public static PathFinder findPath(final CorePlaceableActor actor, CoreTileActor sourceTile, CoreTileActor destinationTile, PathFinderListener listener, boolean isStraightLinePath) {
		// Resetting before submit means the worker sees this request's endpoints and empty lists
		// from the start.
		PathFinder finder = pool.obtain();
		finder.listener = listener;
		finder.reset(actor, sourceTile, destinationTile, isStraightLinePath);
		Future<?> futureTask = service.submit(finder);
		// Kept so that reset(), which the pool calls on free, can cancel the search.
		finder.executorFutureTask = futureTask;
		return finder;
	}
	
	/**
	 * Per-tile search record: parent links back toward the source and child forward toward the
	 * destination. gScore is the summed squared step cost (1 straight, 2 diagonal), fScore adds
	 * the squared distance to the destination, and isClosed marks tiles already expanded.
	 */
	public static class PathFinderData {
		public CoreTileActor parent, child;
		
		public float gScore = 0f;
		public float fScore = 0f;
		
		public boolean isClosed = false;
	}
	
	private Future<?> executorFutureTask;
	private CoreTileActor sourceTile = null, destinationTile = null;
	private CorePlaceableActor actor = null;
	/**
	 * Written on the worker thread and read by callers on other threads, hence volatile.
	 */
	private volatile boolean isPathFound =false;
	private volatile boolean isPathFailed =false;
	
	private boolean isStraightLinePath;
	
	/*
	 * This directly holds the final path, that would be used by the actor to move.
	 */
	private IntMap<CoreTileActor> finalPath;
	/**
	 * isFinished and isUnused are read and set under synchronized(this) in free and run, so once
	 * free is called, exactly one of the two returns the instance to the pool.
	 */
	private boolean isFinished = false;
	private boolean isUnused =false;
	
	/**
	 * Scratch map reused by smoothenPath to build the new route before it replaces finalPath's
	 * contents.
	 */
	private IntMap<CoreTileActor> tmp = new IntMap<CoreTileActor>();
	
	@Override
	public String toString() {
		return "Path Finder :: Source tile : " + sourceTile + ", Destination tile : " + destinationTile;
	}
	
	public PathFinder() {
		opened = new OpenArray();
		closed = new Array<CoreTileActor>(false, 16);
		finalPath = new IntMap<CoreTileActor>();
	}
	
	/**
	 * Clears per-request state but not the listener, which findPath sets itself.
	 */
	private void reset(CorePlaceableActor actor, CoreTileActor sourceTile, CoreTileActor destinationTile, boolean isStraightLinePath) {
		this.sourceTile = sourceTile;
		this.destinationTile = destinationTile;
		this.isStraightLinePath = isStraightLinePath;
		isUnused =false;
		isFinished=false;
		isPathFound = false;
		isPathFailed = false;
		this.actor = actor;
		opened.clear();
		opened.pathFinder = this;
		closed.clear();
		finalPath.clear();
	}

	@Override
	public void reset() {
		// Pool.free calls this; passing nulls drops the references to the actor and tiles of the
		// finished request.
		reset(null, null, null, false);
		if (executorFutureTask != null)
			executorFutureTask.cancel(true);
	}
	
	public CoreTileActor getSourceTile() {
		return sourceTile;
	}
	
	public CoreTileActor getDestinationTile() {
		return destinationTile;
	}
	
	public boolean isPathFound() {
		return isPathFound;
	}
	
	public boolean isPathFailed() {
		return isPathFailed;
	}


	public void free() {
		// While run is still going, free only marks the instance and run's finally block frees it,
		// so the pool does not hand it out during its own search.
		synchronized (this) {
			if(!isFinished)
				isUnused =true;
			else//already path computation is over
				pool.free(this);
		}
	}
	
	@Override
	public void run() {
		try {
			long startTime = System.currentTimeMillis();
		
			// The count of tiles scanned is used only for the log lines below.
			int tilesScanned = isStraightLinePath? findStraightLinePath() : findShortestPath();
			
			CoreLogger.debug("Path Finder: Time taken : ", (System.currentTimeMillis() - startTime));
			CoreLogger.debug("Path Finder: Tiles Scanned : ", tilesScanned);
		} catch (Exception e) {
			CoreLogger.debug("Path Finder: Failed to find path", e);
			onPathFailed();
			
			e.printStackTrace();
		}
		finally {
			/*
			 * Clear the closed flags of the scanned tiles for the next search.
			 */
			for (int i = 0; i < closed.size; i++) {
				closed.get(i).getPathFinderData().isClosed = false;
			}
			synchronized (this) {
				isFinished =true;
				if(isUnused)
					pool.free(this);
			}
		}
	}

	/**
	 * Builds finalPath from parent links. If lastTile is only in the same block as the
	 * destination, the destination is linked after it. The walk goes back from the destination
	 * until it has processed sourceTile, so the chain must reach sourceTile. Example: parents D to
	 * A and A to S give entries S to A and A to D. Called with sourceTile, it yields the single
	 * entry S to D.
	 */
	private void setFinalPath(CoreTileActor lastTile) {
		if (lastTile != null && !lastTile.equals(destinationTile)) {
			destinationTile.getPathFinderData().parent = lastTile;
		} 
		// Use the tile instance that ended the search, which is the one whose parent was set.
		if (lastTile!=null && lastTile.equals(destinationTile)) 
			destinationTile= lastTile;
		

		CoreTileActor child = destinationTile, parent = null;
		while (parent!=sourceTile) {
			parent = child.getPathFinderData().parent;
			parent.getPathFinderData().child = child;
			finalPath.put(parent.getUniqueId(), child);
			child = parent;
		}
		
		onPathFound();
	}

	private Vector2 tmpVector = new Vector2();
	
	/**
	 * Optimize and smoothen path, remove the unwanted tiles from the path.
	 */
	private void smoothenPath() {
		try {
			CoreLogger.debug("Smoothening path between ", sourceTile, destinationTile);
			IntMap<CoreTileActor> newPath = tmp;
			newPath.clear();
			// Starts at the source with the destination as farthest candidate. If isInStraightLine
			// accepts the candidate, the current tile links to it, jumps there and retries from
			// the destination; otherwise the candidate steps one parent back. Example: route S, A,
			// B, D where S sees B but not D: the candidate falls back to B (recording B to D), S
			// links to B, then B links to D.
			CoreTileActor temp = sourceTile;
			CoreTileActor farthestTile = destinationTile;
			
			while (temp!=null && !temp.equals(farthestTile)) {
				tmpVector.set(temp.isoX, temp.isoY);
				if(temp.isInStraightLine(tmpVector, farthestTile)) {
					newPath.put(temp.getUniqueId(), farthestTile);
					temp.getPathFinderData().child = farthestTile;
					farthestTile.getPathFinderData().parent = temp;
					temp = farthestTile;
					farthestTile = destinationTile;
				}
				else {
					if (farthestTile.getPathFinderData().parent != null) {
						// Keeps the original step into the candidate as a fallback; a later jump
						// from the same tile overwrites it.
						newPath.put(farthestTile.getPathFinderData().parent.getUniqueId(), farthestTile);
					}
					farthestTile = farthestTile.getPathFinderData().parent;
				}
			}
			
			// finalPath is replaced only after the loop completes, so an exception leaves the
			// unsmoothed route in place.
			finalPath.clear();
			finalPath.putAll(newPath);
			
		} catch (Exception e) {
			CoreLogger.debug("Exception in smoothening path", e);
		}
		
		if(CoreConfig.isDebug)
			printPath();
	}

	/**
	 * Logs each step of finalPath from the source until the destination or a tile with no next
	 * entry.
	 */
	private void printPath() {
		CoreTileActor currentTile = sourceTile;
		CoreTileActor nextTile;
		CoreLogger.debug("From destination  to source", destinationTile, sourceTile);
		while(currentTile != null && !currentTile.equals(destinationTile)) {
			nextTile = getNextTile(currentTile);
			CoreLogger.debug("Next Tile", nextTile);
			currentTile = nextTile;
		}
	}
	
	
	/**
	 * Returns the tile after parentActor in finalPath, or null for a null tile or one with no
	 * entry, such as the destination. With diagonal checks, a diagonal step with exactly one
	 * walkable corner is split: the corner is added to finalPath with the same onward target and
	 * returned, so the caller visits the corner first.
	 */
	public CoreTileActor getNextTile(CoreTileActor parentActor, boolean includeDiagonalChecks) {
		if(parentActor == null)
			return null;
		
		if(includeDiagonalChecks) {
			CoreTileActor actor = isDiagonalWalkAroundCorner(parentActor, finalPath.get(parentActor.getUniqueId()));
			if(actor!=null) {		
				finalPath.put(actor.getUniqueId(), finalPath.get(parentActor.getUniqueId()));
				return actor;
			}
		}
		return finalPath.get(parentActor.getUniqueId());
	}
	
	public CoreTileActor getNextTile(CoreTileActor parentActor) {
		return getNextTile(parentActor, false);
	}
	
	/**
	 * Smoothing runs before isPathFound is set, so once the flag reads true the smoothed route is
	 * in finalPath.
	 */
	private void onPathFound() {
		CoreLogger.debug("Path Finding Successful : ", destinationTile);
		smoothenPath();
		isPathFound = true;
		if(listener!=null)
			listener.onPathFinderSuccess(this);
	}
	
	/**
	 * The failure is cached only for shortest-path searches, after the listener has been called.
	 */
	private void onPathFailed() {
		CoreLogger.debug("Path Finding Failed : ", destinationTile);
		isPathFailed = true;
		if(listener!=null)
			listener.onPathFinderFailure(this);
		if (!isStraightLinePath)
			updateFailedPaths();
	}
	
	/**
	 * Tiles that differ in both isoX and isoY fail at once; otherwise it steps one tile at a time
	 * along the differing axis, failing at the first tile that is not walkable and recording each
	 * step in finalPath. Example: (2,5) to (5,5) steps to (3,5), (4,5), (5,5) and scans 3 tiles.
	 */
	private int findStraightLinePath() {
		int tilesScanned = 0;
		/*
		 * Handle trivial cases here:
		 */
		if(sourceTile==destinationTile) {
			onPathFound();
			return tilesScanned;
		}
		if (sourceTile.isoX != destinationTile.isoX) {
			/*
			 * Not on a straight line.
			 */
			if (sourceTile.isoY != destinationTile.isoY) {
				onPathFailed();
				return tilesScanned;
			}
			/*
			 * Scan all tiles on this line, tile to check if it is available.
			 */
			if (sourceTile.isoX < destinationTile.isoX) {
				CoreTileActor currentTile = sourceTile;
				for (int xHops = 0; xHops < (destinationTile.isoX - sourceTile.isoX); xHops++) {
					CoreTileActor nextTile = currentTile.getNextTile(1, 0);
					tilesScanned++;
					if (!nextTile.isWalkable(actor)) {
						onPathFailed();
						return tilesScanned;
					}

					finalPath.put(currentTile.getUniqueId(), nextTile);

					currentTile = nextTile;
				}
			}
			// Travel in left direction
			else {
				CoreTileActor currentTile = sourceTile;
				for(int xHops=(sourceTile.isoX - destinationTile.isoX);xHops>0;xHops--) {
					CoreTileActor nextTile = currentTile.getNextTile(-1, 0);
					tilesScanned++;
					if (!nextTile.isWalkable(actor)) {
						onPathFailed();
						return tilesScanned;
					}

					finalPath.put(currentTile.getUniqueId(), nextTile);

					currentTile = nextTile;
				}
			}
		}
		else {
			/*
			 * Scan all tiles on this line, tile to check if it is available.
			 */
			if(sourceTile.isoY < destinationTile.isoY) {
				CoreTileActor currentTile = sourceTile;
				for(int yHops = 0;yHops<(destinationTile.isoY - sourceTile.isoY); yHops++) {
					CoreTileActor nextTile = currentTile.getNextTile(0, 1);
					tilesScanned++;
					if (!nextTile.isWalkable(actor)) {
						onPathFailed();
						return tilesScanned;
					}
					
					finalPath.put(currentTile.getUniqueId(), nextTile);
					
					currentTile = nextTile;
				}
			}
			// Travel in decreasing y direction
			else {
				CoreTileActor currentTile = sourceTile;
				for(int yHops = (sourceTile.isoY - destinationTile.isoY);yHops>0;yHops--) {
					CoreTileActor nextTile = currentTile.getNextTile(0, -1);
					tilesScanned++;
					if (!nextTile.isWalkable(actor)) {
						onPathFailed();
						return tilesScanned;
					}
					
					finalPath.put(currentTile.getUniqueId(), nextTile);
					
					currentTile = nextTile;
				}
			}
		}
		
		
		onPathFound();
		return tilesScanned;		
	}

	/**
	 * Only walkable tiles of the destination's tile type are expanded, but the source's first ring
	 * is seeded without the type check. The goal is the destination or any tile in its block,
	 * tested when a tile is discovered and when it is expanded. The search fails when the open
	 * list empties or more than PATH_FINDER_MAX_TILES_SCAN tiles are counted.
	 */
	private int findShortestPath() {
		int tilesScanned = 0;
		/*
		 * Handle trivial cases here:
		 */
		if (sourceTile.equals(destinationTile)) {
			onPathFound();
			return tilesScanned;
		}
		// Same block counts as arrived: setFinalPath(sourceTile) links the source straight to the
		// destination.
		if (isInSameBlock(sourceTile, destinationTile)) {
			setFinalPath(sourceTile);
			return tilesScanned;
		}
		if (sourceTile == destinationTile) {
			onPathFound();
			return tilesScanned;
		}

		/*
		 * 1. Check if the path is already failed.
		 */
		if (isFailedPath()) {
			onPathFailed();
			return tilesScanned;
		}

		CoreTileActor tempBest, tempActor = null;

		/*
		 * 2. Add the walkable neighbours of the source tile to open list.
		 */
		for (int i = sourceTile.isoX - 1; i <= sourceTile.isoX + 1; i++) {
			for (int j = sourceTile.isoY - 1; j <= sourceTile.isoY + 1; j++) {
				tempActor = Utility.getMainGame().getFluidStage().baseTileGroup.getTileAt(i, j);
				if (tempActor != null)
					tilesScanned++;
				if (tempActor != null && tempActor.isWalkable(actor)) {
					if (tempActor != sourceTile) {
						tempActor.getPathFinderData().parent = sourceTile;
						opened.add(tempActor, opened.distanceSqr(tempActor, sourceTile));
					}
				}
			}
		}
		sourceTile.getPathFinderData().isClosed = true;
		closed.add(sourceTile);

		while (opened.size > 0) {
			/*
			 * a. Choose open node having least F Value, put it in closed.
			 */
			tempBest = opened.removeLeastFValueTile();
			tempBest.getPathFinderData().isClosed = true;
			closed.add(tempBest);
			/*
			 * b. Check is goal reached. If so, build path in backtrack and we
			 * are done.
			 */
			if (tempBest.equals(destinationTile) || tempBest.isInSameBlock(destinationTile)) {
				setFinalPath(tempBest);
				return tilesScanned;
			}

			for (int i = tempBest.isoX - 1; i <= tempBest.isoX + 1; i++) {
				for (int j = tempBest.isoY - 1; j <= tempBest.isoY + 1; j++) {
					tempActor = Utility.getMainGame().getFluidStage().baseTileGroup.getTileAt(i, j);

					if (tempActor != null)
						tilesScanned++;
					// The limit counts every non-null tile looked at, including repeats and tiles
					// skipped below.
					if (tilesScanned > CoreConfig.PATH_FINDER_MAX_TILES_SCAN) {
						CoreLogger.debug("MAX TILES SCAN REACHED : ", tilesScanned);
						onPathFailed();
						return tilesScanned;
					}
					/*
					 * If tile is not able to walk, or it is not of same tile
					 * type, ignore this tile.
					 */
					if (tempActor == null || !tempActor.isWalkable(actor) || !destinationTile.getTileType().equals(tempActor.getTileType())) {
						continue;
					}

					if (tempActor.getPathFinderData().isClosed || tempActor == tempBest) {
						continue;
					}

					/*
					 * Update G score of this node w.r.t tempBest.
					 */
					float heuristicGScore = tempBest.getPathFinderData().gScore + opened.distanceSqr(tempActor, tempBest);

					// Turn between the two steps; not used in the score.
					int angle1 = getAngle(tempBest.getPathFinderData().parent, tempBest);
					int angle2 = getAngle(tempBest, tempActor);

					// Example: a straight step followed by a diagonal one gives |45 - 0| / 45 = 1.
					int angleDiff = (Math.abs(angle2 - angle1)) / 45;

					/*
					 * 3. If the tile is already in open set, then re-evaluate
					 * the value. Else add it to open set and store its parent.
					 */
					if (!opened.contains(tempActor, true)) {
						// The parent is set before the goal test so setFinalPath can walk back
						// through this tile.
						tempActor.getPathFinderData().parent = tempBest;
						if (tempActor.equals(destinationTile) || tempActor.isInSameBlock(destinationTile)) {
							setFinalPath(tempActor);
							return tilesScanned;
						}
						opened.add(tempActor, heuristicGScore);
					} else if (heuristicGScore < tempActor.getPathFinderData().gScore) {
						// A cheaper route through tempBest replaces the parent, and the lower
						// score can become the new open minimum.
						tempActor.getPathFinderData().parent = tempBest;
						opened.updateScore(tempActor, heuristicGScore);
					}
				}
			}
		}
		onPathFailed();
		return tilesScanned;
	}
	

	/**
	 * 45 for diagonal neighbours, 90 when isoX is equal, 0 otherwise. Example: (2,3) to (3,4)
	 * gives 45, (2,3) to (2,4) gives 90, (2,3) to (3,3) gives 0.
	 */
	private int getAngle(CoreTileActor tile1, CoreTileActor tile2) {
		if(Math.abs(tile1.isoX - tile2.isoX) ==1 && Math.abs(tile1.isoY - tile2.isoY) ==1)
			return 45;
		else if(tile1.isoX == tile2.isoX)
			return 90;
		else 
			return 0;
	}
	
	/**
	 * For a diagonal step, tiletemp is tile1's vertical neighbour toward tile2 and tiletemp2 its
	 * horizontal one; any other step returns null.
	 */
	private CoreTileActor isDiagonalWalkAroundCorner(CoreTileActor tile1, CoreTileActor tile2) {
		if (tile1 == null || tile2 == null) {
			return null;
		}
		int angle = getAngle(tile1, tile2);
		if (angle == 45) {
			CoreTileActor tiletemp = null, tiletemp2 = null;

			if (tile2.isoX > tile1.isoX && tile2.isoY < tile1.isoY) {
				tiletemp = tile1.getNextTile(0, -1);
				tiletemp2 = tile1.getNextTile(1, 0);
			}
			if (tile2.isoX > tile1.isoX && tile2.isoY > tile1.isoY){
				tiletemp = tile1.getNextTile(0, 1);
				tiletemp2 = tile1.getNextTile(1, 0);
			}
			if (tile2.isoX < tile1.isoX && tile2.isoY < tile1.isoY) {
				tiletemp = tile1.getNextTile(0, -1);
				tiletemp2 = tile1.getNextTile(-1, 0);
			}
			if (tile2.isoX < tile1.isoX && tile2.isoY > tile1.isoY){
				tiletemp = tile1.getNextTile(0, 1);
				tiletemp2 = tile1.getNextTile(-1, 0);
			}
			//precedence
			if( (tiletemp != null && tiletemp.isWalkable(actor)) || tiletemp2 == null || !tiletemp2.isWalkable(actor)) {
				if (tiletemp2!= null && tiletemp2.isWalkable(actor) || tiletemp == null || !tiletemp.isWalkable(actor))
					tiletemp = null;
			}
			else
				tiletemp = tiletemp2;
				
			return tiletemp;
		}
		
		return null;
	}
	
	private OpenArray opened;
	private Array<CoreTileActor> closed;
	
	
	private boolean isInSameBlock(CoreTileActor sourceTile, CoreTileActor destinationTile) {
		return sourceTile.isInSameBlock(destinationTile);
	}
	
	public static void resetFailedPaths() {
		synchronized (failedPaths) {
			failedPaths.clear();
		}
	}
	

	/**
	 * Creates the inner map on the first failure from this source.
	 */
	public void updateFailedPaths() {
		synchronized (failedPaths) {
			if(failedPaths.get(sourceTile.getUniqueId()) == null)
				failedPaths.put(sourceTile.getUniqueId(),(new IntMap<Boolean>()));
			failedPaths.get(sourceTile.getUniqueId()).put(destinationTile.getUniqueId(),true);
		}
	}

	/**
	 * True when the pair is recorded in either direction.
	 */
	public boolean isFailedPath() {
		synchronized (failedPaths) {
			boolean result;
			if (failedPaths.get(sourceTile.getUniqueId()) != null && failedPaths.get(sourceTile.getUniqueId()).get(destinationTile.getUniqueId()) != null)
				result = true;
			else
				result = false;
			/*
			 * Check the reverse direction as well.
			 */
			if (!result && (failedPaths.get(destinationTile.getUniqueId()) == null || failedPaths.get(destinationTile.getUniqueId()).get(sourceTile.getUniqueId()) == null)) {
				result = false;
			} else
				result = true;
			return result;
		}
	}
	
	
	/**
	 * Returns the live map, which is cleared when this instance is reused.
	 */
	public IntMap<CoreTileActor> getFinalPath() {
		return finalPath;
	}
	
	
	/**
	 * Lists the source and then each next tile until one has no entry, normally the destination.
	 */
	public Array<CoreTileActor> getFullPath() {
		CoreTileActor currentTile = sourceTile;
		Array<CoreTileActor> path = new Array<CoreTileActor>();
		while(currentTile != null) {
			path.add(currentTile);
			currentTile = getNextTile(currentTile);
		}
		return path;
	}
	
	

	/**
	 * Open list of the search, keeping track of the tile with the least F value.
	 */
	private static class OpenArray extends Array<CoreTileActor> {
		private PathFinder pathFinder;
		private CoreTileActor leastFValueTile = null;
		/**
		 * -1 marks the minimum as unknown; fScore is a sum of squares, so it is never negative.
		 */
		private float leastFValue = -1;
		
		public OpenArray() {
			// Unordered array, so a removal may move the last element into the gap.
			super(false, 16);
		}
		
		@Override
		public void clear() {
			super.clear();
			leastFValue = -1;
			leastFValueTile = null;
		}
		
		public void add(CoreTileActor tile, float gScore) {
			super.add(tile);
			updateScore(tile, gScore);
		}
		
		/**
		 * The running minimum is kept on adds and score decreases, which holds because a tile's
		 * score is only updated when it falls.
		 */
		public float updateScore(CoreTileActor tile,float gScore) {
			final float fScore = gScore + distanceSqr(tile, pathFinder.destinationTile);
			tile.getPathFinderData().gScore = gScore;
			tile.getPathFinderData().fScore = fScore;
			if(fScore < leastFValue || leastFValue < 0) {
				leastFValueTile = tile;
				leastFValue = fScore;
			}
			
			return fScore;
		}
		
		/**
		 * Rescans the whole list after each removal; if it becomes empty, leastFValue stays -1 so
		 * the next add becomes the minimum.
		 */
		public CoreTileActor removeLeastFValueTile() {
			CoreTileActor targetTile = leastFValueTile;
			super.removeValue(leastFValueTile, true);
			leastFValue = -1;
			recalculateLeastFValueTile();
			return targetTile;
		}
		
		private void recalculateLeastFValueTile() {
			if(size>0) {
				leastFValueTile = this.first();
				leastFValue = leastFValueTile.getPathFinderData().fScore;
				float fValue;
				for(int i=1;i<size;i++) {	
					fValue = this.get(i).getPathFinderData().fScore;
					if(fValue < leastFValue) {
						leastFValueTile = this.get(i);
						leastFValue = fValue;
					}
				}
			}
		}
		
		/**
		 * Squared distance with no square root: (1,1) to (4,5) gives 9 + 16 = 25.
		 */
		private float distanceSqr(CoreTileActor current, CoreTileActor targetTile){
			final float x_d = targetTile.isoX - current.isoX;
			final float y_d = targetTile.isoY - current.isoY;
			return x_d * x_d + y_d * y_d;
		}
		
	}
	
	private static class PathFinderPool extends Pool<PathFinder> {

		@Override
		protected PathFinder newObject() {
			return new PathFinder();
		}
		
		@Override
		public synchronized void free(PathFinder object) {
			super.free(object);
		}
		
		@Override
		public synchronized PathFinder obtain() {
			PathFinder finder =  super.obtain();
			
			if(finder == null) {
				CoreLogger.error("Path Finder: Failed to get a free path finder, clear the pool and retry...");
				//clear pool and retry
				clear();
				
				//get new/free object from pool
				finder = super.obtain();
			}
			
			return finder;
		}
	}
	

	public static void disposeOnFinish() {
		// shutdownNow interrupts the running search and drops queued ones; a new executor lets
		// later findPath calls still run.
		service.shutdownNow();
		service = Executors.newFixedThreadPool(1);
	}
	
	public static void onExit() {
		pool.clear();
	}
	
	/**
	 * Both methods are called on the worker thread, after the matching flag is set.
	 */
	public interface PathFinderListener {
		public void onPathFinderSuccess(PathFinder pathFinder);
		public void onPathFinderFailure(PathFinder pathFinder);
	}
}
