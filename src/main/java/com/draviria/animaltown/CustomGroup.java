/*
 * Scene2D group whose only addition is setting its name at construction.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.scenes.scene2d.Group;

public class CustomGroup extends Group{
	
	public CustomGroup(String name)
	{
		super();
		setName(name);
	}
}
