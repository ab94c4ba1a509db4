// Stand-in for the game's BlockPosArgumentType (class_2262): three integer coordinates, checked to
// lie in the world (X and Z within 30 million, Y within 20 million).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;

public class class_2262 implements ArgumentType<class_2338> {
    private static final IntegerArgumentType COORDINATE = IntegerArgumentType.integer(Integer.MIN_VALUE);

    public static class_2262 method_9698() {
        return new class_2262();
    }

    public static class_2338 method_9697(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2338 pos = context.getArgument(name, class_2338.class);
        if (pos.x() < -30_000_000 || pos.x() >= 30_000_000 || pos.z() < -30_000_000 || pos.z() >= 30_000_000
                || pos.y() < -20_000_000 || pos.y() >= 20_000_000) {
            throw new CommandSyntaxException("Out of the world: " + pos.x() + " " + pos.y() + " " + pos.z());
        }
        return pos;
    }

    @Override
    public class_2338 parse(Deque<String> words) throws CommandSyntaxException {
        // Only three plain integers are read in this stub; the game's argument also accepts
        // relative ~ and local ^ coordinates.
        return new class_2338(COORDINATE.parse(words), COORDINATE.parse(words), COORDINATE.parse(words));
    }
}
