/*
 * Collects touch interactions while the first-time user experience is active and sends them to the
 * events server in batches. One FUEEventItem is reused for each touch: onTouchDown records the
 * stage coordinates and the touched actor's name, onTouchDrag marks the gesture as a drag, and
 * onTouchUp decides per stage whether to log it, so dragged touches are dropped. Logged items are
 * cloned into mEventsToLog, and flush turns them into one JSON payload when the batch size is
 * reached or the game pauses. The quest id and tile group set from outside stay on the item across
 * touches.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.groups.TileGroup;
import com.draviria.events.EventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FUEEventHandler {

	
	
	/**
	 * Iso coordinates that flush reports for every event whose stage name does not contain
	 * "Fluid".
	 */
	protected static final int DEFALUT_FIXED_STAGE_ISO_X = -50;
	protected static final int DEFALUT_FIXED_STAGE_ISO_Y = -50;
	
	/**
	 * Initial capacity of the pending list, and the default passed to the game parameter lookup
	 * for batch size.
	 */
	private static final int DEFAULT_FUE_BI_EVENT_BATCH_SIZE = 10;
	
	/**
	 * Iso coordinates that FUEEventItem reports for a fluid-stage touch that hits no tile.
	 */
	protected static final int DEFALUT_FLUID_STAGE_ISO_X = 50;
	protected static final int DEFALUT_FLUID_STAGE_ISO_Y = 50;

	private boolean mWasDragged;
	private boolean mTouchUpEventCapturedInFixedStage;
	private boolean mTouchDownEventCapturedInFixedStage;
	
	private Vector2 mTmpScreenCoords;
	private FUEEventItem mEventItem;
	
	private ArrayList<FUEEventItem> mEventsToLog;
	/**
	 * Stays 0 until setBatchSize is called, so before then every log call flushes at once.
	 */
	private int mBatchSize;
	
	public FUEEventHandler() {
		mEventsToLog = new ArrayList<FUEEventItem>(DEFAULT_FUE_BI_EVENT_BATCH_SIZE);
		
		mTmpScreenCoords = new Vector2();
		mEventItem= new FUEEventItem();
	}

	public void onTouchDown(Stage stage, int screenX, int screenY) {
		if(KiwiGame.isFueActive()){
			mTouchUpEventCapturedInFixedStage = false;
			// Converts the vector in place into this stage's coordinates, and these converted
			// values are what get logged.
			stage.screenToStageCoordinates(mTmpScreenCoords.set(screenX, screenY));
			
			mEventItem.reset();
			mEventItem.setCoords((int)mTmpScreenCoords.x, (int)mTmpScreenCoords.y);
			
			SnapshotArray<Stage.TouchFocus> focuses = stage.getTouchFocuses();
			// With no touch focus, no clicked item is recorded and the item keeps the reset name
			// "nothing".
			if(focuses == null || focuses.size == 0){
				return;
			}
			
			// Only the first focus is read, and begin and end bracket the read of the snapshot
			// array.
			focuses.begin();
			Stage.TouchFocus tf = focuses.get(0);
			focuses.end();
			
			Actor listenerActor = tf.getListenerActor();
			final String actorName = listenerActor.getName();

			// The actor's name wins; a nameless TextureAssetImage falls back to its asset file
			// name, and any other actor leaves the item as "nothing".
			if(actorName != null && !actorName.equals("")){
					mEventItem.setClickedItem(actorName);				
					if(stage instanceof FixedStage){
						mTouchDownEventCapturedInFixedStage = true;
					}		
			}else if (listenerActor instanceof TextureAssetImage){
					TextureAsset textureAsset = ( (TextureAssetImage)listenerActor).getAsset();
					if(textureAsset != null && textureAsset.getFileName() != null 
							&& !textureAsset.getFileName().equals("")) {
						mEventItem.setClickedItem(textureAsset.getFileName());				
						if(stage instanceof FixedStage){
							mTouchDownEventCapturedInFixedStage = true;
						}		
					}					
			}
			
		}
	}

	public void onTouchDrag(Stage stage, int screenX, int screenY) {
		if(KiwiGame.isFueActive()){
			mWasDragged = true;
		}
	}

	public void onTouchUp(Stage stage, int screenX, int screenY) {
		if(KiwiGame.isFueActive()){
			// A drag cancels the touch: the flags are cleared without logging, either after a
			// fixed-stage capture or when the fluid stage sees the release.
			if(mWasDragged){
				if(mTouchDownEventCapturedInFixedStage){
					reset();
				}
				if (stage instanceof FluidStage) {
					reset();
				}			
			}else{
				// A tap first captured on a fixed stage is logged only when the fixed stage
				// reports the release; otherwise the fluid stage logs it unless the fixed stage
				// already did.
				if(mTouchDownEventCapturedInFixedStage){
					if(stage instanceof FixedStage){
						mEventItem.setStageName(stage.getClass().getSimpleName());
										
						// add into the array (call log)
						log();
						
						reset();
						
						// this boolean is used to "flag" that we have already captured the upped coords
						// in the fixed stage, so we dont do extra operations in the fluid stage 
						mTouchUpEventCapturedInFixedStage = true; 
					}								
				}else if (!mTouchUpEventCapturedInFixedStage) {
					if (stage instanceof FluidStage) {
						mEventItem.setStageName(stage.getClass().getSimpleName());
										
						// add into the array (call log)
						log();
						
						reset();
					}
				}						
			}			
			
		}
	}

	private void reset() {
		mWasDragged = false;
		mTouchDownEventCapturedInFixedStage = false;
		mTouchUpEventCapturedInFixedStage = false;
	}

	public void onGamePause() {
		flush();
	}

	public void setFUEQuestID(String questID) {
		mEventItem.setFueQuestId(questID);
	}
	
	public void setTileGroup(TileGroup groupContainingBaseTile) {
		mEventItem.setTileGroup(groupContainingBaseTile);
	}
	
	public void setBatchSize() {
		// Reads the batch size from game parameters, with 10 as the default.
		mBatchSize = GameParameter.GameParam.FUE_BI_EVENT_BATCH_SIZE.getIntValue(DEFAULT_FUE_BI_EVENT_BATCH_SIZE);
	}

	/**
	 * Log of all touch events in FUE, and this log method will send every log object togther to the server like a batch.
	 * This way, there wont be too many network calls.
	 */
	private void log() {
		if(Config.DEBUG) {
			Gdx.app.log(getClass().getSimpleName(), mEventItem.toString());
		}
		// Cloned because mEventItem is reused and reset on the next touch down.
		mEventsToLog.add(mEventItem.clone());
		
		if(mEventsToLog.size() >= mBatchSize) {
			flush();
		}
	}
	
	private void flush() {
		// An empty list returns here, so no request is made.
		if(mEventsToLog.size() == 0) {
			return;
		}
		
		// Starts at the fixed-stage defaults; a fluid event makes it point at that item's own
		// vector.
		Vector2 isoValue = new Vector2(DEFALUT_FIXED_STAGE_ISO_X, DEFALUT_FIXED_STAGE_ISO_Y);
		JSONObject finalJson = new JSONObject();
		JSONArray eventsJsonArray = new JSONArray();
		try {
			finalJson.put("creation_time", User.getUserPreferences().getString("kiwi_creation_time_007"));
			finalJson.put("events", eventsJsonArray);
			
			for(FUEEventItem eventItem : mEventsToLog) {
				JSONObject eventJson = new JSONObject();
				eventsJsonArray.put(eventJson);
				
				eventJson.put("item_id", eventItem.getClickedItem());
				eventJson.put("fue_quest_id", eventItem.getFueQuestId());
				
				// Example: a FluidStage event over the tile at iso (12, 7) sends isoX 12 and isoY
				// 7, while a FixedStage event sends -50 and -50.
				if(eventItem.getStageName().contains("Fluid")) {
					isoValue = eventItem.getIsoCoords();
				}else {
					// Uses set because isoValue may still point at the previous fluid item's
					// vector.
					isoValue.set(DEFALUT_FIXED_STAGE_ISO_X,DEFALUT_FIXED_STAGE_ISO_Y);
				}
				
				eventJson.put("isoX", (int)isoValue.x);
				eventJson.put("isoY", (int)isoValue.y);
				
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		final Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("user_id", User.getUserPreferences().getString("kiwi_user_id_007"));
		extraParams.put("json", finalJson.toString());
		EventManager.logEvent(ServerConfig.EVENTS_BATCH_SERVER_URL, User.getUserPreferences(), "fue_interact_touch", extraParams);		
		// Cleared after the payload is handed to EventManager, so the next flush does not send
		// these events again.
		mEventsToLog.clear();
	}
}
