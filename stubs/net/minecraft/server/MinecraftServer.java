// Stand-in for a Forge dedicated server, not the real one: loads the mod named in META-INF/mods.toml,
// posts the Forge events, brings the named players online and runs typed commands.
// Start: mvn -q compile exec:java -Dexec.args="Alex:4 Steve" (NAME or NAME:LEVEL, level 0 when left out).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Unlike the game's server, which keeps a world and leaves mod loading to Forge, this stub
 * constructs the mod classes itself and then posts RegisterCommandsEvent before
 * ServerStartingEvent. Each input line is run with the level of the player whose name comes before
 * its colon; a line whose prefix names no joined player runs whole at the console's level 4.
 */
public class MinecraftServer {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, ServerPlayer> online = new HashMap<>();
    private final Map<String, CommandSourceStack> sources = new HashMap<>();
    private final CommandSourceStack console = new CommandSourceStack(null, 4, online);

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        server.start();
        for (String arg : args) {
            String[] player = arg.split(":");
            server.join(player[0], player.length > 1 ? Integer.parseInt(player[1]) : 0);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    public void start() throws Exception {
        ClassLoader loader = MinecraftServer.class.getClassLoader();
        for (Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml"); tomls.hasMoreElements(); ) {
            Path toml = Path.of(tomls.nextElement().toURI());
            Path root = toml.getParent().getParent();
            Set<String> modIds = new HashSet<>();
            for (Matcher modId = MOD_ID.matcher(Files.readString(toml)); modId.find(); ) {
                modIds.add(modId.group(1));
            }
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            // Forge constructs the class whose @Mod names a modId of the file, from the same class-path entry.
            for (Path file : classes) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value())) {
                    type.getDeclaredConstructor().newInstance();
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public void join(String name, int level) {
        ServerPlayer player = new ServerPlayer(name);
        online.put(name, player);
        sources.put(name, new CommandSourceStack(player, level, online));
    }

    // "NAME: COMMAND" runs as that online player, any other line as the console.
    public void run(String line) {
        int colon = line.indexOf(':');
        CommandSourceStack source = colon < 0 ? null : sources.get(line.substring(0, colon).trim());
        String command = (source == null ? line : line.substring(colon + 1)).trim();
        if (source == null) {
            source = console;
        }
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.m_288197_(() -> Component.m_237113_("error: " + e.getMessage()), false);
        }
    }
}
