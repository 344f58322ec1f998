/*
 * Collects tasks from any thread and delivers them in batches on one scheduler thread. pull swaps
 * the whole list for a fresh one under the lock and calls onPull outside it, so pushTask never
 * waits on a slow onPull. Empty cycles skip onPull, and close stops the thread and drops tasks
 * still waiting.
 */
package com.valdaren.im.mqtt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 任务缓冲：pushTask 放入的任务在工作线程上每 getCycle() 毫秒成批交给 onPull
 */
public class BufferContainer<T> {

    private final BufferAdapter<T> adapter;

    private final ScheduledExecutorService executor;

    private List<T> tasks = new ArrayList<>();

    public BufferContainer(BufferAdapter<T> adapter) {
        this.adapter = adapter;
        executor = Executors.newSingleThreadScheduledExecutor();
        long cycle = adapter.getCycle();
        // With a fixed delay, each pull starts getCycle() ms after the previous one ends. A cycle
        // of 0 or less makes this call throw, and an exception from onPull stops all later pulls.
        executor.scheduleWithFixedDelay(this::pull, cycle, cycle, TimeUnit.MILLISECONDS);
    }

    public void pushTask(T task) {
        synchronized (this) {
            tasks.add(task);
        }
    }

    private void pull() {
        List<T> batch;
        synchronized (this) {
            if (tasks.isEmpty()) {
                return;
            }
            batch = tasks;
            tasks = new ArrayList<>();
        }
        adapter.onPull(batch);
    }

    public void close() {
        executor.shutdownNow();
        synchronized (this) {
            tasks.clear();
        }
    }

    public interface BufferAdapter<T> {
        void onPull(List<T> tasks);

        long getCycle();
    }
}
