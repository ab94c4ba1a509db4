// Stand-in for Brigadier's LiteralArgumentBuilder (the host's command library): a fixed word.
package com.mojang.brigadier.builder;

import java.util.Deque;
import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    /**
     * Private in this stub; Brigadier's is protected, so subclasses may call it.
     */
    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    protected boolean accept(Deque<String> words, Map<String, Object> arguments) {
        if (!literal.equals(words.peek())) {
            return false;
        }
        words.poll();
        return true;
    }
}
