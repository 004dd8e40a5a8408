package com.draviria.core.ui.view.label;

import com.draviria.core.utility.Utility;

/**
 * Timer label for show remaining time.
 */
public class TimerLabel extends ShadowLabel {

	/**
	 * Flag for timer should be updated or not
	 */
	private boolean mUpdateTimer = true;
	/**
	 * Flag to show response in small format 
	 */
	private boolean mSmallFormat = false ;
	/**
	 * Time used to update timer
	 */
	private long mTimeToUpdateTimer = 0;
	/**
	 * {@link TimerListener} instance to use
	 */
	private TimerListener mListener;
	/**
	 * Process end time
	 */
	private long mEndTime = 0;
	/**
	 * String to be used as prefix before timer value
	 */
	private String mPrefixText;
	
	private boolean truncateSpace = false;
	
	private boolean showMinutes = true;

    private boolean useAlternateStyle = false;

    private long transitionAt;

    private LabelStyle alternateStyle;

    private LabelStyle originalStyle;

    /**
	 * Constructor for Timer Label
	 * @param endTime
	 * @param prefixText
	 * @param isSmallFormat
	 * @param style
	 * @param listener
	 * @param isI18OnInGame
	 */
    public TimerLabel(long endTime, String prefixText, boolean isSmallFormat, LabelStyle style, TimerListener listener, boolean isI18OnInGame) {
		// The text stays empty until the first refresh.
		super("", style, isI18OnInGame);
		mEndTime = endTime;
		mPrefixText = prefixText;
		mSmallFormat = isSmallFormat;
		mListener = listener;
	}

	public TimerLabel(long endTime, String endsIn, LabelStyle style) {
		this(endTime, endsIn, false, style);
	}

	public TimerLabel(long endTime, String endsIn, boolean showSmallFormat, LabelStyle style) {
		this(endTime, endsIn, showSmallFormat, style, null);
	}

	public TimerLabel(long endTime, LabelStyle style, TimerListener _listener) {
		this(endTime, "", true, style, _listener);
	}

	public TimerLabel(long endTime, String prefixText, boolean isSmallFormat,
			LabelStyle style, TimerListener listener) {
				this(endTime, prefixText, isSmallFormat, style, listener, false);
	}

    public TimerLabel(long endTime, String prefixText, boolean isSmallFormat,
                      LabelStyle style, boolean useAlternateStyle, LabelStyle alternateStyle, long transitionAt, TimerListener listener) {
        this(endTime, prefixText, isSmallFormat, style, listener, false);
        // The alternate style is used only when both the flag and a style are given.
        this.useAlternateStyle = useAlternateStyle && alternateStyle != null;
        this.alternateStyle = alternateStyle;
        this.originalStyle = style;
        this.transitionAt = transitionAt;
    }

    /**
	 * Method to mark that timer is to be updated or not. For starting and
	 * stopping timer.
	 */
	public void setUpdateTimer(boolean timer) {
		mUpdateTimer = timer;
	}

	/**
	 * Sets the end time of the timer and restarts updating.
	 */
	public void setEndTime(long endTime) {
		mEndTime = endTime;
		mTimeToUpdateTimer = 0;
		// A next-update mark of 0 makes the next act refresh at once.
		mUpdateTimer = true;
	}

	/**
	 * Sets the end time and refreshes the text at once.
	 */
	public void resetTimer(long endTime) {
		mEndTime = endTime;
		// Refreshes now but does not turn updating back on; after the timer has ended, act stays
		// idle until setEndTime or setUpdateTimer(true).
		updateTimer();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Refreshes only once server time passes the next-update mark.
		if (mUpdateTimer == true && mTimeToUpdateTimer < Utility.getMainGame().getCurrentEpochTimeOnServer()) {
			updateTimer();
		}
	}

	/**
	 * Method to update time
	 */
	private void updateTimer() {
		long currentTime = Utility.getMainGame().getCurrentEpochTimeOnServer();
		// Remaining time is in seconds. Example: 90061 gives 1 day and hour index
		// (90061-86400)/3600 = 1; 5430 gives hour 1 and minute index (5430-3600)/60 = 30.
		long time = mEndTime - currentTime;
		if (time > 0) {
			String timer = "";
			if (time >= 86400L) // At least one day
			{
				int days = 0;
				days = (int) (time / 86400L);
				timer = timer + days + getDayFormat();
				timer = timer + Utility.timeValues[(int) (time - (days * 24 * 60 * 60)) / 3600]
						+ getHourFormat();
				// The next refresh is an hour away in the day range, a minute away in the hour
				// range, and on every act below an hour.
				mTimeToUpdateTimer = Utility.getMainGame().getCurrentEpochTimeOnServer() + 3600L;
			} else if (time >= 3600) {
				int hours = (int) (time / 3600);
				timer += Utility.timeValues[hours] + getHourFormat();
				timer += Utility.timeValues[(int) (time - (hours * 3600)) / 60] + getMinFormat();
				mTimeToUpdateTimer = Utility.getMainGame().getCurrentEpochTimeOnServer() + 60L;
			} else {
				// Below an hour with minutes hidden, only the prefix is shown.
				if (showMinutes) {
					int minutes = (int) (time / 60);
					timer += Utility.timeValues[minutes] + getMinFormat();
					timer += Utility.timeValues[(int) (time - (minutes * 60))] + getSecondsFormat();
				}
				mTimeToUpdateTimer = Utility.getMainGame().getCurrentEpochTimeOnServer();
			}

            // Once the remaining time drops below transitionAt, the alternate style is applied on
            // every refresh; above it, the original style is applied.
            if(useAlternateStyle && time < transitionAt){
                setStyle(alternateStyle);
            } else if (useAlternateStyle) {
                setStyle(originalStyle);
            }
			
			// The prefix is always followed by one space, even when empty.
			setText(mPrefixText + " " + timer);
			
			if (mListener != null) {
				mListener.notifyTimerUpdate();
			}

		} else {
			// At or past the end time, updates stop and the listener hears endTimer.
			mUpdateTimer = false;
			mTimeToUpdateTimer = 0;
			if (mListener != null) {
				mListener.endTimer();
			}
		}
	}

	/**
	 * Gets second format
	 */
	private String getSecondsFormat(){
		// The small format uses short keys with no leading space; the long format adds a leading
		// space. truncateSpace drops the trailing space of every unit except seconds.
		return mSmallFormat ? Utility.getMainGame().getTranslation("s")
				: " " + Utility.getMainGame().getTranslation("secs");
	}
	
	/**
	 * Gets minute format
	 */
	private String getMinFormat(){
		return mSmallFormat ? Utility.getMainGame().getTranslation("m")+ ( truncateSpace ? "" : " ")
				: " " + Utility.getMainGame().getTranslation("min")+ ( truncateSpace ? "" : " ");
	}
	
	/**
	 * Gets hour format
	 */
	private String getHourFormat(){
		return mSmallFormat ? Utility.getMainGame().getTranslation("h")+ ( truncateSpace ? "" : " ")
				: " " + Utility.getMainGame().getTranslation("hours")+ ( truncateSpace ? "" : " ");
	}
	
	/**
	 * Gets day format
	 */
	private String getDayFormat(){
		return mSmallFormat ? Utility.getMainGame().getTranslation("d")+ ( truncateSpace ? "" : " ")
				: " " + Utility.getMainGame().getTranslation("days")+ ( truncateSpace ? "" : " ");
	}
	
	public void setShowMinutes(boolean show) {
		this.showMinutes = show;
	}
	
	public void setTruncateSpace( boolean value) {
		this.truncateSpace = value;
	}
}
