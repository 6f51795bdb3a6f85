// Stand-in for the Minecraft server: a chat line sent to a player.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    private final String text;

    public PacketPlayOutChat(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
