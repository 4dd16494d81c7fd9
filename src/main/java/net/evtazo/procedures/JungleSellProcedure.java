/*
 * Sells one Blocks.field_196620_N item from a player's inventory for 0.2, rounds the new balance
 * to tenths and syncs it.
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

@EvtaZoModElements.ModElement.Tag
public class JungleSellProcedure extends EvtaZoModElements.ModElement {
	public JungleSellProcedure(EvtaZoModElements instance) {
		super(instance, 62);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity")) {
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure JungleSell!");
			}
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The short-circuit && means non-players are never cast, and the item must be present
		// before anything changes.
		if ((entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(Blocks.field_196620_N, 1))) {
			if (entity instanceof PlayerEntity) {
				// Built once and reused by the predicate, which compares Items by identity for
				// each slot.
				ItemStack _stktoremove = new ItemStack(Blocks.field_196620_N, 1);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(
						p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				// For example, 0.1 + 0.2 is 0.30000000000000004 as a double. Times 10 that rounds
				// to 3, and dividing by 10.0 stores 0.3.
				double _setval = Math.round(((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 0.2) * 10) / 10.0;
				// Skipped when the capability is absent.
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
