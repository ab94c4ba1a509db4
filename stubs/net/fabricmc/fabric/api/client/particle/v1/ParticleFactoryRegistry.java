// Stand-in for Fabric API's ParticleFactoryRegistry: one factory per particle type, made with a
// sprite provider built from the type's texture list on the class path.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ParticleFactoryRegistry {
    static ParticleFactoryRegistry getInstance() {
        return Factories.INSTANCE;
    }

    <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor);

    /** The factory registered for a type, or null. */
    class_707<?> factory(class_2396<?> type);

    @FunctionalInterface
    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    /** The registry kept in memory. */
    final class Factories implements ParticleFactoryRegistry {
        private static final Factories INSTANCE = new Factories();

        private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

        @Override
        public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
            // Builds the factory at once; Fabric API defers this until the game loads particle
            // sprites.
            factories.put(type, constructor.create(spriteProvider(type)));
        }

        @Override
        public class_707<?> factory(class_2396<?> type) {
            return factories.get(type);
        }
    }

    private static FabricSpriteProvider spriteProvider(class_2396<?> type) {
        class_2960 id = class_7923.field_41180.getId(type);
        String file = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        ClassLoader loader = ParticleFactoryRegistry.class.getClassLoader();
        List<class_2960> sprites = new ArrayList<>();
        try (InputStream in = loader.getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalStateException("Missing particle texture list " + file);
            }
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                String[] name = texture.getAsString().split(":", 2);
                class_2960 sprite = name.length == 2 ? new class_2960(name[0], name[1]) : new class_2960("minecraft", name[0]);
                String png = "assets/" + sprite.namespace() + "/textures/particle/" + sprite.path() + ".png";
                if (loader.getResource(png) == null) {
                    throw new IllegalStateException("Missing particle texture " + png);
                }
                sprites.add(sprite);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Same pick as the game, age × (count − 1) / maxAge, but a maxAge of 0 counts as 1 where
        // the game would divide by zero.
        return (age, maxAge) -> sprites.get(age * (sprites.size() - 1) / Math.max(maxAge, 1));
    }
}
