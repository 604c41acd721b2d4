/*
 * Turns a byte array into an upper-case hex string, two characters per byte.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class HexUtils {
    public static final String toHex(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 makes the signed byte 0 to 255, so -32 gives 224, then "E" and "0".
            sb.append("0123456789ABCDEF".charAt((b & 255) >> 4));
            sb.append("0123456789ABCDEF".charAt(b & 15));
        }
        String hex = sb.toString();
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        return hex;
    }
}
