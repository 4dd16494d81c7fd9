/*
 * A screen opened on the server with open reaches the client with its block position in the extra
 * data. Both sides build the container from a buffer that starts with that position. A button
 * press then sends its ID plus that position back, to be acted on in the server's main thread.
 */
package net.evtazo.gui;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;

import io.netty.buffer.Unpooled;

/**
 * The parts that the shop screens share: the container type's registration, the container that carries the position and player to the
 * window, the button message, and opening a screen from the server.
 */
public class ModGui {
	/** Makes a screen's container type and registers it under the name on the container registry event. */
	public static <T extends Container> ContainerType<T> containerType(String name, IContainerFactory<T> factory) {
		ContainerType<T> type = IForgeContainerType.create(factory);
		// Each call adds its own one-off listener to the mod bus, so it must run before the
		// container registry event fires, as it does from element constructors.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Object() {
			@SubscribeEvent
			public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
				event.getRegistry().register(type.setRegistryName(name));
			}
		});
		return type;
	}

	public static void open(PlayerEntity entity, int x, int y, int z, String title, IContainerFactory<?> factory) {
		// Any other player type is ignored, so calling this on the client has no effect.
		if (entity instanceof ServerPlayerEntity) {
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent(title);
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// The server builds its own buffer holding the same position that openGui
					// sends to the client, so BaseContainer reads x, y and z identically on both
					// sides.
					return factory.create(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
				}
			}, _bpos);
		}
	}

	public static class BaseContainer extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public BaseContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Without extra data x, y and z stay 0; when extra data is present, the buffer must
			// begin with a block position.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	public interface ButtonAction {
		void handle(PlayerEntity entity, int buttonID, int x, int y, int z);
	}

	public static class ButtonMessage {
		int buttonID, x, y, z;

		public ButtonMessage(PacketBuffer buffer) {
			// Java evaluates arguments left to right, so the four ints are read in the order
			// buffer writes them: ID, x, y, z, which is 16 bytes in all.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		public ButtonMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		/** Runs the button's action for the player who sent it, on the server. */
		void handle(Supplier<NetworkEvent.Context> contextSupplier, ButtonAction action) {
			NetworkEvent.Context context = contextSupplier.get();
			// The action is deferred to the main thread, where getSender gives the player whose
			// client sent the packet.
			context.enqueueWork(() -> action.handle(context.getSender(), buttonID, x, y, z));
			context.setPacketHandled(true);
		}
	}
}
