/*
 * Sells one Blocks.field_196619_M item from a player's inventory for 0.1 Money, with the same
 * steps as the other sell procedures: inventory check, removal of one matching item, rounded
 * credit, then sync.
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
public class BirchSellProcedure extends EvtaZoModElements.ModElement {
	public BirchSellProcedure(EvtaZoModElements instance) {
		super(instance, 63);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a null entity both stop here, but the warning only covers a missing
		// key.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity")) {
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure BirchSell!");
			}
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(Blocks.field_196619_M, 1))) {
			if (entity instanceof PlayerEntity) {
				ItemStack _stktoremove = new ItemStack(Blocks.field_196619_M, 1);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(
						p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				// Rounded to tenths, the prices' step, so that sales add up exactly and a total of 1 can buy.
				double _setval = Math.round(((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 0.1) * 10) / 10.0;
				// Rounding example: ten sales from 0 by plain addition would reach
				// 0.9999999999999999 and fail the buy checks of Money >= 1.0, while rounding each
				// sum to tenths lands every step on the nearest double to a tenth and ends at 1.0.
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
