/*
 * Eagerly created singleton holding three executors: a two-thread scheduled pool, a cached pool
 * and a fixed-size pool.
 */
package com.example.csmall.component;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPools {

    private ScheduledExecutorService scheduledPool;
    private ExecutorService cachedPool;
    private ExecutorService fixedPool;

    private ThreadPools() {
        scheduledPool = Executors.newScheduledThreadPool(2);
        cachedPool = Executors.newCachedThreadPool();
        // The size is the processor count plus two, so 4 processors give 6 threads.
        fixedPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 2);
    }

    private static ThreadPools instance = new ThreadPools();

    public static ThreadPools getInstance() {
        return instance;
    }

    public ScheduledExecutorService getScheduledPool() {
        return scheduledPool;
    }

    public ExecutorService getFixedPool() {
        return fixedPool;
    }
}
