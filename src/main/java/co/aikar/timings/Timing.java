package co.aikar.timings;

/**
 * A timing that can be started and stopped.
 */
public interface Timing extends AutoCloseable {
    /**
     * Starts the timing.
     */
    void startTiming();

    /**
     * Stops timing.
     */
    void stopTiming();

    /**
     * Stops the timing async.
     */
    void stopTimingAsync();

    /**
     * Returns the average time for this TimingHandler.
     *
     * @return Average time
     */
    double getAverage();

    /**
     * Starts the timing if in a sync MC environment.
     */
    void startTimingIfSync();

    /**
     * Stops the timing if in a sync MC environment.
     */
    void stopTimingIfSync();

    /**
     * Aborts the timing, so that it will not count.
     */
    void abort();

    /**
     * Fetches the backing TimingHandler for this {@link Timing} instance.
     *
     * @return the {@link TimingHandler} which backs this {@link Timing} instance
     */
    TimingHandler getTimingHandler();

    /**
     * A wrapper for extra safety if you need it. Ensures stop will be called.
     */
    @Override void close();
}
