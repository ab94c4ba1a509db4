/*
 * Drives the gas particle without the command or packet: spawn sets the static
 * GasClientMod.currentDuration just before adding the particle, the way these tests give it a
 * duration. They check size growth, the drift-then-rise path and its ceiling, removal by distance
 * and near a lamp holder, lifting out of solid blocks, and draw state.
 */
package ignis.gas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import ignis.gas.client.GasClientMod;

import net.minecraft.class_3999;

import java.util.List;

import org.junit.jupiter.api.Test;

class GasSmokeParticleTest {
    private final Game game = new Game();

    private void spawn(double x, double y, double z, int duration) {
        GasClientMod.currentDuration = duration;
        game.world.method_8406(GasMod.GAS_PARTICLE, x, y, z, 0, 0, 0);
    }

    /** Where the one particle left is drawn. */
    private double[] position() {
        List<double[]> quads = game.drawn();
        // Fails unless exactly one particle is drawn, so callers must leave only one alive.
        assertEquals(1, quads.size());
        return new double[] {quads.get(0)[0], quads.get(0)[1], quads.get(0)[2]};
    }

    @Test
    void sizeGrowsOverTheFirstTenTicks() {
        spawn(3, 64, 3, 100);
        // Size 1.5 at tick 5 is half the full 3 reached at tick 10, which then holds.
        for (double size : new double[] {0, 1.5, 3, 3}) { // at ticks 0, 5, 10 and 15
            assertEquals(size, game.drawn().get(0)[3], 1e-6);
            game.tick(5);
        }
    }

    @Test
    void risesFromDurationLess20UntilFiveBlocksAboveSpawn() {
        // Duration 40 puts the start of the straight rise at 40 − 20 = tick 20.
        spawn(10.5, 64.5, 10.5, 40);
        game.tick(19);
        double[] before = position();
        game.tick(1);
        double[] drifting = position(); // tick 20: still drifting
        game.tick(1);
        double[] rising = position(); // tick 21: straight up

        assertNotEquals(0.0, Math.abs(drifting[0] - before[0]) + Math.abs(drifting[2] - before[2]));
        // From tick 21 each tick moves only 0.01 up, with x and z fixed.
        assertArrayEquals(new double[] {drifting[0], drifting[1] + 0.01, drifting[2]}, rising, 1e-9);
        double lastY = rising[1];
        for (int tick = 0; tick < 1000 && !game.world.particles().isEmpty(); tick++) {
            lastY = position()[1];
            game.tick(1);
        }
        // Spawn y 64.5 + 5 = 69.5; the last drawn y sits below it with one more 0.01 step reaching
        // it, so the particle goes at the ceiling.
        assertTrue(lastY < 69.5 && lastY + 0.01 >= 69.5 - 1e-9, "last drawn at y " + lastY);
    }

    @Test
    void removedFarFromThePlayerAndNearALampHolderAndPushedAwayBetween() {
        spawn(40, 64, 0, 20); // beyond 32 blocks
        game.tick(1);
        assertEquals(0, game.world.particles().size());

        game.hold("LAMP_SWAMP_IVENT");
        spawn(3, 64, 0, 20); // within 5 blocks of the lamp
        spawn(7, 64, 0, 20); // between 5 and 10: rising straight up but for the push
        game.tick(1);
        // position() needing one quad shows the particle at 3 was removed; x past 7 shows the one
        // at 7 was moved outward.
        assertTrue(position()[0] > 7);
    }

    @Test
    void constructorLiftsTheParticleOutOfTheSolidBlockItIsIn() {
        game.solid(10, 64, -2); // beside the particle, which lies in block 10 64 -3
        spawn(10.5, 64.5, -2.5, 100);
        game.solid(20, 64, -3);
        game.solid(20, 65, -3);
        spawn(20.5, 64.5, -2.5, 100);
        for (int y = 64; y < 164; y++) {
            game.solid(0, y, 20);
        }
        spawn(0.5, 64.5, 20.5, 100);

        List<double[]> quads = game.drawn();
        assertEquals(64.5, quads.get(0)[1]);
        // Blocks 20 64 -3 and 20 65 -3 are both solid, so the particle climbs two blocks, 64.5 to
        // 66.5.
        assertEquals(66.5, quads.get(1)[1]);
        assertFalse(game.world.particles().get(2).isAlive()); // 100 tries, no free block
    }

    @Test
    void drawsTranslucentWithoutDepthWritesThenTurnsThemBackOn() {
        spawn(3, 64, 3, 100);
        assertSame(class_3999.field_17829, game.world.particles().get(0).method_18122());

        // Starts from ONE, ZERO so the check sees the draw change the blend.
        RenderSystem.blendFunc(1, 0);
        int[] whileDrawing = new int[3];
        game.world.draw((sprite, x, y, z, size, red, green, blue, alpha) -> {
            whileDrawing[0] = RenderSystem.depthWrites ? 1 : 0;
            whileDrawing[1] = RenderSystem.blendSource;
            whileDrawing[2] = RenderSystem.blendDestination;
        }, 1.0f);

        // 770 and 771 are GL's SRC_ALPHA and ONE_MINUS_SRC_ALPHA; afterwards depth writes return
        // while that blend stays.
        assertArrayEquals(new int[] {0, 770, 771}, whileDrawing);
        assertArrayEquals(new int[] {1, 770, 771},
                new int[] {RenderSystem.depthWrites ? 1 : 0, RenderSystem.blendSource, RenderSystem.blendDestination});
    }
}
