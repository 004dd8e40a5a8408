package com.draviria.util;

/**
 * What the shared code asks the game about its files.
 */
public interface IGameInfo {
	public String getHighResFilePath(String lowResFilePath);
}
