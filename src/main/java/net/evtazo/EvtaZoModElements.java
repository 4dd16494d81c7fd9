/*
 * Scans the mod's annotation data for classes tagged with ModElement.Tag whose direct superclass
 * is ModElement. Each one is built with this registry as its constructor argument, then the
 * results are sorted by sortid and initElements is called on each. Elements register network
 * messages through addNetworkMessage while they are constructed, and that call hands out channel
 * IDs 0, 1, 2 and so on in construction order.
 */
package net.evtazo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class EvtaZoModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();

	public EvtaZoModElements() {
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("easy_economy").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// A class that extends a subclass of ModElement fails this identity test and
					// is skipped.
					if (clazz.getSuperclass() == EvtaZoModElements.ModElement.class)
						elements.add((EvtaZoModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// A failure ends the scan at that point, but the elements built so far are still
			// sorted and initialised.
			e.printStackTrace();
		}
		// Sorting happens after every constructor has run, so it orders initElements, init and
		// clientLoad, but not the message IDs handed out during construction.
		Collections.sort(elements);
		elements.forEach(EvtaZoModElements.ModElement::initElements);
	}

	private int messageID = 0;

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// A message type gets the same ID on both sides only when registrations happen in the same
		// order on each.
		EvtaZoMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final EvtaZoModElements elements;
		protected final int sortid;

		public ModElement(EvtaZoModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			return this.sortid - other.sortid;
		}
	}
}
