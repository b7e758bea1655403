// Stand-in for Minecraft (the game, not rebuilt): the client's connection to a server.
package net.minecraft.client.multiplayer;

public interface ClientPacketListener {

    void send(Object packet);
}
