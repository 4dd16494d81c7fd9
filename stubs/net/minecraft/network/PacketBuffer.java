// Stand-in for Minecraft 1.16.5: only what the mod calls.
// It wraps a netty ByteBuf, as the real one does, and hands the netty calls on to it.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	/**
	 * Writes three ints here; the game packs the position into one long.
	 */
	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c() {
		return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	/**
	 * Lengths here and in func_179250_a are four-byte ints; the game writes VarInts.
	 */
	public PacketBuffer func_180714_a(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		buf.writeInt(bytes.length);
		buf.writeBytes(bytes);
		return this;
	}

	public String func_218666_n() {
		byte[] bytes = new byte[buf.readInt()];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public PacketBuffer func_179250_a(byte[] bytes) {
		buf.writeInt(bytes.length);
		buf.writeBytes(bytes);
		return this;
	}

	public byte[] func_179251_a() {
		byte[] bytes = new byte[buf.readInt()];
		buf.readBytes(bytes);
		return bytes;
	}

	public ByteBuf writeInt(int value) {
		return buf.writeInt(value);
	}

	public int readInt() {
		return buf.readInt();
	}

	public ByteBuf writeDouble(double value) {
		return buf.writeDouble(value);
	}

	public double readDouble() {
		return buf.readDouble();
	}

	public ByteBuf writeByte(int value) {
		return buf.writeByte(value);
	}

	public short readUnsignedByte() {
		return buf.readUnsignedByte();
	}

	public byte[] toBytes() {
		byte[] bytes = new byte[buf.readableBytes()];
		buf.getBytes(buf.readerIndex(), bytes);
		return bytes;
	}
}
