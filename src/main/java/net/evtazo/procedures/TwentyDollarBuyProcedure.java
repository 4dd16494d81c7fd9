/*
 * Buys one TwentyDollarsItem for 20 Money. executeProcedure reads the entity's Money through the
 * player-variables capability. When it is at least 20, it subtracts 20, syncs the capability, then
 * hands the player one item.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.evtazo.item.TwentyDollarsItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

@EvtaZoModElements.ModElement.Tag
public class TwentyDollarBuyProcedure extends EvtaZoModElements.ModElement {
	public TwentyDollarBuyProcedure(EvtaZoModElements instance) {
		super(instance, 30);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity")) {
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure TwentyDollarBuy!");
			}
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// With no capability, orElse reads a fresh PlayerVariables, but the write below then does
		// nothing. The bound is inclusive: Money 20 buys and leaves 0, while Money 19 does
		// nothing.
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 20) {
			double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 20;
			entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Money = _setval;
				capability.syncPlayerVariables(entity);
			});
			// giveItemToPlayer is applied only when the entity is a PlayerEntity.
			if (entity instanceof PlayerEntity) {
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(TwentyDollarsItem.block, 1));
			}
		}
	}
}
