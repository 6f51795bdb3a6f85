// Stand-in for the Minecraft server: the server's own player entity, with its position, ping,
// connection and knockback profiles.
package net.minecraft.server.v1_8_R3;

import com.ld.spigot.knockback.CraftKnockbackProfile;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
    /**
     * 0 at join: no network measures it here.
     */
    public int ping;
    public double locX, locY, locZ;
    public float yaw, pitch;
    public CraftKnockbackProfile knockback, knockback2;
    public final PlayerConnection playerConnection = new PlayerConnection(this);
    private final CraftPlayer bukkitEntity;

    public EntityPlayer(Server server, World world, String name) {
        bukkitEntity = new CraftPlayer(server, this, world, name);
    }

    public CraftPlayer getBukkitEntity() {
        return bukkitEntity;
    }

    public void setKnockback(CraftKnockbackProfile knockback) {
        this.knockback = knockback;
    }

    public void setKnockback2(CraftKnockbackProfile knockback2) {
        this.knockback2 = knockback2;
    }
}
