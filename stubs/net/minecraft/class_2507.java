// Stand-in for the game's NbtIo (Yarn: net.minecraft.nbt.NbtIo); members this mod uses.
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class class_2507 {
    // readCompressed: a gzipped NBT file whose root is a compound
    public static class_2487 method_10629(java.io.InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(new GZIPInputStream(stream)));
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (class_2487) read(in, 10);
    }

    private static Object read(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return a; }
            case 8: return in.readUTF();
            case 9: {
                int elementType = in.readByte();
                int n = in.readInt();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < n; i++) list.add(read(in, elementType));
                return list;
            }
            case 10: {
                class_2487 c = new class_2487();
                for (int t; (t = in.readByte()) != 0; ) {
                    String key = in.readUTF();
                    // Values are stored as plain Java objects (Byte, String, List, arrays) rather
                    // than the game's NBT element types.
                    c.values.put(key, read(in, t));
                }
                return c;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return a; }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
