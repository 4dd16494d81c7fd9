/*
 * initElements creates an ItemGroup labelled tabeasy_economy, passes it through func_78025_a with
 * item_search.png, and stores that call's result in the static tab field, which is null until
 * then.
 */
package net.evtazo.itemgroup;

import net.evtazo.EvtaZoModElements;
import net.evtazo.item.OneDollarItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EvtaZoModElements.ModElement.Tag
public class EvtaZoItemGroup extends EvtaZoModElements.ModElement {
	public static ItemGroup tab;

	public EvtaZoItemGroup(EvtaZoModElements instance) {
		super(instance, 24);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabeasy_economy") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// A fresh one-item stack is built on every call.
				return new ItemStack(OneDollarItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
