/*
 * Plain holder of four public string fields, all null until assigned.
 */
package com.draviria.animaltown.user;

public class UserDsiQuest {
	
	public String qId;
	public String ust;
	public String uet;
	public String ast;

}
