// Stand-in for NeoForge's NeoForge: the game bus. Not final, so that the stand-in host starts each run on a new bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
