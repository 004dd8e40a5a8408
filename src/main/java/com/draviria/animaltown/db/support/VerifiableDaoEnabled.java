/*
 * An ORMLite BaseDaoEnabled row type whose subclasses must implement getMD5HashString.
 */
package com.draviria.animaltown.db.support;

import com.j256.ormlite.misc.BaseDaoEnabled;

public abstract class VerifiableDaoEnabled<T, ID> extends BaseDaoEnabled<T, ID> {
    public abstract String getMD5HashString();
}
