package com.draviria.core.ui.view.label;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.utility.Utility;

/**
 * An extension to the {@link Label} class to detect a click on it.
 */
public class ClickLabel extends Label {

	/**
	 * {@link IClickListener} mListener
	 */
	private IClickListener mListener;

	/**
	 * Constructs a new Label.
	 * 
	 * @param text
	 *            the CharSequence used to display the Label.
	 * @param style
	 *            the LabelStyle for the Label.
	 */
	public ClickLabel(String text, LabelStyle style, String name) {
		// Null text becomes an empty label.
		super(text!=null ? text.toString():"", style);
		setName(name);
	}

	public boolean touchDown( float x, float y,
			int pointer) {

		// Returns true only when the point lies over this label.
		if (hit(x, y, true) != null) {
			return true;
		}
		return false;
	}

	public void touchUp( float x, float y,
			int pointer) {
		// The click fires only if the release is still over the label and a listener is set. The
		// listener gets the widget id looked up by this label's name.
		if(hit(x, y, true) != null){
			if (mListener != null) {
				mListener.click(Utility.getMainGame().getWidgetId(getName()));
			}
		}
	}

	/**
	 * Sets a listener for the button
	 * 
	 * @param listener
	 *            new listener
	 */
	public void setListener(IClickListener listener) {
		// Touch must be enabled or hit() returns null and no click is seen; IntlLabel turns it off
		// by default.
		this.setTouchable(Touchable.enabled);
		this.mListener = listener;
	}
}
