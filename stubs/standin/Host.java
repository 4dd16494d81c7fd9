// Stand-in for the host program, Minecraft with Forge, not a rebuild of it. It does the loader's
// and the game's part for the one mod on the classpath: it reads the mod's class files for
// annotations, constructs the @Mod class, posts the registry events, fills the object holders,
// runs common and client setup, registers the commands, and lets a player join, with a server
// player and a client player kept apart, each with its own world, inventory and capabilities. The
// server's player is the one that counts; the client's inventory is copied from it after every
// step, as the game's slot sync does, and its capabilities hear only what the mod sends.
package standin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.Type;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class Host {
	private static final Logger LOGGER = LogManager.getLogger("Host");
	private static Host instance;
	public final String modId;
	public final World serverWorld = new World(false);
	public final World clientWorld = new World(true);
	public final Minecraft minecraft;
	private final List<ItemGroup> modGroups;
	private final Commands commands = new Commands();
	private ServerPlayerEntity serverPlayer;

	/** The game, loaded once a process as the real one is, with one player joined. */
	public static synchronized Host get() {
		if (instance == null)
			instance = new Host();
		return instance;
	}

	private Host() {
		Item bootstrap = Items.field_190931_a;
		URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
		try {
			Path modsTomlPath = Paths.get(modsToml.toURI());
			Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(modsTomlPath), StandardCharsets.UTF_8));
			id.find();
			modId = id.group(1);
			ModFileScanData scanData = ModFileScanData.scan(modsTomlPath.getParent().getParent());
			ModList.get().addModFile(modId, scanData);
			CapabilityManager.INSTANCE.injectCapabilities(scanData.getAnnotations());
			int groupsBefore = ItemGroup.field_78032_a.size();
			constructMod(scanData);
			modGroups = new ArrayList<>(ItemGroup.field_78032_a.subList(groupsBefore, ItemGroup.field_78032_a.size()));
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
			modBus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
			fillObjectHolders(scanData);
			modBus.post(new FMLCommonSetupEvent());
			minecraft = new Minecraft();
			modBus.post(new FMLClientSetupEvent());
			MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.func_197054_a()));
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to load the mod", e);
		}
		join(new ServerPlayerEntity(serverWorld), false);
	}

	private void constructMod(ModFileScanData scanData) throws ReflectiveOperationException {
		for (ModFileScanData.AnnotationData data : scanData.getAnnotations())
			if (data.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(data.getAnnotationData().get("value"))) {
				LOGGER.info("Loading mod {} from {}", modId, data.getClassType().getClassName());
				Class.forName(data.getClassType().getClassName()).getConstructor().newInstance();
				return;
			}
		throw new IllegalStateException("No @Mod class for " + modId);
	}

	private void fillObjectHolders(ModFileScanData scanData) throws ReflectiveOperationException {
		for (ModFileScanData.AnnotationData data : scanData.getAnnotations()) {
			if (!data.getAnnotationType().equals(Type.getType(ObjectHolder.class)))
				continue;
			Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
			IForgeRegistry<?> registry = Item.class.isAssignableFrom(field.getType()) ? ForgeRegistries.ITEMS : ForgeRegistries.CONTAINERS;
			Object value = registry.getValue(new ResourceLocation((String) data.getAnnotationData().get("value")));
			if (value == null)
				LOGGER.warn("Unable to lookup {} for {}", data.getAnnotationData().get("value"), field);
			field.setAccessible(true);
			field.set(null, value);
		}
	}

	/** Makes the player the one on the server and gives the client a new player of its own. */
	private void join(ServerPlayerEntity player, boolean respawned) {
		if (serverPlayer != null)
			serverWorld.func_217467_h(serverPlayer);
		if (minecraft.field_71439_g != null) {
			minecraft.func_147108_a(null);
			clientWorld.func_217467_h(minecraft.field_71439_g);
		}
		serverPlayer = player;
		serverWorld.func_217376_c(player);
		NetworkManager.LINK.setPlayer(player);
		ClientPlayerEntity client = new ClientPlayerEntity(clientWorld);
		client.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
		clientWorld.func_217376_c(client);
		minecraft.field_71439_g = client;
		MinecraftForge.EVENT_BUS.post(respawned ? new PlayerEvent.PlayerRespawnEvent(player) : new PlayerEvent.PlayerLoggedInEvent(player));
		tick();
	}

	/** A new player, with nothing yet, joins in place of the current one. */
	public void newPlayer() {
		join(new ServerPlayerEntity(serverWorld), false);
	}

	/** The player leaves, saved to NBT, and joins again loaded from it. */
	public void relog() {
		CompoundNBT saved = serverPlayer.func_189511_e(new CompoundNBT());
		ServerPlayerEntity player = new ServerPlayerEntity(serverWorld);
		player.func_70020_e(saved);
		join(player, false);
	}

	/** The player dies, dropping the inventory, and respawns as a new player cloned from the old. */
	public void respawn() {
		ServerPlayerEntity old = serverPlayer;
		for (ItemStack stack : old.field_71071_by.field_70462_a)
			if (!stack.func_190926_b())
				serverWorld.droppedItems.add(stack);
		old.field_71071_by.field_70462_a.clear();
		ServerPlayerEntity player = new ServerPlayerEntity(serverWorld);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		join(player, true);
	}

	/** Runs the rest of the game's tick: delivers the packets, then syncs the inventory to the client. */
	public void tick() {
		NetworkManager.LINK.pump();
		for (int i = 0; i < serverPlayer.field_71071_by.field_70462_a.size(); i++)
			minecraft.field_71439_g.field_71071_by.field_70462_a.set(i, serverPlayer.field_71071_by.field_70462_a.get(i).func_77946_l());
	}

	public ServerPlayerEntity serverPlayer() {
		return serverPlayer;
	}

	public ClientPlayerEntity clientPlayer() {
		return minecraft.field_71439_g;
	}

	public Screen screen() {
		return minecraft.field_71462_r;
	}

	/** The game gives the server's player items, as its give command does. */
	public void give(String itemId, int count) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
		if (item == null || item == Items.field_190931_a)
			throw new IllegalArgumentException("Unknown item: " + itemId);
		ItemHandlerHelper.giveItemToPlayer(serverPlayer, new ItemStack(item, count));
		tick();
	}

	/** The player types a chat command; returns the errors it was refused with, if any. */
	public List<String> command(String command) {
		List<String> errors = new ArrayList<>();
		commands.func_197059_a(new CommandSource(serverPlayer, message -> errors.add(message.getString())), command);
		tick();
		return errors;
	}

	/** The player presses the n-th button (from 1) with this label on the open screen. */
	public void click(String label, int n) {
		List<Button> matches = new ArrayList<>();
		for (Widget widget : openScreen().buttons())
			if (widget instanceof Button && widget.func_230458_i_().getString().equals(label))
				matches.add((Button) widget);
		if (n < 1 || n > matches.size())
			throw new IllegalArgumentException("No button \"" + label + "\"" + (n > 1 ? " number " + n : "") + " on this screen");
		matches.get(n - 1).func_230930_b_();
		tick();
	}

	/** The player presses a key on the open screen (256 is Escape). */
	public void key(int keyCode) {
		openScreen().func_231046_a_(keyCode, 0, 0);
		tick();
	}

	private Screen openScreen() {
		if (screen() == null)
			throw new IllegalStateException("No screen is open");
		return screen();
	}

	/** The mod's creative tabs, in the order they were made. */
	public List<ItemGroup> modGroups() {
		return modGroups;
	}
}
