// Stand-in for Brigadier's CommandDispatcher: registers commands and parses a typed line.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    /** Runs a line such as "resize 2"; nodes whose requirement the source fails are not seen. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = null;
            // Children are tried in registration order, and an argument child takes any word and
            // throws on a bad one; Brigadier prefers a matching literal child.
            for (ArgumentBuilder<S> child : nodes) {
                if (!child.requirement.test(source)) {
                    continue;
                }
                if (child.type != null) {
                    context.arguments.put(child.name, child.type.parse(word));
                } else if (!child.name.equals(word)) {
                    continue;
                }
                node = child;
                break;
            }
            if (node == null) {
                throw new CommandSyntaxException("Unknown command at '" + word + "'");
            }
            nodes = node.children;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input.trim());
        }
        return node.command.run(context);
    }
}
