/*
 * Removes one Items.field_151043_k from a player's inventory and adds 6 Money to the
 * player-variables capability; GoldSellProcProcedure trades the same item the other way for 18.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

@EvtaZoModElements.ModElement.Tag
public class GoldBuyProcProcedure extends EvtaZoModElements.ModElement {
	public GoldBuyProcProcedure(EvtaZoModElements instance) {
		super(instance, 14);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure GoldBuyProc!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The inventory test and the removal both need a PlayerEntity, so any other entity skips
		// the whole trade.
		if (((entity instanceof PlayerEntity)
				? ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(Items.field_151043_k, 1))
				: false)) {
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71071_by
						.func_234564_a_(
								p -> new ItemStack(Items.field_151043_k, 1).func_77973_b() == p.func_77973_b(),
								1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			{
				// Example: Money 12 becomes 18 after one item is taken, so a round trip through
				// GoldSellProcProcedure costs 12.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 6;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Assigned before syncPlayerVariables so the sync carries the new balance.
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
