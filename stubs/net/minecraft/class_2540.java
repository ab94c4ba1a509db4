// Stand-in for the game's PacketByteBuf (class_2540): a packet payload over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public ByteBuf writeByte(int value) {
        return parent.writeByte(value);
    }

    public ByteBuf writeInt(int value) {
        return parent.writeInt(value);
    }

    public ByteBuf writeDouble(double value) {
        return parent.writeDouble(value);
    }

    public byte readByte() {
        return parent.readByte();
    }

    public int readInt() {
        return parent.readInt();
    }

    public double readDouble() {
        return parent.readDouble();
    }

    /** A copy of the readable bytes, read on its own. */
    public ByteBuf copy() {
        return parent.copy();
    }
}
