/*
 * Defines the hub screen that the shop command opens. Its buttons, handled on the server, open the
 * sell, money or woods screens at the same coordinates, call func_71053_j, or run one purchase
 * procedure. The container type, window binding and button message follow the pattern the other
 * screens share through ModGui.
 */
package net.evtazo.gui;

import java.util.Collections;
import java.util.function.Supplier;

import net.evtazo.procedures.WalletBuyProcedure;
import net.evtazo.EvtaZoModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.client.gui.ScreenManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

@EvtaZoModElements.ModElement.Tag
public class ShopmenuGUIGui extends EvtaZoModElements.ModElement {
	/**
	 * The field is null until the constructor runs, and GuiContainerMod depends on it.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public ShopmenuGUIGui(EvtaZoModElements instance) {
		// Sort id 16 is the lowest here, so this element is first in init and clientLoad order.
		super(instance, 16);
		// The message ID is set by construction order, not by the sort id above.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = ModGui.containerType("shopmenu_gui", GuiContainerMod::new);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// On the client, this container type opens in ShopmenuGUIGuiWindow.
		ScreenManager.func_216911_a(containerType, ShopmenuGUIGuiWindow::new);
	}

	public static void open(PlayerEntity entity, int x, int y, int z) {
		ModGui.open(entity, x, y, z, "ShopmenuGUI", GuiContainerMod::new);
	}

	public static class GuiContainerMod extends ModGui.BaseContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends ModGui.ButtonMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			message.handle(contextSupplier, ShopmenuGUIGui::handleButtonAction);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The coordinates from the client are checked against the sender's world before the screen
		// navigates or buys anything.
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// IDs 0, 2 and 3 open another screen with the same coordinates, which then reach that
		// screen's own guard. ID 4 runs WalletBuyProcedure for the sender. Any other ID except 1
		// does nothing.
		if (buttonID == 0) {
			EvtaZoSellGui.open(entity, x, y, z);
		}
		if (buttonID == 1) {
			entity.func_71053_j();
		}
		if (buttonID == 2) {
			MoneysellGUIGui.open(entity, x, y, z);
		}
		if (buttonID == 3) {
			WoodsShopGUIGui.open(entity, x, y, z);
		}
		if (buttonID == 4) {
			WalletBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
	}
}
