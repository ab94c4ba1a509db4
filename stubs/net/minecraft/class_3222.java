// Stand-in for the game's ServerPlayerEntity (class_3222): a listed player, joined to the client it
// plays on, as on an integrated server.
package net.minecraft;

public class class_3222 {
    public final class_310 client;

    public class_3222(class_310 client) {
        this.client = client;
    }
}
