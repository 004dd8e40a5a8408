package com.draviria.animaltown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.guidedtask.GuidedTaskGroup;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.EditModeHud;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.ConnectionErrorPopup;
import com.draviria.animaltown.ui.quest.QuestQueueUI;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stage of the HUD and the popups, laid out on the fixed UI viewport
 * (Config.UI_VIEWPORT_WIDTH x Config.UI_VIEWPORT_HEIGHT) whatever the screen. From back to front it
 * holds the active-mode HUD with its HUD icons, the edit-mode HUD, the doobers flying to the HUD,
 * the popups and the guided tasks.
 */
public class FixedStage extends Stage {

	public static FUEEventHandler fueEventHandler = new FUEEventHandler();

	private static final float TOAST_FADE_TIME = 0.3f;

	public Shop market;
	public ActiveModeHud activeModeHud;
	public EditModeHud editModeHud;
	public QuestQueueUI questQueueUI;
	public Container purchaseModeContextMenu;
	public ConnectionErrorPopup connectionErrorPopup;

	private Group activeModeGroup;
	private Group nonOverlayGroup;
	private Group dooberGroup;
	private GuidedTaskGroup guidedTaskGroup;
	private Container hudIconsContainer;
	private Map<WidgetId, Container> hudIcons = new LinkedHashMap<WidgetId, Container>();
	private Vector2 tmpVector = new Vector2();

	public FixedStage(float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		activeModeGroup = new Container();
		activeModeGroup.setName("ACTIVE_MODE_GROUP");
		nonOverlayGroup = new CustomGroup("NON_OVERLAY_GROUP");
		dooberGroup = new CustomGroup("DOOBER_GROUP");
		addActor(activeModeGroup);
		addActor(nonOverlayGroup);
		addActor(dooberGroup);
		addActor(PopupGroup.getInstance());
	}

	/**
	 * Builds the HUD once the skin is loaded: the active-mode HUD (a bar at the bottom), the HUD
	 * icon column above it, the edit-mode HUD (a bar at the bottom, hidden until edit mode starts),
	 * the shop and the guided tasks.
	 */
	public void initialize(CustomSkin skin) {
		activeModeHud = new ActiveModeHud(Config.UI_VIEWPORT_WIDTH, ActiveModeHud.BUTTON_SIZE.getHeight(), skin);
		activeModeGroup.addActor(activeModeHud);
		questQueueUI = new QuestQueueUI(skin);
		activeModeGroup.addActor(questQueueUI);
		hudIconsContainer = new Container(WidgetId.HUD_ICONS_CONTAINER);
		hudIconsContainer.setTransform(true);
		// Under the HUD, whose menu opens over the icons.
		activeModeGroup.addActorBefore(activeModeHud, hudIconsContainer);
		editModeHud = new EditModeHud(Config.UI_VIEWPORT_WIDTH, UiAsset.EDIT_DONE_BUTTON.getHeight(), skin);
		editModeHud.setVisible(false);
		nonOverlayGroup.addActor(editModeHud);
		purchaseModeContextMenu = activeModeHud.purchaseModeContextMenu;
		nonOverlayGroup.addActor(purchaseModeContextMenu);
		market = new Shop(skin);
		guidedTaskGroup = new GuidedTaskGroup("GUIDED_TASK_GROUP", skin);
		addActor(guidedTaskGroup);
	}

	public static boolean isNeighborLocation() {
		return KiwiGame.isVisitingNeighbor || KiwiGame.isNeighborVillage;
	}

	public GuidedTaskGroup getGuidedTaskGroup() {
		return guidedTaskGroup;
	}

	public Group getActiveModeGroup() {
		return activeModeGroup;
	}

	public Group getNonOverlayGroup() {
		return nonOverlayGroup;
	}

	public Group getDooberGroup() {
		return dooberGroup;
	}

	public void setEditMode(boolean editMode) {
		activeModeGroup.setVisible(!editMode);
		editModeHud.setVisible(editMode);
		if (!editMode) {
			purchaseModeContextMenu.setVisible(false);
		}
	}

	/**
	 * Creates a HUD icon of the given class on the render thread, through its constructor that
	 * takes no arguments, and shows it once.
	 */
	public void initializeHudInUIThread(Class<? extends Container> hudIconClass) {
		initializeHudInUIThread(hudIconClass, new Class<?>[0], new Object[0]);
	}

	/**
	 * Creates a HUD icon of the given class on the render thread through the constructor of these
	 * parameter types, and shows it, unless an icon of the same widget id is already shown.
	 */
	public void initializeHudInUIThread(final Class<? extends Container> hudIconClass, final Class<?>[] parameterTypes, final Object[] arguments) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					Constructor<? extends Container> constructor = hudIconClass.getConstructor(parameterTypes);
					addHudIcon(constructor.newInstance(arguments));
				} catch (Exception e) {
					EventLogger.GENERAL.error("Could not create HUD icon " + hudIconClass.getSimpleName(), e);
				}
			}
		});
	}

	public void addHudIcon(Container hudIcon) {
		WidgetId widgetId = WidgetId.getValue(hudIcon.getWidgetId().getName());
		if (!hudIcons.containsKey(widgetId)) {
			hudIcons.put(widgetId, hudIcon);
			// A tap anywhere on the icon is its click, as on a market tile.
			hudIcon.setTouchable(Touchable.enabled);
			layoutHudIcons();
		}
	}

	public void removeFromHudIcons(WidgetId widgetId) {
		if (hudIcons.remove(widgetId) != null) {
			layoutHudIcons();
		}
	}

	/**
	 * Lays the HUD icons out at the screen's right edge, as HudContainer keeps its row at
	 * (HUD_BOTTOM_WIDTH, HUD_LEFT_HEIGHT), below the challenge button: each at its own size, in as
	 * many columns as keep them at half their size or more once the grid is scaled down to the
	 * height between the HUD bar and the challenge button. The middle of the screen is the town's.
	 */
	private void layoutHudIcons() {
		hudIconsContainer.clear();
		float height = Config.HUD_LEFT_HEIGHT - activeModeHud.getHeight() - activeModeHud.challengeHud.getHeight();
		float columnHeight = 0;
		for (Container hudIcon : hudIcons.values()) {
			columnHeight += hudIcon.getHeight();
		}
		int perRow = Math.max(1, (int) Math.ceil(columnHeight / (2 * height)));
		int count = 0;
		for (Container hudIcon : hudIcons.values()) {
			hudIconsContainer.add(hudIcon).size(hudIcon.getWidth(), hudIcon.getHeight());
			if (++count % perRow == 0) {
				hudIconsContainer.row();
			}
		}
		hudIconsContainer.setSize(hudIconsContainer.getPrefWidth(), hudIconsContainer.getPrefHeight());
		hudIconsContainer.setScale(Math.min(1, height / Math.max(1, hudIconsContainer.getHeight())));
		hudIconsContainer.setPosition(Config.HUD_BOTTOM_WIDTH - hudIconsContainer.getWidth() * hudIconsContainer.getScaleX(), activeModeHud.getHeight() + (height - hudIconsContainer.getHeight() * hudIconsContainer.getScaleY()) / 2);
	}

	public Container getHUDIcon(WidgetId widgetId) {
		return hudIcons.get(widgetId);
	}

	public boolean IsHUDPresent(WidgetId widgetId) {
		return hudIcons.containsKey(widgetId);
	}

	public boolean hasHudIcon(WidgetId widgetId) {
		return IsHUDPresent(widgetId);
	}

	/**
	 * The actor shown on this stage under the widget's name, or null.
	 */
	public Actor getWidget(WidgetId widgetId) {
		return getRoot().findActor(widgetId.getName());
	}

	public void updateResources() {
		activeModeHud.updateResources();
	}

	public void updateSocialNotificationCount() {
		if (activeModeHud != null) {
			activeModeHud.updateSocialNotificationCount();
		}
	}

	public void initializeInventoryCombined(boolean openInventory) {
		market.initializeInventoryCombined(openInventory);
	}

	/**
	 * Shows a message at the bottom centre for the given seconds, then fades it out.
	 */
	public void showToastMessage(String message, float seconds) {
		Label toast = new Label(message, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
		toast.setPosition((Config.UI_VIEWPORT_WIDTH - toast.getPrefWidth()) / 2, Config.UI_VIEWPORT_HEIGHT / 8);
		nonOverlayGroup.addActor(toast);
		toast.addAction(Actions.sequence(Actions.delay(seconds), Actions.fadeOut(TOAST_FADE_TIME), Actions.removeActor()));
	}

	/**
	 * The point of the actor at the given side, in this stage's coordinates.
	 */
	public Vector2 toStageCoordinates(Actor actor, RelativePosition relativePosition) {
		switch (relativePosition) {
			case CENTER:
				tmpVector.set(actor.getWidth() / 2, actor.getHeight() / 2);
				break;
			case LEFT:
				tmpVector.set(0, actor.getHeight() / 2);
				break;
			case RIGHT:
				tmpVector.set(actor.getWidth(), actor.getHeight() / 2);
				break;
			case TOP:
				tmpVector.set(actor.getWidth() / 2, actor.getHeight());
				break;
			default:
				tmpVector.set(0, 0);
				break;
		}
		return new Vector2(actor.localToStageCoordinates(tmpVector));
	}

	/**
	 * The HUD slides away while a popup is open and comes back when the last one closes.
	 */
	public void onPopupActivate(BasePopUp popUp) {
		if (activeModeHud != null) {
			activeModeHud.slideDown();
		}
	}

	public void onPopupDraw(BasePopUp popUp) {
		guidedTaskGroup.toFront();
	}

	public void onPopupDeactivate(BasePopUp popUp) {
		if (activeModeHud != null && !PopupGroup.getInstance().hasPopup()) {
			activeModeHud.slideUp();
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The guide swallows a touch by cancelling the touch focus it gave; between forced quests
		// it leaves the touches on popups alone.
		boolean handled = super.touchDown(screenX, screenY, pointer, button);
		if (guidedTaskGroup != null && guidedTaskGroup.onTouchDown(this, screenX, screenY)) {
			return true;
		}
		fueEventHandler.onTouchDown(this, screenX, screenY);
		return handled;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		fueEventHandler.onTouchDrag(this, screenX, screenY);
		return super.touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		boolean handled = super.touchUp(screenX, screenY, pointer, button);
		fueEventHandler.onTouchUp(this, screenX, screenY);
		return handled;
	}
}
