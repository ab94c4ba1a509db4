// Stand-in for Brigadier's CommandDispatcher (the host's command library): keeps the registered
// commands by name and runs a command line, word by word, for a source.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralCommandNode<S>> commands = new HashMap<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = new LiteralCommandNode<>(command);
        commands.put(command.getLiteral(), node);
        return node;
    }

    /**
     * Runs the command that the line names; an unknown, incomplete or badly typed one, or one the
     * source may not use, is refused.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Deque<String> words = new ArrayDeque<>();
        for (String word : input.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        LiteralCommandNode<S> command = commands.get(words.poll());
        if (command == null || !command.canUse(source)) {
            throw new CommandSyntaxException("Unknown command: " + input.trim());
        }
        return command.run(words, source);
    }
}
