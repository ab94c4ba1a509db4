// Stand-in for Fabric API's ServerPlayNetworking: sends a payload to a player's client, in process
// as an integrated server does.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /** The player's client reads the payload itself, as an in-process connection hands it on. */
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        ClientPlayNetworking.receive(player.client, channelName, buf);
    }
}
