package com.draviria.animaltown.ui.trailsweeper;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperNode;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One trail sweeper map: its nodes over the map's background. The player stands on the occupied
 * node; its child nodes are the ones that can be cleared next. Clearing a node's obstacle moves the
 * player there; clearing the final node completes the map and shows its rewards.
 */
public class TSMapPopUp extends GenericMiniGamePopup {

	public enum EXIT_REASON {
		close, map_completed, map_abandoned
	}

	/** Why the map popup was last left; logged as its close event and then reset. */
	public static String exit_reason = EXIT_REASON.close.toString();

	private TrailSweeperMap tsMap;
	private String source;
	private Map<String, TSNodeImage> nodeImages = new HashMap<String, TSNodeImage>();

	public TSMapPopUp(UiAsset background, TrailSweeperMap tsMap, String source) {
		super(background, WidgetId.MG_TRAIL_SWEEPER_MAP_POPUP, TrailSweeper.miniGameID, source);
		// A map fills the 800x480 screen, the size it takes (and lays its nodes in) before its background arrives.
		setWidth(800);
		setHeight(480);
		this.tsMap = tsMap;
		this.source = source;
		addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON).expand().top().right();
		for (TrailSweeperNode node : tsMap.getNodeList()) {
			String defaultObstacle = TrailSweeperConfig.ASSET_FOLDER_TRAILSWEEPER_DEFAULT + TrailSweeperConfig.TRAILSWEEPER_DEFAULT_OBSTACLE;
			// An obstacle is 64x64, the size its node takes (and is tapped at) before the art arrives.
			TextureAsset nodeAsset = node.getObstacle() == null ? UiAsset.TRAIL_SWEEPER_UNLIT_CAMPSITE.getAsset()
					: TextureAsset.get(TrailSweeperConfig.ASSET_FOLDER_TRAILSWEEPER_OBSTACLE + node.getObstacle().getObstacleId() + ".png", defaultObstacle, 0, 0, 64, 64, false);
			TSNodeImage nodeImage = new TSNodeImage(node, nodeAsset, TextureAsset.get(defaultObstacle, 0, 0, 64, 64, false), node.getNodeId(), tsMap.getGroup(), this);
			nodeImage.setPosition(node.getPositionX(), node.getPositionY());
			nodeImages.put(node.getNodeId(), nodeImage);
			addActor(nodeImage);
		}
		updateReachableNodes();
	}

	/**
	 * The child nodes of the occupied node, by id.
	 */
	public static List<String> getChildNodeIds(TrailSweeperNode node) {
		String childNodes = node.getChildNodes();
		return childNodes == null || childNodes.length() == 0 ? Arrays.<String>asList() : Arrays.asList(childNodes.split(","));
	}

	/**
	 * Only the occupied node's children take taps; they show their obstacle until cleared.
	 */
	private void updateReachableNodes() {
		TrailSweeperNode occupied = tsMap.getOccupiedNode();
		List<String> reachable = occupied == null ? Arrays.<String>asList() : getChildNodeIds(occupied);
		for (TSNodeImage nodeImage : nodeImages.values()) {
			boolean isReachable = reachable.contains(nodeImage.getTSNode().getNodeId());
			nodeImage.setIsReachable(isReachable);
			if (nodeImage.getTSNode() == occupied) {
				nodeImage.setTSNodeState(TSNodeImage.TSNodeState.OCCUPIED, true);
			} else if (isReachable && nodeImage.getTSNodeState() == null) {
				nodeImage.setTSNodeState(TSNodeImage.TSNodeState.INITIALIZED, true);
			} else {
				nodeImage.updateNodeAsset();
			}
			nodeImage.setTouchable(isReachable && nodeImage.getTSNodeState() != TSNodeImage.TSNodeState.UNREACHABLE ? Touchable.enabled : Touchable.disabled);
		}
	}

	/**
	 * The player moves onto the cleared node; the node left behind is visited and the other
	 * children of it can no longer be reached. Returns whether the map is complete.
	 */
	public boolean onObstacleComplete(String nodeId) {
		TSNodeImage cleared = nodeImages.get(nodeId);
		TrailSweeperNode previous = tsMap.getOccupiedNode();
		if (cleared == null || previous == null) {
			return false;
		}
		for (String siblingId : getChildNodeIds(previous)) {
			TSNodeImage sibling = nodeImages.get(siblingId);
			if (sibling != null && sibling != cleared) {
				sibling.setTSNodeState(TSNodeImage.TSNodeState.UNREACHABLE, false);
			}
		}
		TSNodeImage previousImage = nodeImages.get(previous.getNodeId());
		if (previousImage != null) {
			previousImage.setTSNodeState(TSNodeImage.TSNodeState.VISITED, true);
		}
		tsMap.setOccupiedNode(cleared.getTSNode());
		if (tsMap.getCurrentMapState() != TrailSweeperMap.MapState.IN_PROGRESS) {
			tsMap.setCurrentMapState(TrailSweeperMap.MapState.IN_PROGRESS);
			if (tsMap.isLEMap()) {
				TrailSweeper.getInstance().setCurrentLEMapInProgress(tsMap);
			} else {
				TrailSweeper.getInstance().setCurrentMapInProgress(tsMap);
			}
		}
		if (cleared.getTSNode().isFinalNode()) {
			tsMap.setMapCompletedFrequency(tsMap.getMapCompletedFrequency() + 1);
			TrailSweeper.getInstance().updateDependentMapState(tsMap);
			TrailSweeper.addMapsNotVisibleInMapSelectionPopup();
			TrailSweeper.getInstance().resetMap(tsMap, true, source, true);
			if (tsMap.isLEMap()) {
				TrailSweeper.getInstance().setCurrentLEMapInProgress(null);
			} else {
				TrailSweeper.getInstance().setCurrentMapInProgress(null);
			}
			stash(true);
			PopupGroup.getInstance().addPopUp(new TSMapCompletionRewardPopUp(tsMap, tsMap.getRewardMap()));
			return true;
		}
		updateReachableNodes();
		return false;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case OBSTACLE_COMPLETE:
				onObstacleComplete(((WidgetId) widgetId).getSuffix());
				break;
			case CLOSE_BUTTON:
				stash(true);
				break;
			default:
				break;
		}
	}

	/**
	 * The close event carries why the map was left.
	 */
	@Override
	public void stash(boolean byCloseButton) {
		setEventPayloadOnClose(exit_reason);
		super.stash(byCloseButton);
		exit_reason = EXIT_REASON.close.toString();
	}
}
