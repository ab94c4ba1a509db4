// Stand-in for the game's BillboardParticle (class_3940): draws a particle as one camera-facing quad.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    /**
     * Starts at a fixed 0.1 here; the game randomizes it between 0.1 and 0.2.
     */
    protected float field_17867 = 0.1f;

    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        vertexConsumer.quad(sprite(),
                field_3858 + (field_3874 - field_3858) * tickDelta,
                field_3838 + (field_3854 - field_3838) * tickDelta,
                field_3856 + (field_3871 - field_3856) * tickDelta,
                field_17867, field_3861, field_3842, field_3859, field_3841);
    }

    protected abstract class_2960 sprite();
}
