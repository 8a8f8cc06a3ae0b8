// Stand-in for the game's BuiltInRegistries, with the vanilla entries that the mod looks up.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final MappedRegistry<Block> BLOCK = new MappedRegistry<>();
    public static final MappedRegistry<Item> ITEM = new MappedRegistry<>();
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>();

    static {
        // Only dirt and the building blocks tab are present here, unlike the game, whose
        // registries hold every vanilla entry.
        BLOCK.register(ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("dirt")), Blocks.DIRT);
        CREATIVE_MODE_TAB.register(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTab.builder().title(Component.translatable("itemGroup.buildingBlocks")).build());
    }
}
