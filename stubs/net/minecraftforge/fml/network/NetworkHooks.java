// Stand-in for Forge 1.16.5: only what the mod calls.
// Its own "fml:play" channel carries the packets that open and close a window.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
	private static final SimpleChannel PLAY = NetworkRegistry.newSimpleChannel(new ResourceLocation("fml", "play"), () -> "FML2", "FML2"::equals,
			"FML2"::equals);

	static {
		PLAY.registerMessage(0, OpenContainer.class, OpenContainer::encode, OpenContainer::new, OpenContainer::handle);
		PLAY.registerMessage(1, CloseWindow.class, CloseWindow::encode, CloseWindow::new, CloseWindow::handle);
	}

	/**
	 * On the server: closes the player's open window, makes the new container, and tells the client
	 * to make its own from the container type, the title and the position written as extra data.
	 */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
		if (player.field_70170_p.field_72995_K)
			return;
		if (player.field_71070_bA != player.field_71069_bz)
			player.func_71053_j();
		int windowId = player.func_71117_bO();
		// A null menu returns quietly here, where Forge's openGui reads the menu's type at once
		// and so fails.
		Container container = containerSupplier.createMenu(windowId, player.field_71071_by, player);
		if (container == null)
			return;
		byte[] extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(pos).toBytes();
		// The title goes as plain text from getString, so its style is lost; Forge sends the text
		// component itself.
		PLAY.send(PacketDistributor.PLAYER.with(() -> player), new OpenContainer(container.func_216957_a().getRegistryName(), windowId,
				containerSupplier.func_145748_c_().getString(), extraData));
		// Forge also adds the player as the menu's listener and posts PlayerContainerEvent.Open
		// here; this stub does neither, and Host.tick copies the inventory instead.
		player.field_71070_bA = container;
	}

	public static void closeScreenOnClient(ServerPlayerEntity player, int windowId) {
		PLAY.send(PacketDistributor.PLAYER.with(() -> player), new CloseWindow(windowId));
	}

	public static void closeContainerOnServer(int windowId) {
		PLAY.sendToServer(new CloseWindow(windowId));
	}

	private static class OpenContainer {
		final ResourceLocation type;
		final int windowId;
		final String title;
		final byte[] extraData;

		OpenContainer(ResourceLocation type, int windowId, String title, byte[] extraData) {
			this.type = type;
			this.windowId = windowId;
			this.title = title;
			this.extraData = extraData;
		}

		OpenContainer(PacketBuffer buffer) {
			this(new ResourceLocation(buffer.func_218666_n()), buffer.readInt(), buffer.func_218666_n(), buffer.func_179251_a());
		}

		static void encode(OpenContainer message, PacketBuffer buffer) {
			buffer.func_180714_a(message.type.toString());
			buffer.writeInt(message.windowId);
			buffer.func_180714_a(message.title);
			buffer.func_179250_a(message.extraData);
		}

		static void handle(OpenContainer message, Supplier<NetworkEvent.Context> context) {
			context.get().enqueueWork(() -> {
				ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(message.type);
				ScreenManager.openScreen(type, Minecraft.func_71410_x(), message.windowId, new StringTextComponent(message.title),
						new PacketBuffer(Unpooled.wrappedBuffer(message.extraData)));
			});
			context.get().setPacketHandled(true);
		}
	}

	private static class CloseWindow {
		final int windowId;

		CloseWindow(int windowId) {
			this.windowId = windowId;
		}

		CloseWindow(PacketBuffer buffer) {
			this(buffer.readInt());
		}

		static void encode(CloseWindow message, PacketBuffer buffer) {
			buffer.writeInt(message.windowId);
		}

		static void handle(CloseWindow message, Supplier<NetworkEvent.Context> context) {
			context.get().enqueueWork(() -> {
				if (context.get().getDirection().getReceptionSide().isServer())
					context.get().getSender().func_71128_l();
				else
					Minecraft.func_71410_x().field_71439_g.func_175159_q();
			});
			context.get().setPacketHandled(true);
		}
	}
}
