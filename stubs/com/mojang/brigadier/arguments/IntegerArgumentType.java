// Stand-in for Brigadier's IntegerArgumentType (the host's command library): a whole number within
// its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    /**
     * Reads one whole word from a queue, unlike Brigadier, whose parse reads from a StringReader's
     * cursor.
     */
    @Override
    public Integer parse(Deque<String> words) throws CommandSyntaxException {
        String word = words.poll();
        if (word == null) {
            throw new CommandSyntaxException("Expected an integer at the end of the command");
        }
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected an integer, found '" + word + "'");
        }
        if (value < minimum) {
            throw new CommandSyntaxException("Integer " + value + " is below the minimum " + minimum);
        }
        if (value > maximum) {
            throw new CommandSyntaxException("Integer " + value + " is above the maximum " + maximum);
        }
        return value;
    }
}
