/*
 * Only completed intervals may move the average. An aborted one leaves it unchanged, and so do
 * IfSync calls from a thread the server does not treat as primary. Closing after a start on the
 * test thread adds a near-zero interval.
 */
package co.aikar.timings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class TimingHandlerTest {

    @Test
    public void averagesCountedIntervalsOnly() throws InterruptedException {
        // isPrimaryThread asks Bukkit's server, so one must be set before the IfSync calls below.
        Bukkit.setServer(new Server());
        final TimingHandler timing = new TimingHandler("test");
        assertEquals(0, timing.getAverage(), 0);

        timing.startTiming();
        Thread.sleep(20);
        timing.stopTiming();
        double average = timing.getAverage();
        assertTrue(average >= 20);

        timing.startTiming();
        Thread.sleep(50);
        timing.abort();
        timing.stopTiming();
        assertEquals(average, timing.getAverage(), 0);

        Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                timing.startTimingIfSync();
                timing.stopTimingIfSync();
            }
        });
        other.start();
        other.join();
        assertEquals(average, timing.getAverage(), 0);

        try (Timing closed = timing) {
            closed.startTimingIfSync();
        }
        // Example: one counted interval of about 20 ms and one of about 0 ms from close average
        // about 10 ms, below the first.
        assertTrue(timing.getAverage() < average);
    }
}
