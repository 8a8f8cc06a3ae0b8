package com.example.level;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/** Chat lines of the /stats panel. */
public final class StatsUI {
    private StatsUI() {
    }

    /**
     * One stat: label, value and next cost, then a [+] that runs command when clicked. When the
     * player cannot afford the cost the [+] is grey and has no click.
     */
    public static Component statLine(String label, int value, int cost, String command, boolean affordable) {
        Component button = affordable
                ? Component.literal("§a§l[+]").withStyle(Style.EMPTY.withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command)))
                : Component.literal("§8[+]");
        return Component.literal("  " + label + " §8» §f" + value + "  §7Costo: §b" + cost + " XP  ").append(button);
    }
}
