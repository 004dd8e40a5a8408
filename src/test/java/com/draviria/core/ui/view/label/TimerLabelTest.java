/*
 * Checks TimerLabel against the server clock of the main game proxy, which reads the field now on
 * every call, so raising now moves the label's clock. Trace: the end is now + 3690 seconds, 1h 1m
 * 30s, shown as hours and minutes only; 3600 later 90 seconds remain, shown as 01m 30s.
 */
package com.draviria.core.ui.view.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.core.utility.IMainGame;
import com.draviria.core.utility.Utility;

import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.*;

public class TimerLabelTest {

	private long now = 1000;

	private int updates, ends;

	@Test
	public void countsDownInTheServersTimeAndTellsTheListenerOnceWhenItEnds() {
		Utility.setMainGame((IMainGame) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IMainGame.class }, (p, m, a) ->
				m.getName().equals("getCurrentEpochTimeOnServer") ? (Object) now : m.getName().equals("getTranslation") ? a[0] : m.getReturnType() == boolean.class ? (Object) false : null));
		// A font without glyphs: the label keeps its text but draws nothing.
		Label.LabelStyle style = new Label.LabelStyle(new BitmapFont(new BitmapFont.BitmapFontData(), new TextureRegion(), false), Color.WHITE);
		TimerLabel label = new TimerLabel(now + 3690, "Ends in", true, style, new TimerListener() {
			public void notifyTimerUpdate() {
				updates++;
			}

			public void endTimer() {
				ends++;
			}
		});
		label.act(0);
		assertEquals("Ends in 01h 01m ", label.getText().toString());
		now += 3600;
		label.act(0);
		assertEquals("Ends in 01m 30s", label.getText().toString());
		assertEquals(2, updates);

		now += 90;
		label.act(0);
		label.act(0);
		// Two acts at the end time give exactly one endTimer call and no updates beyond the
		// earlier two.
		assertEquals(1, ends);
		assertEquals(2, updates);
	}
}
