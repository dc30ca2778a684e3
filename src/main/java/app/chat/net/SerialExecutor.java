/*
 * One static single-thread executor for the whole process. Tasks queue in order, so a slow task
 * delays every task after it.
 */
package app.chat.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task at a time in the order given.
 */
public class SerialExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }
}
