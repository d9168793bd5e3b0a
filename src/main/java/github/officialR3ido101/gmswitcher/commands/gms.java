/*
 * Defines the command "gms", which puts a player into SURVIVAL through m_143403_. "gms" alone runs
 * executeSelf on the source's player, and "gms <player>" runs execute on the named player. Both
 * handlers require source.m_6761_(2) to be true; when it is false they throw NO_PERMISSION before
 * touching any player. On success, feedback names the target when one was given and the handler
 * returns 1.
 */
package github.officialR3ido101.gmswitcher.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class gms {

    /**
     * The lambda discards its parameter, so the argument to create never reaches the player who
     * sees the error.
     */
    private static final DynamicCommandExceptionType NO_PERMISSION = new DynamicCommandExceptionType(cause -> new LiteralMessage("You have no permission to use this command."));

        @SubscribeEvent
        public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The nested node handles the one-argument form and the outer executes handles the bare
        // form.
        dispatcher.register(Commands.m_82127_("gms")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(gms::execute))
                .executes(gms::executeSelf)
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        // This gate comes first, so without it the target would be resolved and changed for any
        // source.
        if (source.m_6761_(2)) {
            ServerPlayer player = EntityArgument.m_91474_(context, "player");
            // A fixed value is assigned, so running the command twice leaves the player in
            // survival both times.
            player.m_143403_(GameType.SURVIVAL);
            source.m_288197_(() -> Component.m_237113_("Gamemode set to survival for: " + player.m_7755_().getString()), true);
            return 1;
        }
        // Only reached when the check above fails, because the success path returns early.
        throw NO_PERMISSION.create("You have no permission to use this command.");
    }

    private static int executeSelf(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        if (source.m_6761_(2)) {
            // Without an argument the target is the command's own source player, never a named
            // player.
            ServerPlayer player = source.m_81375_();
            player.m_143403_(GameType.SURVIVAL);
            source.m_288197_(() -> Component.m_237113_("You have set your gamemode to survival"), true);
            return 1;
        }
        throw NO_PERMISSION.create("You have no permission to use this command.");
    }
}
