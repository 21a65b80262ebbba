/*
 * Provides one lazily created ThreadPool that runs Runnables on a ThreadPoolExecutor with named,
 * non-daemon threads. getPool sizes the pool from the processor count. execute makes sure a live
 * executor exists, recreating it after shutdown, then hands the task over. The executor uses an
 * unbounded queue and aborts rejected tasks.
 */
package com.example.fansonlib.http.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHelper {

    private static final String TAG = ThreadPoolHelper.class.getSimpleName();

    private static ThreadPool pool;

    public static ThreadPool getPool() {
        if (pool == null) {
            synchronized (ThreadPoolHelper.class) {
                if (pool == null) {
                    int cores = Runtime.getRuntime().availableProcessors();

                    int corePoolSize = cores;
                    // With 4 cores: core 4, max 20; with 1 core the max is raised to 10.
                    int maxPoolSize = Math.max(cores * 5, 10);
                    // 15 seconds, in milliseconds since createExecutor passes
                    // TimeUnit.MILLISECONDS.
                    int keepAliveTime = 1000 * 15;

                    pool = new ThreadPool(corePoolSize, maxPoolSize, keepAliveTime);
                }
            }
        }
        return pool;
    }

    public static class ThreadPool {
        private int corePoolSize;
        private int maxPoolSize;
        private int keepAliveTime;

        public ThreadPool(int corePoolSize, int maxPoolSize, int keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        private ThreadPoolExecutor executor;

        public void ensureExecutor() {
            if (executor == null || executor.isShutdown() || executor.isTerminated()) {
                synchronized (ThreadPoolHelper.class) {
                    // Re-checked under the lock so two racing callers do not both create an
                    // executor.
                    if (executor == null || executor.isShutdown()) {
                        executor = createExecutor();
                        // true的情况下 单位时间类 执行者空闲时 自动释放核心线程
                        executor.allowCoreThreadTimeOut(false);
                    }
                }
            }
        }

        public void execute(Runnable runnable) {
            if (runnable == null) {
                // Null tasks are dropped silently instead of reaching the executor.
                return;
            }
            ensureExecutor();
            executor.execute(runnable);
        }

        /**
         * 创建一个线程管理器
         */
        public ThreadPoolExecutor createExecutor() {
            // The queue below is unbounded, so ThreadPoolExecutor queues tasks once corePoolSize
            // threads run rather than growing toward maxPoolSize.
            return new ThreadPoolExecutor(

                    /**
                     * 核心线程池容量，线程池中保留的最小线程数。allowCoreThreadTimeOut为
                     * <b>false</b> 时核心线程一直在线程池中，不会被销毁；为true则核心线程也会在空闲超时后销毁。
                     */
                    corePoolSize,
                    /**
                     * 最大线程池容量，容量达到此数量，任务队列满，则执行拒绝策略
                     */
                    maxPoolSize,
                    /**
                     * 空闲线程维持存活时间，超过核心容量的线程空闲超过此时间则被释放；
                     * allowCoreThreadTimeOut(true)时也作用于核心线程。
                     */
                    keepAliveTime, TimeUnit.MILLISECONDS,
                    /**
                     * 任务等待队列，此处为无界队列；若要限制队列的长度，
                     * 亦可采用ArrayBlockingQueue(int capacity)代替
                     */
                    new LinkedBlockingQueue<Runnable>(),
                    /**
                     * 创建线程的方式 相当于new Thread()
                     */
                    new NamedThreadFactory(Thread.NORM_PRIORITY, "fanson-pool-"),
                    /**
                     * 丢弃异常任务，并抛出拒绝执行 RejectedExecutionException。
                     */
                    new ThreadPoolExecutor.AbortPolicy());
        }

        private static class NamedThreadFactory implements ThreadFactory {
            /**
             * Shared by all factories: each new factory, one per createExecutor call, takes the
             * next pool number.
             */
            private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
            /**
             * Static, so numbering continues across factories: if the first executor made four
             * threads, a recreated one starts at fanson-pool-2-thread-5.
             */
            private static AtomicInteger threadNumber = new AtomicInteger(1);
            private final int priority;
            private final ThreadGroup group;
            private final String namePrefix;

            public NamedThreadFactory(int priority, String name) {
                this.priority = priority;
                // Threads join the group of whichever thread creates the executor.
                group = Thread.currentThread().getThreadGroup();
                namePrefix = name + POOL_NUMBER.getAndIncrement() + "-thread-";
            }

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(group, r,
                        namePrefix + threadNumber.getAndIncrement(),
                        0L);
                // Threads inherit daemon status from their creator, so this forces non-daemon
                // threads.
                if (t.isDaemon()) {
                    t.setDaemon(false);
                }
                t.setPriority(priority);
                return t;
            }
        }
    }
}
