// Stand-in for Minecraft 1.16.5: only what the mod calls.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.IItemProvider;

public class Block implements IItemProvider {
	@Override
	public Item func_199767_j() {
		Item air = Items.field_190931_a;
		return Item.field_179220_a.getOrDefault(this, air);
	}
}
