// Stand-in for Brigadier's LiteralArgumentBuilder, not the real library: a node that matches one word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    String name() {
        return literal;
    }

    @Override
    boolean parse(String word, Map<String, Object> arguments) {
        return word.equals(literal);
    }
}
