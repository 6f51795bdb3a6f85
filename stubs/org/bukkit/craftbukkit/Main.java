// Stand-in for the Minecraft server (CraftBukkit): the start. It makes the worlds, reads
// spigot.yml and paper.yml, lets each argument join as a player, starts the fork and runs each
// line typed at the console as a command, until "stop".
package org.bukkit.craftbukkit;

import com.ld.spigot.LightSpigot;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.github.paperspigot.PaperSpigotWorldConfig;
import org.spigotmc.SpigotConfig;

public class Main {
    public static void main(String[] args) throws IOException {
        Server server = new Server();
        World world = server.addWorld("world");
        server.addWorld("world_nether");
        server.addWorld("world_the_end");
        Bukkit.setServer(server);
        SpigotConfig.init(new File("spigot.yml"));
        PaperSpigotWorldConfig.init(new File("paper.yml"));
        for (String name : args) {
            server.addPlayer(name, world);
        }
        LightSpigot.INSTANCE.registerCommands();
        System.out.println("Done! Type a command, or stop to quit.");

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equalsIgnoreCase("stop")) {
            server.getCommandMap().dispatch(server.getConsoleSender(), line);
        }
    }
}
