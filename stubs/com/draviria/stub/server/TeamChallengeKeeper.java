package com.draviria.stub.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * Stand-in for the game server's team challenges and player ratings, kept beside GameServerStub's
 * players: the teams of each challenge with their members (at most TEAM_MAX_COUNT, a locked team
 * takes nobody), invitations to a team, and per season each player's rating and the status of the
 * season's reward. A member's challenge score is the player's progress in the challenge quest's
 * tasks; a player's season rating is the sum of the player's scores in the season's challenges,
 * and players with a profile on the game's network are ranked by it. It answers
 * teamchallenges/... and userratings/... in the server's form: the team diff and the leaderboard
 * pages as single-quoted JSON in the answer's itemId, the player's teams and seasons as
 * UserDataWrapper fields. A member carries the value the player keeps for the team's challenge
 * (the pie baker's counts) as its userSocialProperties. Seasons, rating tiers, challenge seasons
 * and challenge tasks come from the seed data file.
 */
class TeamChallengeKeeper {

	static final int TEAM_MAX_COUNT = 4;
	/** Players sent per leaderboard page (the game's Config.PRS_BEFORE_COUNT and PRS_AFTER_COUNT). */
	private static final int PAGE_SIZE = 10;
	private static final int TEAM_FULL = 3, USER_TEAM_LOCKED = 4;

	static class Team {
		long teamId;
		String challengeId, status = "initialized", creatorId;
		boolean locked, random;
		final List<String> members = new ArrayList<String>();
	}

	static class TeamInvite {
		long id, teamId;
		String challengeId, fromUserId, toUserId;
		int status;
	}

	private final Map<String, GameServerStub.Player> players;
	private final List<Team> teams = new ArrayList<Team>();
	private final List<TeamInvite> invites = new ArrayList<TeamInvite>();
	/** Status of each player's season ("userId:seasonId"). */
	private final Map<String, String> seasonStatus = new LinkedHashMap<String, String>();
	/** Seasons by id: start and end times. */
	private final Map<String, String[]> seasons = new LinkedHashMap<String, String[]>();
	/** Rating tiers by id: season, start rank, end rank. */
	private final Map<String, String[]> tiers = new LinkedHashMap<String, String[]>();
	/** The season of each challenge. */
	private final Map<String, String> challengeSeasons = new LinkedHashMap<String, String>();
	/** The required quantity of each challenge quest's first task. */
	private final Map<String, Integer> requiredCounts = new LinkedHashMap<String, Integer>();
	private long nextInviteId = 1;
	/** Each player's score in a challenge whose quest is done ("userId:challengeId"), as its tasks leave the player. */
	private final Map<String, Long> finalScores = new LinkedHashMap<String, Long>();
	/** The values players keep for their team (usersocialproperties/update): "userId:key" to value. */
	private final Map<String, String> socialProperties = new LinkedHashMap<String, String>();

	TeamChallengeKeeper(Map<String, GameServerStub.Player> players) {
		this.players = players;
	}

	/** The seed's seasons, rating tiers, challenges and quest tasks; none when the file is not there. */
	void readSeed(File seed) throws IOException {
		if (!seed.isFile()) {
			return;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (!line.startsWith("INSERT INTO `") || !line.contains(") VALUES (")) {
					continue;
				}
				String table = line.substring(13, line.indexOf('`', 13));
				List<String> names = GameServerStub.sqlValues(line.substring(line.indexOf('(') + 1, line.indexOf(") VALUES (")).replace("`", ""));
				List<String> row = GameServerStub.sqlValues(line.substring(line.indexOf(") VALUES (") + 10, line.lastIndexOf(')')));
				if (table.equals("seasons")) {
					seasons.put(row.get(names.indexOf("season_id")), new String[] {row.get(names.indexOf("start_time")), row.get(names.indexOf("end_time"))});
				} else if (table.equals("user_rating_tiers")) {
					tiers.put(row.get(names.indexOf("user_rating_tier_id")),
							new String[] {row.get(names.indexOf("season")), row.get(names.indexOf("start_rank")), row.get(names.indexOf("end_rank"))});
				} else if (table.equals("challenges")) {
					challengeSeasons.put(row.get(names.indexOf("challenge_id")), row.get(names.indexOf("season")));
				} else if (table.equals("quest_tasks") && !requiredCounts.containsKey(row.get(names.indexOf("quest_id")))) {
					requiredCounts.put(row.get(names.indexOf("quest_id")), Integer.parseInt(row.get(names.indexOf("required_quantity"))));
				}
			}
		} finally {
			reader.close();
		}
	}

	/** The answer of a team challenge or rating request; null for the other requests. */
	String answer(String action, GameServerStub.Player player, Map<String, String> p) {
		String challengeId = p.get("challenge_id");
		String status = p.get("status");
		if (action.startsWith("quests/") && challengeSeasons.containsKey(p.get("quest_id")) && ("completed".equals(status) || "actual_expired".equals(status))) {
			long done = 0;
			for (int quantity : GameServerStub.resources(p.get("quest_tasks")).values()) {
				done += quantity;
			}
			finalScores.put(player.userId + ":" + p.get("quest_id"), Math.max(done, score(player.userId, p.get("quest_id"))));
		}
		if (action.equals("teamchallenges/diff")) {
			return diff(player);
		} else if (action.equals("teamchallenges/create_team")) {
			Team team = teamOf(player.userId, challengeId);
			if (team == null) {
				team = newTeam(player, p);
			}
			return GameServerStub.response("" + team.teamId, null, null);
		} else if (action.equals("teamchallenges/random_team_join")) {
			Team joined = null;
			for (Team team : teams) {
				if (team.challengeId.equals(challengeId) && !team.locked && team.members.size() < TEAM_MAX_COUNT && !team.members.contains(player.userId)
						&& (joined == null || team.members.size() > joined.members.size())) {
					joined = team;
				}
			}
			leave(player.userId, challengeId);
			if (joined == null) {
				joined = newTeam(player, p);
			} else {
				joined.members.add(player.userId);
			}
			return GameServerStub.response("" + joined.teamId, null, null);
		} else if (action.equals("teamchallenges/set_status") || action.equals("teamchallenges/team_lock")) {
			Team team = teamOf(player.userId, challengeId);
			if (team != null) {
				team.status = p.containsKey("status") ? p.get("status") : team.status;
				team.locked = "true".equals(p.get("locked"));
			}
			return GameServerStub.response(team == null ? "" : "" + team.teamId, null, null);
		} else if (action.equals("teamchallenges/invite")) {
			Team team = teamOf(player.userId, challengeId);
			if (team == null) {
				team = newTeam(player, p);
			}
			TeamInvite invite = new TeamInvite();
			invite.id = nextInviteId++;
			invite.teamId = team.teamId;
			invite.challengeId = challengeId;
			invite.fromUserId = player.userId;
			invite.toUserId = p.get("to_user_id");
			invites.add(invite);
			return GameServerStub.response("" + invite.id, null, null);
		} else if (action.equals("teamchallenges/accept_invite") || action.equals("teamchallenges/reject_invite")) {
			return respond(player, p, action.endsWith("accept_invite"));
		} else if (action.equals("usersocialproperties/update")) {
			socialProperties.put(player.userId + ":" + p.get("key"), p.get("value"));
			return GameServerStub.response(p.get("key"), null, null);
		} else if (action.equals("userratings/get_around_me")) {
			return aroundMe(player, p);
		} else if (action.equals("userratings/update_status")) {
			seasonStatus.put(player.userId + ":" + p.get("season_id"), p.get("status"));
			return GameServerStub.response(p.get("season_id"), null, null);
		}
		return null;
	}

	/** An invitation answered: accepted, the player leaves any team of the challenge for the inviting one. */
	private String respond(GameServerStub.Player player, Map<String, String> p, boolean accept) {
		TeamInvite answered = null;
		for (TeamInvite invite : invites) {
			if (invite.toUserId.equals(player.userId) && ("" + invite.fromUserId).equals(p.get("from_user_id")) && invite.status == 0) {
				answered = invite;
			}
		}
		if (answered == null) {
			return GameServerStub.response("", null, null);
		}
		answered.status = accept ? 1 : 2;
		Team team = null;
		for (Team candidate : teams) {
			if (candidate.teamId == answered.teamId) {
				team = candidate;
			}
		}
		if (!accept || team == null) {
			return GameServerStub.response("", null, null);
		}
		Team own = teamOf(player.userId, answered.challengeId);
		if (own != null && own.locked) {
			return GameServerStub.response("'teamInviteResponseStatus':" + USER_TEAM_LOCKED, null, null);
		}
		if (team.members.size() >= TEAM_MAX_COUNT) {
			return GameServerStub.response("'teamInviteResponseStatus':" + TEAM_FULL, null, null);
		}
		leave(player.userId, answered.challengeId);
		team.members.add(player.userId);
		return diff(player);
	}

	private Team newTeam(GameServerStub.Player player, Map<String, String> p) {
		Team team = new Team();
		team.teamId = Long.parseLong(p.get("team_id"));
		team.challengeId = p.get("challenge_id");
		team.creatorId = player.userId;
		team.locked = "true".equals(p.get("locked"));
		team.random = "true".equals(p.get("random"));
		team.status = p.containsKey("status") ? p.get("status") : team.status;
		team.members.add(player.userId);
		teams.add(team);
		return team;
	}

	private void leave(String userId, String challengeId) {
		Team team = teamOf(userId, challengeId);
		if (team != null) {
			team.members.remove(userId);
			if (team.members.isEmpty()) {
				teams.remove(team);
			}
		}
	}

	private Team teamOf(String userId, String challengeId) {
		for (Team team : teams) {
			if (team.challengeId.equals(challengeId) && team.members.contains(userId)) {
				return team;
			}
		}
		return null;
	}

	/** The player's progress in the challenge quest's tasks, or its last once the quest is done. */
	private long score(String userId, String challengeId) {
		if (finalScores.containsKey(userId + ":" + challengeId)) {
			return finalScores.get(userId + ":" + challengeId);
		}
		GameServerStub.Player player = players.get(userId);
		long score = 0;
		for (String[] task : player == null ? Collections.<String[]>emptyList() : player.questTasks.values()) {
			if (challengeId.equals(task[0]) && task[1] != null) {
				score += Long.parseLong(task[1]);
			}
		}
		return score;
	}

	private long teamScore(Team team) {
		long score = 0;
		for (String member : team.members) {
			score += score(member, team.challengeId);
		}
		return score;
	}

	/** The challenge's teams, best score first. */
	private List<Team> standings(String challengeId) {
		List<Team> standings = new ArrayList<Team>();
		for (Team team : teams) {
			if (team.challengeId.equals(challengeId)) {
				standings.add(team);
			}
		}
		Collections.sort(standings, new Comparator<Team>() {
			public int compare(Team one, Team other) {
				return Long.compare(teamScore(other), teamScore(one));
			}
		});
		return standings;
	}

	private int rating(String userId, String seasonId) {
		int rating = 0;
		for (Map.Entry<String, String> challenge : challengeSeasons.entrySet()) {
			if (challenge.getValue().equals(seasonId)) {
				rating += score(userId, challenge.getKey());
			}
		}
		return rating;
	}

	/** The players on the game's network, best rating in the season first. */
	private List<GameServerStub.Player> ranking(final String seasonId) {
		List<GameServerStub.Player> ranked = new ArrayList<GameServerStub.Player>();
		for (GameServerStub.Player player : players.values()) {
			if (player.profiles.containsKey("kiwi")) {
				ranked.add(player);
			}
		}
		Collections.sort(ranked, new Comparator<GameServerStub.Player>() {
			public int compare(GameServerStub.Player one, GameServerStub.Player other) {
				int byRating = Integer.compare(rating(other.userId, seasonId), rating(one.userId, seasonId));
				return byRating != 0 ? byRating : one.userId.compareTo(other.userId);
			}
		});
		return ranked;
	}

	private String currentSeason() {
		long now = System.currentTimeMillis() / 1000L;
		for (Map.Entry<String, String[]> season : seasons.entrySet()) {
			if (time(season.getValue()[0]) <= now && now < time(season.getValue()[1])) {
				return season.getKey();
			}
		}
		return null;
	}

	/** "startTime:1400000000" as 1400000000. */
	private static long time(String named) {
		return Long.parseLong(named.substring(named.indexOf(':') + 1).trim());
	}

	/** The players of ranks first to last, as TeamPlayerRank objects (single-quoted). */
	private String ranks(List<GameServerStub.Player> ranked, String seasonId, long first, long last) {
		StringBuilder json = new StringBuilder("[");
		for (long rank = Math.max(1, first); rank <= Math.min(last, ranked.size()); rank++) {
			GameServerStub.Player player = ranked.get((int) rank - 1);
			json.append(json.length() > 1 ? "," : "").append("{'rank':").append(rank).append(",'uR':").append(rating(player.userId, seasonId))
					.append(",'userId':").append(player.userId).append(",'networkUserName':").append(name(player)).append(",'networkSource':'kiwi'}");
		}
		return json.append(']').toString();
	}

	private static String name(GameServerStub.Player player) {
		String[] profile = player.profiles.get("kiwi");
		return profile == null || profile[1] == null ? "null" : "'" + profile[1].replaceAll("[\"\\\\]", "") + "'";
	}

	/** A page of the tier's players: from the rank given (or the tier's top for 0) down, or up to it. */
	private String aroundMe(GameServerStub.Player player, Map<String, String> p) {
		String[] tier = tiers.get(p.get("tier_id"));
		String seasonId = p.get("season_id");
		if (tier == null) {
			return GameServerStub.response("'aroundMe':[]", null, null);
		}
		long start = Long.parseLong(tier[1]), end = Long.parseLong(tier[2]), index = Long.parseLong(p.get("index"));
		long first = index == 0 ? start : "true".equals(p.get("scrolled_up")) ? index - PAGE_SIZE + 1 : index;
		long last = Math.min(end, first + PAGE_SIZE - 1);
		first = Math.max(first, start);
		List<GameServerStub.Player> ranked = ranking(seasonId);
		last = Math.min(last, ranked.size());
		return GameServerStub.response("'aroundMe':" + ranks(ranked, seasonId, first, last) + ",'firstUserIndex':" + first + ",'lastUserIndex':" + last, null, null);
	}

	/** The player's teams, rank and rating in the current season and the players around the player. */
	private String diff(GameServerStub.Player player) {
		StringBuilder json = new StringBuilder("'teamChallenges':").append(teams(player, '\''));
		String seasonId = currentSeason();
		if (seasonId != null) {
			List<GameServerStub.Player> ranked = ranking(seasonId);
			long rank = ranked.indexOf(player) + 1;
			json.append(",'rank':").append(rank).append(",'userRating':").append(rating(player.userId, seasonId))
					.append(",'trophiesForMyTier':").append(tierThreshold(ranked, seasonId, rank, false))
					.append(",'trophiesForAboveTier':").append(tierThreshold(ranked, seasonId, rank, true))
					.append(",'aroundMe':").append(ranks(ranked, seasonId, rank - PAGE_SIZE, rank + PAGE_SIZE));
		}
		return GameServerStub.response(json.toString(), null, null);
	}

	/** The rating of the last player of the tier holding rank (or of the tier above it); -1 for none. */
	private int tierThreshold(List<GameServerStub.Player> ranked, String seasonId, long rank, boolean above) {
		String[] mine = null, upper = null;
		for (String[] tier : tiers.values()) {
			if (tier[0].equals(seasonId) && Long.parseLong(tier[1]) <= rank && rank <= Long.parseLong(tier[2])) {
				mine = tier;
			}
		}
		for (String[] tier : tiers.values()) {
			if (mine != null && tier[0].equals(seasonId) && Long.parseLong(tier[2]) == Long.parseLong(mine[1]) - 1) {
				upper = tier;
			}
		}
		String[] tier = above ? upper : mine;
		if (tier == null) {
			return -1;
		}
		long last = Math.min(Long.parseLong(tier[2]), ranked.size());
		return last < 1 ? -1 : rating(ranked.get((int) last - 1).userId, seasonId);
	}

	/** The player's teams as TeamChallenge objects, quoted by quote. */
	private String teams(GameServerStub.Player player, char quote) {
		StringBuilder json = new StringBuilder("[");
		for (Team team : teams) {
			if (!team.members.contains(player.userId)) {
				continue;
			}
			List<Team> standings = standings(team.challengeId);
			int rank = standings.indexOf(team) + 1;
			String seasonId = challengeSeasons.get(team.challengeId);
			json.append(json.length() > 1 ? "," : "").append("{'teamId':").append(team.teamId).append(",'challengeId':'").append(team.challengeId)
					.append("','teamCount':").append(standings.size()).append(",'requiredCount':").append(requiredCounts.containsKey(team.challengeId) ? requiredCounts.get(team.challengeId) : 0)
					.append(",'aboveGroupScore':").append(rank > 1 ? teamScore(standings.get(rank - 2)) : teamScore(team))
					.append(",'myGroupScore':").append(teamScore(team)).append(",'lockedFlag':").append(team.locked).append(",'randomFlag':").append(team.random)
					.append(",'status':'").append(team.status).append("','rank':").append(rank).append(",'teamMembers':[");
			for (int i = 0; i < team.members.size(); i++) {
				GameServerStub.Player member = players.get(team.members.get(i));
				String[] profile = member.profiles.get("kiwi");
				json.append(i > 0 ? "," : "").append("{'userId':").append(member.userId).append(",'networkSource':'kiwi','networkUserId':'")
						.append(profile == null ? member.userId : profile[0]).append("','networkUserName':").append(name(member))
						.append(",'score':").append(score(member.userId, team.challengeId))
						.append(",'userRating':").append(seasonId == null ? 0 : rating(member.userId, seasonId));
				String property = socialProperties.get(member.userId + ":" + team.challengeId);
				json.append(property == null ? "" : ",'userSocialProperties':[{'key':'" + team.challengeId + "','value':'" + property + "'}]").append('}');
			}
			json.append("]}");
		}
		// The quotes around keys and values, not an apostrophe inside a name.
		return json.append(']').toString().replaceAll("(?<=[{\\[,:])'|'(?=[,:}\\]])", "" + quote);
	}

	/** The player's teams, seasons and highest team id as UserDataWrapper fields, each after a comma. */
	String userDataFields(GameServerStub.Player player) {
		StringBuilder json = new StringBuilder(",\"teamChallenges\":").append(teams(player, '"')).append(",\"userSeasons\":[");
		int i = 0;
		for (String seasonId : seasons.keySet()) {
			List<GameServerStub.Player> ranked = ranking(seasonId);
			String status = seasonStatus.get(player.userId + ":" + seasonId);
			json.append(i++ > 0 ? "," : "").append("{\"seasonId\":\"").append(seasonId).append("\",\"baseRating\":0,\"rank\":").append(ranked.indexOf(player) + 1)
					.append(",\"status\":\"").append(status == null ? "initialized" : status).append("\",\"lastUpdatedRating\":").append(rating(player.userId, seasonId)).append('}');
		}
		long maxTeamId = 0;
		for (Team team : teams) {
			if (player.userId.equals(team.creatorId)) {
				maxTeamId = Math.max(maxTeamId, team.teamId);
			}
		}
		return json.append("],\"maxUserTeamIdOnServer\":").append(maxTeamId).toString();
	}

	/**
	 * The team invitations waiting between the player and a neighbor (the game names the other
	 * player among its neighbors), as a UserDataWrapper field after a comma.
	 */
	String socialFields(GameServerStub.Player player, BiPredicate<String, String> neighbors) {
		StringBuilder json = new StringBuilder(",\"userTeamInvites\":[");
		int i = 0;
		for (TeamInvite invite : invites) {
			boolean mine = invite.toUserId.equals(player.userId) || invite.fromUserId.equals(player.userId);
			if (mine && invite.status == 0 && neighbors.test(invite.fromUserId, invite.toUserId)) {
				json.append(i++ > 0 ? "," : "").append("{\"id\":").append(invite.id).append(",\"challengeId\":\"").append(invite.challengeId)
						.append("\",\"teamId\":").append(invite.teamId).append(",\"toUserId\":").append(invite.toUserId)
						.append(",\"fromUserId\":").append(invite.fromUserId).append(",\"status\":").append(invite.status).append('}');
			}
		}
		return json.append(']').toString();
	}
}
