// Stand-in for Brigadier's ParseResults: either a context ready to run or the error to report.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final CommandSyntaxException exception;

    public ParseResults(CommandContext<S> context, CommandSyntaxException exception) {
        this.context = context;
        this.exception = exception;
    }

    // Null when parsing failed.
    public CommandContext<S> getContext() { return context; }

    // Null when parsing succeeded.
    public CommandSyntaxException getException() { return exception; }
}
