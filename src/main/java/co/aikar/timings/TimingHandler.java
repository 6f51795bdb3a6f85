/*
 * Each stop that follows a start adds System.nanoTime's difference to a running total and bumps a
 * counter, and getAverage divides the two. The IfSync variants and close act only when Bukkit
 * reports the primary thread, while stopTimingAsync stops from any thread. All fields are guarded
 * by the handler's own monitor.
 */
package co.aikar.timings;

import org.bukkit.Bukkit;

/**
 * Counts the intervals between start and stop and adds up their time.
 */
public class TimingHandler implements Timing {

    private final String name;
    private boolean running;
    private long start;
    private long total;
    private long count;

    public TimingHandler(String name) {
        this.name = name;
    }

    @Override
    public synchronized void startTiming() {
        // Only one interval is open at a time: starting again before a stop restarts it from now.
        running = true;
        start = System.nanoTime();
    }

    @Override
    public synchronized void stopTiming() {
        if (running) {
            total += System.nanoTime() - start;
            count++;
            running = false;
        }
    }

    @Override
    public void stopTimingAsync() {
        stopTiming();
    }

    /**
     * The mean interval in milliseconds, 0 before any.
     */
    @Override
    public synchronized double getAverage() {
        // Example: intervals of 20 ms and 30 ms give total 50,000,000 ns and count 2, so 50 / 2 =
        // 25.0.
        return count == 0 ? 0 : total / 1e6 / count;
    }

    @Override
    public void startTimingIfSync() {
        if (Bukkit.isPrimaryThread()) {
            startTiming();
        }
    }

    @Override
    public void stopTimingIfSync() {
        if (Bukkit.isPrimaryThread()) {
            stopTiming();
        }
    }

    @Override
    public synchronized void abort() {
        // Drops the open interval: a following stopTiming adds no time and leaves the count as it
        // was.
        running = false;
    }

    @Override
    public TimingHandler getTimingHandler() {
        return this;
    }

    @Override
    public void close() {
        stopTimingIfSync();
    }
}
