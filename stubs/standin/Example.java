// Stand-in example of the host's part: loads the mod through the stand-in host and plays one
// player's actions from standard input, one a line, then prints the open screen, the server
// player's Money and inventory, and the Money that the client holds.
//   give <item id> <count> | /<command> | click <label> [n] | key <code> | relog | respawn | tab
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.evtazo.EvtaZoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TranslationTextComponent;

public class Example {
	public static void main(String[] args) throws IOException {
		Host host = Host.get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty())
				continue;
			System.out.println("> " + line.trim());
			try {
				act(host, line.trim());
			} catch (RuntimeException e) {
				System.out.println("Skipped: " + e.getMessage());
				continue;
			}
			System.out.println(describeScreen(host.minecraft));
			System.out.println("Server Money: " + money(host.serverPlayer()) + "  inventory: " + inventory(host.serverPlayer()));
			System.out.println("Client Money: " + money(host.clientPlayer()));
		}
	}

	private static void act(Host host, String line) {
		String[] words = line.split("\\s+");
		if (line.startsWith("/")) {
			for (String error : host.command(line))
				System.out.println("Refused: " + error);
		} else if (words[0].equals("give") && words.length == 3) {
			host.give(words[1], Integer.parseInt(words[2]));
		} else if (words[0].equals("click") && words.length > 1) {
			String last = words[words.length - 1];
			boolean numbered = words.length > 2 && last.matches("\\d+");
			String label = line.substring(6, numbered ? line.lastIndexOf(last) : line.length()).trim();
			host.click(label, numbered ? Integer.parseInt(last) : 1);
		} else if (words[0].equals("key") && words.length == 2) {
			host.key(Integer.parseInt(words[1]));
		} else if (line.equals("relog")) {
			host.relog();
		} else if (line.equals("respawn")) {
			host.respawn();
		} else if (line.equals("tab")) {
			for (ItemGroup group : host.modGroups())
				System.out.println(describeTab(group));
		} else {
			throw new IllegalArgumentException("Unknown action: " + line);
		}
	}

	private static String money(PlayerEntity player) {
		return String.valueOf(player.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).Money);
	}

	private static List<String> inventory(PlayerEntity player) {
		List<String> stacks = new ArrayList<>();
		for (ItemStack stack : player.field_71071_by.field_70462_a)
			if (!stack.func_190926_b())
				stacks.add(stack.toString());
		return stacks;
	}

	/** Draws the open screen and tells its title, the texts and textures it drew, and its buttons. */
	private static String describeScreen(Minecraft minecraft) {
		Screen screen = minecraft.field_71462_r;
		if (screen == null)
			return "Screen: none";
		minecraft.field_71466_p.drawn.clear();
		minecraft.func_110434_K().bound.clear();
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		List<String> buttons = new ArrayList<>();
		for (Widget widget : screen.buttons())
			buttons.add("[" + widget.func_230458_i_().getString() + "]");
		return "Screen: " + screen.func_231171_q_().getString() + " (" + screen.getClass().getSimpleName() + ")\n  text: "
				+ String.join(" | ", minecraft.field_71466_p.drawn) + "\n  textures: " + minecraft.func_110434_K().bound + "\n  buttons: "
				+ String.join(" ", buttons) + (minecraft.func_110434_K().missing.isEmpty() ? "" : "\n  missing textures: " + minecraft.func_110434_K().missing);
	}

	private static String describeTab(ItemGroup group) {
		NonNullList<ItemStack> items = NonNullList.func_191196_a();
		group.func_78018_a(items);
		List<String> names = new ArrayList<>();
		for (ItemStack stack : items)
			names.add(new TranslationTextComponent(stack.func_77973_b().func_77658_a()).getString());
		return "Tab: " + group.func_242392_c().getString() + "\n  icon: " + group.func_151244_d() + "\n  search bar: " + group.hasSearchBar()
				+ "\n  background: " + group.func_78015_f() + "\n  items: " + String.join(", ", names);
	}
}
