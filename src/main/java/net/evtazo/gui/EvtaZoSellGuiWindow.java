/*
 * Draws an ore price screen on the client: a centered background image, four 16-pixel item icons
 * in one column, a title, price labels, eight Buy/Sell buttons and a close button. The constructor
 * copies the coordinates and the player from the container. The button setup turns each click into
 * an index from 0 to 8. That index is sent to the server in an EvtaZoSellGui.ButtonPressedMessage
 * and then handed to EvtaZoSellGui.handleButtonAction on this side. Icons and buttons are both
 * placed as offsets from field_147003_i and field_147009_r, so they move together.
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
public class EvtaZoSellGuiWindow extends ContainerScreen<EvtaZoSellGui.GuiContainerMod> {
	private World world;
	/**
	 * Block coordinates copied from the container; every button sends them unchanged in its
	 * message and passes them to the local handleButtonAction.
	 */
	private int x, y, z;
	/**
	 * The player from the container, given only to the local handleButtonAction calls; the message
	 * itself carries just the index and the coordinates.
	 */
	private PlayerEntity entity;
	
	public EvtaZoSellGuiWindow(EvtaZoSellGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// func_230450_a_ uses 209 by 214 both to center the background and as its drawn size, and
		// passes them again as the image size, so changing these two values rescales the whole
		// backdrop.
		this.field_146999_f = 209;
		this.field_147000_g = 214;
	}

	/**
	 * This window and the shop menu override this to return true. The two money pages and the
	 * woods screen keep the inherited result.
	 */
	@Override
	public boolean func_231177_au__() {
		return true;
	}

	/**
	 * Built once for the class, unlike the icon locations in func_230450_a_, which are created
	 * anew on each call.
	 */
	private static final ResourceLocation texture = new ResourceLocation("easy_economy:textures/easy_economy_sell.png");

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matrixStack);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.func_230459_a_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns blending on for the background and icons;
		// blending is switched off at the end so later drawing does not inherit it.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centers the background: with field_230708_k_ at 427, k = (427 - 209) / 2 = 109; integer
		// division drops the half pixel when the difference is odd.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/diamond.png"));
		// Icons share x offset 95 and sit on rows 22, 49, 76 and 104, beside the button rows 22,
		// 49, 76 and 103.
		func_238463_a_(ms, this.field_147003_i + 95, this.field_147009_r + 22, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/emerald.png"));
		func_238463_a_(ms, this.field_147003_i + 95, this.field_147009_r + 49, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/iron_ingot_1_14.png"));
		func_238463_a_(ms, this.field_147003_i + 95, this.field_147009_r + 76, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("easy_economy:textures/new_gold_ingot.png"));
		func_238463_a_(ms, this.field_147003_i + 95, this.field_147009_r + 104, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			// The key is reported as consumed right after, so the inherited handler never receives
			// key 256.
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
		// Labels use literal coordinates rather than field_147003_i offsets; prices come in pairs
		// at x 81 to 82 and 110 to 114, on rows 22, 47, 75 and 103.
		this.field_230712_o_.func_238421_b_(ms, "Easy Economy - Ores", 56, 6, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "45$", 81, 22, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "15$", 110, 22, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "30$", 81, 47, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "10$", 110, 47, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "18$", 81, 103, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "6$", 113, 103, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "8$", 82, 75, -14588416);
		this.field_230712_o_.func_238421_b_(ms, "2$", 114, 75, -14588416);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Passes false to the same setting that func_231158_b_ turns on with true, after the
		// inherited logic has run.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Buttons are created after the inherited call and read field_147003_i and field_147009_r
		// at that moment. Each lambda first sends its index with x, y, z to the server, then runs
		// the same index locally, so an index must mean the same thing in both places.
		minecraft.field_195559_v.func_197967_a(true);
		// Buy buttons span x 41 to 81, left of the icon column at 95.
		this.func_230480_a_(new Button(this.field_147003_i + 41, this.field_147009_r + 22, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(0, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 41, this.field_147009_r + 49, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(1, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 41, this.field_147009_r + 76, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(2, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 41, this.field_147009_r + 103, 40, 20, new StringTextComponent("Buy"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(3, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Sell buttons span x 126 to 171, right of the icon column, which ends at 111.
		this.func_230480_a_(new Button(this.field_147003_i + 126, this.field_147009_r + 22, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(4, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 126, this.field_147009_r + 47, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(5, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 5, x, y, z);
		}));
		// Indices do not follow row order here: 6 is the Sell button on row 103 and 7 the one on
		// row 76, so match a Sell index by its position, not by its place in this list.
		this.func_230480_a_(new Button(this.field_147003_i + 126, this.field_147009_r + 103, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(6, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 126, this.field_147009_r + 76, 45, 20, new StringTextComponent("Sell"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(7, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 7, x, y, z);
		}));
		// Index 8, the X button, spans 174 to 204, inside the 209-pixel width.
		this.func_230480_a_(new Button(this.field_147003_i + 174, this.field_147009_r + 4, 30, 20, new StringTextComponent("X"), e -> {
			EvtaZoMod.PACKET_HANDLER.sendToServer(new EvtaZoSellGui.ButtonPressedMessage(8, x, y, z));
			EvtaZoSellGui.handleButtonAction(entity, 8, x, y, z);
		}));
	}
}
