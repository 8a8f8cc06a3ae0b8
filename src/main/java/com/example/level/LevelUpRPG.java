/*
 * Sets up a NeoForge mod: it registers a sample block, block item, food item and creative tab,
 * wires lifecycle listeners, and registers the /stats and /level chat commands. Everything is
 * declared as static deferred registrations and handed to the mod event bus in the constructor, so
 * the game creates the real objects later, during registry loading. The command callbacks read and
 * change per-player attributes through PlayerStats and build stat rows through StatsUI. Most game
 * logic lives in those classes; this class only parses commands, checks permissions and formats
 * chat output.
 */
package com.example.level;

import com.mojang.logging.LogUtils;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * NeoForge finds this class through the annotation and calls the constructor once at load time,
 * passing the mod bus and container that the constructor wires up.
 */
@Mod(LevelUpRPG.MODID)
public class LevelUpRPG {
    /**
     * Namespace for every registry entry below, so ids resolve as leveluprpg:example_block and so
     * on; it is also the key used to look up this mod's container for the version shown by /level
     * about.
     */
    public static final String MODID = "leveluprpg";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred registers only collect suppliers; the block, item and tab objects are built when
     * the mod bus fires the registry event, which needs the register(modEventBus) calls in the
     * constructor.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Uses default block properties apart from a stone map colour; its id must stay equal to the
     * block item id on the next line so the item places this block.
     */
    public static final DeferredBlock<Block> EXAMPLE_BLOCK = BLOCKS.registerSimpleBlock("example_block", BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    /**
     * Holds a reference to EXAMPLE_BLOCK, which is why the block register is attached to the bus
     * before the item register in the constructor.
     */
    public static final DeferredItem<BlockItem> EXAMPLE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("example_block", EXAMPLE_BLOCK);
    /**
     * Edible even when the hunger bar is full, restoring 1 nutrition with a saturation modifier of
     * 2.
     */
    public static final DeferredItem<Item> EXAMPLE_ITEM = ITEMS.registerSimpleItem("example_item", new Item.Properties().food(new FoodProperties.Builder().alwaysEdible().nutrition(1).saturationModifier(2f).build()));

    /**
     * The field is never read, but the register call in its initializer is what adds the tab, so
     * it must stay.
     */
    @SuppressWarnings("unused")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.leveluprpg"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> EXAMPLE_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> output.accept(EXAMPLE_ITEM.get()))
            .build());

    /**
     * Each deferred register must be attached to the mod bus here, before the registry events
     * fire; registering later would leave every DeferredBlock or DeferredItem without a value, so
     * any get() call would fail.
     */
    public LevelUpRPG(IEventBus modEventBus, ModContainer modContainer) {
        // Common setup and creative-tab events are mod-bus events, so they are added through
        // addListener on modEventBus instead of the game bus.
        modEventBus.addListener(this::commonSetup);
        // XpEvents is registered as an instance on the game bus, so its @SubscribeEvent methods
        // must be non-static for the bus to find them.
        NeoForge.EVENT_BUS.register(new XpEvents());
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // Registering this instance on the game bus is what makes onServerStarting and
        // onRegisterCommands run; without it neither command would exist.
        NeoForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
        // Config.SPEC is bound as a COMMON config, and the values read in commonSetup come from
        // it.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs once during mod loading and only logs; it changes no game state, so the config values
     * it reads have no other effect here.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        // The dirt registry key is logged only when that config flag is on.
        if (Config.LOG_DIRT_BLOCK.getAsBoolean())
            LOGGER.info("DIRT BLOCK >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));
        // The intro text and the integer are joined with no separator, so any spacing must come
        // from the configured string.
        LOGGER.info("{}{}", Config.MAGIC_NUMBER_INTRODUCTION.get(), Config.MAGIC_NUMBER.getAsInt());
        // Logs each configured string on its own line; an empty list logs nothing.
        Config.ITEM_STRINGS.get().forEach((String item) -> LOGGER.info("ITEM >> {}", item));
    }

    /**
     * Called once for each creative tab while its contents are built; the key check adds the block
     * item to the building blocks tab only.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) event.accept(EXAMPLE_BLOCK_ITEM);
    }

    /**
     * Game-bus event handled only to log; nothing is set up here.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Fires each time the command dispatcher is rebuilt, so both literals are registered again on
     * every rebuild. This is also why registration must not depend on any state kept between
     * calls.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {

        // ── /stats ────────────────────────────────────────────────────
        event.getDispatcher().register(
                Commands.literal("stats")
                        .executes(ctx -> {
                            // Throws a command exception when the source is not a player, such as
                            // the server console, so /stats and the other player-only branches
                            // fail with an error for non-players.
                            ServerPlayer p = ctx.getSource().getPlayerOrException();
                            // Current attribute values, read once so that each row and its
                            // affordability check use the same snapshot.
                            int str=PlayerStats.getStr(p), def=PlayerStats.getDef(p),
                                    agi=PlayerStats.getAgi(p), vit=PlayerStats.getVit(p);
                            int available=PlayerStats.getAvailableXP(p), power=PlayerStats.getPowerLevel(p);
                            // getNextCost takes the full attribute name, while the buy commands
                            // use the short literals str, def, agi and vit; the two name sets must
                            // stay matched by hand.
                            int costStr=PlayerStats.getNextCost(p,"strength");
                            int costDef=PlayerStats.getNextCost(p,"defense");
                            int costAgi=PlayerStats.getNextCost(p,"agility");
                            int costVit=PlayerStats.getNextCost(p,"vitality");
                            // §8 sets dark gray and §m strikethrough, so a run of spaces draws a
                            // horizontal rule; the same string frames every panel in this class.
                            p.sendSystemMessage(Component.literal("§8§m                                        "));
                            p.sendSystemMessage(Component.literal("  §6⚔ STATS §8- §7"+p.getName().getString()));
                            p.sendSystemMessage(Component.literal("§8§m                                        "));
                            p.sendSystemMessage(Component.literal("  §7Power Level  §8» §e§l"+power));
                            p.sendSystemMessage(Component.literal("  §7XP disponibili    §8» §b"+available+" §8/ §7"+p.experienceLevel));
                            p.sendSystemMessage(Component.literal("§8"));
                            // The last argument tells StatsUI whether the player can afford the
                            // next point. For example, with 5 available and a strength cost of 7,
                            // it passes false. The suggested command text must match the buy
                            // literals registered below.
                            p.sendSystemMessage(StatsUI.statLine("§c⚔ STR",str,costStr,"/level buy str",available>=costStr));
                            p.sendSystemMessage(StatsUI.statLine("§a🛡 DEF",def,costDef,"/level buy def",available>=costDef));
                            p.sendSystemMessage(StatsUI.statLine("§e⚡ AGI",agi,costAgi,"/level buy agi",available>=costAgi));
                            p.sendSystemMessage(StatsUI.statLine("§4❤ VIT",vit,costVit,"/level buy vit",available>=costVit));
                            p.sendSystemMessage(Component.literal("§8§m                                        "));
                            // Brigadier treats the returned int as the command result; each branch
                            // here returns 1 on success.
                            return 1;
                        })
        );

        // ── /level ────────────────────────────────────────────────────
        event.getDispatcher().register(
                Commands.literal("level")

                        // ── /level add <giocatore> str/def/agi/vit <quantità> ──────────────────
                        .then(Commands.literal("add")
                                .requires(src -> src.hasPermission(2))
                                .then(Commands.argument("target", EntityArgument.player())
                                        .then(Commands.literal("str")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            // Resolves the target selector to exactly one online
                                                            // player; a selector that matches nobody or several
                                                            // players throws a command error before any stat
                                                            // changes.
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            // integer(1) sets the parser minimum, so amounts
                                                            // below 1 are rejected before this line runs. That
                                                            // means the force methods never receive zero or a
                                                            // negative value from this command.
                                                            PlayerStats.forceAddStr(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            // The message supplier reads the amount from the
                                                            // context again instead of reusing a local. The true
                                                            // flag also broadcasts the feedback to other
                                                            // operators.
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a+"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" STR a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("def")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            // Same pattern as the strength branch, routed to the
                                                            // defense methods; each attribute branch repeats the
                                                            // whole target/amount chain because Brigadier nodes
                                                            // are not shared between literals here.
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceAddDef(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a+"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" DEF a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("agi")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceAddAgi(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a+"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" AGI a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("vit")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceAddVit(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a+"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" VIT a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))))

                        // ── /level remove <giocatore> str/def/agi/vit <quantità> ───────────────
                        .then(Commands.literal("remove")
                                .requires(src -> src.hasPermission(2))
                                .then(Commands.argument("target", EntityArgument.player())
                                        .then(Commands.literal("str")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            // Any lower bound on the resulting value is left to
                                                            // PlayerStats; this callback passes the parsed
                                                            // amount unchanged and always reports success.
                                                            PlayerStats.forceRemoveStr(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            // The message starts with §c (red) and a minus sign,
                                                            // while add uses §a and a plus sign; only colour and
                                                            // sign tell the two apart in chat.
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§c-"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" STR a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("def")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceRemoveDef(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§c-"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" DEF a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("agi")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceRemoveAgi(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§c-"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" AGI a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("vit")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            // Vitality removal mirrors the other three branches;
                                                            // adding a fifth attribute means another literal
                                                            // here and in add, set, buy, /stats and the help
                                                            // text.
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceRemoveVit(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§c-"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" VIT a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))))

                        // ── /level set <giocatore> str/def/agi/vit <quantità> ──────────────────
                        .then(Commands.literal("set")
                                .requires(src -> src.hasPermission(2))
                                .then(Commands.argument("target", EntityArgument.player())
                                        .then(Commands.literal("str")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            // Delegates to a separate force setter instead of
                                                            // computing a difference, so the value written is
                                                            // the typed amount whatever the current value is.
                                                            PlayerStats.forceSetStr(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            // The text reports the requested amount and does not
                                                            // read the stat back, so it shows what was asked for
                                                            // even if PlayerStats stores a different value.
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" STR settata a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("def")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceSetDef(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" DEF settata a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("agi")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceSetAgi(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" AGI settata a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))
                                        .then(Commands.literal("vit")
                                                .then(Commands.argument("amount", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1))
                                                        .executes(ctx -> {
                                                            ServerPlayer t = EntityArgument.getPlayer(ctx,"target");
                                                            PlayerStats.forceSetVit(t, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount"));
                                                            ctx.getSource().sendSuccess(() -> Component.literal("§a"+com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx,"amount")+" VIT settata a "+t.getName().getString()),true);
                                                            return 1;
                                                        })))))

                        // ── /level buy str/def/agi/vit ─────────────────────────
                        .then(Commands.literal("buy")
                                .then(Commands.literal("str").executes(ctx -> { ServerPlayer p=ctx.getSource().getPlayerOrException(); PlayerStats.addStr(p,1); return 1; }))
                                .then(Commands.literal("def").executes(ctx -> { ServerPlayer p=ctx.getSource().getPlayerOrException(); PlayerStats.addDef(p,1); return 1; }))
                                .then(Commands.literal("agi").executes(ctx -> { ServerPlayer p=ctx.getSource().getPlayerOrException(); PlayerStats.addAgi(p,1); return 1; }))
                                .then(Commands.literal("vit").executes(ctx -> { ServerPlayer p=ctx.getSource().getPlayerOrException(); PlayerStats.addVit(p,1); return 1; })))

                        // ── /level about ───────────────────────────────────────
                        .then(Commands.literal("about")
                                .executes(ctx -> {
                                    // Only the calling player sees this panel, since it uses
                                    // sendSystemMessage instead of broadcasting feedback.
                                    ServerPlayer p = ctx.getSource().getPlayerOrException();
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    p.sendSystemMessage(Component.literal("  §6§lLevelRPG §8- §7Sistema Stats RPG"));
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("  §7Creato da  §8» §6ModAuthor"));
                                    // Reads the version from the loaded mod metadata at call time,
                                    // so the value always matches the installed jar; if no
                                    // container is found under MODID it shows "?".
                                    String version = ModList.get().getModContainerById(MODID)
                                            .map(c -> c.getModInfo().getVersion().toString()).orElse("?");
                                    p.sendSystemMessage(Component.literal("  §7Versione   §8» §f" + version));
                                    p.sendSystemMessage(Component.literal("  §7Minecraft  §8» §f1.21.1  §8| §7NeoForge"));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("  §7§oUn sistema RPG completo con attributi,"));
                                    p.sendSystemMessage(Component.literal("  §7§ocosti scalanti e progressione personalizzata."));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    return 1;
                                }))

                        // ── /level updates ─────────────────────────────────────
                        .then(Commands.literal("updates")
                                .executes(ctx -> {
                                    // The update list is fixed text; changing it means editing
                                    // these strings, because nothing reads it from a file or the
                                    // network.
                                    ServerPlayer p = ctx.getSource().getPlayerOrException();
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    p.sendSystemMessage(Component.literal("  §6§l📋 Prossimi Update"));
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    p.sendSystemMessage(Component.literal(""));
                                    // The embedded \n characters split each entry across lines
                                    // inside a single chat component.
                                    p.sendSystemMessage(Component.literal("  §e◆ §fGUI migliorata\n(probabilmente verrà aggiunto nella versione 1.0.5)\n"));
                                    p.sendSystemMessage(Component.literal("  §e◆ §fAggiungere la possibilità di cambiare la lingua della mod(di default sarà l'inglese)\n(probabilmente verrà aggiunto nella versione 1.0.3)\n"));
                                    p.sendSystemMessage(Component.literal("  §e◆ §fPossibilità di fare /level buy <attribute> <quantity>\n(probabilmente verrà aggiunto nella versione 1.0.3)\n"));
                                    p.sendSystemMessage(Component.literal("  §e◆ §fSistema rank\n(probabilmente verrà aggiunto tra la versione 1.0.4 e la versione 1.0.8)"));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    return 1;
                                }))

                        // ── /level help ────────────────────────────────────────
                        .then(Commands.literal("help")
                                .executes(ctx -> {
                                    // The help page is written by hand and not generated from the
                                    // dispatcher tree, so any command added, renamed or removed
                                    // above must be updated here too.
                                    ServerPlayer p=ctx.getSource().getPlayerOrException();
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    p.sendSystemMessage(Component.literal("  §6§lLevelRPG §8- §7Guida Comandi"));
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("  §e/stats §8» §7Apre le tue statistiche in chat"));
                                    p.sendSystemMessage(Component.literal("  §e/level about §8» §7Info sulla mod"));
                                    p.sendSystemMessage(Component.literal("  §e/level updates §8» §7Prossimi aggiornamenti"));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("  §e/level buy §8<§fattributo§8> §8» §7Acquista 1 punto"));
                                    p.sendSystemMessage(Component.literal("  §8  Attributi: §fstr §8| §fdef §8| §fagi §8| §fvit"));
                                    p.sendSystemMessage(Component.literal(""));
                                    // The [OP] tag corresponds to the permission level 2
                                    // requirement on add, set and remove; buy, about, updates,
                                    // help and /stats carry no such check.
                                    p.sendSystemMessage(Component.literal("  §c§l[OP] §e/level add §8<§fgiocatore§8> §8<§fattributo§8> §8<§fquantità§8>"));
                                    p.sendSystemMessage(Component.literal("  §8  Aggiunge attributi a te o ad altri giocatori"));
                                    p.sendSystemMessage(Component.literal(""));
                                    // Two blank lines are sent here, while every other section has
                                    // one, so the spacing between the add and set entries is
                                    // wider.
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("  §c§l[OP] §e/level set §8<§fgiocatore§8> §8<§fattributo§8> §8<§fquantità§8>"));
                                    p.sendSystemMessage(Component.literal("  §8  Setta attributi a te o ad altri giocatori"));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("  §c§l[OP] §e/level remove §8<§fgiocatore§8> §8<§fattributo§8> §8<§fquantità§8>"));
                                    p.sendSystemMessage(Component.literal("  §8  Rimuove attributi a te o ad altri giocatori"));
                                    p.sendSystemMessage(Component.literal(""));
                                    p.sendSystemMessage(Component.literal("§8§m                                        "));
                                    // Returns 1 like every other info page, so running the command
                                    // counts as one success whatever the chat shows.
                                    return 1;
                                }))
        );
    }
}
