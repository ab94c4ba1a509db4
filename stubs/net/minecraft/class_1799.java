// Stand-in for the game's ItemStack (class_1799): an item with optional custom NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    private final class_2487 nbt;

    public class_1799(class_2487 nbt) {
        this.nbt = nbt;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }
}
