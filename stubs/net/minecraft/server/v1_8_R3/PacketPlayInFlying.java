// Stand-in for the Minecraft server: a flying packet from the client, with its position and look.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInFlying implements Packet {
    public final double x, y, z;
    public final float yaw, pitch;
    public final boolean hasPos, hasLook;

    public PacketPlayInFlying(double x, double y, double z, float yaw, float pitch, boolean hasPos, boolean hasLook) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.hasPos = hasPos;
        this.hasLook = hasLook;
    }
}
