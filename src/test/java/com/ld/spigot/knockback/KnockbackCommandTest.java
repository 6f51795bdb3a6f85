/*
 * /kb is run as the console and as players, and the test checks the profiles held by
 * KnockbackModule's shared instance, the files under Knockback and which players end up with which
 * profile. Before each test combo is deleted and created again, so it starts from its defaults
 * whatever an earlier test left. The tests cover creating, editing, viewing, listing and deleting
 * profiles. They also cover loading a profile for everyone in the sender's world, for one named
 * player, or as a player's opponent profile.
 */
package com.ld.spigot.knockback;

import static com.ld.spigot.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ld.spigot.TestServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

public class KnockbackCommandTest {

    private CommandSender console;
    private CraftPlayer alex;
    private CraftPlayer steve;
    private CraftPlayer nick;

    @Before
    public void start() {
        Server server = TestServer.start();
        console = server.getConsoleSender();
        alex = server.addPlayer("Alex", server.getWorlds().get(0));
        steve = server.addPlayer("Steve", server.getWorlds().get(0));
        nick = server.addPlayer("Nick", server.getWorlds().get(1));
        // Only Alex gets the knockback permission; Steve later shows that a player without it is
        // refused.
        alex.addPermission("spigot.knockback");
        // Deleting first removes the file, so the create below reads no saved values.
        run(console, "kb delete combo");
        run(console, "kb create combo");
    }

    /**
     * Values come out in list order: index 0 is friction, 6 hit-delay and 7 stop-sprint.
     */
    private static List<Object> values(CraftKnockbackProfile profile) {
        List<Object> values = new ArrayList<>();
        for (KnockbackValue value : profile.values) {
            values.add(value.value);
        }
        return values;
    }

    @Test
    public void createEditAndViewProfiles() {
        assertTrue(run(console, "kb list").matches("(?s).*Knockback profiles: .*combo.*"));
        assertTrue(run(console, "kb edit combo friction 1.5").contains("Set profile combo field Friction to 1.5."));
        // The field id is matched regardless of case.
        run(console, "kb edit combo HIT-DELAY 10");
        run(console, "kb edit combo stop-sprint false");
        List<Object> expected = values(KnockbackModule.INSTANCE.profiles.get("combo"));
        assertEquals(1.5, expected.get(0));
        // Each value keeps its declared type: assertEquals compares the boxed Integer 10 and
        // Double 1.5 as objects, so 10.0 or the Integer 1 would not match.
        assertEquals(10, expected.get(6));
        assertEquals(false, expected.get(7));
        // A new KnockbackModule reads the profiles from disk, so equal values show that the edits
        // reached the file.
        assertEquals(expected, values(new KnockbackModule().profiles.get("combo")));

        String view = run(console, "kb view Combo");
        // Seven ├ lines plus one └ for the last of the eight fields; a limit of -1 counts every
        // separator, even one at the end.
        assertEquals(7, view.split("├", -1).length - 1);
        assertTrue(view.contains("  └ Stop Sprint: false"));

        assertTrue(run(console, "kb edit combo hit-delay abc").contains("Invalid number."));
        assertTrue(run(console, "kb edit combo knock 1").contains("Available fields: friction, horizontal"));
        assertTrue(run(console, "kb create combo").contains("already exists"));
    }

    @Test
    public void deleteRemovesTheFileButNotTheDefault() {
        run(console, "kb edit combo vertical 0.3");
        // The edit saved the profile, so its file exists before deletion.
        assertTrue(new File("Knockback/combo.yml").exists());
        assertTrue(run(console, "kb delete combo").contains("Knockback profile deleted combo."));
        assertFalse(new File("Knockback/combo.yml").exists());
        assertFalse(KnockbackModule.INSTANCE.profiles.containsKey("combo"));
        assertTrue(run(console, "kb delete combo").contains("Knockback profile doesn't exist."));
        // The default profile cannot be deleted, whatever the case of its name.
        assertTrue(run(console, "kb delete DEFAULT").contains("Cannot delete the default profile."));
        assertTrue(KnockbackModule.INSTANCE.profiles.containsKey("default"));
    }

    @Test
    public void loadGivesProfilesToPlayers() {
        CraftKnockbackProfile combo = KnockbackModule.INSTANCE.profiles.get("combo");
        assertTrue(run(alex, "kb load combo").contains("Updated knockback profile to combo"));
        // Without a player name the profile goes to every player in the sender's world: Alex and
        // Steve share world 0, while Nick in world 1 keeps null.
        assertSame(combo, alex.getHandle().knockback);
        assertSame(combo, steve.getHandle().knockback);
        assertNull(nick.getHandle().knockback);
        // Loading this way also saves combo as the default profile name in lightspigot.yml.
        assertEquals("combo", YamlConfiguration.loadConfiguration(new File("lightspigot.yml")).getString("knockback.DefaultProfile", null));

        run(console, "kb load default Nick");
        // With a player name only that player changes, here Nick in the other world.
        assertSame(KnockbackModule.getDefault(), nick.getHandle().knockback);
        run(alex, "kb loadopponent combo ste");
        // loadopponent sets knockback2 and leaves knockback alone, which is why Steve's knockback
        // is still combo below.
        assertSame(combo, steve.getHandle().knockback2);
        assertTrue(run(console, "kb loadopponent combo Zed").contains("The player called \"Zed\" is offline."));

        // Steve lacks spigot.knockback, so he is refused and his profile stays combo.
        assertTrue(run(steve, "kb load default").contains("permission"));
        assertSame(combo, steve.getHandle().knockback);
    }
}
