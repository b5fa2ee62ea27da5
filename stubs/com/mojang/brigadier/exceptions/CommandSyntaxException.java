// Stand-in for brigadier's CommandSyntaxException: a message, no exception types.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /** Stand-in constructor (the real one takes an exception type and a Message). */
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}
