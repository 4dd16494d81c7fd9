/*
 * Charges 18 Money and gives one Items.field_151043_k when the entity's player-variables
 * capability holds at least 18; GoldBuyProcProcedure takes the item back for 6.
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
public class GoldSellProcProcedure extends EvtaZoModElements.ModElement {
	public GoldSellProcProcedure(EvtaZoModElements instance) {
		super(instance, 10);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning; a null value is skipped silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure GoldSellProc!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// When the capability is absent, the check and the subtraction read a fresh
		// PlayerVariables instead, and the ifPresent write below is skipped.
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 18) {
			{
				// Example: Money 20 becomes 2, while Money 17.9 fails the >= 18 check.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 18;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(Items.field_151043_k, 1));
			}
		}
	}
}
