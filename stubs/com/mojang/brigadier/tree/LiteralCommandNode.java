// Stand-in for Brigadier's LiteralCommandNode (the host's command library): a registered command,
// run from the word after its name.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;
import java.util.HashMap;

public class LiteralCommandNode<S> {
    private final LiteralArgumentBuilder<S> command;

    public LiteralCommandNode(LiteralArgumentBuilder<S> command) {
        this.command = command;
    }

    public boolean canUse(S source) {
        return command.canUse(source);
    }

    public int run(Deque<String> words, S source) throws CommandSyntaxException {
        return command.run(words, source, new HashMap<>());
    }
}
