/*
 * Hooks command registration on the Forge bus. When the command runs, it passes the runner's
 * current block coordinates to ShopmenuGUIGui.open, and those coordinates then travel in every
 * button message that menu sends.
 */
package net.evtazo.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.evtazo.EvtaZoModElements;
import net.evtazo.gui.ShopmenuGUIGui;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * /shop opens the shop menu for the player who runs it.
 */
@EvtaZoModElements.ModElement.Tag
public class ShopCommand extends EvtaZoModElements.ModElement {
	public ShopCommand(EvtaZoModElements instance) {
		// Sort id 70 puts this element after every screen element in init order.
		super(instance, 70);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.func_197057_a("shop").executes(this::execute));
	}

	private int execute(CommandContext<CommandSource> ctx) throws CommandSyntaxException {
		ServerPlayerEntity entity = ctx.getSource().func_197035_h();
		BlockPos pos = entity.func_233580_cy_();
		ShopmenuGUIGui.open(entity, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		// Returns 1 as the command's success count.
		return 1;
	}
}
