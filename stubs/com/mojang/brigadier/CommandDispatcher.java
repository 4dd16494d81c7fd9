// Stand-in for Brigadier, the command library of Minecraft 1.16.5: only what the mod calls.
// A command is one literal word and takes no arguments.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command.getCommand());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+", 2);
		Command<S> command = commands.get(words[0]);
		if (command == null)
			throw new CommandSyntaxException("Unknown command: " + words[0]);
		if (words.length > 1)
			throw new CommandSyntaxException("Incorrect argument for command: " + words[1]);
		return command.run(new CommandContext<>(source));
	}
}
