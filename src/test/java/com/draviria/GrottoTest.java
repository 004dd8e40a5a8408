package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.db.Pattern;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.grotto.Position;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.data.GrottoFrameData;
import com.draviria.animaltown.ui.uitool.data.GrottoLayoutData;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.core.assets.BaseMissingAssetHandler;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.esotericsoftware.tablelayout.Cell;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrottoTest {

	private StubSurface surface;

	/**
	 * A level-up's popup that came on top (the patterns found give xp) is closed by a tap on its
	 * OKAY, as a player closes it.
	 */
	private void closeLevelUp() throws InterruptedException {
		BasePopUp top = PopupGroup.getInstance().getCurrentPopUp();
		if (top != null && top.getWidgetId() == WidgetId.XP_POPUP) {
			StartTest.tap(surface, top.findActor(WidgetId.OKAY_BUTTON.getName()));
		}
	}

	/**
	 * Frames in real time, a level-up's popup closed, until the popup on top is the one of this
	 * id; fails, naming it, after half a minute.
	 */
	private BasePopUp playUntil(WidgetId widgetId) throws Exception {
		StartTest.waitFor(surface, 1500, 20, widgetId + " on top", () -> {
			closeLevelUp();
			BasePopUp top = PopupGroup.getInstance().getCurrentPopUp();
			return top != null && top.getWidgetId() == widgetId;
		});
		return PopupGroup.getInstance().getCurrentPopUp();
	}

	private static UICreatorDataProvider.UICreatorContainerData data(Group popUp) throws IllegalAccessException {
		for (Actor actor : popUp.getChildren()) {
			if (actor instanceof UICreatorContainer) {
				for (Field field : UICreatorContainer.class.getDeclaredFields()) {
					field.setAccessible(true);
					if (field.get(actor) instanceof UICreatorDataProvider.UICreatorContainerData) {
						return (UICreatorDataProvider.UICreatorContainerData) field.get(actor);
					}
				}
			}
		}
		return null;
	}

	/** The popups stay: the grotto's are forgotten. */
	@After
	public void forgetThePopups() {
		PopupGroup.disposeOnFinish(false);
	}

	/**
	 * The grotto asked for before the challenge's assets are in shows the downloading popup, which
	 * the challenge HUD replaces by the grotto once they are (an earlier game in the JVM may have
	 * brought them already); the first grotto's levels are played to their end, each kept as the
	 * challenge's grotto level, after which the second grotto opens (the challenge goes on).
	 */
	@Test
	public void theChallengesGrottoOpensOnceItsAssetsAreInAndALevelIsPlayedToItsEnd() throws Exception {
		Quest.disposeOnFinish();
		BaseMissingAssetHandler.disposeOnFinish();
		surface = StartTest.startGame();
		StartTest.render(surface, 30);
		for (int level = 1; level <= 3; level++) {
			Gdx.app.postRunnable(() -> { PopupGroup.getInstance().clearAllPopups(); GrottoFrameData.show("hud"); });
			StartTest.render(surface, 1);

			// The grottos stand side by side; the first one's Go (then the second's) is tapped where it shows.
			Group main = playUntil(WidgetId.GROTTO_MAIN_POPUP);
			Actor go1 = main.findActor(WidgetId.GROTTO_ITEM.setSuffix("1").getName()), go2 = main.findActor(WidgetId.GROTTO_ITEM.setSuffix("2").getName());
			assertTrue(go2.localToStageCoordinates(new Vector2()).x - go1.localToStageCoordinates(new Vector2()).x >= go1.getWidth());
			StartTest.tap(surface, level < 3 ? go1 : go2);
			Group levels = playUntil(WidgetId.GROTTO_LEVEL_POPUP);
			if (level == 3) {
				assertNotNull(levels.findActor(WidgetId.BUY_BUTTON.setSuffix("3").getName()));
				return;
			}
			StartTest.tap(surface, levels.findActor(WidgetId.BUY_BUTTON.setSuffix("" + level).getName()));
			if (level == 1) {
				StartTest.tap(surface, playUntil(WidgetId.GROTTO_INTRO_POPUP).findActor(WidgetId.GROTTO_INTRO_POPUP.getName()));
			}
			// The oysters that hide pearls are tapped where they show.
			Group game = playUntil(WidgetId.GROTTO_GAME_POPUP);
			Field pearls = GrottoLayoutData.class.getDeclaredField("pearls");
			pearls.setAccessible(true);
			for (Object pearl : new ArrayList<Object>(((Map<?, ?>) pearls.get(data(game))).keySet())) {
				closeLevelUp();
				StartTest.tap(surface, game.findActor(WidgetId.COMMON.setSuffix(((Position) pearl).getWidgetSuffix()).getName()));
			}
			playUntil(WidgetId.GROTTO_LEVEL_COMPLETE_POPUP);
			assertEquals("1|" + level, IUserPrefs.TC_GROTTO_LEVEL.getPrefsValue("challenge_harvest", ""));
		}
	}

	/** Each pattern's picture has a cell for each tile it covers, its pearls where its positions are. */
	@Test
	public void aPatternsPictureShowsItsPearlsInTheTilesItCovers() throws Exception {
		surface = StartTest.startGame();
		StartTest.render(surface, 30);
		for (Pattern pattern : AssetHelper.getPatternDao().queryForAll()) {
			FutureTask<Container> picture = new FutureTask<Container>(pattern::getPatternContainer);
			Gdx.app.postRunnable(picture);
			StartTest.render(surface, 1);
			List<Cell> cells = picture.get().getCells();
			int pearls = 0;
			for (Cell cell : cells) {
				pearls += cell.getWidget() != null ? 1 : 0;
			}
			assertEquals(pattern.name, pattern.getXSpan() * pattern.getYSpan(), cells.size());
			assertEquals(pattern.name, pattern.getPositions().size(), pearls);
		}
	}
}
