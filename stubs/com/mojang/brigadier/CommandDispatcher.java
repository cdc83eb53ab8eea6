// Stand-in for Brigadier.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new HashMap<>();
    public void register(LiteralArgumentBuilder<S> command) { roots.put(command.literal, command); }
    public int execute(String input, S source) {
        Map<String, LiteralArgumentBuilder<S>> nodes = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.split(" ")) {
            node = nodes.get(word);
            // Throws IllegalArgumentException where Brigadier throws CommandSyntaxException for an
            // unknown or forbidden command.
            if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException("Unknown command: " + input);
            nodes = node.children;
        }
        if (node.command == null) throw new IllegalArgumentException("Unknown command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
