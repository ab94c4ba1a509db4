package ignis.gas;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;

/** The mod booted once through the start's loading step, and a new game for each test. */
final class Game {
    static {
        try {
            Main.loadMod();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server = Main.startGame();
    final class_310 client = class_310.method_1551();
    final class_638 world = client.field_1687;

    /** Runs a console command, then the client's queued tasks. */
    void command(String line) throws CommandSyntaxException {
        command(line, 4);
    }

    /** Runs a command for a source with the given permission level, then the client's queued tasks. */
    void command(String line, int permissionLevel) throws CommandSyntaxException {
        server.dispatcher.execute(line, new class_2168(server, permissionLevel));
        client.runTasks();
    }

    /** Sends a payload to the first player, then runs the client's queued tasks. */
    void packet(class_2540 buf) {
        ServerPlayNetworking.send(server.method_3760().method_14571().get(0), GasMod.SPAWN_EFFECT_CHANNEL, buf);
        client.runTasks();
    }

    void solid(int x, int y, int z) {
        world.setBlockState(new class_2338(x, y, z), class_2680.STONE);
    }

    /** Puts an item tagged MMOITEMS_ITEM_ID in the player's main hand, a string or an int tag. */
    void hold(Object itemId) {
        class_2487 nbt = new class_2487();
        if (itemId instanceof String id) {
            nbt.putString("MMOITEMS_ITEM_ID", id);
        } else {
            nbt.putInt("MMOITEMS_ITEM_ID", (Integer) itemId);
        }
        client.field_1724.mainHand = new class_1799(nbt);
    }

    /** What each particle drew: x, y, z, size, red, green, blue, alpha. */
    List<double[]> drawn() {
        List<double[]> quads = new ArrayList<>();
        world.draw((sprite, x, y, z, size, red, green, blue, alpha) ->
                quads.add(new double[] {x, y, z, size, red, green, blue, alpha}), 1.0f);
        return quads;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }
}
