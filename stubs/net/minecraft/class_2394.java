// Stand-in for the game's ParticleEffect (class_2394): what a particle is spawned from.
package net.minecraft;

public interface class_2394 {
    /** The particle type whose factory makes this effect's particles. */
    class_2396<?> getType();
}
