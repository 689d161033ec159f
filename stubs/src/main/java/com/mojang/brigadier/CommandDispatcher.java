// Stand-in for Brigadier's CommandDispatcher: a command tree that matches input word by word and runs the command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptionProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Returns whatever the root holds under the name after adding, not necessarily the built
        // node; Brigadier returns the built node itself.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(new StringReader(input), source);
    }

    public int execute(StringReader input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) {
            throw parse.getException();
        }
        return parse.getContext().getCommand().run(parse.getContext());
    }

    public ParseResults<S> parse(StringReader command, S source) {
        Search search = new Search(command.getString(), source);
        if (!search.walk(root, command.getCursor())) {
            return new ParseResults<>(null, search.failure(command.getCursor()));
        }
        Command<S> run = search.nodes.get(search.nodes.size() - 1).getCommand();
        return new ParseResults<>(new CommandContext<>(source, search.input, search.arguments, run, search.nodes), null);
    }

    // One depth-first search over the tree, remembering what went wrong at the deepest position reached.
    private final class Search {
        final String input;
        final S source;
        final List<CommandNode<S>> nodes = new ArrayList<>();
        final Map<String, Object> arguments = new LinkedHashMap<>();
        final List<CommandSyntaxException> errors = new ArrayList<>();
        int deepest = -1;
        boolean rootMatched;
        boolean incomplete;

        Search(String input, S source) {
            this.input = input;
            this.source = source;
        }

        // Tries node's children at pos in registration order; true once a path uses all input and ends on a command.
        boolean walk(CommandNode<S> node, int pos) {
            if (pos > deepest) {
                deepest = pos;
                errors.clear();
            }
            // Every usable child is tried, literal and argument alike, and the first full match
            // wins. Brigadier tries only the matching literal when one exists and ranks all
            // parses.
            for (CommandNode<S> child : node.getChildren()) {
                // A node the source may not use is passed over as if it were not there.
                if (!child.canUse(source)) {
                    continue;
                }
                StringReader reader = at(pos);
                Object value = null;
                if (child instanceof LiteralCommandNode<S> literal) {
                    if (!reader.getRemaining().startsWith(literal.getLiteral())) {
                        continue;
                    }
                    reader.setCursor(pos + literal.getLiteral().length());
                } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                    try {
                        value = argument.getType().parse(reader);
                    } catch (CommandSyntaxException e) {
                        fail(pos, e);
                        continue;
                    }
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    if (value != null) {
                        fail(pos, CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader));
                    }
                    continue;
                }
                rootMatched |= node == root;
                nodes.add(child);
                if (value != null) {
                    arguments.put(child.getName(), value);
                }
                if (!reader.canRead()) {
                    if (child.getCommand() != null) {
                        return true;
                    }
                    incomplete = true;
                } else if (walk(child, reader.getCursor() + 1)) {
                    return true;
                }
                nodes.remove(nodes.size() - 1);
                arguments.remove(child.getName());
            }
            return false;
        }

        void fail(int pos, CommandSyntaxException e) {
            if (pos == deepest) {
                errors.add(e);
            }
        }

        CommandSyntaxException failure(int start) {
            BuiltInExceptionProvider exceptions = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
            if (incomplete) {
                return exceptions.dispatcherUnknownCommand().createWithContext(at(input.length()));
            }
            if (errors.size() == 1) {
                return errors.get(0);
            }
            return rootMatched ? exceptions.dispatcherUnknownArgument().createWithContext(at(deepest))
                : exceptions.dispatcherUnknownCommand().createWithContext(at(start));
        }

        StringReader at(int cursor) {
            StringReader reader = new StringReader(input);
            reader.setCursor(cursor);
            return reader;
        }
    }
}
