// Stand-in for the game's Identifier (class_2960): a namespaced id such as ignis_gas:gas_particle.
package net.minecraft;

public record class_2960(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
