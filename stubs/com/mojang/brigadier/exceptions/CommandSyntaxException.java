// Stand-in for Brigadier's CommandSyntaxException (the host's command library): a refused command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
