/*
 * Draws a 194 by 182 shop menu screen and turns its five labelled buttons into numbered actions.
 * The constructor copies the block position and player from the container. The background method
 * centres one texture and lays four 16 by 16 icons over it, and func_230451_b_ writes the title
 * and a price. func_231158_b_ registers the buttons. Each button sends its index with x, y, z to
 * the server through EvtaZoMod.PACKET_HANDLER and also calls ShopmenuGUIGui.handleButtonAction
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
public class ShopmenuGUIGuiWindow extends ContainerScreen<ShopmenuGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position taken from the container; every button press sends these three values
	 * unchanged alongside its index.
	 */
	private int x, y, z;
	private PlayerEntity entity;

	public ShopmenuGUIGuiWindow(ShopmenuGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These become the width and height of the background draw and are subtracted from the
		// screen size to centre it; with field_230708_k_ = 400 the left edge is (400 - 194) / 2 =
		// 103.
		this.field_146999_f = 194;
		this.field_147000_g = 182;
	}

	@Override
	public boolean func_231177_au__() {
		return true;
	}

	/**
	 * One shared location for all instances; it is bound just before the background quad so that
	 * draw samples this image.
	 */
	private static final ResourceLocation texture = new ResourceLocation("easy_economy:textures/shopmenu_gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: whatever super draws is layered over func_230446_a_'s output, and
		// func_230459_a_ runs last with the mouse position.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resetting the colour to opaque white and enabling blending keeps the textures from being
		// tinted by earlier render state; blending is turned off again at the end of the method.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Integer division, so an odd leftover width rounds toward zero and the panel sits half a
		// pixel left of true centre.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		// Each icon binds a new location and draws the whole 16 by 16 image at a fixed offset from
		// field_147003_i and field_147009_r rather than from k and l.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/diamond.png"));
		this.func_238463_a_(ms, this.field_147003_i + 23, this.field_147009_r + 47, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/moneylogo.png"));
		this.func_238463_a_(ms, this.field_147003_i + 147, this.field_147009_r + 47, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/oak_log.png"));
		this.func_238463_a_(ms, this.field_147003_i + 25, this.field_147009_r + 125, 0, 0, 16, 16, 16, 16);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/wa.png"));
		this.func_238463_a_(ms, this.field_147003_i + 137, this.field_147009_r + 125, 0, 0, 16, 16, 16, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Key code 256 is consumed here by calling func_71053_j on field_71439_g; any other key
		// falls through to super.
		if (key == 256) {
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
		// The two trailing numbers are colour ints passed straight to the font call; the
		// coordinates are used as given, with no panel offset added.
		this.field_230712_o_.func_238421_b_(ms, "Easy Economy - Shop", 9, 9, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "100$", 151, 119, -14588416);
	}

	@Override
	public void func_231164_f_() {
		// Super runs first, then the flag that func_231158_b_ set to true is put back to false.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Each lambda sends the packet before the local handleButtonAction call, using the same
		// index for both, so changing an index changes handling on both sides at once.
		this.func_230480_a_(new Button(this.field_147003_i + 9, this.field_147009_r + 69, 45, 20, new StringTextComponent("Ores"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(0, x, y, z));
			ShopmenuGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 155, this.field_147009_r + 5, 30, 20, new StringTextComponent("X"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(1, x, y, z));
			ShopmenuGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 127, this.field_147009_r + 69, 55, 20, new StringTextComponent("Moneys"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(2, x, y, z));
			ShopmenuGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 9, this.field_147009_r + 149, 50, 20, new StringTextComponent("Woods"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(3, x, y, z));
			ShopmenuGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 107, this.field_147009_r + 149, 75, 20, new StringTextComponent("Buy Wallet"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(4, x, y, z));
			ShopmenuGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
	}
}
