/*
 * Takes one FiftyDollarsItem.block from a player's inventory and credits 50 Money to the
 * player-variables capability, reversing FiftyDollarBuyProcedure at the same price.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.evtazo.item.FiftyDollarsItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

@EvtaZoModElements.ModElement.Tag
public class FiftyDollarSellProcedure extends EvtaZoModElements.ModElement {
	public FiftyDollarSellProcedure(EvtaZoModElements instance) {
		super(instance, 37);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure FiftyDollarSell!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A non-player entity makes the condition false, so it is neither searched nor paid.
		if (((entity instanceof PlayerEntity)
				? ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(FiftyDollarsItem.block, 1))
				: false)) {
			// Removal runs before the credit; the predicate matches stacks by comparing
			// func_77973_b with that of a fresh FiftyDollarsItem stack, and the count passed is 1.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).field_71071_by
						.func_234564_a_(
								p -> new ItemStack(FiftyDollarsItem.block, 1).func_77973_b() == p.func_77973_b(),
								1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			{
				// Example: Money 10 becomes 60 after one item is taken; nothing caps the balance.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 50;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
