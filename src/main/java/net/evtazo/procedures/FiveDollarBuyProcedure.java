/*
 * Buys one FiveDollarsItem.block for 5 Money: it checks the balance in the entity's
 * player-variables capability, deducts 5 and then gives the item.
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
import net.minecraftforge.items.ItemHandlerHelper;

@EvtaZoModElements.ModElement.Tag
public class FiveDollarBuyProcedure extends EvtaZoModElements.ModElement {
	public FiveDollarBuyProcedure(EvtaZoModElements instance) {
		super(instance, 28);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null or absent "entity" ends the procedure early, with a warning only for an absent
		// key.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure FiveDollarBuy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 5) {
			{
				// Example: Money 7 passes the >= 5 check and drops to 2; Money 4 fails and no item
				// is given.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 5;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				// ItemHandlerHelper.giveItemToPlayer puts the stack in the inventory, or drops it
				// at the player when the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(FiveDollarsItem.block, 1));
			}
		}
	}
}
