// Stand-in for the game's CommandSourceStack, not the real game: who runs a command, a player or the
// server console, with its permission level and the server's online players.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.Map;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int level;
    private final Map<String, ServerPlayer> online;

    // player is null for the server console.
    public CommandSourceStack(ServerPlayer player, int level, Map<String, ServerPlayer> online) {
        this.player = player;
        this.level = level;
        this.online = online;
    }

    public boolean m_6761_(int level) {
        return this.level >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException(new LiteralMessage("A player is required to run this command here"));
        }
        return player;
    }

    // Feedback goes to the source, printed here as [NAME] text.
    public void m_288197_(Supplier<Component> feedback, boolean broadcast) {
        String name = player == null ? "Server" : player.m_7755_().getString();
        System.out.println("[" + name + "] " + feedback.get().getString());
    }

    // The online player of that name, or null.
    public ServerPlayer getPlayer(String name) {
        return online.get(name);
    }
}
