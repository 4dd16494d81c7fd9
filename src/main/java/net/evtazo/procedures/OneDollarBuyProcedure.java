/*
 * Exchanges 1 of the entity's Money for one one_dollar item: it checks, deducts and syncs, then
 * gives the item to a player.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.evtazo.item.OneDollarItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

@EvtaZoModElements.ModElement.Tag
public class OneDollarBuyProcedure extends EvtaZoModElements.ModElement {
	public OneDollarBuyProcedure(EvtaZoModElements instance) {
		super(instance, 29);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure OneDollarBuy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A balance of exactly 1 can buy, going down to 0. A balance of 0.9 is refused and leaves
		// money and inventory as they were.
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 1) {
			{
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 1;
				// Only a present capability is written. syncPlayerVariables sends the new value
				// out, which ShopTest's assertMoney checks on the client.
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				// Given after the deduction; with a full inventory, giveItemToPlayer drops the
				// stack at the player.
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(OneDollarItem.block, 1));
			}
		}
	}
}
