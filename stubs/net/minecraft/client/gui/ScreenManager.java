// Stand-in for Minecraft 1.16.5: only what the mod calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

import org.apache.logging.log4j.LogManager;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public static <M extends Container, U extends Screen & IHasContainer<M>> void func_216911_a(ContainerType<? extends M> type,
			IScreenFactory<M, U> factory) {
		if (FACTORIES.put(type, factory) != null)
			throw new IllegalStateException("Duplicate registration for " + type.getRegistryName());
	}

	/**
	 * On the client: makes the container of the type from the server's extra data, then the screen
	 * registered for that type, and shows it.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void openScreen(ContainerType<?> type, Minecraft minecraft, int windowId, ITextComponent title, PacketBuffer extraData) {
		IScreenFactory factory = type == null ? null : FACTORIES.get(type);
		if (factory == null) {
			LogManager.getLogger().warn("Failed to create screen for menu type: {}", type == null ? null : type.getRegistryName());
			return;
		}
		PlayerInventory inventory = minecraft.field_71439_g.field_71071_by;
		// The container is built here from the server's extra data, which the game's openScreen
		// does not take; in the game, Forge's open-container packet handler performs this step
		// before making the screen.
		Screen screen = factory.create(type.create(windowId, inventory, extraData), inventory, title);
		minecraft.field_71439_g.field_71070_bA = ((IHasContainer<?>) screen).func_212873_a_();
		minecraft.func_147108_a(screen);
	}

	public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>> {
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}
}
