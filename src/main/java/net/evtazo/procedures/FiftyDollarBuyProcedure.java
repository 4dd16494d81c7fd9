/*
 * Spends 50 Money from the entity's player-variables capability to give it one
 * FiftyDollarsItem.block, the buy side of FiftyDollarSellProcedure, which pays the same 50 back.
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
import net.minecraftforge.items.ItemHandlerHelper;

@EvtaZoModElements.ModElement.Tag
public class FiftyDollarBuyProcedure extends EvtaZoModElements.ModElement {
	public FiftyDollarBuyProcedure(EvtaZoModElements instance) {
		super(instance, 31);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Returns early when "entity" is null or absent; only an absent key is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure FiftyDollarBuy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 50) {
			{
				// Reads Money a second time and subtracts 50, so 120 becomes 70; a balance of 49.5
				// fails the check above and is left as is.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 50;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The item goes only to a PlayerEntity, while the deduction above does not depend on
			// this check.
			if (entity instanceof PlayerEntity) {
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(FiftyDollarsItem.block, 1));
			}
		}
	}
}
