// Stand-in for Fabric API's PacketSender: the way back to the peer; the mod sends nothing on it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
