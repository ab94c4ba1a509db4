// Stand-in for the game's VertexConsumer (class_4588): takes one camera-facing quad per particle.
package net.minecraft;

@FunctionalInterface
public interface class_4588 {
    void quad(class_2960 sprite, double x, double y, double z, float size,
              float red, float green, float blue, float alpha);
}
