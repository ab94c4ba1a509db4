/*
 * Checks how the client turns spawn-effect payloads into particles: the distance limit for bursts
 * and rings, a burst dropped near a player holding a string-tagged lamp, where ring points land
 * around solid blocks, and malformed payloads spawning nothing. Payloads reach the first listed
 * player's client through Game.packet.
 */
package ignis.gas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

import java.util.List;

import org.junit.jupiter.api.Test;

class GasClientModTest {
    private final Game game = new Game();

    /** A type-2 packet, written in the order the client reads it. */
    private static class_2540 ring(int density, double x, double y, double z, double radius) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeByte(2);
        buf.writeInt(density);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeInt(0xFFFFFF);
        buf.writeInt(100);
        buf.writeDouble(radius);
        return buf;
    }

    @Test
    void rangeLimitIsViewDistancePlus20ForABurstAndPlusTheRadiusForARing() throws Exception {
        game.client.field_1690.method_42503().setValue(2); // 32 blocks

        // Arguments are density, x, y, z, colour and duration; block 51 is centred to 51.5, just
        // inside the 52-block burst limit that 32 blocks of view give.
        game.command("spawn_effect gas 1 51 64 0 0 100"); // 51.5 blocks away: within 52
        assertEquals(1, game.world.particles().size());
        game.command("spawn_effect gas 1 52 64 0 0 100"); // 52.5: beyond
        assertEquals(1, game.world.particles().size());

        game.packet(ring(1, 36, 64, 0, 5)); // within 32 + 5
        assertEquals(2, game.world.particles().size());
        // 38 passes the 37-block ring limit though a burst there would show, so a ring's limit
        // adds its radius, not the 20-block margin.
        game.packet(ring(1, 38, 64, 0, 5)); // beyond 37, though within 52
        assertEquals(2, game.world.particles().size());
    }

    @Test
    void lampInHandNearbyDropsTheWholeBurstOnlyAsAStringTag() throws Exception {
        game.hold("LAMP_SWAMP_IVENT");
        game.command("spawn_effect gas 6 5 64 0 0 100");
        assertEquals(0, game.world.particles().size());

        // An int tag under the same key lets all 6 through, so only a string tag holding the id
        // counts.
        game.hold(7);
        game.command("spawn_effect gas 6 5 64 0 0 100");
        assertEquals(6, game.world.particles().size());
    }

    @Test
    void ringPutsPointsAtTheRadiusAndLiftsThemOutOfSolidBlocks() {
        game.solid(23, 65, 0); // under the point at 0°
        game.solid(20, 65, -2); // beside the point at 270°, which lies in block 20 65 -3

        game.packet(ring(4, 20.5, 64, 0.5, 3));

        List<double[]> quads = game.drawn();
        // Points go 0°, 90°, 180°, 270° round the centre at radius 3; free ones are drawn at y 65,
        // one above the centre's 64, and only the one in solid block 23 65 0 rises to 66.
        double[][] expected = {{23.5, 66, 0.5}, {20.5, 65, 3.5}, {17.5, 65, 0.5}, {20.5, 65, -2.5}};
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], new double[] {quads.get(i)[0], quads.get(i)[1], quads.get(i)[2]}, 1e-5);
        }
    }

    @Test
    void unknownTypeAndShortPacketSpawnNothing() {
        class_2540 unknown = new class_2540(Unpooled.buffer());
        unknown.writeByte(3);
        unknown.writeInt(6);
        class_2540 shortPacket = new class_2540(Unpooled.buffer());
        shortPacket.writeByte(1);
        shortPacket.writeInt(6);

        assertDoesNotThrow(() -> game.packet(unknown));
        assertDoesNotThrow(() -> game.packet(shortPacket));
        assertEquals(0, game.world.particles().size());
    }
}
