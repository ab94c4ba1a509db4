/*
 * Registers the gas particle type and an operator-only "spawn_effect gas" command. When run, the
 * command packs density, block-centred coordinates, colour and duration into a buffer and sends a
 * copy of it to every player on the server. Client code reads the packet on SPAWN_EFFECT_CHANNEL
 * and spawns the particles, so the write order here must match its read order.
 */
package ignis.gas;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class GasMod implements ModInitializer {

    /**
     * Namespace shared by the particle id and the packet channel id below.
     */
    public static final String MOD_ID = "ignis_gas";

    // Тип частицы газа
    public static final class_2400 GAS_PARTICLE = FabricParticleTypes.simple(true);

    // packet id для спавна частиц
    public static final class_2960 SPAWN_EFFECT_CHANNEL = new class_2960(MOD_ID, "spawn_effect");

    @Override
    public void onInitialize() {
        // Adds GAS_PARTICLE to the registry in class_7923.field_41180 under the id
        // ignis_gas:gas_particle, so client and server resolve the same particle type by that id.
        class_2378.method_10230(
                class_7923.field_41180,
                new class_2960(MOD_ID, "gas_particle"),
                GAS_PARTICLE
        );

        // Команда для спавна частиц
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // All four arguments are required and are parsed in this order. Density and duration
            // must be at least 1, and color is limited to 0 through 0xFFFFFF. Only sources with
            // permission level 2 (operators and the console) may run it.
            dispatcher.register(
                    class_2170.method_9247("spawn_effect")
                            .requires(source -> source.method_9259(2))
                            .then(class_2170.method_9247("gas")
                                    .then(class_2170.method_9244("density", IntegerArgumentType.integer(1))
                                            .then(class_2170.method_9244("location", class_2262.method_9698())
                                                    .then(class_2170.method_9244("color", IntegerArgumentType.integer(0, 0xFFFFFF)) // Цвет в формате 0xRRGGBB
                                                            .then(class_2170.method_9244("duration", IntegerArgumentType.integer(1)) // Длительность в тиках
                                                                    .executes(ctx -> {
                                                                        // Arguments are fetched by the names given when the
                                                                        // command tree was built, so renaming one there
                                                                        // requires the same change here.
                                                                        int density = IntegerArgumentType.getInteger(ctx, "density");
                                                                        class_2338 pos = class_2262.method_9697(ctx, "location");

                                                                        int color = IntegerArgumentType.getInteger(ctx, "color");
                                                                        int duration = IntegerArgumentType.getInteger(ctx, "duration");

                                                                        // This buffer is only a template: it is filled once
                                                                        // and then copied for each recipient, so it is never
                                                                        // sent itself.
                                                                        class_2540 buf = new class_2540(Unpooled.buffer());

                                                                        // The client reads these fields in this order: type
                                                                        // byte, density, x, y, z, colour, duration. It also
                                                                        // accepts type 2, which expects an extra radius
                                                                        // double after duration; this command writes only
                                                                        // type 1.
                                                                        buf.writeByte(1);  // Point effect type
                                                                        buf.writeInt(density);
                                                                        // Adding 0.5 to each block coordinate targets the
                                                                        // centre of the block, e.g. block 10, 64, -3 is sent
                                                                        // as 10.5, 64.5, -2.5.
                                                                        buf.writeDouble(pos.method_10263() + 0.5);
                                                                        buf.writeDouble(pos.method_10264() + 0.5);
                                                                        buf.writeDouble(pos.method_10260() + 0.5);
                                                                        // The colour stays packed as 0xRRGGBB, and the
                                                                        // client splits it into red, green and blue bytes;
                                                                        // e.g. 0x33CC00 becomes 0x33, 0xCC, 0x00.
                                                                        buf.writeInt(color);
                                                                        buf.writeInt(duration);

                                                                        // The source leads to the running server, whose
                                                                        // player manager supplies the recipient list.
                                                                        class_2168 source = ctx.getSource();
                                                                        // There is no range filter on the server. Every
                                                                        // listed player receives the packet, and distance
                                                                        // limits are applied client-side. Each player gets
                                                                        // its own copy, as a sent buffer is read or released.
                                                                        source.method_9211().method_3760().method_14571().forEach(player -> {
                                                                            // Wrapping buf.copy() gives each send its own
                                                                            // readable bytes, while the template's indices stay
                                                                            // untouched for the next player.
                                                                            ServerPlayNetworking.send(player, SPAWN_EFFECT_CHANNEL, new class_2540(buf.copy()));
                                                                        });
                                                                        // Brigadier treats the returned value as the
                                                                        // command's result count, and 1 reports one
                                                                        // successful run.
                                                                        return 1;
                                                                    })
                                                            )
                                                    )
                                            )
                                    )
                            )
            );
        });
    }
}
