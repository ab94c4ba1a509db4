/*
 * Checks the spawn_effect command end to end: density, x, y, z, colour and duration become a burst
 * on each listed player's client, while out-of-range values and low-permission sources are refused
 * with nothing sent.
 */
package ignis.gas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_3222;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;

class GasModTest {
    private final Game game = new Game();

    @Test
    void commandSpawnsTheBurstOnTheClient() throws Exception {
        game.command("spawn_effect gas 6 10 64 -3 3385941 100");

        assertEquals(6, game.world.particles().size());
        for (class_703 particle : game.world.particles()) {
            assertEquals(100, particle.getMaxAge());
        }
        for (double[] quad : game.drawn()) {
            // 3385941 is 0x33AA55, so red 51/255 = 0.2, green 170/255 ≈ 0.667 and blue 85/255 ≈
            // 0.333; size and alpha are not checked.
            assertArrayEquals(new double[] {10.5, 64.5, -2.5, 0.2, 0.667, 0.333},
                    new double[] {quad[0], quad[1], quad[2], quad[4], quad[5], quad[6]}, 1e-3);
        }

        // A later packet's duration goes to its own particles only.
        game.command("spawn_effect gas 1 10 64 -3 3385941 40");
        assertEquals(40, game.world.particles().get(6).getMaxAge());
        assertEquals(100, game.world.particles().get(0).getMaxAge());
    }

    @Test
    void outOfBoundsArgumentsAndNonOperatorsAreRefusedAndSendNothing() {
        // Density below 1, then a colour above 0xFFFFFF, then a player below permission level 2.
        assertThrows(CommandSyntaxException.class, () -> game.command("spawn_effect gas 0 10 64 -3 3385941 100"));
        assertThrows(CommandSyntaxException.class, () -> game.command("spawn_effect gas 6 10 64 -3 16777216 100"));
        assertThrows(CommandSyntaxException.class, () -> game.command("spawn_effect gas 6 10 64 -3 3385941 100", 1));
        assertEquals(0, game.world.particles().size());
    }

    @Test
    void everyListedPlayerGetsThePacket() throws Exception {
        // The second player shares the one client, so that client gets the packet twice: 2 × 6 =
        // 12 particles.
        game.server.method_3760().method_14571().add(new class_3222(game.client));

        game.command("spawn_effect gas 6 10 64 -3 3385941 100");

        assertEquals(12, game.world.particles().size());
    }
}
