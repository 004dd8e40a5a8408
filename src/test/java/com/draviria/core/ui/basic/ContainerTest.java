/*
 * Checks that Container.addTextButton registers a button under its IWidgetId: the cell it returns
 * wraps a TransformableButton around a CustomDisablingTextButton, getCell with that id holds the
 * inner button itself, its first child is the label showing the text, and disableButton and then
 * configureButton(id, true) turn its disabled flag on and off.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.utility.IMainGame;
import com.draviria.core.utility.Size;
import com.draviria.core.utility.Utility;

import org.junit.Test;

import java.lang.reflect.Proxy;

import static org.junit.Assert.*;

public class ContainerTest {

	/**
	 * getSuffix is always empty, so these ids differ only by name.
	 */
	private static IWidgetId id(final String name) {
		return new IWidgetId() {
			public String getName() {
				return name;
			}

			public String getSuffix() {
				return "";
			}
		};
	}

	@Test
	public void aButtonsCellByItsIdHoldsTheButtonItselfAndTheIdEnablesIt() {
		// Boolean methods answer false and all others null; a method with an int or other
		// non-boolean primitive result would throw NullPointerException.
		Utility.setMainGame((IMainGame) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IMainGame.class },
				(p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null));
		BitmapFont font = new BitmapFont(new BitmapFont.BitmapFontData(), new TextureRegion(), false);
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(null, null, null, font);
		style.fontColor = Color.WHITE;
		Container container = new Container();
		IWidgetId buy = id("buy");
		Cell<TransformableButton> cell = container.addTextButton(new Size(40, 20), (Drawable) null, null, buy, "Buy", style, false, false);
		CustomDisablingTextButton button = (CustomDisablingTextButton) cell.getWidget().getButton();
		assertSame(button, container.getCell(buy).getWidget());
		assertEquals("Buy", ((Label) button.getChildren().get(0)).getText().toString());

		container.disableButton(buy);
		assertTrue(button.isDisabled());
		container.configureButton(buy, true);
		assertFalse(button.isDisabled());
	}
}
