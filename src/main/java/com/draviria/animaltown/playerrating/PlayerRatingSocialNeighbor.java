/*
 * Social neighbor details extended with one extra integer field, tC.
 */
package com.draviria.animaltown.playerrating;

import com.draviria.social.data.AllNeighborsDetail;

public class PlayerRatingSocialNeighbor extends AllNeighborsDetail {
	public int tC;
}
