/*
 * Draws the second money screen on the client, laid out as a mirror of the first: a centered 223
 * by 216 background, three 16-pixel icons down the right side, a title, three Sell/Buy rows, a
 * close button and a button labelled for the previous page. The constructor copies the container's
 * coordinates and player. Every button sends its index (0 to 7) with those coordinates to the
 * server in a MoneysellGUIPage2Gui.ButtonPressedMessage and then passes the same index to
 * MoneysellGUIPage2Gui.handleButtonAction locally. All icons and buttons are offsets from
 * field_147003_i and field_147009_r.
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
public class MoneysellGUIPage2GuiWindow extends ContainerScreen<MoneysellGUIPage2Gui.GuiContainerMod> {
	private World world;
	/**
	 * Copied from the container and sent unchanged with every button index.
	 */
	private int x, y, z;
	/**
	 * Used only by the local handleButtonAction calls; the message carries the index and
	 * coordinates alone.
	 */
	private PlayerEntity entity;
	
	public MoneysellGUIPage2GuiWindow(MoneysellGUIPage2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 223 by 216 centers and sizes the background drawn in func_230450_a_, and is passed as
		// the image size too.
		this.field_146999_f = 223;
		this.field_147000_g = 216;
	}

	/**
	 * Created once for the class, whereas the icon locations are rebuilt each time func_230450_a_
	 * runs.
	 */
	private static final ResourceLocation texture = new ResourceLocation("easy_economy:textures/moneysell_gui_page_2.png");

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white tint and blending on for the background and icons; blending is turned off
		// at the end.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// With field_230708_k_ at 427, k = (427 - 223) / 2 = 102; an odd difference loses its half
		// pixel to integer division.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/dasdasdsa.png"));
		// Icons share x 192 and rows 32, 68 and 104, right of the Buy buttons, which end at 178.
		func_238463_a_(ms, this.field_147003_i + 192, this.field_147009_r + 32, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/adsadsdsa.png"));
		func_238463_a_(ms, this.field_147003_i + 192, this.field_147009_r + 68, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/dasdsads.png"));
		func_238463_a_(ms, this.field_147003_i + 192, this.field_147009_r + 104, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			// Reported as consumed, so key 256 is not passed on to the inherited handler.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, scanCode, modifiers);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The title uses literal coordinates, one pixel lower and further right than on the first
		// money screen.
		this.field_230712_o_.func_238421_b_(ms, "Easy Economy - Moneys Page 2", 8, 8, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Passes false to the setting that func_231158_b_ turns on with true, once the inherited
		// logic has run.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Buttons are added after the inherited call and take field_147003_i and field_147009_r as
		// they are then. Each lambda sends first and then runs the same index locally, so server
		// and client must read each index alike.
		minecraft.field_195559_v.func_197967_a(true);
		// Index 0, the X button, spans 186 to 216 of the 223-pixel width.
		this.func_230480_a_(new Button(this.field_147003_i + 186, this.field_147009_r + 6, 30, 20, new StringTextComponent("X"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(0, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Layout is mirrored from the first money screen: odd indices 1, 3 and 5 are Buy at x 138
		// to 178, even indices 2, 4 and 6 are Sell at x 75 to 120, yet Buy is still added first in
		// each row.
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 32, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(1, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 75, this.field_147009_r + 32, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(2, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 68, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(3, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 75, this.field_147009_r + 68, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(4, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 138, this.field_147009_r + 104, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(5, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 75, this.field_147009_r + 104, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(6, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 6, x, y, z);
		}));
		// Index 7, labelled <- Page, spans 8 to 68 on the bottom row, the opposite side from the
		// page button on the first money screen.
		this.func_230480_a_(new Button(this.field_147003_i + 8, this.field_147009_r + 104, 60, 20, new StringTextComponent("<- Page"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new MoneysellGUIPage2Gui.ButtonPressedMessage(7, x, y, z));
			MoneysellGUIPage2Gui.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
