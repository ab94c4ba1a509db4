// Stand-in for the game's ParticleTextureSheet (class_3999): how a particle's quads are blended.
package net.minecraft;

public interface class_3999 {
    class_3999 field_17829 = new class_3999() {
    };
}
