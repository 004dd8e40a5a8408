/*
 * Pairs a resource with a quantity. It is either built from a resource enum or created through the
 * no-arg constructor and given a DbResource.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.db.DbResource;

public class UserResource{
	public String id;
	private DbResource resource;
	private transient DbResource.Resource actualResource;
	public int quantity;
	
	public UserResource() {
		
	}
	
	public UserResource(DbResource.Resource resource, int quantity) {
		this.actualResource = resource;
		this.quantity = quantity;
	}
	
	/**
	 * Prefers the enum given to the constructor. Otherwise it resolves the enum from the
	 * DbResource, which must then be set.
	 */
	public DbResource.Resource getResource() {
		return actualResource != null ? actualResource : resource.getResource();
	}
}
