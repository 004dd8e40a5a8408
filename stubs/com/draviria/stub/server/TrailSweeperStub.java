package com.draviria.stub.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game server's trail sweeper (trailsweeper/...): it keeps each player's map
 * states (state, entry id, times completed) and the node each player stands on, from the seed's
 * trail_sweeper_maps and trail_sweeper_nodes. A map opens when the general store's level reaches
 * its gs_min_level and its prerequisite map was completed; a node cleared (a collectable spent
 * with its node_id) becomes the node stood on; reset_map puts the map back to its start node and
 * counts a completion. Node rewards are the seed's feature_rewards of type trailsweeper.
 */
class TrailSweeperStub {

	/** One player's progress on one map. */
	static class MapProgress {
		String state = "locked", occupiedNode;
		int entryId, completed;
		final List<String> visited = new ArrayList<String>();
	}

	private final List<Map<String, String>> maps, nodes, obstacles, rewards;
	private final Map<String, Map<String, MapProgress>> progress = new LinkedHashMap<String, Map<String, MapProgress>>();

	TrailSweeperStub(File seed) throws IOException {
		maps = rows(seed, "trail_sweeper_maps");
		nodes = rows(seed, "trail_sweeper_nodes");
		obstacles = rows(seed, "trail_sweeper_obstacles");
		rewards = new ArrayList<Map<String, String>>();
		for (Map<String, String> reward : rows(seed, "feature_rewards")) {
			if ("trailsweeper".equals(reward.get("feature_type"))) {
				rewards.add(reward);
			}
		}
	}

	/** The answer (an itemId of JSON text) of a trailsweeper/... request; null for another request. */
	String answer(String action, String userId, Map<String, String> p) {
		if (!action.startsWith("trailsweeper/")) {
			return null;
		}
		Map<String, MapProgress> player = progress.get(userId);
		if (player == null) {
			progress.put(userId, player = new LinkedHashMap<String, MapProgress>());
			for (Map<String, String> map : maps) {
				MapProgress state = new MapProgress();
				state.occupiedNode = map.get("start_node");
				player.put(map.get("trail_sweeper_map_id"), state);
			}
		}
		MapProgress map = p.get("map_id") == null ? null : player.get(p.get("map_id"));
		if (map != null && p.get("entry_id") != null) {
			map.entryId = Integer.parseInt(p.get("entry_id"));
		}
		if (action.equals("trailsweeper/get_map_data") && map != null) {
			return mapData(p.get("map_id"), map);
		} else if (action.equals("trailsweeper/reset_map") && map != null) {
			map.state = p.get("map_state");
			map.completed += "true".equals(p.get("is_map_completed")) ? 1 : 0;
			map.visited.clear();
			for (Map<String, String> row : maps) {
				if (row.get("trail_sweeper_map_id").equals(p.get("map_id"))) {
					map.occupiedNode = row.get("start_node");
				}
			}
		} else if (map != null && p.get("map_state") != null) {
			map.state = p.get("map_state");
		}
		int storeLevel = p.get("gs_level") == null ? 0 : Integer.parseInt(p.get("gs_level"));
		StringBuilder json = new StringBuilder("{\"map_state_data\":[");
		int i = 0;
		for (Map<String, String> row : maps) {
			MapProgress state = player.get(row.get("trail_sweeper_map_id"));
			String prerequisite = row.get("prerequisit_map");
			boolean open = storeLevel >= Integer.parseInt(row.get("gs_min_level"))
					&& (prerequisite == null || prerequisite.length() == 0 || player.get(prerequisite) != null && player.get(prerequisite).completed > 0);
			if (state.state.equals("locked") && open) {
				state.state = "activated";
			}
			json.append(i++ > 0 ? "," : "").append("{\"map_id\":\"").append(row.get("trail_sweeper_map_id"))
					.append("\",\"map_state\":\"").append(state.state).append("\",\"entry_id\":").append(state.entryId)
					.append(",\"map_completed_frequency\":").append(state.completed).append('}');
		}
		return json.append("]}").toString();
	}

	/** A node of one of the player's maps was cleared: the player stands on it now. */
	void onNodeCleared(String userId, String mapId, String nodeId) {
		Map<String, MapProgress> player = progress.get(userId);
		MapProgress map = player == null ? null : player.get(mapId);
		if (map != null && !nodeId.equals(map.occupiedNode) && !map.visited.contains(nodeId)) {
			map.visited.add(map.occupiedNode);
			map.occupiedNode = nodeId;
			map.state = "in_progress";
		}
	}

	/** The map's nodes with their state, obstacle and rewards, and the map's display rewards. */
	private String mapData(String mapId, MapProgress map) {
		StringBuilder json = new StringBuilder("{\"map_id\":\"" + mapId + "\",\"nodes\":[");
		int i = 0;
		for (Map<String, String> node : nodes) {
			if (!mapId.equals(node.get("map"))) {
				continue;
			}
			String id = node.get("trail_sweeper_node_id");
			String[] obstacle = node.get("obstacle_info").split(",")[0].split(":");
			String state = id.equals(map.occupiedNode) ? "occupied" : map.visited.contains(id) ? "visited" : "initialized";
			json.append(i++ > 0 ? "," : "").append("{\"node_id\":\"").append(id).append("\",\"node_state\":\"").append(state)
					.append("\",\"obstacle_id\":\"").append(obstacle[0]).append("\",\"quantity\":").append(obstacle.length > 1 ? obstacle[1] : "1")
					.append(",\"rewards\":").append(rewardsJson("quantity", level(obstacle[0]))).append('}');
		}
		return json.append("],\"display_rewards\":").append(rewardsJson("display_order", 0)).append('}').toString();
	}

	/** The obstacle's level, by which its node's rewards grow. */
	private int level(String obstacleId) {
		for (Map<String, String> obstacle : obstacles) {
			if (obstacle.get("trail_sweeper_obstacle_id").equals(obstacleId)) {
				return Integer.parseInt(obstacle.get("level"));
			}
		}
		return 1;
	}

	/** The trail sweeper's rewards, with their quantity times the level (or their place in order for level 0). */
	private String rewardsJson(String countName, int level) {
		StringBuilder json = new StringBuilder("[");
		for (int i = 0; i < rewards.size(); i++) {
			Map<String, String> reward = rewards.get(i);
			int count = level == 0 ? i + 1 : Integer.parseInt(reward.get("quantity")) * level;
			json.append(i > 0 ? "," : "").append("{\"reward_type\":\"").append(reward.get("reward_type")).append("\",\"reward\":\"")
					.append(reward.get("reward")).append("\",\"").append(countName).append("\":").append(count).append('}');
		}
		return json.append(']').toString();
	}

	/** The rows of one table of the seed file, each by its column names; none when the file is not there. */
	static List<Map<String, String>> rows(File seed, String table) throws IOException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (!seed.isFile()) {
			return rows;
		}
		String prefix = "INSERT INTO `" + table + "` (", values = ") VALUES (";
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.startsWith(prefix)) {
					List<String> names = GameServerStub.sqlValues(line.substring(prefix.length(), line.indexOf(values)).replace("`", ""));
					List<String> row = GameServerStub.sqlValues(line.substring(line.indexOf(values) + values.length(), line.lastIndexOf(')')));
					Map<String, String> columns = new LinkedHashMap<String, String>();
					for (int i = 0; i < names.size(); i++) {
						columns.put(names.get(i), row.get(i));
					}
					rows.add(columns);
				}
			}
		} finally {
			reader.close();
		}
		return rows;
	}
}
