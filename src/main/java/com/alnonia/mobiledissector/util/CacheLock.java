package com.alnonia.mobiledissector.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One process-wide lock around every read-modify-write of the tracker cache.
 */
public class CacheLock {
	private static final ReentrantLock lock = new ReentrantLock();

	public static void lock() {
		lock.lock();
	}

	public static void unlock() {
		lock.unlock();
	}
}
