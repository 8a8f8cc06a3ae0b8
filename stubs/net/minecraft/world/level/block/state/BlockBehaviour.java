// Stand-in for the game's BlockBehaviour; looks matter only to a renderer, which this host has not got.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        public Properties mapColor(MapColor mapColor) {
            return this;
        }
    }
}
