// Stand-in for NeoForge's PlayerXpEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerXpEvent extends Event {
    private final Player player;

    protected PlayerXpEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    public static class LevelChange extends PlayerXpEvent {
        /**
         * Unlike NeoForge's event, this one has no setter, so listeners cannot change the amount.
         */
        private final int levels;

        public LevelChange(Player player, int levels) {
            super(player);
            this.levels = levels;
        }

        public int getLevels() {
            return levels;
        }
    }
}
