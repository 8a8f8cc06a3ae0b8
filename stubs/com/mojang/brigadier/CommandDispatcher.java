// Stand-in for Brigadier's CommandDispatcher: walks the registered trees one typed word at a time.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        String read = "";
        // Splits on spaces and takes the first child, in registration order, that accepts the
        // word; Brigadier instead reads with a StringReader and prefers a matching literal over
        // arguments.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                try {
                    if (child.getRequirement().test(source) && child.parse(word, arguments)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error != null ? error : unknown(read + word);
            node = next;
            read += word + " ";
        }
        if (node.getCommand() == null) throw unknown(read.trim());
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private static CommandSyntaxException unknown(String read) {
        return new CommandSyntaxException("Unknown or incomplete command, see below for error\n" + read + "<--[HERE]");
    }
}
