// Stand-in for the game's EntityArgument, not the real game: one player, given by name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    // The name is looked up only when the command reads it, against the players online then.
    public static ArgumentType<String> m_91466_() {
        return word -> word;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayer(context.getArgument(name, String.class));
        if (player == null) {
            throw new CommandSyntaxException(new LiteralMessage("No player was found"));
        }
        return player;
    }
}
