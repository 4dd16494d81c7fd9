/*
 * Drives the shop end to end through Host. Before each test a new player joins; the test then sets
 * Money on the server player's capability, opens /shop, clicks GUI buttons by label and index, and
 * checks balances and item counts. assertMoney compares the server and client copies to prove
 * syncing, while plain checks read the server only. A refused purchase or sale must leave both
 * money and inventory untouched.
 */
package net.evtazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.Before;
import org.junit.Test;

import net.evtazo.gui.EvtaZoSellGuiWindow;
import net.evtazo.gui.MoneysellGUIGuiWindow;
import net.evtazo.gui.MoneysellGUIPage2GuiWindow;
import net.evtazo.gui.ShopmenuGUIGui;
import net.evtazo.gui.ShopmenuGUIGuiWindow;
import net.evtazo.gui.WoodsShopGUIGuiWindow;
import net.evtazo.item.FiftyDollarsItem;
import net.evtazo.item.FiveDollarsItem;
import net.evtazo.item.HundredDollarsItem;
import net.evtazo.item.OneDollarItem;
import net.evtazo.item.TenDollarItem;
import net.evtazo.item.TwentyDollarsItem;
import net.evtazo.item.WalletItem;
import net.evtazo.procedures.WalletBuyProcedure;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

public class ShopTest {
	/**
	 * Tolerance for comparing doubles. Tenths such as 0.3 have no exact binary form, so the test's
	 * running sums can differ from the stored rounded balance in the last bits.
	 */
	static final double DELTA = 1e-9;
	Host host;

	/**
	 * Runs before every test, so each test starts with a newly joined player.
	 */
	@Before
	public void joinAsNewPlayer() {
		host = Host.get();
		host.newPlayer();
	}

	/**
	 * Returns null rather than a default when the capability is missing, so such a player fails
	 * with a NullPointerException instead of reading an invented balance.
	 */
	static EvtaZoModVariables.PlayerVariables variables(PlayerEntity player) {
		return player.getCapability(EvtaZoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Calls the inventory method the sell procedures use, but with a limit of 0, and returns its
	 * result as the number of items whose Item is exactly the one given.
	 */
	static int count(PlayerEntity player, Item item) {
		return player.field_71071_by.func_234564_a_(stack -> stack.func_77973_b() == item, 0, player.field_71069_bz.func_234641_j_());
	}

	/**
	 * The command must print nothing and leave the shop menu open, and tests call this again after
	 * a screen closes.
	 */
	void openShop() {
		assertEquals(Collections.emptyList(), host.command("/shop"));
		assertTrue(host.screen() instanceof ShopmenuGUIGuiWindow);
	}

	/**
	 * Checking the client copy as well proves the change was synced, not only stored on the
	 * server.
	 */
	void assertMoney(double expected) {
		assertEquals("server", expected, variables(host.serverPlayer()).Money, DELTA);
		assertEquals("client", expected, variables(host.clientPlayer()).Money, DELTA);
	}

	@Test
	public void modLoadsItemsAndTab() {
		for (String name : new String[] {"one_dollar", "five_dollars", "ten_dollar", "twenty_dollars", "fifty_dollars", "hundred_dollars", "wallet"})
			assertTrue(name, ForgeRegistries.ITEMS.getValue(new ResourceLocation("easy_economy", name)) != null);
		assertEquals(new ResourceLocation("easy_economy:wallet"), WalletItem.block.getRegistryName());
		// Takes the first of the mod's groups. Its icon is one one_dollar item, and listing it
		// yields seven stacks.
		ItemGroup tab = host.modGroups().get(0);
		assertEquals("Easy Economy", tab.func_242392_c().getString());
		assertEquals(OneDollarItem.block, tab.func_151244_d().func_77973_b());
		assertEquals(1, tab.func_151244_d().func_190916_E());
		assertTrue(tab.hasSearchBar());
		assertEquals("item_search.png", tab.func_78015_f());
		NonNullList<ItemStack> listed = NonNullList.func_191196_a();
		tab.func_78018_a(listed);
		assertEquals(7, listed.size());
		assertTrue(host.minecraft.func_110434_K().missing.isEmpty());
	}

	@Test
	public void shopMenuNavigation() {
		assertEquals(Collections.singletonList("Unknown command: shops"), host.command("/shops"));
		assertNull(host.screen());
		openShop();
		host.click("Ores", 1);
		assertTrue(host.screen() instanceof EvtaZoSellGuiWindow);
		host.click("X", 1);
		assertNull(host.screen());
		// After closing with X, the server player's field_71070_bA must again equal
		// field_71069_bz.
		assertEquals(host.serverPlayer().field_71069_bz, host.serverPlayer().field_71070_bA);
		openShop();
		host.click("Moneys", 1);
		assertTrue(host.screen() instanceof MoneysellGUIGuiWindow);
		host.click("Page ->", 1);
		assertTrue(host.screen() instanceof MoneysellGUIPage2GuiWindow);
		host.click("<- Page", 1);
		assertTrue(host.screen() instanceof MoneysellGUIGuiWindow);
		host.key(256);
		assertNull(host.screen());
		openShop();
		host.click("Woods", 1);
		assertTrue(host.screen() instanceof WoodsShopGUIGuiWindow);
		host.click("X", 1);
		assertNull(host.screen());
		assertTrue(host.minecraft.func_110434_K().missing.isEmpty());
	}

	@Test
	public void oresBuyAndSellOnServerAndSyncToClient() {
		// The Buy takes 100 to 55, so the first ores item costs 45. The Sell then pays 15,
		// reaching 70 and leaving none.
		variables(host.serverPlayer()).Money = 100;
		openShop();
		host.click("Ores", 1);
		host.click("Buy", 1);
		assertMoney(55);
		assertEquals(1, count(host.serverPlayer(), Items.field_151045_i));
		host.click("Sell", 1);
		assertMoney(70);
		assertEquals(0, count(host.serverPlayer(), Items.field_151045_i));
	}

	@Test
	public void refusedBuyAndSellLeaveMoneyAndInventory() {
		// 44 is one short of the 45 price, so Buy is refused. Sell 2 with nothing to sell is
		// refused too, and both leave 44 and no items.
		variables(host.serverPlayer()).Money = 44;
		openShop();
		host.click("Ores", 1);
		host.click("Buy", 1);
		host.click("Sell", 2);
		assertEquals(44, variables(host.serverPlayer()).Money, DELTA);
		assertEquals(0, count(host.serverPlayer(), Items.field_151045_i));
		// With the diamond given, Buy is still refused at 44, and Sell 1 sells it: 44 + 15 = 59.
		host.give("minecraft:diamond", 1);
		host.click("Buy", 1);
		host.click("Sell", 1);
		assertMoney(59);
	}

	/** Presses a button and checks the server's balance and its count of the item afterwards. */
	void press(String label, int n, Item item, int count, double money) {
		host.click(label, n);
		// The label and index prefix each message, so a failing step names its button.
		assertEquals(label + " " + n, money, variables(host.serverPlayer()).Money, DELTA);
		assertEquals(label + " " + n, count, count(host.serverPlayer(), item));
	}

	@Test
	public void woodsBuyAndSellEveryLog() {
		// Lists each Buy button's log item in button order. sellOrder lists the same items in the
		// Sell buttons' order, and sellPrice gives what each Sell pays.
		Item[] buyOrder = {Blocks.field_196620_N.func_199767_j(), Blocks.field_196621_O.func_199767_j(), Blocks.field_196619_M.func_199767_j(),
				Blocks.field_196623_P.func_199767_j(), Blocks.field_196618_L.func_199767_j(), Blocks.field_196617_K.func_199767_j()};
		Item[] sellOrder = {buyOrder[4], buyOrder[5], buyOrder[0], buyOrder[1], buyOrder[2], buyOrder[3]};
		double[] sellPrice = {0.2, 0.1, 0.2, 0.2, 0.1, 0.2};
		// Six logs at 1 each spend exactly 6, so the balance is 5 - i after Buy i + 1. The seventh
		// Buy, at 0, must then leave one item and 0.
		variables(host.serverPlayer()).Money = 6;
		openShop();
		host.click("Woods", 1);
		for (int i = 0; i < 6; i++)
			press("Buy", i + 1, buyOrder[i], 1, 5 - i);
		press("Buy", 1, buyOrder[0], 1, 0);
		double money = 0;
		// Sales run 0.2, 0.3, 0.5, 0.7, 0.8, 1.0. The extra Sell 1 finds no item left and must
		// leave the total unchanged.
		for (int i = 0; i < 6; i++)
			press("Sell", i + 1, sellOrder[i], 0, money += sellPrice[i]);
		press("Sell", 1, sellOrder[0], 0, money);
		assertMoney(money);
		// Ten birch sales from 0 make exactly 1, enough to buy one back.
		variables(host.serverPlayer()).Money = 0;
		host.give("minecraft:birch_log", 10);
		// Without the per-sale rounding, ten additions of 0.1 would give 0.9999999999999999, which
		// the Buy's >= 1 check refuses.
		for (int i = 0; i < 10; i++)
			host.click("Sell", 5);
		press("Buy", 3, buyOrder[2], 1, 0);
	}

	@Test
	public void moneyPagesBuyAndSellEveryBill() {
		// 186 is 1 + 5 + 10 + 20 + 50 + 100, so buying one of each bill spends the balance to
		// exactly 0.
		variables(host.serverPlayer()).Money = 186;
		openShop();
		host.click("Moneys", 1);
		Item[] page1 = {OneDollarItem.block, FiveDollarsItem.block, TenDollarItem.block};
		int[] value1 = {1, 5, 10};
		double money = 186;
		for (int i = 0; i < 3; i++)
			press("Buy", i + 1, page1[i], 1, money -= value1[i]);
		host.click("Page ->", 1);
		Item[] page2 = {TwentyDollarsItem.block, FiftyDollarsItem.block, HundredDollarsItem.block};
		int[] value2 = {20, 50, 100};
		for (int i = 0; i < 3; i++)
			press("Buy", i + 1, page2[i], 1, money -= value2[i]);
		// At 0 the hundred-dollar Buy is refused and the count stays at 1.
		press("Buy", 3, HundredDollarsItem.block, 1, 0);
		for (int i = 0; i < 3; i++)
			press("Sell", i + 1, page2[i], 0, money += value2[i]);
		host.click("<- Page", 1);
		for (int i = 0; i < 3; i++)
			press("Sell", i + 1, page1[i], 0, money += value1[i]);
		press("Sell", 1, OneDollarItem.block, 0, 186);
		assertMoney(186);
	}

	@Test
	public void buyWallet() {
		variables(host.serverPlayer()).Money = 100;
		openShop();
		// The wallet costs the whole 100. The second click, at 0, is refused and the count stays
		// at 1.
		host.click("Buy Wallet", 1);
		assertMoney(0);
		assertEquals(1, count(host.serverPlayer(), WalletItem.block));
		host.click("Buy Wallet", 1);
		assertEquals(1, count(host.serverPlayer(), WalletItem.block));
	}

	@Test
	public void buttonMessageForUnloadedPositionIsIgnored() {
		variables(host.serverPlayer()).Money = 100;
		// After host.tick processes each packet, the message carrying 100000 changes nothing,
		// while the same message with 0 in its place buys the wallet and spends the 100.
		EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(4, 100000, 64, 0));
		host.tick();
		assertEquals(100, variables(host.serverPlayer()).Money, DELTA);
		EvtaZoMod.PACKET_HANDLER.sendToServer(new ShopmenuGUIGui.ButtonPressedMessage(4, 0, 64, 0));
		host.tick();
		assertMoney(0);
		assertEquals(1, count(host.serverPlayer(), WalletItem.block));
	}

	@Test
	public void moneySavedOnRelogAndKeptOnRespawn() {
		// One Sell 2 click leaves a balance of 10 and one item. The balance then survives a relog
		// and a respawn on both sides.
		host.give("minecraft:emerald", 2);
		openShop();
		host.click("Ores", 1);
		host.click("Sell", 2);
		assertMoney(10);
		host.relog();
		assertMoney(10);
		assertEquals(1, count(host.serverPlayer(), Items.field_151166_bC));
		host.respawn();
		assertMoney(10);
	}

	@Test
	public void missingDependencyWarns() {
		List<String> warnings = new ArrayList<>();
		Logger logger = (Logger) LogManager.getLogger(EvtaZoMod.class);
		AbstractAppender appender = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		logger.addAppender(appender);
		try {
			// A key mapped to null must end the call with no warning, and an empty map must
			// produce exactly one.
			WalletBuyProcedure.executeProcedure(Collections.singletonMap("entity", null));
			assertEquals(Collections.emptyList(), warnings);
			Map<String, Object> none = new HashMap<>();
			WalletBuyProcedure.executeProcedure(none);
			assertEquals(Collections.singletonList("Failed to load dependency entity for procedure WalletBuy!"), warnings);
		} finally {
			logger.removeAppender(appender);
		}
	}
}
