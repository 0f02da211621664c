package com.netflix.mediaclient.android.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread. Every instance shares one pool of daemon threads.
 */
public final class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "nf_background");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable work) {
        EXECUTOR.execute(work);
    }
}
