package com.draviria.social;

/**
 * Hears the outcome of a social network request that answers with nothing of use (a status).
 */
public interface SocialNetworkEmptyResponseListener extends SocialNetworkResponseListener<Object> {
}
