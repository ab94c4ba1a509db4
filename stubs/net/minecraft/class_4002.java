// Stand-in for the game's SpriteProvider (class_4002): a particle's texture frames.
package net.minecraft;

public interface class_4002 {
    /** The frame for a particle of this age. */
    class_2960 getSprite(int age, int maxAge);
}
