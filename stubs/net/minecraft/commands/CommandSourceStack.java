// Stand-in for the game's CommandSourceStack: a player or the console (no player) running a command.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Function;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permission;
    private final Function<String, ServerPlayer> onlinePlayers;

    public CommandSourceStack(ServerPlayer player, int permission, Function<String, ServerPlayer> onlinePlayers) {
        this.player = player;
        this.permission = permission;
        this.onlinePlayers = onlinePlayers;
    }

    public boolean hasPermission(int level) {
        return permission >= level;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public ServerPlayer getPlayerByName(String name) {
        return onlinePlayers.apply(name);
    }

    /**
     * allowLogging is ignored here; in the game, when it is true, the message is also broadcast to
     * operators and logged.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        sendSystemMessage(message.get());
    }

    public void sendSystemMessage(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else System.out.println("[server] " + message);
    }
}
