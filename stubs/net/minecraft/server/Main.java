// Stand-in for the game server and NeoForge's loader: loads the mod, then runs typed commands as online players.
package net.minecraft.server;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

public class Main {
    public static void main(String[] args) throws Exception {
        run(Path.of(""), args, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public static void run(Path gameDir, String[] players, BufferedReader input) throws Exception {
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        URL modsToml = Main.class.getResource("/META-INF/neoforge.mods.toml");
        Config mod = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        ModContainer container = new ModContainer(modId, () -> new DefaultArtifactVersion(mod.get("version")));
        ModList.get().add(container);

        IEventBus modBus = BusBuilder.builder().build();
        findModClass(modsToml, modId).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        // Only these three registries get a RegisterEvent here, where NeoForge's loader posts one
        // for every registry.
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        // A missing config file is read as an empty config, so every value keeps its default,
        // where NeoForge's loader writes out a file holding the defaults.
        container.getConfigs().forEach((type, spec) -> spec.acceptConfig(new TomlParser().parse(
                gameDir.resolve("config/" + modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"), FileNotFoundAction.READ_NOTHING)));
        modBus.post(new FMLCommonSetupEvent());
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            List<String> items = new ArrayList<>();
            CreativeModeTab.Output output = item -> items.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            tab.getValue().buildContents(new CreativeModeTab.ItemDisplayParameters(), output);
            modBus.post(new BuildCreativeModeTabContentsEvent(tab.getKey(), output));
            System.out.println("Tab " + tab.getKey().location() + " " + tab.getValue().getDisplayName().getString() + ": " + items);
        }

        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        dispatcher.register(Commands.literal("xp").requires(source -> source.hasPermission(2))
                .then(Commands.literal("add").then(Commands.argument("targets", EntityArgument.player())
                        .then(Commands.argument("amount", IntegerArgumentType.integer()).then(Commands.literal("levels").executes(context -> {
                            // Takes a single player, where the game's xp command accepts a
                            // selector that can match many players.
                            ServerPlayer target = EntityArgument.getPlayer(context, "targets");
                            int amount = IntegerArgumentType.getInteger(context, "amount");
                            target.giveExperienceLevels(amount);
                            context.getSource().sendSuccess(() -> Component.literal("Gave " + amount + " experience levels to " + target.getName().getString()), true);
                            return 1;
                        }))))));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());

        Map<String, ServerPlayer> online = new HashMap<>();
        for (String player : players) {
            String name = player.replaceFirst("^op:", "");
            online.put(name, new ServerPlayer(name));
        }
        for (String line; (line = input.readLine()) != null; ) {
            String[] typed = line.trim().split(" +/?", 2);
            ServerPlayer player = online.get(typed[0]);
            if (typed.length < 2 || player == null && !typed[0].equals("server")) continue;
            CommandSourceStack source = new CommandSourceStack(player, player == null || List.of(players).contains("op:" + typed[0]) ? 4 : 0, online::get);
            try {
                dispatcher.execute(typed[1], source);
            } catch (CommandSyntaxException e) {
                source.sendSystemMessage(Component.literal("§c" + e.getMessage()));
            }
        }
    }

    private static Class<?> findModClass(URL modsToml, String modId) throws Exception {
        Path classes = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, Main.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) return Class.forName(name);
            }
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }
}
