// Stand-in for Brigadier's Message, not the real library: the text of an error.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
