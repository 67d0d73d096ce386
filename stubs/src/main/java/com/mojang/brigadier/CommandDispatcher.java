// Stand-in for Brigadier's CommandDispatcher (not Brigadier's code): registers literal commands, parses a line and runs it for a source that meets the command's requirement.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.put(command.getLiteral(), command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Only a whole trimmed line equal to a literal matches; Brigadier also parses arguments.
        LiteralArgumentBuilder<S> node = roots.get(input.trim());
        if (node == null || !node.getRequirement().test(source)) throw new CommandSyntaxException("Unknown command: " + input);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
