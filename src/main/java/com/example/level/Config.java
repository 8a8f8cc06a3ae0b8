/*
 * Builds one ModConfigSpec from four settings (a flag, a non-negative int, a string and a list of
 * strings), and other code reads each one through its static handle once the game has loaded the
 * file.
 */
package com.example.level;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The COMMON config registered in the constructor and read by commonSetup, from
 * config/leveluprpg-common.toml.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether common setup logs the dirt block")
            .define("logDirtBlock", true);

    public static final ModConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("The number that common setup logs after its introduction")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    public static final ModConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("The text logged just before the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    public static final ModConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("Item ids that common setup logs, one line each")
            .defineList("items", List.of("minecraft:iron_ingot"), item -> item instanceof String);

    /**
     * This must stay after the defines, because static fields initialise in textual order and
     * build() only takes in the values defined before it.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
