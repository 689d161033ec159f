// Stand-in for Brigadier's StringReader: a cursor over command text with the token readers this project calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.BuiltInExceptionProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Function;

public class StringReader implements ImmutableStringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    @Override
    public String getString() { return string; }

    @Override
    public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    @Override
    public String getRemaining() { return string.substring(cursor); }

    @Override
    public boolean canRead(int length) { return cursor + length <= string.length(); }

    @Override
    public boolean canRead() { return canRead(1); }

    @Override
    public char peek() { return string.charAt(cursor); }

    public char read() { return string.charAt(cursor++); }

    public void skip() { cursor++; }

    public static boolean isAllowedNumber(char c) {
        return c >= '0' && c <= '9' || c == '.' || c == '-';
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber(Integer::parseInt, BuiltInExceptionProvider::readerExpectedInt, BuiltInExceptionProvider::readerInvalidInt);
    }

    public double readDouble() throws CommandSyntaxException {
        return readNumber(Double::parseDouble, BuiltInExceptionProvider::readerExpectedDouble, BuiltInExceptionProvider::readerInvalidDouble);
    }

    private <N> N readNumber(Function<String, N> parser, Function<BuiltInExceptionProvider, SimpleCommandExceptionType> expected,
                             Function<BuiltInExceptionProvider, DynamicCommandExceptionType> invalid) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && isAllowedNumber(peek())) {
            skip();
        }
        String number = string.substring(start, cursor);
        if (number.isEmpty()) {
            throw expected.apply(CommandSyntaxException.BUILT_IN_EXCEPTIONS).createWithContext(this);
        }
        try {
            return parser.apply(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw invalid.apply(CommandSyntaxException.BUILT_IN_EXCEPTIONS).createWithContext(this, number);
        }
    }
}
