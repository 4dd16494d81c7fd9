// Stand-in for Minecraft 1.16.5: only what the mod calls.
// Drawing is not rebuilt: binding records the texture, and one that is not on the classpath is
// recorded as missing and reported, as the game reports a texture it cannot load.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

public class TextureManager {
	public final List<ResourceLocation> bound = new ArrayList<>();
	public final List<ResourceLocation> missing = new ArrayList<>();

	public void func_110577_a(ResourceLocation texture) {
		bound.add(texture);
		String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(path) == null && !missing.contains(texture)) {
			missing.add(texture);
			LogManager.getLogger().warn("Failed to load texture: {}", texture);
		}
	}
}
