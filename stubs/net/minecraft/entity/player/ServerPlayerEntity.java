// Stand-in for Minecraft 1.16.5: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ServerPlayerEntity extends PlayerEntity {
	private int field_71139_cq;

	public ServerPlayerEntity(World world) {
		super(world);
	}

	public int func_71117_bO() {
		field_71139_cq = field_71139_cq % 100 + 1;
		return field_71139_cq;
	}

	@Override
	public void func_71053_j() {
		NetworkHooks.closeScreenOnClient(this, field_71070_bA.field_75152_c);
		func_71128_l();
	}

	public void func_71128_l() {
		// Unlike the game, the open container is not told it is being closed before it is swapped
		// back to the player's own.
		super.func_71053_j();
	}
}
