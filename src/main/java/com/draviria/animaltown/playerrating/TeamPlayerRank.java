package com.draviria.animaltown.playerrating;

/**
 * One player of a leaderboard page, as the server's "aroundMe" lists send it: rank, user rating
 * (uR) and name. Ordered by rank, so a tier's TreeSet lists players from the top down and a page
 * fetched twice adds nobody twice.
 */
public class TeamPlayerRank implements Comparable<TeamPlayerRank> {

	public long rank;
	public int uR;
	public long userId;
	public String networkUserName;
	public String networkSource;

	public TeamPlayerRank() {
	}

	public String getNetworkUserName() {
		return networkUserName == null ? "" : networkUserName;
	}

	@Override
	public int compareTo(TeamPlayerRank other) {
		if (rank != other.rank) {
			return rank < other.rank ? -1 : 1;
		}
		return getNetworkUserName().compareTo(other.getNetworkUserName());
	}
}
