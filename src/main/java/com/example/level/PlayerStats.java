/*
 * Reads and writes integer counters in the player's persistent data, each keyed as the mod id, a
 * dot and a name, so a counter that was never set reads as 0. get and set are the only access to
 * that data, and the power level is the sum of the four stats. The force methods write stats
 * directly, while the add methods go through buy, which charges the pool before it raises the
 * stat.
 */
package com.example.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Each player's four stats and spendable XP pool, kept in its persistent data so the game saves them. */
public final class PlayerStats {
    private static final String STRENGTH = "strength", DEFENSE = "defense", AGILITY = "agility", VITALITY = "vitality";
    private static final String AVAILABLE_XP = "availableXP";

    private PlayerStats() {
    }

    private static int get(ServerPlayer p, String key) {
        return p.getPersistentData().getInt(LevelUpRPG.MODID + "." + key);
    }

    private static void set(ServerPlayer p, String key, int value) {
        p.getPersistentData().putInt(LevelUpRPG.MODID + "." + key, value);
    }

    public static int getStr(ServerPlayer p) { return get(p, STRENGTH); }
    public static int getDef(ServerPlayer p) { return get(p, DEFENSE); }
    public static int getAgi(ServerPlayer p) { return get(p, AGILITY); }
    public static int getVit(ServerPlayer p) { return get(p, VITALITY); }

    public static int getAvailableXP(ServerPlayer p) {
        return get(p, AVAILABLE_XP);
    }

    public static void addAvailableXP(ServerPlayer p, int amount) {
        set(p, AVAILABLE_XP, getAvailableXP(p) + amount);
    }

    public static int getPowerLevel(ServerPlayer p) {
        return getStr(p) + getDef(p) + getAgi(p) + getVit(p);
    }

    /**
     * stat is the bare key name, such as "strength", because get adds the mod prefix itself; the
     * next point costs the current value plus 1, so a stat at 3 costs 4.
     */
    public static int getNextCost(ServerPlayer p, String stat) {
        return get(p, stat) + 1;
    }

    // Operator changes: free, and the pool is left alone. Remove stops at 0.
    public static void forceAddStr(ServerPlayer p, int n) { set(p, STRENGTH, getStr(p) + n); }
    public static void forceAddDef(ServerPlayer p, int n) { set(p, DEFENSE, getDef(p) + n); }
    public static void forceAddAgi(ServerPlayer p, int n) { set(p, AGILITY, getAgi(p) + n); }
    public static void forceAddVit(ServerPlayer p, int n) { set(p, VITALITY, getVit(p) + n); }

    public static void forceRemoveStr(ServerPlayer p, int n) { set(p, STRENGTH, Math.max(0, getStr(p) - n)); }
    public static void forceRemoveDef(ServerPlayer p, int n) { set(p, DEFENSE, Math.max(0, getDef(p) - n)); }
    public static void forceRemoveAgi(ServerPlayer p, int n) { set(p, AGILITY, Math.max(0, getAgi(p) - n)); }
    public static void forceRemoveVit(ServerPlayer p, int n) { set(p, VITALITY, Math.max(0, getVit(p) - n)); }

    public static void forceSetStr(ServerPlayer p, int n) { set(p, STRENGTH, n); }
    public static void forceSetDef(ServerPlayer p, int n) { set(p, DEFENSE, n); }
    public static void forceSetAgi(ServerPlayer p, int n) { set(p, AGILITY, n); }
    public static void forceSetVit(ServerPlayer p, int n) { set(p, VITALITY, n); }

    // Purchases behind /level buy.
    public static void addStr(ServerPlayer p, int n) { buy(p, STRENGTH, n); }
    public static void addDef(ServerPlayer p, int n) { buy(p, DEFENSE, n); }
    public static void addAgi(ServerPlayer p, int n) { buy(p, AGILITY, n); }
    public static void addVit(ServerPlayer p, int n) { buy(p, VITALITY, n); }

    /** Buys n points of a stat, each at its next cost, from the pool; when the pool is short nothing changes. */
    private static void buy(ServerPlayer p, String stat, int n) {
        int value = get(p, stat), available = getAvailableXP(p), total = 0;
        // The loop sums value+1 through value+n, so each point costs one more than the last:
        // buying 2 points of a stat at 3 costs 4 + 5 = 9.
        for (int i = 1; i <= n; i++) total += value + i;
        // The label is the first three letters upper-cased, so strength gives STR; Locale.ROOT
        // keeps the case change independent of the server's locale.
        String label = stat.substring(0, 3).toUpperCase(java.util.Locale.ROOT);
        // The check comes before any write, so a refused purchase leaves both the pool and the
        // stat unchanged and only sends the shortfall message.
        if (available < total) {
            p.sendSystemMessage(Component.literal("§cXP insufficienti per " + label + ": servono §e" + total
                    + "§c, ne hai §e" + available + "§c (mancano §e" + (total - available) + "§c)"));
            return;
        }
        set(p, AVAILABLE_XP, available - total);
        set(p, stat, value + n);
        p.sendSystemMessage(Component.literal("§aAcquistato §f+" + n + " " + label + " §aper §b" + total + " XP"));
    }
}
