/*
 * Trades one Items.field_151042_j from a player's inventory for 2 Money in the player-variables
 * capability; IronSellProcProcedure sells the same item for 8.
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
public class IronBuyProcProcedure extends EvtaZoModElements.ModElement {
	public IronBuyProcProcedure(EvtaZoModElements instance) {
		super(instance, 15);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure IronBuyProc!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Only a PlayerEntity can pass this test, so other entities leave Money and inventories
		// untouched.
		if (((entity instanceof PlayerEntity)
				? ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(Items.field_151042_j, 1))
				: false)) {
			// One matching item is removed, matched by comparing func_77973_b with a fresh stack
			// of the same item, before any money is added.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71071_by
						.func_234564_a_(
								p -> new ItemStack(Items.field_151042_j, 1).func_77973_b() == p.func_77973_b(),
								1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			{
				// Example: Money 3 becomes 5; buying one item through IronSellProcProcedure and
				// trading it back here nets minus 6.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 2;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
