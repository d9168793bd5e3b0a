// Stand-in for Brigadier's LiteralMessage, not the real library: a Message holding a string.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String text;

    public LiteralMessage(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
