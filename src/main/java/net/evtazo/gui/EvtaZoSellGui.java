/*
 * Defines a screen whose buttons each run one buy or sell procedure on the server, along with its
 * container type and client window binding. A press arrives as ButtonPressedMessage, passes
 * through ModGui.ButtonMessage.handle on the main thread, and ends in handleButtonAction with the
 * sending player and the coordinates the screen was opened at.
 */
package net.evtazo.gui;

import java.util.Collections;
import java.util.function.Supplier;

import net.evtazo.procedures.DiamondBuyProcProcedure;
import net.evtazo.procedures.DiamondSellProcProcedure;
import net.evtazo.procedures.EmeraldBuyProcProcedure;
import net.evtazo.procedures.EmeraldSellProcProcedure;
import net.evtazo.procedures.GoldBuyProcProcedure;
import net.evtazo.procedures.GoldSellProcProcedure;
import net.evtazo.procedures.IronBuyProcProcedure;
import net.evtazo.procedures.IronSellProcProcedure;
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
public class EvtaZoSellGui extends EvtaZoModElements.ModElement {
	/**
	 * The field is static so that GuiContainerMod's constructor can reach it. It stays null until
	 * this element is constructed, so no container of this screen can be built before then.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public EvtaZoSellGui(EvtaZoModElements instance) {
		super(instance, 17);
		// This takes the next channel ID during construction, so the order in which elements are
		// built decides this message's ID.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = ModGui.containerType("evta_zo_sell", GuiContainerMod::new);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Binds the container type to EvtaZoSellGuiWindow, so a client that receives this
		// container opens that window.
		ScreenManager.func_216911_a(containerType, EvtaZoSellGuiWindow::new);
	}

	public static void open(PlayerEntity entity, int x, int y, int z) {
		// The title "EvtaZoSell" and the position go to ModGui.open, which does nothing for a
		// player that is not a ServerPlayerEntity.
		ModGui.open(entity, x, y, z, "EvtaZoSell", GuiContainerMod::new);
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
			message.handle(contextSupplier, EvtaZoSellGui::handleButtonAction);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The position comes from the client's message, so it is checked against the sender's own
		// world before any action runs.
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// IDs 0 to 3 run the sell procedures and IDs 4 to 7 the buy procedures, each given a
		// one-entry map keyed "entity". For example, the message (5, 10, 64, -3) runs
		// EmeraldBuyProcProcedure for the sender. ID 8 calls func_71053_j, and any ID outside 0 to
		// 8 does nothing.
		if (buttonID == 0) {
			DiamondSellProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 1) {
			EmeraldSellProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 2) {
			IronSellProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 3) {
			GoldSellProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 4) {
			DiamondBuyProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 5) {
			EmeraldBuyProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 6) {
			GoldBuyProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 7) {
			IronBuyProcProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 8) {
			entity.func_71053_j();
		}
	}
}
