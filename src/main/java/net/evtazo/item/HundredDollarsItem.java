/*
 * Declares the hundred_dollars item and queues it through initElements. Its registered instance is
 * injected into block for the buy and sell procedures to use.
 */
package net.evtazo.item;

import net.evtazo.EvtaZoModElements;
import net.evtazo.itemgroup.EvtaZoItemGroup;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.ObjectHolder;

@EvtaZoModElements.ModElement.Tag
public class HundredDollarsItem extends EvtaZoModElements.ModElement {
	/**
	 * Holds null until registration, and the procedures build ItemStacks from it, so they must run
	 * after that.
	 */
	@ObjectHolder("easy_economy:hundred_dollars")
	public static Item block = null;

	public HundredDollarsItem(EvtaZoModElements instance) {
		super(instance, 7);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(EvtaZoItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON));
			setRegistryName("hundred_dollars");
		}
	}
}
