/*
 * Base skeletal-animation event that keeps a name plus optional key:value pairs parsed from a
 * comma-separated data string. For example, "a:1,b:2" stores a→1 and b→2, and pieces without a
 * colon are dropped. Its execute methods do nothing beyond debug output, which goes through the
 * debug hook only when the handler set by setHandler reports debug mode.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.core.assets.utils.Point;

public class EventObject implements SkeletalAsset.IEventObject{
	private static int debugPrintCount = 0;

	protected String name = null;
	protected SkeletalAsset.IEventHandler handler = null;
	private int [] debugYOffset = {-75,-60,-45,-30,-15,0,15,30,45,60,75};
	
	ObjectMap<String, String> dataMap;
	public EventObject(String name, String data){
		super();
		this.name = name;
		if((data == null) || data.equals("")){
			return;
		}
		String[] splits = data.split(",");
		for(int i = 0; i < splits.length; i ++){
			// Only the first two colon-separated parts are used, so "a:1:2" stores a→1.
			String[] parts = splits[i].split(":");
			if(parts.length > 1){
				addData(parts[0], parts[1]);
			}
		}
	}
	
	@Override
	public void markComplete() {
	}

	@Override
	public void reset() {
		
	}
	/**
	 * specific implementation on subclass if any actions to be performed when its time has come
	 */
	@Override
	public void execute(Actor actor) {
		// setHandler must have been called before this or the Point overload runs.
		if(handler.isDebugModeEnabled()){
			debug(actor, toString());
		}
	}
	
	/* this needs to be used for actions which need to be played on the Actor itself */
	@Override
	public void execute(Actor actor, Point loc) {
		if(handler.isDebugModeEnabled()){
			debug(actor, toString());
		}

		
	}
	@Override
	public void execute(Actor actor, float scaleX, float scaleY, float rotation) {
		
	}
	
	@Override
	public void execute(Actor actor, Point loc, float duration) {
	}
	
	@Override
	public void execute() {
	}
	
	@Override
	public String toString() {
		return "event:"+getName();
	}

	@Override
	public String getName() {
		return name;
	}

	protected void addData(String name, String value){
		// The map is created with the first stored pair, so getData returns null both for a
		// missing key and when no data was parsed.
		if(dataMap == null){
			dataMap = new ObjectMap<String, String>(4);
		}
		dataMap.put(name, value);
	}
	
	protected String getData(String name){
		return dataMap == null? null : dataMap.get(name);
	}

	@Override
	public boolean isLooping() {
		return true;
	}
	
	protected void debug(Actor actor, String msg){
	}
	  public void setHandler(SkeletalAsset.IEventHandler evtHandler){
		  handler = evtHandler;
	  }
	  
	  public SkeletalAsset.IEventHandler getHandler(){
		  return handler;
	  }


}
