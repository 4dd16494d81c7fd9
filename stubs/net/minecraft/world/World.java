// Stand-in for Minecraft 1.16.5: only what the mod calls.
// One world stands for the server's and one for the client's; a block counts as loaded when its
// chunk lies within view distance of a player in that world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class World {
	private static final int VIEW_DISTANCE = 10;
	public final boolean field_72995_K;
	private final List<PlayerEntity> players = new ArrayList<>();
	public final List<ItemStack> droppedItems = new ArrayList<>();

	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public boolean func_217376_c(Entity entity) {
		if (entity instanceof PlayerEntity && !players.contains(entity))
			return players.add((PlayerEntity) entity);
		return false;
	}

	public void func_217467_h(Entity entity) {
		players.remove(entity);
	}

	public boolean func_175667_e(BlockPos pos) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
			return false;
		for (PlayerEntity player : players) {
			BlockPos at = player.func_233580_cy_();
			if (Math.abs((pos.func_177958_n() >> 4) - (at.func_177958_n() >> 4)) <= VIEW_DISTANCE
					&& Math.abs((pos.func_177952_p() >> 4) - (at.func_177952_p() >> 4)) <= VIEW_DISTANCE)
				return true;
		}
		return false;
	}
}
