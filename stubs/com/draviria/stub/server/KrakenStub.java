package com.draviria.stub.server;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game server's raid krakens (userKrakens/... and userKrakenFeeds/...): the
 * krakens the players of a challenge found, each with its feed and each player's share of it. A
 * kraken fed up to its appetite (the seed's krakens table) is satisfied, its top feeder the
 * winner; an expired kraken is unsatisfied. The answers carry their JSON in itemId, after a key
 * (qualifiedKrakens, krakenWinner, pendingRewards).
 */
class KrakenStub {

	/** One found kraken: its fields as the game's UserKraken names them, and each player's feed. */
	static class Kraken {
		final Map<String, String> fields = new LinkedHashMap<String, String>();
		final Map<String, Integer> feeds = new LinkedHashMap<String, Integer>();
	}

	private final Map<String, Integer> appetites = new LinkedHashMap<String, Integer>();
	private final Map<String, Kraken> krakens = new LinkedHashMap<String, Kraken>();

	KrakenStub(File seed) throws IOException {
		for (Map<String, String> kraken : TrailSweeperStub.rows(seed, "krakens")) {
			appetites.put(kraken.get("kraken_id"), Integer.parseInt(kraken.get("appetite")));
		}
	}

	/** The answer (an itemId) of a kraken request; null for another request. */
	String answer(String action, String userId, Map<String, String> p) {
		Kraken kraken = krakens.get(p.get("user_kraken_id"));
		if (action.equals("userKrakens/createKraken")) {
			kraken = new Kraken();
			String[][] fields = {{"user_kraken_id", p.get("user_kraken_id")}, {"kraken_id", quote(p.get("kraken_id"))}, {"endTime", p.get("end_time")},
					{"challenge_id", quote(p.get("challenge_id"))}, {"numPeopleSeeing", "1"}, {"status", quote(p.get("status"))},
					{"maxPeopleSeeing", p.get("max_people_seeing")}, {"founder_name", quote(userId)}, {"founder_id", userId}, {"winner_id", "-1"}};
			for (String[] field : fields) {
				kraken.fields.put(field[0], field[1]);
			}
			krakens.put(p.get("user_kraken_id"), kraken);
			return "";
		} else if (action.equals("userKrakenFeeds/feedKraken") && kraken != null) {
			Integer fed = kraken.feeds.get(userId);
			kraken.feeds.put(userId, (fed == null ? 0 : fed) + Integer.parseInt(p.get("clams")));
			int total = 0;
			String winner = userId;
			for (Map.Entry<String, Integer> feed : kraken.feeds.entrySet()) {
				total += feed.getValue();
				winner = feed.getValue() > kraken.feeds.get(winner) ? feed.getKey() : winner;
			}
			Integer appetite = appetites.get(kraken.fields.get("kraken_id").replace("\"", ""));
			if (appetite != null && total >= appetite) {
				kraken.fields.put("status", "\"satisfied\"");
				kraken.fields.put("winner_id", winner);
			}
			return "";
		} else if ((action.equals("userKrakens/updateStatus") || action.equals("userKrakenFeeds/expireKraken")) && kraken != null) {
			if (!kraken.fields.get("status").equals("\"satisfied\"")) {
				kraken.fields.put("status", quote(action.endsWith("expireKraken") ? "unsatisfied" : p.get("status")));
			}
			return kraken.fields.get("status").equals("\"satisfied\"")
					? "\"krakenWinner\":{\"userKrakenId\":" + p.get("user_kraken_id") + ",\"winnerId\":" + kraken.fields.get("winner_id") + "}" : "";
		} else if (action.equals("userKrakens/getQualifiedKrakens")) {
			return "\"qualifiedKrakens\":" + krakens(userId, p.get("challenge_id"), false);
		} else if (action.equals("userKrakens/getPendingRewards")) {
			return "\"pendingRewards\":" + krakens(userId, p.get("challenge_id"), true);
		}
		return action.startsWith("userKrakens/") || action.startsWith("userKrakenFeeds/") ? "" : null;
	}

	/** The challenge's krakens with the player's feed: all of them, or the satisfied ones the player fed. */
	private String krakens(String userId, String challengeId, boolean satisfiedFedOnly) {
		StringBuilder json = new StringBuilder("{\"userKrakens\":[");
		int i = 0;
		for (Kraken kraken : krakens.values()) {
			Integer fed = kraken.feeds.get(userId);
			if (!quote(challengeId).equals(kraken.fields.get("challenge_id"))
					|| satisfiedFedOnly && (fed == null || !kraken.fields.get("status").equals("\"satisfied\""))) {
				continue;
			}
			int total = 0;
			for (int feed : kraken.feeds.values()) {
				total += feed;
			}
			json.append(i++ > 0 ? "," : "").append('{');
			for (Map.Entry<String, String> field : kraken.fields.entrySet()) {
				json.append('"').append(field.getKey()).append("\":").append(field.getValue()).append(',');
			}
			json.append("\"currentFeed\":").append(total).append(",\"numPeopleHelping\":").append(kraken.feeds.size())
					.append(",\"userFeed\":").append(fed == null ? 0 : fed).append('}');
		}
		return json.append("]}").toString();
	}

	private static String quote(String text) {
		return text == null ? "null" : "\"" + text.replace("\"", "") + "\"";
	}
}
