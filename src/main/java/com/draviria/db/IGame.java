package com.draviria.db;

/**
 * The game as the shared services see it: hands out and takes back its database helpers, keyed by
 * database type and by the class that holds the helper.
 */
public interface IGame {
	public Object getHelper(String dbType, Class<?> holder);

	public void releaseHelper(String dbType, Class<?> holder);
}
