/*
 * Sells one TenDollarItem for 10 Money. executeProcedure takes the entity from the dependencies
 * map and checks that it is a PlayerEntity whose field_71071_by passes func_70431_c for a one-item
 * TenDollarItem stack. It then removes one matching item, raises the capability's Money by 10 and
 * syncs it.
 */
package net.evtazo.procedures;

import java.util.Map;

import net.evtazo.EvtaZoMod;
import net.evtazo.EvtaZoModElements;
import net.evtazo.EvtaZoModVariables;
import net.evtazo.item.TenDollarItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

@EvtaZoModElements.ModElement.Tag
public class TenDollarSellProcedure extends EvtaZoModElements.ModElement {
	public TenDollarSellProcedure(EvtaZoModElements instance) {
		super(instance, 35);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged, while a key mapped to null returns silently; in both cases
		// nothing changes.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity")) {
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure TenDollarSell!");
			}
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(TenDollarItem.block, 1))) {
			{
				if (entity instanceof PlayerEntity) {
					ItemStack _stktomove = new ItemStack(TenDollarItem.block, 1);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktomove.func_77973_b() == p.func_77973_b(), 1,
							((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
			}
			// The value is computed outside the lambda so that it can be captured. With Money 35
			// this gives 45, which is stored only if the capability is present.
			double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 10;
			entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Money = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
