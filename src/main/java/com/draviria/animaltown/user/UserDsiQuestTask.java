/*
 * Plain holder of a public string qtId and an int rq.
 */
package com.draviria.animaltown.user;

public class UserDsiQuestTask {
	
	public String qtId;
	public int rq;

}
