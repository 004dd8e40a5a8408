package com.draviria.services;

import android.os.Message;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A queued download message: higher priority (arg2) first, and first come first served among
 * equal priorities.
 */
public class FifoEntry implements Comparable<FifoEntry> {
	private static final AtomicLong sequence = new AtomicLong();
	private final long seqNum;
	private final Message entry;

	public FifoEntry(Message entry) {
		this.seqNum = sequence.getAndIncrement();
		this.entry = entry;
	}

	public Message getEntry() {
		return entry;
	}

	@Override
	public int compareTo(FifoEntry other) {
		if (entry.arg2 != other.entry.arg2) {
			return entry.arg2 > other.entry.arg2 ? -1 : 1;
		}
		return seqNum < other.seqNum ? -1 : (seqNum == other.seqNum ? 0 : 1);
	}
}
