// Stand-in for the game's ServerCommandSource (class_2168): who runs a command, on which server, and
// with which permission level (4 for the server console, 0 for a player who is not an operator).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }
}
