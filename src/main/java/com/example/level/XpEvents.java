package com.example.level;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

/** Game-bus handlers: each experience level a player gains adds one point to the spendable pool. */
public class XpEvents {
    @SubscribeEvent
    public void onLevelChange(PlayerXpEvent.LevelChange event) {
        // Levels lost, as when enchanting, leave the pool alone.
        if (event.getLevels() > 0 && event.getEntity() instanceof ServerPlayer player)
            PlayerStats.addAvailableXP(player, event.getLevels());
    }
}
