/*
 * Runs the mod on the test server that Server.run drives and checks registration, common-setup
 * logging, config loading, the informational /level subcommands, translations and command error
 * reporting. A single run in @BeforeAll serves most tests, which search its captured output; tests
 * that need a config file or a second player start their own run.
 */
package com.example.level;

import static com.example.level.Server.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.food.FoodProperties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LevelUpRPGTest {
    private static String loaded;

    @BeforeAll
    static void load() throws Exception {
        // Steve is the only player, and each later line is run by the sender named in its first
        // word.
        loaded = Server.run("Steve", "Steve /level about", "Steve /level updates", "Steve /level help");
    }

    @Test
    void loadRegistersTheFoodItemAndTheTab() {
        assertEquals(new FoodProperties(1, 4f, true), LevelUpRPG.EXAMPLE_ITEM.get().getFoodProperties());
        assertSame(LevelUpRPG.EXAMPLE_ITEM.get(), LevelUpRPG.EXAMPLE_TAB.get().getIconItem().getItem());
    }

    @Test
    void creativeTabsListTheModsItems() {
        assertShows(loaded, "Tab minecraft:building_blocks itemGroup.buildingBlocks: [leveluprpg:example_block]",
                "Tab leveluprpg:example_tab itemGroup.leveluprpg: [leveluprpg:example_item]");
    }

    @Test
    void commonSetupLogsTheDefaults() {
        assertShows(loaded, "HELLO FROM COMMON SETUP", "DIRT BLOCK >> minecraft:dirt", "The magic number is... 42", "ITEM >> minecraft:iron_ingot");
    }

    @Test
    void commonSetupReadsTheConfigFile(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Overrides every setting, so logDirtBlock false should drop the dirt line and the two
        // items should replace the iron ingot default.
        Files.writeString(dir.resolve("config/leveluprpg-common.toml"), "logDirtBlock = false\nmagicNumber = 7\n"
                + "magicNumberIntroduction = \"Numero: \"\nitems = [\"minecraft:stick\", \"minecraft:apple\"]\n");
        // The temp dir becomes the game directory, so the config written above is the one loaded
        // rather than any file under target.
        String out = Server.run(dir, "Steve");
        // The trailing newlines tie each part to the end of a log line, so "Numero: 7" cannot also
        // match a longer number such as 70.
        assertShows(out, "Numero: 7\n", "ITEM >> minecraft:stick\n", "ITEM >> minecraft:apple\n");
        assertFalse(out.contains("DIRT BLOCK") || out.contains("iron_ingot"), out);
    }

    @Test
    void serverStartingLogs() {
        assertShows(loaded, "HELLO from server starting");
    }

    @Test
    void aboutShowsTheCreditsAndTheVersionFromModsToml() {
        assertShows(loaded, "[Steve]   §7Creato da  §8» §6ModAuthor", "[Steve]   §7Versione   §8» §f1.0.2");
    }

    @Test
    void updatesListsThePlannedUpdates() {
        assertShows(loaded, "[Steve]   §e◆ §fSistema rank");
    }

    @Test
    void helpShowsTheCommandGuide() {
        assertShows(loaded, "[Steve]   §6§lLevelRPG §8- §7Guida Comandi");
    }

    @Test
    void everyNameKeyIsTranslated() throws Exception {
        // The lang file is read from the classpath, and each name key must appear as a quoted JSON
        // key, for example "item.leveluprpg.example_item".
        String lang = new String(LevelUpRPG.class.getResourceAsStream("/assets/leveluprpg/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
        assertShows(lang, '"' + LevelUpRPG.EXAMPLE_TAB.get().getDisplayName().getString() + '"',
                "\"block." + LevelUpRPG.EXAMPLE_BLOCK.getId().toString().replace(':', '.') + '"',
                "\"item." + LevelUpRPG.EXAMPLE_ITEM.getId().toString().replace(':', '.') + '"');
    }

    @Test
    void failedCommandsReportTheGamesErrors() throws Exception {
        // Four failures: Alex, unlike op:Steve, fails the requirement on add, so parsing stops at
        // that word; the console has no player for /stats; 0 is below the minimum of 1; and Bob is
        // not online.
        assertShows(Server.run("op:Steve Alex", "Alex /level add Steve str 1", "server /stats",
                        "Steve /level add Alex str 0", "Steve /level add Bob str 1"),
                "[Alex] §cUnknown or incomplete command, see below for error\nlevel add<--[HERE]",
                "[server] §cA player is required to run this command here",
                "[Steve] §cInteger must not be less than 1, found 0",
                "[Steve] §cNo player was found");
    }
}
