/*
 * Takes one Blocks.field_196621_O item from a player and credits 0.2 Money. Once the func_70431_c
 * inventory check passes, one matching item is removed via func_234564_a_, and then the rounded
 * balance is written and synced; non-players are ignored.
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
public class AcaciaSellProcedure extends EvtaZoModElements.ModElement {
	public AcaciaSellProcedure(EvtaZoModElements instance) {
		super(instance, 61);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A null value under the key also ends the call, unlogged.
			if (!dependencies.containsKey("entity")) {
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure AcaciaSell!");
			}
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity instanceof PlayerEntity)
				&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(Blocks.field_196621_O, 1))) {
			if (entity instanceof PlayerEntity) {
				// The predicate matches any stack whose func_77973_b result is the same object as
				// this stack's, and 1 is the count argument.
				ItemStack _stktoremove = new ItemStack(Blocks.field_196621_O, 1);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(
						p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				// Rounded to tenths, the prices' step, so that sales add up exactly and a total of 1 can buy.
				double _setval = Math.round(((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money + 0.2) * 10) / 10.0;
				// Rounding example: Money 0.1 + 0.2 is 0.30000000000000004 in double, times 10
				// rounds to 3, so 0.3 is stored.
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
