// Stand-in for Brigadier's CommandDispatcher, not the real library: holds the command tree and runs
// typed input through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    // The unnamed root; each registered literal is one of its children.
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return root.run(List.of(input.trim().split(" +")), source, new HashMap<>());
    }
}
