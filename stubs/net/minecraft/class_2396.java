// Stand-in for the game's ParticleType (class_2396).
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    /** Spawned whatever the distance from the player; otherwise only within 32 blocks. */
    public final boolean alwaysSpawn;

    protected class_2396(boolean alwaysSpawn) {
        this.alwaysSpawn = alwaysSpawn;
    }
}
