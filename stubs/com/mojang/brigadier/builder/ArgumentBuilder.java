// Stand-in for Brigadier's ArgumentBuilder, not the real library. Here the builders are also the
// nodes of the command tree, so the dispatcher walks them directly.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    abstract String name();

    // Reads one word into the arguments; false when this node does not match it.
    abstract boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) {
        for (ArgumentBuilder<S, ?> old : children) {
            // A node of the same name is merged into, so registering a literal twice extends it.
            if (old.name().equals(child.name())) {
                child.children.forEach(old::then);
                if (child.command != null) {
                    old.command = child.command;
                }
                return (T) this;
            }
        }
        children.add(child);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    // Runs the command of the node where the words end, below this one.
    public int run(List<String> words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (words.isEmpty()) {
            if (command == null) {
                throw new CommandSyntaxException(new LiteralMessage("Incomplete command"));
            }
            return command.run(new CommandContext<>(source, arguments));
        }
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.parse(words.get(0), arguments)) {
                return child.run(words.subList(1, words.size()), source, arguments);
            }
        }
        // Only the unnamed root holds the commands themselves.
        String what = name().isEmpty() ? "Unknown command: " : "Incorrect argument: ";
        throw new CommandSyntaxException(new LiteralMessage(what + words.get(0)));
    }
}
