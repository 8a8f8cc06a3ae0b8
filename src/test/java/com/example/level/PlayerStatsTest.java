/*
 * Drives /level and /stats through the test server and checks the panel lines Alex sees, covering
 * operator add, remove and set, purchases, and how gained and lost levels fill the pool.
 */
package com.example.level;

import static com.example.level.Server.assertShows;

import org.junit.jupiter.api.Test;

class PlayerStatsTest {
    /**
     * Prefix of the pool line; the pool follows it, and the number after the slash follows Alex's
     * experience level, so gaining 3 levels and losing 1 shows 3 / 2.
     */
    private static final String POOL = "[Alex]   §7XP disponibili    §8» §b";

    @Test
    void statsShowsPowerPoolCostsAndButtons() throws Exception {
        // Alex's STR of 3 costs 4, which a pool of 2 cannot pay, so its [+] is grey with no click,
        // while DEF at 0 costs 1 and gets a click that runs /level buy def.
        assertShows(Server.run("op:Steve Alex", "Steve /level add Alex str 3", "server /xp add Alex 2 levels", "Alex /stats"),
                "[Alex]   §7Power Level  §8» §e§l3\n", POOL + "2 §8/ §72\n",
                "[Alex]   §c⚔ STR §8» §f3  §7Costo: §b4 XP  §8[+]\n",
                "[Alex]   §a🛡 DEF §8» §f0  §7Costo: §b1 XP  §a§l[+] ClickEvent[action=RUN_COMMAND, value=/level buy def]\n");
    }

    @Test
    void addRaisesAnotherPlayersStatForFree() throws Exception {
        assertShows(Server.run("op:Steve Alex", "Steve /level add Alex agi 5", "Alex /stats"),
                "[Steve] §a+5 AGI a Alex\n", "[Alex]   §e⚡ AGI §8» §f5  §7Costo: §b6 XP", POOL + "0 §8/ §70\n");
    }

    @Test
    void removeLowersAStatButNotBelowZero() throws Exception {
        assertShows(Server.run("op:Steve Alex", "Steve /level add Alex def 5", "Steve /level remove Alex def 2",
                        "Steve /level remove Alex vit 4", "Alex /stats"),
                "[Alex]   §a🛡 DEF §8» §f3 ", "[Alex]   §4❤ VIT §8» §f0 ");
    }

    @Test
    void setReplacesAStat() throws Exception {
        assertShows(Server.run("op:Steve Alex", "Steve /level add Alex vit 2", "Steve /level set Alex vit 7", "Alex /stats"),
                "[Steve] §a7 VIT settata a Alex\n", "[Alex]   §4❤ VIT §8» §f7 ");
    }

    @Test
    void buySpendsTheNextCostOrRefusesWhenThePoolIsShort() throws Exception {
        // With a pool of 3, the first buy costs 1 and the second costs 2, leaving 0, so the third,
        // costing 3, is refused with 3 missing and STR ends at 2.
        assertShows(Server.run("Alex", "server /xp add Alex 3 levels", "Alex /level buy str", "Alex /level buy str",
                        "Alex /level buy str", "Alex /stats"),
                "[Alex] §aAcquistato §f+1 STR §aper §b2 XP\n", "mancano §e3", "[Alex]   §c⚔ STR §8» §f2 ", POOL + "0 §8/ §73\n");
    }

    @Test
    void gainedLevelsFillThePoolAndLostOnesLeaveIt() throws Exception {
        assertShows(Server.run("Alex", "server /xp add Alex 3 levels", "server /xp add Alex -1 levels", "Alex /stats"),
                POOL + "3 §8/ §72\n");
    }
}
