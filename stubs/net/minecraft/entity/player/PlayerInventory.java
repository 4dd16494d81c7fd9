// Stand-in for Minecraft 1.16.5: only what the mod calls.
// It holds the 36 main slots; armour and off-hand are left out.
package net.minecraft.entity.player;

import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	/**
	 * Moves the stack into the inventory, topping up stacks of the same item first and then filling
	 * empty slots. What does not fit stays in the stack; true when anything moved.
	 */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b())
			return false;
		int before = stack.func_190916_E();
		for (boolean emptySlots : new boolean[] {false, true})
			for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
				ItemStack slot = field_70462_a.get(i);
				if (emptySlots ? !slot.func_190926_b() : slot.func_190926_b() || slot.func_77973_b() != stack.func_77973_b())
					continue;
				if (emptySlots) {
					slot = new ItemStack(stack.func_77973_b(), 0);
					field_70462_a.set(i, slot);
				}
				int moved = Math.min(stack.func_190916_E(), stack.func_77976_d() - slot.func_190916_E());
				slot.func_190920_e(slot.func_190916_E() + moved);
				stack.func_190918_g(moved);
			}
		return stack.func_190916_E() < before;
	}

	public boolean func_70431_c(ItemStack stack) {
		for (ItemStack slot : field_70462_a)
			if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b())
				return true;
		return false;
	}

	/**
	 * Takes up to count items that match from the main slots and then from the crafting grid, and
	 * returns how many it took. A count of 0 only counts the matches; a negative count takes all.
	 */
	public int func_234564_a_(Predicate<ItemStack> match, int count, IInventory craftingInventory) {
		int taken = removeMatching(this, match, count, 0);
		return taken + removeMatching(craftingInventory, match, count, taken);
	}

	private static int removeMatching(IInventory inventory, Predicate<ItemStack> match, int count, int alreadyTaken) {
		int taken = 0;
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack slot = inventory.func_70301_a(i);
			if (slot.func_190926_b() || !match.test(slot))
				continue;
			if (count == 0) {
				taken += slot.func_190916_E();
				continue;
			}
			int take = count < 0 ? slot.func_190916_E() : Math.min(count - alreadyTaken - taken, slot.func_190916_E());
			slot.func_190918_g(take);
			taken += take;
			if (slot.func_190926_b())
				inventory.func_70299_a(i, ItemStack.field_190927_a);
		}
		return taken;
	}

	@Override
	public int func_70302_i_() {
		return field_70462_a.size();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return field_70462_a.get(index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		field_70462_a.set(index, stack);
	}

	public CompoundNBT func_70442_a(CompoundNBT nbt) {
		for (int i = 0; i < field_70462_a.size(); i++)
			if (!field_70462_a.get(i).func_190926_b())
				nbt.func_218657_a(String.valueOf(i), field_70462_a.get(i).func_77955_b(new CompoundNBT()));
		return nbt;
	}

	public void func_70443_b(CompoundNBT nbt) {
		field_70462_a.clear();
		for (String slot : nbt.func_150296_c())
			field_70462_a.set(Integer.parseInt(slot), ItemStack.func_199557_a(nbt.func_74775_l(slot)));
	}
}
