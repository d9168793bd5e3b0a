/*
 * Forge entry point for the mod: the constructor puts this instance on the Forge event bus so both
 * subscriber methods below receive events. When commands are being registered, it passes the same
 * event to each of the five command classes, and each one adds its own top-level command to the
 * shared dispatcher.
 */
package github.officialR3ido101.gmswitcher;

import com.mojang.logging.LogUtils;

import github.officialR3ido101.gmswitcher.commands.fly;
import github.officialR3ido101.gmswitcher.commands.gma;
import github.officialR3ido101.gmswitcher.commands.gmc;
import github.officialR3ido101.gmswitcher.commands.gms;
import github.officialR3ido101.gmswitcher.commands.gmsp;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Gmswitcher.MODID)
public class Gmswitcher {
    public static final String MODID = "gmswitcher";
    private static final Logger LOGGER = LogUtils.getLogger();

    public Gmswitcher() {
        // Both handlers are instance methods, so without registering this object neither would
        // ever be called.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Hello from server starting!");
    }
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event){
        // All five calls add to one dispatcher; their order does not matter because each registers
        // a different command name.
        fly.register(event);
        gma.register(event);
        gmc.register(event);
        gms.register(event);
        gmsp.register(event);
    }
}
