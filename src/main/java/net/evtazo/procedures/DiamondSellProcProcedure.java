/*
 * Charges 45 Money and hands one Items.field_151045_i item to a player. The balance must be at
 * least 45.0, and it is lowered by 45 and synced before the item is given; a smaller balance
 * changes nothing.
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
public class DiamondSellProcProcedure extends EvtaZoModElements.ModElement {
	public DiamondSellProcProcedure(EvtaZoModElements instance) {
		super(instance, 8);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// The warning fires only for an absent key; a null entry also returns.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity")) {
				EvtaZoMod.LOGGER.warn("Failed to load dependency entity for procedure DiamondSellProc!");
			}
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EvtaZoModVariables.PlayerVariables())).Money >= 45.0) {
			{
				// Example: 45.0 becomes 0.0 and the item is given, while 44.9 fails the check
				// above.
				double _setval = (entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new EvtaZoModVariables.PlayerVariables())).Money - 45;
				entity.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity) {
				// Forge's giveItemToPlayer inserts the stack and drops any part that does not fit.
				ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(Items.field_151045_i, 1));
			}
		}
	}
}
