/*
 * Provides one process-wide cached thread pool, created eagerly with the class, that runs
 * submitted tasks; idle threads are reused and new ones start when none is free.
 */
package zj.remote.baselibrary.util.ThreadPool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池
 */
public class ThreadPool {

    private static final ThreadPool instance = new ThreadPool();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
