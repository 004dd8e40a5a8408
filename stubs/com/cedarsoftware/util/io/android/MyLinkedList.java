package com.cedarsoftware.util.io.android;

/**
 * Stand-in for the Android port of json-io's linked list: a java.util.LinkedList that is a MyDeque.
 */
public class MyLinkedList<E> extends java.util.LinkedList<E> implements MyDeque<E> {
}
