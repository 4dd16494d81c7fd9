/*
 * Starts the mod. Building the element registry finds and constructs every tagged element. The mod
 * instance then listens on the mod bus for setup and item registration, and a variables handler
 * joins the Forge bus. Both setup events are passed to the elements in their sorted order.
 */
package net.evtazo;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("easy_economy")
public class EvtaZoMod {
	public static final Logger LOGGER = LogManager.getLogger(EvtaZoMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptors accept only a peer that reports exactly the string "1", so changing the
	 * version cuts off peers still on the old one.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("easy_economy", "easy_economy"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public EvtaZoModElements elements;

	public EvtaZoMod() {
		// This is built first, so every element takes its channel message IDs before the variables
		// handler adds its sync message.
		elements = new EvtaZoModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		MinecraftForge.EVENT_BUS.register(new EvtaZoModVariables(elements));
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called only here, when the Item registry event fires; an empty list
		// registers nothing.
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}
}
