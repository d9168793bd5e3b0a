/*
 * Defines the command "fly" with two forms: with a "player" entity argument it runs execute on
 * that player, and without one it runs executeSelf on the player behind the source. Both first
 * check source.m_6761_(2), then negate the boolean f_35936_ on the object returned by m_150110_(),
 * call m_6885_ on the player, and send a feedback message. If the check fails, both throw
 * NO_PERMISSION. Nothing is stored here, so running it twice on the same player puts the field
 * back to where it started.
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
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class fly {

    /**
     * The lambda ignores its argument, so the text given to create is never shown and users always
     * see this fixed message.
     */
    private static final DynamicCommandExceptionType NO_PERMISSION = new DynamicCommandExceptionType(cause -> new LiteralMessage("You have no permission to use this command."));

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The argument node and the bare literal each carry their own executes, so "fly" alone
        // reaches executeSelf and "fly <player>" reaches execute.
        dispatcher.register(Commands.m_82127_("fly")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(fly::execute))
                .executes(fly::executeSelf)
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        // The check runs before the argument is resolved, so a source that fails it gets
        // NO_PERMISSION even when the player argument is invalid.
        if (source.m_6761_(2)) {
            ServerPlayer player = EntityArgument.m_91474_(context, "player");
            // Reads and inverts the current value in one assignment: true becomes false and false
            // becomes true.
            player.m_150110_().f_35936_ = !player.m_150110_().f_35936_;
            player.m_6885_();
            source.m_288197_(() -> Component.m_237113_("Flight toggled for: " + player.m_7755_().getString()), true);
            // A result of 1 is the success count returned to the dispatcher.
            return 1;
        }
        throw NO_PERMISSION.create("You have no permission to use this command.");
    }

    private static int executeSelf(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        if (source.m_6761_(2)) {
            // The target comes from the source, not an argument, so this form only ever affects
            // whoever ran the command.
            ServerPlayer player = source.m_81375_();
            player.m_150110_().f_35936_ = !player.m_150110_().f_35936_;
            player.m_6885_();
            source.m_288197_(() -> Component.m_237113_("Your flight mode has been toggled"), true);
            return 1;
        }
        throw NO_PERMISSION.create("You have no permission to use this command.");
    }
}
