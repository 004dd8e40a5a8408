/*
 * Checks that a CustomDisablingTextButton made while translation is on shows its text looked up
 * exactly once, since a second lookup would turn "Gift" into "Geschenk".
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.draviria.core.utility.IMainGame;
import com.draviria.core.utility.Utility;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class IntlTextButtonTest {

	@Test
	public void aButtonInATranslatedGameShowsItsTextTranslatedOnce() {
		// German: "Poison" is "Gift", and "Gift" is also an English text of its own ("Geschenk").
		final Map<String, String> german = new HashMap<String, String>();
		german.put("Poison", "Gift");
		german.put("Gift", "Geschenk");
		// getTranslation returns the map's entry, or the key itself when there is none; isI18On
		// answers true, other boolean methods false and the rest null.
		Utility.setMainGame((IMainGame) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IMainGame.class }, (p, m, a) ->
				m.getName().equals("isI18On") ? (Object) true
						: m.getName().equals("getTranslation") ? (german.containsKey(a[0]) ? german.get(a[0]) : a[0])
						: m.getReturnType() == boolean.class ? (Object) false : null));
		TextButtonStyle style = new TextButtonStyle();
		// A font without glyphs: the button keeps its text but draws nothing.
		style.font = new BitmapFont(new BitmapFont.BitmapFontData(), new TextureRegion(), false);
		style.fontColor = Color.WHITE;
		CustomDisablingTextButton button = new CustomDisablingTextButton("Poison", style);
		// Nothing runs between construction and getText, so the single lookup happens in the
		// constructor.
		assertEquals("Gift", button.getText().toString());
	}
}
