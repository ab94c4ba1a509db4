// Stand-in for the game's Particle (class_703): position, motion, colour and life of one particle.
package net.minecraft;

public abstract class class_703 {
    protected boolean field_3862 = true;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected float field_3861 = 1.0f;
    protected float field_3842 = 1.0f;
    protected float field_3859 = 1.0f;
    protected float field_3841 = 1.0f;
    protected int field_3847;
    protected float field_3844;
    protected int field_3866;
    protected boolean field_3845;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this.field_3874 = this.field_3858 = x;
        this.field_3854 = this.field_3838 = y;
        this.field_3871 = this.field_3856 = z;
        // Velocity is stored as given here; the game's constructor adds random spread to it and
        // sets a random maximum age.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    public void method_3085() {
        dead = true;
    }

    /** Moves by the deltas: the stand-in world has no collision, and the gas never collides. */
    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public abstract void method_3070();

    public abstract class_3999 method_18122();

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public boolean isAlive() {
        return !dead;
    }

    public int getMaxAge() {
        return field_3847;
    }
}
