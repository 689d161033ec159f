// Stand-in for Brigadier's BuiltInExceptions: English messages for the reader and dispatcher errors.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptions implements BuiltInExceptionProvider {
    private static final SimpleCommandExceptionType EXPECTED_INT = simple("Expected integer");
    private static final DynamicCommandExceptionType INVALID_INT = dynamic("Invalid integer '%s'");
    private static final SimpleCommandExceptionType EXPECTED_DOUBLE = simple("Expected double");
    private static final DynamicCommandExceptionType INVALID_DOUBLE = dynamic("Invalid double '%s'");
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = simple("Unknown command");
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
    private static final SimpleCommandExceptionType SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");

    private static SimpleCommandExceptionType simple(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    private static DynamicCommandExceptionType dynamic(String format) {
        return new DynamicCommandExceptionType(arg -> new LiteralMessage(String.format(format, arg)));
    }

    @Override
    public SimpleCommandExceptionType readerExpectedInt() { return EXPECTED_INT; }

    @Override
    public DynamicCommandExceptionType readerInvalidInt() { return INVALID_INT; }

    @Override
    public SimpleCommandExceptionType readerExpectedDouble() { return EXPECTED_DOUBLE; }

    @Override
    public DynamicCommandExceptionType readerInvalidDouble() { return INVALID_DOUBLE; }

    @Override
    public SimpleCommandExceptionType dispatcherUnknownCommand() { return UNKNOWN_COMMAND; }

    @Override
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return UNKNOWN_ARGUMENT; }

    @Override
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return SEPARATOR; }
}
