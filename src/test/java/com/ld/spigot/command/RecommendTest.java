/*
 * The test writes spigot.yml and paper.yml with chosen settings, loads them into SpigotConfig and
 * PaperSpigotWorldConfig, and compares what /recommend prints to the console. The base texts are
 * set up so that the spigot section reports nothing. The first run adds per-world view distances
 * to force one spigot line. The paper section then lists the two paper settings the command wants
 * changed.
 */
package com.ld.spigot.command;

import static com.ld.spigot.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ld.spigot.TestServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.github.paperspigot.PaperSpigotWorldConfig;
import org.junit.Test;
import org.spigotmc.SpigotConfig;

public class RecommendTest {

    /**
     * The second run shows that every setting here agrees with /recommend, so it reports
     * spigot.yml as optimized.
     */
    private static final String SPIGOT = "settings:\n  save-user-cache-on-stop-only: true\n  user-cache-size: 999999\n"
            + "world-settings:\n  default:\n    view-distance: 5\n    chunks-per-tick: 320\n    nerf-spawner-mobs: true\n"
            + "    max-tnt-per-tick: 3000\n";
    /**
     * The first run's expected output shows that only two of these are reported:
     * disable-mood-sounds (false here) and mob-spawner-tick-rate (2 here).
     */
    private static final String PAPER = "world-settings:\n  default:\n    fix-cannons: true\n    optimize-explosions: true\n"
            + "    tnt-entity-height-nerf: 256\n    tick-next-tick-list-cap: 10000\n    use-hopper-check: true\n"
            + "    disable-thunder: true\n    disable-explosion-knockback: true\n    use-async-lighting: true\n"
            + "    tick-next-tick-list-cap-ignores-redstone: false\n    container-update-tick-rate: 20\n"
            + "    falling-blocks-collide-with-signs: true\n    keep-spawn-loaded: true\n    disable-mood-sounds: false\n"
            + "    disable-ice-and-snow: true\n    load-chunks:\n      enderpearls: true\n      tnt-entities: true\n"
            + "      falling-blocks: true\n    remove-unloaded:\n      enderpearls: false\n      tnt-entities: false\n"
            + "      falling-blocks: false\n    remove-invalid-mob-spawner-tile-entities: true\n    mob-spawner-tick-rate: 2\n"
            + "    falling-block-height-nerf: 255\n    cache-chunk-maps: true\n";

    private static void startWith(String spigot, String paper) throws IOException {
        Files.write(new File("spigot.yml").toPath(), spigot.getBytes(StandardCharsets.UTF_8));
        Files.write(new File("paper.yml").toPath(), paper.getBytes(StandardCharsets.UTF_8));
        // init comes after the writes so each config reads the file just written.
        SpigotConfig.init(new File("spigot.yml"));
        PaperSpigotWorldConfig.init(new File("paper.yml"));
    }

    @Test
    public void namesTheMainWorldsSettingsAwayFromRecommended() throws IOException {
        Server server = TestServer.start();
        // The appended lines sit under world-settings beside default: world at 8 breaks the
        // under-5 rule and is the one reported, while world_nether at 3 does not break it.
        startWith(SPIGOT + "  world:\n    view-distance: 8\n  world_nether:\n    view-distance: 3\n", PAPER);
        // println ends lines with the platform separator, and the expected text has to match it.
        String n = System.lineSeparator();
        // The whole output is compared, so any change to a header, the » sign or the spacing fails
        // this test.
        assertEquals("Spigot recommended config:" + n + "Spigot.yml changes:" + n + " view-distance | Recommend under 5" + n
                + "Paper.yml changes:" + n + " disable-mood-sounds » True" + n + " mob-spawner-tick-rate » 8" + n,
                run(server.getConsoleSender(), "recommend"));

        startWith(SPIGOT, PAPER);
        // Without the per-world override the spigot section has nothing to report.
        assertTrue(run(server.getConsoleSender(), "recommend").contains("spigot.yml is optimized."));
    }
}
