// Stand-in for Minecraft 1.16.5: only what the mod calls.
// The one connection between the client and the server, both in this process. Each packet sent is
// delivered when the host pumps the link, as the game does on its next tick, in the order sent.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
	public static final NetworkManager LINK = new NetworkManager();
	private final Deque<Runnable> packets = new ArrayDeque<>();
	private ServerPlayerEntity player;

	public ServerPlayerEntity getPlayer() {
		return player;
	}

	public void setPlayer(ServerPlayerEntity player) {
		this.player = player;
	}

	public void send(Runnable delivery) {
		packets.add(delivery);
	}

	public void pump() {
		for (Runnable delivery; (delivery = packets.poll()) != null;)
			delivery.run();
	}
}
