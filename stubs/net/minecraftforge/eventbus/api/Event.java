// Stand-in for Forge 1.16.5: only what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
