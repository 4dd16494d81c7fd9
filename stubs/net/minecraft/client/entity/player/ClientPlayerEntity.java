// Stand-in for Minecraft 1.16.5: only what the mod calls.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ClientPlayerEntity extends PlayerEntity {
	public ClientPlayerEntity(World world) {
		super(world);
	}

	@Override
	public void func_71053_j() {
		// The game sends a close-window packet to the server here; this stub passes the window id
		// to NetworkHooks instead.
		NetworkHooks.closeContainerOnServer(field_71070_bA.field_75152_c);
		func_175159_q();
	}

	public void func_175159_q() {
		super.func_71053_j();
		Minecraft.func_71410_x().func_147108_a(null);
	}
}
