// Stand-in for the game's ClientWorld (class_638): block states (air where none is set), and the
// particles that it spawns, ticks and draws.
package net.minecraft;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_638 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_703> particles = new ArrayList<>();
    private final class_4184 camera = new class_4184();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_746 player = class_310.method_1551().field_1724;
        // Distance is measured from the player here, not from the camera as in the game, and the
        // particles option is not applied.
        if (!effect.getType().alwaysSpawn && player != null
                && player.method_19538().method_1022(new class_243(x, y, z)) > 32.0) {
            return;
        }
        @SuppressWarnings("unchecked")
        class_707<class_2394> factory = (class_707<class_2394>) ParticleFactoryRegistry.getInstance().factory(effect.getType());
        if (factory != null) {
            particles.add(factory.method_3090(effect, this, x, y, z, vx, vy, vz));
        }
    }

    public List<class_703> particles() {
        return Collections.unmodifiableList(particles);
    }

    /** One game tick of the particles; dead ones are dropped. */
    public void tick() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.isAlive());
    }

    public void draw(class_4588 vertexConsumer, float tickDelta) {
        for (class_703 particle : particles) {
            particle.method_3074(vertexConsumer, camera, tickDelta);
        }
    }
}
