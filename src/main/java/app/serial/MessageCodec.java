/*
 * Converts between NamedValue objects and frames whose first character or byte is a numeric code,
 * followed by the payload. codeTable maps names to codes, and reverseTable inverts it once at
 * class load for decoding. parseLine handles text frames, optionally decoding them through
 * ViewUtils. parseBinary handles byte frames. encode builds either form and passes it to a Sink,
 * optionally re-expressing the text as one char per UTF-8 byte. parserOptions is shared by
 * decoding and encoding.
 */
package app.serial;

import app.ui2.ChildrenSelector;

import codec.DecodeException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import socket.transport.PacketTypeMap;

import util.pool2.StringHelper;

import v8.ViewUtils;

public abstract class MessageCodec {
    /**
     * Holds 10, the digit count of "2147483647".
     */
    public static final int intMaxLength = String.valueOf(Integer.MAX_VALUE).length();

    public static final PacketTypeMap codeTable = new PacketTypeMap(1);
    /**
     * Filled from codeTable in the next block, so each key is a code and each value its name;
     * codes shared by two names keep only the last one iterated.
     */
    public static final HashMap reverseTable = new HashMap<>();

    static {
        for (Map.Entry entry : (Set<Map.Entry>) codeTable.entrySet()) {
            reverseTable.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Every parseLine failure returns this one instance, so a caller can detect failure by
     * reference.
     */
    public static final NamedValue errorEntry = new NamedValue("error", "parser error");
    /**
     * A single mutable instance: its recursive flag affects both ViewUtils.decode in parseLine and
     * ViewUtils.isScalarValue in encode.
     */
    public static final ChildrenSelector parserOptions;

    static {
        ChildrenSelector childrenSelector = new ChildrenSelector();
        parserOptions = childrenSelector;
        childrenSelector.recursive = false;
    }

    public static NamedValue parseLine(String line, boolean decodeEscapes) {
        NamedValue result;
        NamedValue error = errorEntry;
        if (line == null) {
            return error;
        }
        int code = -1;
        try {
            // The code is read before any decoding, from the raw first char; getNumericValue gives
            // 10 for 'a' and a negative value for chars without a numeric value.
            code = Character.getNumericValue(line.charAt(0));
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // an empty line keeps the code at -1
        }
        if (decodeEscapes) {
            try {
                line = ViewUtils.decode((String)line, (ChildrenSelector)parserOptions);
            }
            catch (DecodeException e) {
                return error;
            }
        }
        // Only codes from 0 up to the size of reverseTable are accepted; with 5 entries, '4'
        // passes and '5' returns errorEntry.
        if (code < 0 || code >= reverseTable.size()) {
            return error;
        }

        // The payload is the decoded line after its first char, and a one-char line yields a null
        // value.
        if (line.length() > 1) {
            result = new NamedValue((String)reverseTable.get(code), line.substring(1));
        }
        else {
            result = new NamedValue((String)reverseTable.get(code), null);
        }
        return result;
    }

    public static NamedValue parseBinary(byte[] data) {
        // The first byte is sign-extended, so codes 0x80 and above become negative keys;
        // HashMap.get then gives a null name. An empty array throws ArrayIndexOutOfBoundsException
        // here.
        byte code = data[0];
        byte[] payload = new byte[data.length - 1];
        System.arraycopy(data, 1, payload, 0, data.length - 1);
        NamedValue namedValue = new NamedValue((String)reverseTable.get((int) code), payload);
        return namedValue;
    }

    public static void encode(NamedValue namedValue, boolean escapeValue, Sink sink) {
        byte[] framed;
        // Byte payloads skip text encoding entirely: the code is narrowed to one byte and prefixed
        // to a copy of the payload.
        if (namedValue.value instanceof byte[]) {
            byte[] payload = (byte[])namedValue.value;
            framed = new byte[payload.length + 1];
            framed[0] = ((Integer)codeTable.get(namedValue.name)).byteValue();
            System.arraycopy(payload, 0, framed, 1, payload.length);
            sink.accept(framed);
            return;
        }
        // Text frames start with the code in decimal, so a code of 12 takes two characters before
        // the value.
        String encoded = String.valueOf(codeTable.get(namedValue.name));
        if (namedValue.value != null) {
            StringBuilder stringBuilder = StringHelper.newBuilder(encoded);
            String text = String.valueOf(namedValue.value);
            if (escapeValue) {
                boolean recursive = parserOptions.recursive;
                int length = text.length();
                int codePointCount = text.codePointCount(0, length);
                int[] codePoints = new int[codePointCount];
                int index = 0;
                int count = 0;
                // Collects the code points first, so a surrogate pair counts as one entry.
                while (index < length) {
                    int codePoint = text.codePointAt(index);
                    codePoints[count] = codePoint;
                    index += Character.charCount(codePoint);
                    ++count;
                }
                // each code point is written as its UTF-8 bytes, one char per byte
                StringBuilder stringBuilder2 = new StringBuilder();
                int position = -1;
                while (++position < codePointCount) {
                    int codePoint = codePoints[position];
                    StringBuilder stringBuilder3 = new StringBuilder();
                    // For example, U+00E9 takes the two-byte branch: ((0xE9 >> 6) & 0x1F) | 0xC0
                    // gives 0xC3, and the shared final step gives (0xE9 & 0x3F) | 0x80 = 0xA9,
                    // producing the chars U+00C3 and U+00A9.
                    if ((codePoint & 0xFFFFFF80) == 0) {
                        stringBuilder3.append(Character.toChars(codePoint));
                    } else {
                        if ((codePoint & 0xFFFFF800) == 0) {
                            stringBuilder3.append(Character.toChars(((codePoint >> 6) & 0x1F) | 0xC0));
                        } else if ((codePoint & 0xFFFF0000) == 0) {
                            // A BMP code point that isScalarValue rejects is replaced by U+FFFD
                            // before its three bytes are formed.
                            if (!ViewUtils.isScalarValue(codePoint, recursive)) {
                                codePoint = 65533;
                            }
                            stringBuilder3.append(Character.toChars(((codePoint >> 12) & 0xF) | 0xE0));
                            stringBuilder3.append(Character.toChars(((codePoint >> 6) & 0x3F) | 0x80));
                        } else if ((codePoint & 0xFFE00000) == 0) {
                            stringBuilder3.append(Character.toChars(((codePoint >> 18) & 0x7) | 0xF0));
                            stringBuilder3.append(Character.toChars(((codePoint >> 12) & 0x3F) | 0x80));
                            stringBuilder3.append(Character.toChars(((codePoint >> 6) & 0x3F) | 0x80));
                        }
                        // Every multi-byte form ends with this low six-bit continuation byte,
                        // appended after the lead and middle bytes written above.
                        stringBuilder3.append(Character.toChars((codePoint & 0x3F) | 0x80));
                    }
                    stringBuilder2.append(stringBuilder3.toString());
                }
                text = stringBuilder2.toString();
            }
            encoded = stringBuilder.append(text).toString();
        }
        sink.accept(encoded);
    }
}
