// Stand-in for the game's start and the Fabric loader's part of it: loads the mod from
// fabric.mod.json, starts a client and an in-process server, and runs the server console on
// standard input, printing once a second what the particles drew.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class Main {
    /** How long the console follows the particles of one command. */
    private static final int MAX_SECONDS = 100;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        MinecraftServer server = startGame();
        class_2168 console = new class_2168(server, 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String command = line.strip().replaceFirst("^/", "");
            if (command.isEmpty()) {
                continue;
            }
            try {
                server.dispatcher.execute(command, console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
                continue;
            }
            class_310 client = class_310.method_1551();
            client.runTasks();
            for (int second = 0; print(second, client.field_1687) && second < MAX_SECONDS; second++) {
                for (int tick = 0; tick < 20; tick++) {
                    client.field_1687.tick();
                }
            }
        }
    }

    /** As the loader does: creates the main, then the client entrypoints that fabric.mod.json names, and runs them. */
    public static void loadMod() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /**
     * A client with a world of air, one player at 0 64 0 with an empty main hand and view distance 12,
     * and the in-process server that lists that player, with the mods' commands registered.
     */
    public static MinecraftServer startGame() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(new class_243(0, 64, 0), class_1799.EMPTY);
        client.field_1690 = new class_315();
        MinecraftServer server = new MinecraftServer();
        server.method_3760().method_14571().add(new class_3222(client));
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, new class_7157(), new class_2170.class_5364());
        return server;
    }

    /** Prints what the world's particles draw; false when none are left. */
    private static boolean print(int second, class_638 world) {
        double[] sum = new double[9];
        world.draw((sprite, x, y, z, size, red, green, blue, alpha) -> {
            double[] quad = {1, x, y, z, size, red, green, blue, alpha};
            for (int i = 0; i < sum.length; i++) {
                sum[i] += quad[i];
            }
        }, 1.0f);
        if (sum[0] == 0) {
            System.out.println(second + " s: no particles");
            return false;
        }
        double n = sum[0];
        System.out.printf(Locale.ROOT, "%d s: %d particles at %.2f %.2f %.2f, size %.2f, colour %.3f %.3f %.3f, alpha %.2f%n",
                second, (int) n, sum[1] / n, sum[2] / n, sum[3] / n, sum[4] / n, sum[5] / n, sum[6] / n, sum[7] / n, sum[8] / n);
        return true;
    }
}
