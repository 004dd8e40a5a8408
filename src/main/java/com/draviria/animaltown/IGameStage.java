/*
 * Describes a game stage: the libGDX lifecycle plus hooks for neighbor visits, edit, inventory and
 * purchase modes, location switches, and staged initialization and rendering.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.ApplicationListener;

public interface IGameStage extends ApplicationListener {

	void onVisitingNeighbor();

	void onReturningHome();

	void startEditMode();

	void stopEditMode();
	
	void startInventoryMode();

	void stopInventoryMode();
	
	void startPurchaseMode();

	void stopPurchaseMode();
	
	void switchLocation();
	
	boolean afterInitialize(int devicescalediv); 
	
	void beforeInitialize();
	
	void firstRender();
	
	void secondRender();
}
