/*
 * Builds the player segment string on a worker thread: it starts from the stored PLAYER_SEGMENT
 * preference, appends check() output for each registered segment class whose marker is missing,
 * and passes the result to setOutput; finish stores the output it receives in
 * PlayerSegment.playerGroup.
 */
package com.draviria.playersegmentation;

import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.workers.CustomRunnable;
import com.draviria.workers.WorkerListener;
import com.draviria.workers.WorkerPool;

public class PlayerSegmentationValidate implements WorkerListener {

	public void getSegmentString() {
		WorkerPool.getInstance().setRunnable(new CustomRunnable(CustomRunnable.OpType.PLAYER_SEGMENT, this) {
			@Override
			public void run() {
				String segmentString = IUserPrefs.PLAYER_SEGMENT.getPrefsValue("", "");
				for (Class segmentClass : PlayerSegment.availableSegments) {
					try {
						PlayerSegment playerSegment = (PlayerSegment) segmentClass.newInstance();
						// Skipping segments whose marker already appears keeps one entry per
						// segment; a class that fails to instantiate or cast is logged and
						// skipped, leaving the string unchanged.
						if (!segmentString.contains(playerSegment.getSegmentString())) {
							segmentString += playerSegment.check();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				setOutput(segmentString);
			}
		});
	}

	@Override
	public void finish(Object output) {
		PlayerSegment.playerGroup = (String)output;
	}
}
