/*
 * Each command is dispatched as the console or as a player, and the test checks both the reply and
 * the lasting effect: ping lookup, setslots changing the server's slot count, theme and potion
 * changes reaching later replies and lightspigot.yml, and a config being read back and completed
 * with defaults. The server is new for each test, but LightSpigot.INSTANCE and its file carry
 * over. The theme tests therefore set the colour they changed back to its default at the end.
 */
package com.ld.spigot.command;

import static com.ld.spigot.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ld.spigot.LightSpigotConfig;
import com.ld.spigot.TestServer;
import com.ld.spigot.handler.PotionHandler;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

public class CommandsTest {

    private Server server;
    private CommandSender console;
    private CraftPlayer alex;
    private CraftPlayer steve;

    @Before
    public void start() {
        // Fresh server and players for each test; the shared config and lightspigot.yml keep
        // whatever earlier tests saved.
        server = TestServer.start();
        console = server.getConsoleSender();
        alex = server.addPlayer("Alex", server.getWorlds().get(0));
        steve = server.addPlayer("Steve", server.getWorlds().get(0));
    }

    /**
     * Rereads the file from disk, so assertions see what was saved rather than what is in memory.
     */
    private static YamlConfiguration savedSettings() {
        return YamlConfiguration.loadConfiguration(new File("lightspigot.yml"));
    }

    @Test
    public void pingShowsOwnOrNamedPlayersPing() {
        alex.getHandle().ping = 42;
        steve.getHandle().ping = 7;
        // Replies to a player travel as chat packets, which the player's connection prints
        // prefixed with the player's name.
        assertTrue(run(alex, "/ping").contains("[Alex] Your ping: 42ms."));
        // ms is accepted as another label for ping, and ste finds Steve by the start of his name.
        assertTrue(run(alex, "/ms ste").contains("[Alex] Steve's ping: 7ms."));
        assertTrue(run(alex, "/ping Bob").contains("Bob cannot be found."));
        // The console has no ping of its own, so without a name it gets the usage line.
        assertTrue(run(console, "ping").contains("Usage: /ping <player>"));
    }

    @Test
    public void setSlotsChangesMaxPlayers() {
        run(console, "setslots 50");
        assertEquals(50, server.getMaxPlayers());
        assertTrue(run(console, "slots abc").contains("Invalid number"));
        // A player without the permission is refused and the slot count stays at 50.
        assertTrue(run(alex, "setslots 5").contains("permission"));
        assertEquals(50, server.getMaxPlayers());
    }

    @Test
    public void themeColoursLaterRepliesAndIsSaved() {
        assertTrue(run(console, "theme setmain &c").contains("Successfully set value."));
        run(alex, "ping");
        // The reply starts with &c translated into the server's own colour code, so a theme change
        // reaches later replies at once.
        assertTrue(TestServer.chat.get(0).startsWith("\u00A7cYour ping"));
        assertEquals("&c", savedSettings().getString("theme.MainColor", null));
        assertTrue(run(console, "theme values").contains("Spigot Name: LightSpigot"));
        // An unknown theme subcommand prints the help instead of setting anything.
        assertTrue(run(console, "theme setcolour &e").contains("Theme Help"));
        assertTrue(run(alex, "theme setmain &e").contains("Insufficient permissions."));
        assertEquals("&c", savedSettings().getString("theme.MainColor", null));
        // Restores the default main colour, since the setting outlives this test in
        // lightspigot.yml.
        run(console, "theme setmain &b");
    }

    @Test
    public void potsSetsAndSavesValues() {
        assertTrue(run(console, "pots setspeed 1.5").contains("Successfully set value."));
        assertTrue(run(console, "pots values").contains("Speed: 1.5"));
        assertEquals(1.5, savedSettings().getDouble("potions.Speed", 0), 0);
        assertTrue(run(console, "pots setdistance abc").contains("Not a valid number."));
        assertTrue(run(alex, "pots setspeed 3").contains("Insufficient permissions."));
        // The refused set leaves the speed at 1.5, and it stays 1.5 for later tests.
        assertEquals(1.5, PotionHandler.getPotSpeed(), 0);
    }

    @Test
    public void settingsAreReadBackAndCompletedWithDefaults() {
        run(console, "theme settitle &4");
        run(console, "pots setoffy -12.5");
        // A second config over the same file reads back the title colour the command saved.
        LightSpigotConfig config = new LightSpigotConfig(new File("lightspigot.yml"));
        assertEquals("&4", config.getThemeValues().getTitleColor());
        assertEquals(-12.5, PotionHandler.getPotOffY(), 0);

        File fresh = new File("fresh.yml");
        // Deleting first leaves no file, so every key comes from the defaults and the
        // constructor's save writes them all.
        fresh.delete();
        new LightSpigotConfig(fresh);
        YamlConfiguration written = YamlConfiguration.loadConfiguration(fresh);
        assertEquals("&3", written.getString("theme.TitleColor", null));
        assertEquals(-20.0, written.getDouble("potions.OffY", 0), 0);
        assertEquals("default", written.getString("knockback.DefaultProfile", null));
        // Restores the default title colour for later tests.
        run(console, "theme settitle &3");
    }
}
