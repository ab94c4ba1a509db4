// Stand-in for Brigadier's ArgumentBuilder (the host's command library): a node of a command tree,
// its children, who may use it and the command it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /** A source that fails the requirement sees no such node. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    protected abstract T getThis();

    /** Takes this node's words, storing what it parses; false when the next word is not this node. */
    protected abstract boolean accept(Deque<String> words, Map<String, Object> arguments) throws CommandSyntaxException;

    /** Runs the command that the remaining words name below this node. */
    public int run(Deque<String> words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (words.isEmpty()) {
            if (command == null) {
                throw new CommandSyntaxException("Incomplete command");
            }
            return command.run(new CommandContext<>(source, arguments));
        }
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.canUse(source) && child.accept(words, arguments)) {
                return child.run(words, source, arguments);
            }
        }
        throw new CommandSyntaxException("Unknown command word '" + words.peek() + "'");
    }
}
