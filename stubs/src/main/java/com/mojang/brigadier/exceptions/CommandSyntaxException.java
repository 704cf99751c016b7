/** Stand-in for Brigadier's CommandSyntaxException. */
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) { this(message, null, -1); }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    /** The input, or null when the error has no position. */
    public String getInput() { return input; }
    public int getCursor() { return cursor; }

    /** The input up to the error position followed by "<--[HERE]", or null. */
    public String getContext() { return input == null ? null : input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]"; }
}
