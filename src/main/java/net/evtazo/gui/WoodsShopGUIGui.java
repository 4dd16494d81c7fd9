/*
 * Defines a screen whose buttons each run one buy or sell procedure for a wood kind on the server,
 * along with its container type, window binding and button message. Presses arrive through
 * ModGui's shared handler, and handleButtonAction maps thirteen IDs onto either func_71053_j or a
 * procedure.
 */
package net.evtazo.gui;

import java.util.Collections;
import java.util.function.Supplier;

import net.evtazo.procedures.AcaciaBuyProcedure;
import net.evtazo.procedures.AcaciaSellProcedure;
import net.evtazo.procedures.BirchBuyProcedure;
import net.evtazo.procedures.BirchSellProcedure;
import net.evtazo.procedures.DarkOakBuyProcedure;
import net.evtazo.procedures.DarkOakSellProcedure;
import net.evtazo.procedures.JungleBuyProcedure;
import net.evtazo.procedures.JungleSellProcedure;
import net.evtazo.procedures.OakBuyProcedure;
import net.evtazo.procedures.OakSellProcedure;
import net.evtazo.procedures.SpruceBuyProcedure;
import net.evtazo.procedures.SpruceSellProcedure;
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
public class WoodsShopGUIGui extends EvtaZoModElements.ModElement {
	/**
	 * The field is static and null until construction; GuiContainerMod hands it to BaseContainer.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public WoodsShopGUIGui(EvtaZoModElements instance) {
		// Sort id 20 places this screen last among the screens, ahead only of the command at 70.
		super(instance, 20);
		// This takes whichever channel ID is next while the constructor runs.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = ModGui.containerType("woods_shop_gui", GuiContainerMod::new);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// On the client, this container type opens in WoodsShopGUIGuiWindow.
		ScreenManager.func_216911_a(containerType, WoodsShopGUIGuiWindow::new);
	}

	public static void open(PlayerEntity entity, int x, int y, int z) {
		// The title "WoodsShopGUI" and the position pass through ModGui.open, which opens nothing
		// for a non-server player.
		ModGui.open(entity, x, y, z, "WoodsShopGUI", GuiContainerMod::new);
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
			message.handle(contextSupplier, WoodsShopGUIGui::handleButtonAction);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The client-sent position is checked against the sender's world before any trade runs.
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// ID 0 calls func_71053_j. IDs 1 to 6 buy and 7 to 12 sell, each passing the sender under
		// "entity"; IDs outside 0 to 12 do nothing.
		if (buttonID == 0) {
			entity.func_71053_j();
		}
		if (buttonID == 1) {
			// The buy order is Jungle, Acacia, Birch, DarkOak, Spruce, Oak.
			JungleBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 2) {
			AcaciaBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 3) {
			BirchBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 4) {
			DarkOakBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 5) {
			SpruceBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 6) {
			OakBuyProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 7) {
			// The sell IDs do not follow the buy order. They run Spruce, Oak, Jungle, Acacia,
			// Birch, DarkOak, so ID 1 buys Jungle but ID 9, not 7, sells it.
			SpruceSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 8) {
			OakSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 9) {
			JungleSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 10) {
			AcaciaSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 11) {
			BirchSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
		if (buttonID == 12) {
			DarkOakSellProcedure.executeProcedure(Collections.singletonMap("entity", entity));
		}
	}
}
