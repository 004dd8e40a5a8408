/*
 * Sorts social neighbors so a default neighbor comes before any other, and orders the rest by
 * network user name using String's case-sensitive natural order.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.social.data.SocialNeighbor;

import java.util.Comparator;

public class NeighborComparator implements Comparator<SocialNeighbor> {
	@Override
	public int compare(SocialNeighbor q1, SocialNeighbor q2) {
		//default neighbor should always come first
		if(q1 != null && q1.isDefaultNeighbor){
			return -1;
		}
		if(q2 != null && q2.isDefaultNeighbor){
			return 1;
		}
		return q1.getNetworkUserName().compareTo(q2.getNetworkUserName());
	}
}
