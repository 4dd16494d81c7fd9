// Stand-in for Minecraft 1.16.5: only what the mod calls.
// Errors go to the consumer that the host gives, as the game shows them to the player in chat.
package net.minecraft.command;

import java.util.function.Consumer;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
	private final Entity entity;
	private final Consumer<ITextComponent> errors;

	public CommandSource(Entity entity, Consumer<ITextComponent> errors) {
		this.entity = entity;
		this.errors = errors;
	}

	public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
		if (entity instanceof ServerPlayerEntity)
			return (ServerPlayerEntity) entity;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public void func_197021_a(ITextComponent message) {
		errors.accept(message);
	}
}
