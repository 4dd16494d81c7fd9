/*
 * Exchanges one FiveDollarsItem.block from a player's inventory for 5 Money in the
 * player-variables capability, the counterpart of FiveDollarBuyProcedure.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.evtazo.item.FiveDollarsItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

@EvtaZoModElements.ModElement.Tag
public class FiveDollarSellProcedure extends EvtaZoModElements.ModElement {
	public FiveDollarSellProcedure(EvtaZoModElements instance) {
		super(instance, 34);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Without an "entity" value nothing is removed or credited; the warning appears only when
		// the key is missing.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure FiveDollarSell!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The ternary yields false for any non-player entity, so only a PlayerEntity can be paid.
		if (((entity instanceof PlayerEntity)
				? ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FiveDollarsItem.block, 1))
				: false)) {
			// One matching item is removed first, matched by func_77973_b equality, and the credit
			// follows.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71071_by
						.func_234564_a_(
								p -> new ItemStack(FiveDollarsItem.block, 1).func_77973_b() == p.func_77973_b(),
								1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			{
				// Example: Money 0 becomes 5 and is synced to the entity right after being set.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 5;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
