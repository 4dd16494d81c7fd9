/*
 * Charges the entity 30 Money from its player-variables capability and gives it one
 * Items.field_151166_bC when the balance is at least 30; otherwise nothing changes.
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
import net.minecraftforge.items.ItemHandlerHelper;

@EvtaZoModElements.ModElement.Tag
public class EmeraldSellProcProcedure extends EvtaZoModElements.ModElement {
	public EmeraldSellProcProcedure(EvtaZoModElements instance) {
		super(instance, 9);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "entity" key logs a warning, while a key mapped to null returns without
		// logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure EmeraldSellProc!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 30) {
			{
				// Example: Money 45 passes the check and becomes 15; Money 29 fails it and no item
				// is given.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 30;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Money is set before syncPlayerVariables so the synced value is the reduced
					// one.
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(Items.field_151166_bC, 1));
			}
		}
	}
}
