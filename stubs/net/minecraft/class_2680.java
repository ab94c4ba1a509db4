// Stand-in for the game's BlockState (class_2680): air, or a solid block.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(class_265.EMPTY);
    public static final class_2680 STONE = new class_2680(class_265.FULL_CUBE);

    private final class_265 collisionShape;

    private class_2680(class_265 collisionShape) {
        this.collisionShape = collisionShape;
    }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return collisionShape;
    }
}
