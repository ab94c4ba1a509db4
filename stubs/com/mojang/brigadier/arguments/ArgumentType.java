// Stand-in for Brigadier's ArgumentType (the host's command library): parses one argument from the
// command's remaining words.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Deque;

public interface ArgumentType<T> {
    T parse(Deque<String> words) throws CommandSyntaxException;
}
