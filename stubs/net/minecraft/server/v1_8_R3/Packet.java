// Stand-in for the Minecraft server: a network packet between server and client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
