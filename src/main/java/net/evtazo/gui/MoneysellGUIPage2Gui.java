/*
 * Defines the second page of the money screen, with its own container type, window binding and
 * button message. Presses reach handleButtonAction on the server through ModGui's shared handler,
 * where each ID runs one buy or sell procedure or switches back to the first page at the same
 * coordinates.
 */
package net.evtazo.gui;

import java.util.Collections;
import java.util.function.Supplier;

import net.evtazo.procedures.FiftyDollarBuyProcedure;
import net.evtazo.procedures.HundredDollarBuyProcedure;
import net.evtazo.procedures.HundredDollarSellProcedure;
import net.evtazo.procedures.FiftyDollarSellProcedure;
import net.evtazo.procedures.TwentyDollarBuyProcedure;
import net.evtazo.procedures.TwentyDollarSellProcedure;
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
public class MoneysellGUIPage2Gui extends EvtaZoModElements.ModElement {
	/**
	 * The field is static and stays null until this element is constructed; GuiContainerMod passes
	 * it to BaseContainer.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public MoneysellGUIPage2Gui(EvtaZoModElements instance) {
		// Sort id 19 puts this page after the first money page at 18 and before the woods screen
		// at 20.
		super(instance, 19);
		// The channel ID comes from the registry's counter at construction time, not from the sort
		// id.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = ModGui.containerType("moneysell_gui_page_2", GuiContainerMod::new);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// On the client, containers of this type open in MoneysellGUIPage2GuiWindow.
		ScreenManager.func_216911_a(containerType, MoneysellGUIPage2GuiWindow::new);
	}

	public static void open(PlayerEntity entity, int x, int y, int z) {
		// The title "MoneysellGUIPage2" is passed along; a non-server player gets no screen.
		ModGui.open(entity, x, y, z, "MoneysellGUIPage2", GuiContainerMod::new);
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
			message.handle(contextSupplier, MoneysellGUIPage2Gui::handleButtonAction);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The position in the message is supplied by the client, so it is checked against the
		// sender's world first.
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// This uses the same layout as the first page: 0 calls func_71053_j, 1, 3 and 5 are buys,
		// and 2, 4 and 6 are sells. For example, ID 4 runs FiftyDollarSellProcedure for the
		// sender. Unlisted IDs do nothing.
		if (buttonID == 0) {
			entity.func_71053_j();
		}
		if (buttonID == 1) {
			TwentyDollarBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 2) {
			TwentyDollarSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 3) {
			FiftyDollarBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 4) {
			FiftyDollarSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 5) {
			HundredDollarBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 6) {
			HundredDollarSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 7) {
			// Button 7 goes back to the first page and reuses the coordinates, so both pages share
			// one position for their guards.
			MoneysellGUIGui.open(entity, x, y, z);
		}
	}
}
