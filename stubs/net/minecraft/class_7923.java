// Stand-in for the game's Registries (class_7923): the particle type registry.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2396<?>> field_41180 = new class_2378.Entries<>();

    private class_7923() {
    }
}
