package com.callenia.luyan.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, on a shared pool whose threads are made as needed and end after
 * a minute idle. Callers post back to the UI thread themselves.
 */
public class TaskUtil {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void executeAsync(Runnable task) {
        executor.execute(task);
    }
}
