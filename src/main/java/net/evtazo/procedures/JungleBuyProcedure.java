/*
 * Charges 1 Money from the entity's player-variables capability and gives one
 * Blocks.field_196620_N as an item stack when the balance is at least 1.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

@EvtaZoModElements.ModElement.Tag
public class JungleBuyProcedure extends EvtaZoModElements.ModElement {
	public JungleBuyProcedure(EvtaZoModElements instance) {
		super(instance, 59);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null or missing "entity" ends the call early; only the missing-key case is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure JungleBuy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Money 0.5 fails this check, while Money 1 passes and drops to exactly 0.
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 1) {
			{
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 1;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				// The ItemStack is built from the block itself with a stack size of 1.
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(Blocks.field_196620_N, 1));
			}
		}
	}
}
