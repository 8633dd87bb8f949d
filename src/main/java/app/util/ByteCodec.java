/*
 * Hands the bytes to AppUtils.inflate2 and returns its result unchanged.
 */
package app.util;

/**
 * Unpacks the zlib-compressed bytes of an upload reply.
 */
public class ByteCodec {

    public static byte[] decode(byte[] data) {
        return AppUtils.inflate2(data);
    }
}
