// Stand-in for the game's ServerPlayer: an online player whose chat is printed as "[Name] text".
package net.minecraft.server.level;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

public class ServerPlayer extends Player {
    public int experienceLevel;
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();

    public ServerPlayer(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Prints to standard output, where the game sends the message to the player's client.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("[" + name + "] " + message);
    }

    public void giveExperienceLevels(int levels) {
        PlayerXpEvent.LevelChange event = NeoForge.EVENT_BUS.post(new PlayerXpEvent.LevelChange(this, levels));
        experienceLevel = Math.max(0, experienceLevel + event.getLevels());
    }
}
