/*
 * Serializes message values to a tagged binary form and back. encode writes a one-byte type tag
 * and then the payload, recursing into lists and maps, and decode reads the same tags in the same
 * order. Multi-byte numbers are big-endian, as DataOutputStream writes them and a freshly wrapped
 * ByteBuffer reads them. Strings and byte arrays carry a four-byte length prefix; lists and maps
 * carry a four-byte element count.
 */
package g8;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard message codec: null, Boolean, Integer, Long, Double, String, byte[], List and Map
 * values to and from a ByteBuffer. Each channel's own codec extends it.
 */
public class StandardMessageCodec {

    public ByteBuffer encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), value);
        } catch (IOException e) {
            // Wrapped as unchecked, so encode declares no checked exception.
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        // Null is tested first, so the fallback's getClass call never sees null. Null encodes as
        // the single tag byte 0.
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean flag) {
            out.writeByte(1);
            out.writeBoolean(flag);
        } else if (value instanceof Integer number) {
            out.writeByte(2);
            out.writeInt(number);
        } else if (value instanceof Long number) {
            out.writeByte(3);
            out.writeLong(number);
        } else if (value instanceof Double number) {
            out.writeByte(4);
            out.writeDouble(number);
        } else if (value instanceof String text) {
            out.writeByte(5);
            // Example: "hi" becomes tag 5, then the length 2 as four bytes, then its two UTF-8
            // bytes, seven bytes in all. The length counts bytes, not chars.
            writeBytes(out, text.getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[] data) {
            out.writeByte(6);
            writeBytes(out, data);
        } else if (value instanceof List<?> list) {
            out.writeByte(7);
            // The count comes before the items, so decode knows how many to read; each item is
            // written recursively with its own tag.
            out.writeInt(list.size());
            for (Object item : list) {
                write(out, item);
            }
        } else if (value instanceof Map<?, ?> map) {
            out.writeByte(8);
            out.writeInt(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Each entry is written key first, then value, in the map's iteration order;
                // decode reads them back in that same order.
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Any other type, such as Float or Short, is rejected rather than converted.
            throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] data) throws IOException {
        out.writeInt(data.length);
        out.write(data);
    }

    /** Reads one value from the buffer's position on. */
    public Object decode(ByteBuffer in) {
        // Reads from the buffer's current position and advances it, so nested calls read
        // consecutive values. A buffer that runs short raises BufferUnderflowException.
        byte type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                // Any nonzero byte reads as true; encode only ever writes 1 or 0.
                return in.get() != 0;
            case 2:
                return in.getInt();
            case 3:
                return in.getLong();
            case 4:
                return in.getDouble();
            case 5:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case 6:
                return readBytes(in);
            case 7: {
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(decode(in));
                }
                return list;
            }
            case 8: {
                int size = in.getInt();
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates the key's decode before the value's, matching the write
                    // order. A repeated key keeps the later value, so the map can end up smaller
                    // than size.
                    map.put(decode(in), decode(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Unknown value type: " + type);
        }
    }

    private static byte[] readBytes(ByteBuffer in) {
        // A negative length prefix throws NegativeArraySizeException.
        byte[] data = new byte[in.getInt()];
        in.get(data);
        return data;
    }
}
