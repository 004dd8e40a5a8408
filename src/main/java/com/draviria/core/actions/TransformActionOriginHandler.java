/*
 * Sets a transform action's rotation and scale origin from an alignment bit mask plus an offset.
 * begin must be called once the action already has its actor.
 */
package com.draviria.core.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class TransformActionOriginHandler {
	// origin is a bit mask of alignment flags
	private int origin;
	private float originOffsetX;
	private float originOffsetY;
	
	public TransformActionOriginHandler()
	{
		// Mask 1 has none of the side bits, so both axes default to the centre.
		origin = 1;
		originOffsetX = originOffsetY = 0;
	}
	
	public void begin(Action transformAction)
	{
		Actor source = transformAction.getActor();
		if (source instanceof Group)
			((Group)source).setTransform(true);
		
		setOrigin(source);
	}
	
	public void end(Action transformAction)
	{
	}
	
	public void reset()
	{
		origin = 1;
		originOffsetX = originOffsetY = 0;
	}

	public void setOrigin( int origin ){
		this.origin = origin;
	}
	
	public int getOrigin()
	{
		return origin;
	}
	
	public float getOriginOffsetX()
	{
		return originOffsetX;
	}
	
	public float getOriginOffsetY()
	{
		return originOffsetY;
	}

	public void setOriginOffset( float x, float y )
	{
		originOffsetX = x;
		originOffsetY = y;
	}
	
	/**
	 * Bits 8 and 16 pick the left or right edge and bits 2 and 4 the top or bottom, else the
	 * centre; for example, width 100, height 40, mask 18 and offset (5, -5) give origin (105, 35).
	 */
	private  void setOrigin( Actor widget ){
		if( (origin & 8) != 0 )
			widget.setOriginX( 0 );
		else if( (origin & 16) != 0 )
			widget.setOriginX( widget.getWidth() );
		else
			widget.setOriginX( widget.getWidth() / 2 );

		if( (origin & 2) != 0 )
			widget.setOriginY( widget.getHeight());
		else if( (origin & 4) != 0 )
			widget.setOriginY( 0 );
		else
			widget.setOriginY( widget.getHeight() / 2 );
		
		widget.setOrigin( widget.getOriginX() + originOffsetX, widget.getOriginY() + originOffsetY);
	};
}
