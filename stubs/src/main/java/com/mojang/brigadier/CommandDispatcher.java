// Stand-in for Mojang brigadier's command dispatcher: a tree of literals and arguments, run on space-separated input.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A second command with the same literal replaces the first, whereas brigadier merges the
        // two trees.
        roots.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] tokens = input.trim().split(" +");
        ArgumentBuilder<S, ?> node = roots.get(tokens[0]);
        if (node == null || !node.getRequirement().test(source)) {
            throw new CommandSyntaxException("Unknown command: " + tokens[0]);
        }
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < tokens.length; i++) {
            node = child(node, tokens[i], source, arguments);
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input.trim());
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String token, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(token)
                    && child.getRequirement().test(source)) {
                return child;
            }
        }
        // The first permitted argument child is used without trying the others, whereas brigadier
        // tries each one and keeps the best parse.
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child instanceof RequiredArgumentBuilder<?, ?> argument && child.getRequirement().test(source)) {
                arguments.put(argument.getName(), argument.getType().parse(token));
                return child;
            }
        }
        throw new CommandSyntaxException("Incorrect argument for command: " + token);
    }
}
