/*
 * Draws a 330 by 236 wood shop screen with six log icons, their price labels and thirteen numbered
 * buttons. The constructor copies the block position and player from the container and sets the
 * panel size. The background method centres the panel texture and places the icons in two columns.
 * func_230451_b_ writes fixed text. func_231158_b_ registers one close button and twelve Buy or
 * Sell buttons. Each button sends its index with x, y, z to the server through
 * EvtaZoMod.PACKET_HANDLER, then passes the same values to WoodsShopGUIGui.handleButtonAction
 * locally.
 */
package net.evtazo.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.evtazo.EvtaZoMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WoodsShopGUIGuiWindow extends ContainerScreen<WoodsShopGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied once in the constructor and sent unchanged with every button index.
	 */
	private int x, y, z;
	private PlayerEntity entity;

	public WoodsShopGUIGuiWindow(WoodsShopGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Used as the draw size and centring width: with field_230708_k_ = 400, k = (400 - 330) /
		// 2 = 35, but on a 320-wide screen k = (320 - 330) / 2 = -5 and the panel starts past the
		// left edge.
		this.field_146999_f = 330;
		this.field_147000_g = 236;
	}

	/**
	 * Shared by all instances; bound immediately before the background quad so that draw uses it.
	 */
	private static final ResourceLocation texture = new ResourceLocation("easy_economy:textures/woods_shop_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ draws first, super draws over it, and func_230459_a_ runs last with the
		// mouse position.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Integer division truncates toward zero, so negative leftovers also round toward zero.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		// The icons form two columns, x 61 on the left and x 250 on the right, offset from
		// field_147003_i and field_147009_r rather than from k and l. Each draw binds a new
		// location and copies the full 16 by 16 image.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/acacia_log.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 42, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/birch_log.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 78, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/dark_oak_log.png"));
		this.func_238463_a_(ms, this.field_147003_i + 61, this.field_147009_r + 112, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/jungle_log.png"));
		// The right column's rows are drawn in code order y 44, 112, 80, so the top, bottom and
		// middle icons come from these three blocks in that order.
		this.func_238463_a_(ms, this.field_147003_i + 250, this.field_147009_r + 44, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/spruce.png"));
		this.func_238463_a_(ms, this.field_147003_i + 250, this.field_147009_r + 112, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/oak_log.png"));
		this.func_238463_a_(ms, this.field_147003_i + 250, this.field_147009_r + 80, 0, 0, 16, 16, 16, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Key code 256 calls func_71053_j on field_71439_g and reports the key as consumed; all
		// other keys go to super.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, scanCode, modifiers);
	}

	/**
	 * Only defers to super; nothing is updated per call here.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Coordinates are passed as given with no panel offset. The two negative ints are colours:
		// the first for headings, the second for every price label.
		this.field_230712_o_.func_238421_b_(ms, "Easy Economy - Woods", 7, 6, -12829636);
		// Left column labels sit at x 49 and x 80 around the icon at x 61, and right column labels
		// at x 226 and x 268 around the icon at x 250. Rows run at about y 42, 77 and 110,
		// matching the icon and button rows.
		this.field_230712_o_.func_238421_b_(ms, "0.2$", 80, 42, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "1$", 49, 42, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "0.1$", 80, 77, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "1$", 49, 77, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "1$", 268, 42, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "0.2$", 226, 43, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "0.1$", 226, 77, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "1$", 268, 78, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "1$", 268, 110, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "0.2$", 226, 110, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "1$", 49, 110, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "0.2$", 80, 110, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "Inventory", 141, 138, -12829636);
	}

	@Override
	public void func_231164_f_() {
		// Super runs first; then the flag that func_231158_b_ set to true is cleared.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set to true on every call, and the matching false comes from func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// Index 0 is the X button; each lambda sends the packet before running the local handler
		// with the identical index.
		this.func_230480_a_(new Button(this.field_147003_i + 290, this.field_147009_r + 6, 30, 20, new StringTextComponent("X"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(0, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Buy buttons sit at x 7 (indices 2, 3, 4 from top to bottom) and x 281 (indices 1, 6, 5
		// from top to bottom). The right column is therefore not numbered in screen order.
		this.func_230480_a_(new Button(this.field_147003_i + 281, this.field_147009_r + 42, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(1, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 41, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(2, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 78, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(3, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 110, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(4, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 281, this.field_147009_r + 110, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(5, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 281, this.field_147009_r + 78, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(6, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 6, x, y, z);
		}));
		// Sell buttons sit at x 110 (indices 10, 11, 12 from top to bottom) and x 173 (indices 9,
		// 8, 7 from top to bottom). Any per-index handling has to follow these positions rather
		// than assume row order.
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 110, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(7, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 78, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(8, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 8, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 173, this.field_147009_r + 42, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(9, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 9, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 110, this.field_147009_r + 42, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(10, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 10, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 110, this.field_147009_r + 78, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(11, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 11, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 110, this.field_147009_r + 110, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new WoodsShopGUIGui.ButtonPressedMessage(12, x, y, z));
			WoodsShopGUIGui.handleButtonAction(entity, 12, x, y, z);
		}));
	}
}
