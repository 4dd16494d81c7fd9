// Stand-in for Minecraft 1.16.5: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class PlayerEntity extends Entity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	public Container field_71070_bA = field_71069_bz;

	public PlayerEntity(World world) {
		super(world);
	}

	public void func_71053_j() {
		this.field_71070_bA = this.field_71069_bz;
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		// Saved as a compound keyed by slot number, while the game saves a list of stacks, each
		// tagged with its slot.
		nbt.func_218657_a("Inventory", field_71071_by.func_70442_a(new CompoundNBT()));
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		field_71071_by.func_70443_b(nbt.func_74775_l("Inventory"));
	}
}
