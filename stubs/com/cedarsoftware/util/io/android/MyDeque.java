package com.cedarsoftware.util.io.android;

/**
 * Stand-in for the Android port of json-io's deque type: a java.util.Deque under the port's name.
 */
public interface MyDeque<E> extends java.util.Deque<E> {
}
