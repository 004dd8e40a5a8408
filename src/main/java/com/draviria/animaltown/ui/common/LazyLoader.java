package com.draviria.animaltown.ui.common;

/**
 * A market tile whose layout is built only when it scrolls into view (GameScrollPane calls
 * lazyInitialize on the containers it shows), and that stays locked below the asset's level.
 */
public interface LazyLoader {

	void lazyInitialize();

	boolean isLocked();
}
