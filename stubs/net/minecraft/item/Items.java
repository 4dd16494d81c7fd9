// Stand-in for Minecraft 1.16.5: only what the mod calls.
// The vanilla items that the mod uses, each registered under its vanilla name; the logs come as
// the block items of their blocks.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
	public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
	public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
	public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));

	static {
		register(Blocks.field_196617_K, "oak_log");
		register(Blocks.field_196618_L, "spruce_log");
		register(Blocks.field_196619_M, "birch_log");
		register(Blocks.field_196620_N, "jungle_log");
		register(Blocks.field_196621_O, "acacia_log");
		register(Blocks.field_196623_P, "dark_oak_log");
	}

	private static Item register(Block block, String name) {
		return register(name, new BlockItem(block, new Item.Properties()));
	}

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation(name)));
		return item;
	}
}
