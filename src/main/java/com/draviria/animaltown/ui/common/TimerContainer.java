/*
 * A background container holding one centred countdown label whose end time can be moved later.
 * Both TimerListener callbacks are empty, so the container itself does nothing when the countdown
 * ticks or ends.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class TimerContainer extends Container implements TimerListener {

	private Label timeLabel;
	private Label.LabelStyle timerLabelStyle;
	private long expiryTime;

	public TimerContainer(UiAsset asset, long _expiryTime, Label.LabelStyle timerStyle, int padLeft) {

		super(asset);
		timerLabelStyle = timerStyle;
		expiryTime = _expiryTime;
		constructTimerLabel(padLeft);
	}

	private void constructTimerLabel(int padLeft) {
		// This container is the label's listener. The field is typed as Label, so setExpiryTime
		// casts it back to TimerLabel.
		timeLabel = new TimerLabel(expiryTime, timerLabelStyle, this);
		timeLabel.setAlignment(Align.center);
		add(timeLabel).padLeft(padLeft).center().expand();
	}

	public void setExpiryTime(long _expiryTime) {
		// The stored field and the label's end time change together; the label drives the
		// countdown that is shown.
		expiryTime = _expiryTime;
		((TimerLabel) timeLabel).setEndTime(_expiryTime);
	}

	@Override
	public void endTimer() {}

	@Override
	public void notifyTimerUpdate() {}

}
