// Stand-in for the game's RenderSystem: keeps the depth-write and blend state that draws set,
// starting from GL's defaults (depth writes on, blend ONE, ZERO).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean depthWrites = true;
    public static int blendSource = 1;
    public static int blendDestination = 0;

    private RenderSystem() {
    }

    public static void depthMask(boolean enabled) {
        depthWrites = enabled;
    }

    public static void blendFunc(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }
}
