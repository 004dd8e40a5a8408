package com.draviria.animaltown;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.location.BaseLocation;
import com.draviria.animaltown.location.CacheManager;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.backend.ServerAction;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.stages.CoreFluidStage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.BasePopUp;

import java.util.ArrayList;
import java.util.List;

/**
 * The town: a pannable, zoomable stage over the map's tiles (baseTileGroup) and the placed actors
 * (objectsGroup), with the birds flying above them. In edit mode a tapped actor can be moved to
 * free tiles; purchase mode places a bought asset the same way.
 */
public class FluidStage extends CoreFluidStage implements IGameStage {

	private static final float MIN_ZOOM = 0.5f;
	private static final float MAX_ZOOM = 2f;

	public boolean editMode = false;
	public boolean inventoryMode = false;
	public boolean purchaseMode = false;

	public List<PlaceableActor> placeableActorsList = new ArrayList<PlaceableActor>();
	public List<PlaceableActor> repositionedActors = new ArrayList<PlaceableActor>();
	public PlaceableActor contextSelectedActor;
	public PanHandler panHandler = new PanHandler();
	/**
	 * The ground of the current location: its background map's art and the tile grid, drawn
	 * under the actors (a map's "bottom-" tile sets over them).
	 */
	public CacheManager cacheManager;

	private Group birdGroup;
	private boolean popupActive = false;

	public FluidStage(float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
	}

	@Override
	public void beforeInitialize() {
		birdGroup = new CustomGroup("BIRD_GROUP");
	}

	/**
	 * Adds the placed actors and the birds above them; the ground's tiles are drawn from the
	 * location's sprite cache.
	 */
	public boolean afterInitialize(int renderIndex) {
		addActor(objectsGroup);
		addActor(birdGroup);
		return true;
	}

	/**
	 * Starts the location: it becomes the current one, its tile groups are set up, and the ground
	 * is laid from the background map of the current game location, whose path tiles become the free base tiles that the
	 * user's assets are then placed on.
	 */
	public void initializeLocation(BaseLocation.Location location) {
		Config.setCurrentLocation(location);
		BaseLocation.initializeLocationTileGroups(baseTileGroup);
		UserAssetStaticRenderer.getInstance().preInit();
		if (cacheManager == null) {
			cacheManager = new CacheManager();
		}
		// The player's own town is the island; another location has its own map, bgs/<name>/<name>.tmx.
		String name = Config.CURRENT_LOCATION.getName();
		cacheManager.reloadBgCache(Config.CURRENT_LOCATION == GameLocation.DEFAULT ? Config.ISLAND_MAP_FILE : Config.BGS_FOLDER + name + "/" + name + ".tmx", false);
		startCamera();
	}

	/**
	 * Starts the camera within the map's pan bounds, at the middle of the map's width with its top
	 * corner, by which the town lies, at the top of the view.
	 */
	public void startCamera() {
		float[] bounds = getPanBounds();
		camera.position.set((bounds[0] + bounds[2]) / 2, bounds[3] - camera.viewportHeight / 2, 0);
		updateCamera();
	}

	public Group getBirdGroup() {
		return birdGroup;
	}

	public void addPlaceableActor(PlaceableActor actor) {
		if (!placeableActorsList.contains(actor)) {
			placeableActorsList.add(actor);
		}
		objectsGroup.addActor(actor);
	}

	/**
	 * Takes the actor off the map: its tiles become free, its asset leaves the placed assets and
	 * it leaves the stage.
	 */
	public void removeActor(PlaceableActor actor) {
		clearCacheBeforeRemove(actor);
		if (actor.userAsset != null) {
			actor.userAsset.removeFromAssetStateMap();
		}
		actor.remove();
	}

	public void clearCacheBeforeRemove(PlaceableActor actor) {
		placeableActorsList.remove(actor);
		repositionedActors.remove(actor);
		if (contextSelectedActor == actor) {
			contextSelectedActor = null;
		}
		actor.freeTiles();
	}

	/**
	 * Tells the server the places of the actors moved since the last sync.
	 */
	public void syncRepositionedActors() {
		for (PlaceableActor actor : repositionedActors) {
			ServerApi.takeAction(ServerAction.DRAG, actor, null, true);
		}
		repositionedActors.clear();
	}

	/**
	 * The menu of the actor selected in edit or purchase mode, shown above it and kept on the
	 * screen, where it can be tapped, when the actor stands at the screen's edge.
	 */
	public Container getContextMenu() {
		Container menu = KiwiGame.uiStage.purchaseModeContextMenu;
		if (contextSelectedActor != null) {
			Vector2 point = stageToScreenCoordinates(new Vector2(contextSelectedActor.getX() + contextSelectedActor.getWidth() / 2,
					contextSelectedActor.getY() + contextSelectedActor.getHeight()));
			KiwiGame.uiStage.screenToStageCoordinates(point);
			menu.setPosition(MathUtils.clamp(point.x - menu.getWidth() / 2, 0, KiwiGame.uiStage.getWidth() - menu.getWidth()),
					MathUtils.clamp(point.y, 0, KiwiGame.uiStage.getHeight() - menu.getHeight()));
			menu.setVisible(true);
		}
		return menu;
	}

	public void panCamera(int deltaX, int deltaY, float time) {
		panHandler.panOverTime(deltaX, deltaY, time);
	}

	@Override
	public void act(float delta) {
		if (panHandler.isPanPending()) {
			panHandler.updateCamera(delta);
		}
		super.act(delta);
		// The selected actor's menu follows it as it moves, grows its art or the camera pans.
		if (contextSelectedActor != null && KiwiGame.uiStage.purchaseModeContextMenu.isVisible()) {
			getContextMenu();
		}
	}

	@Override
	public void draw() {
		if (cacheManager != null) {
			if (isViewportChanged) {
				cacheManager.onUpdateCamera(camera);
			}
			cacheManager.render(camera);
		}
		super.draw();
		if (cacheManager != null) {
			cacheManager.postRender(camera);
		}
	}

	/**
	 * Pan bounds are the map's tile extent (CoreConfig.mapStartX..mapEndX, mapStartY..mapEndY) in
	 * stage coordinates.
	 */
	@Override
	protected float[] getPanBounds() {
		float[] bounds = super.getPanBounds();
		// The map's diamond: its left and right corners are the tiles at the ends of x - y.
		Vector2 start = TileActor.isoToStage(CoreConfig.mapStartX, CoreConfig.mapStartY);
		Vector2 end = TileActor.isoToStage(CoreConfig.mapEndX, CoreConfig.mapEndY);
		bounds[0] = TileActor.isoToStage(CoreConfig.mapStartX, CoreConfig.mapEndY).x;
		bounds[1] = Math.min(start.y, end.y);
		bounds[2] = TileActor.isoToStage(CoreConfig.mapEndX, CoreConfig.mapStartY).x;
		bounds[3] = Math.max(start.y, end.y);
		return bounds;
	}

	@Override
	protected Vector2 getZoomBounds() {
		return zoomBounds.set(MAX_ZOOM, MIN_ZOOM);
	}

	/**
	 * While a popup is open the town takes no touches; a touch on it in progress (a long press
	 * that opened the popup) ends here, as its release goes to the popup.
	 */
	public void onPopupActivate(BasePopUp popUp) {
		popupActive = true;
		cancelTouchFocus();
	}

	public void onPopupDraw(BasePopUp popUp) {
	}

	public void onPopupDeactivate(BasePopUp popUp) {
		popupActive = false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (popupActive) {
			return false;
		}
		if (KiwiGame.uiStage.getGuidedTaskGroup() != null && KiwiGame.uiStage.getGuidedTaskGroup().onTouchDown(this, x, y)) {
			return true;
		}
		boolean handled = super.touchDown(x, y, pointer, button);
		FixedStage.fueEventHandler.onTouchDown(this, x, y);
		return handled;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (popupActive) {
			return false;
		}
		FixedStage.fueEventHandler.onTouchDrag(this, x, y);
		return super.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (popupActive) {
			return false;
		}
		boolean handled = super.touchUp(x, y, pointer, button);
		FixedStage.fueEventHandler.onTouchUp(this, x, y);
		return handled;
	}

	@Override
	public void onVisitingNeighbor() {
		stopEditMode();
		KiwiGame.uiStage.getGuidedTaskGroup().onVisitingNeighbor();
	}

	@Override
	public void onReturningHome() {
		KiwiGame.uiStage.getGuidedTaskGroup().onReturningHome();
	}

	@Override
	public void startEditMode() {
		editMode = true;
		KiwiGame.uiStage.setEditMode(true);
	}

	/**
	 * Leaving edit mode puts a selected actor that is still on a taken place back where it was,
	 * and sends the moves.
	 */
	@Override
	public void stopEditMode() {
		if (contextSelectedActor != null) {
			contextSelectedActor.dropOnPlace();
			contextSelectedActor = null;
		}
		editMode = false;
		if (KiwiGame.uiStage != null) {
			KiwiGame.uiStage.setEditMode(false);
		}
		syncRepositionedActors();
	}

	@Override
	public void startInventoryMode() {
		inventoryMode = true;
	}

	@Override
	public void stopInventoryMode() {
		inventoryMode = false;
	}

	@Override
	public void startPurchaseMode() {
		purchaseMode = true;
		startEditMode();
	}

	/**
	 * Ends purchase mode: the asset placed for the purchase is bought where it stands.
	 */
	@Override
	public void stopPurchaseMode() {
		if (purchaseMode && contextSelectedActor != null) {
			contextSelectedActor.dropOnPlace();
			repositionedActors.remove(contextSelectedActor);
			Asset.completePurchase(contextSelectedActor);
		}
		purchaseMode = false;
		stopEditMode();
	}

	@Override
	public void switchLocation() {
		stopEditMode();
		for (PlaceableActor actor : new ArrayList<PlaceableActor>(placeableActorsList)) {
			removeActor(actor);
		}
		birdGroup.clear();
	}

	@Override
	public void create() {
	}

	@Override
	public void resize(int width, int height) {
		setViewport(width, height, true);
	}

	@Override
	public void render() {
		act(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
		draw();
	}

	@Override
	public void pause() {
		FixedStage.fueEventHandler.onGamePause();
	}

	@Override
	public void resume() {
	}
}
