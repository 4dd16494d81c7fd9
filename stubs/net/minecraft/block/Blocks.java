// Stand-in for Minecraft 1.16.5: only what the mod calls.
package net.minecraft.block;

/**
 * Each block here is a bare instance with no properties or registry name, unlike the game's
 * registered blocks.
 */
public class Blocks {
	public static final Block field_196617_K = new Block();
	public static final Block field_196618_L = new Block();
	public static final Block field_196619_M = new Block();
	public static final Block field_196620_N = new Block();
	public static final Block field_196621_O = new Block();
	public static final Block field_196623_P = new Block();
}
