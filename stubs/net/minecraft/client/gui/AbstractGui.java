// Stand-in for Minecraft 1.16.5: only what the mod calls.
// Drawing is not rebuilt: a blit draws nothing, the texture bound before it is what is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight) {
	}
}
