/*
 * Checks two AppUtils helpers: md5 as a lowercase hex string, and inflate2 on zlib data made by
 * java.util.zip.Deflater, both whole and cut in half.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.zip.Deflater;

public class AppUtilsTest {

    @Test
    public void md5KeepsTheLeadingZerosOfEachByte() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.md5("123456"));
        // This digest begins with zero bytes, so any hex step that dropped a byte's leading zero
        // would give a shorter string.
        assertEquals("0000000018e6137ac2caab16074784a6", AppUtils.md5("jk8ssl"));
    }

    /**
     * The timeout fails the test if inflate2 has not returned after 10 s on either input.
     */
    @Test(timeout = 10000)
    public void inflate2UnpacksAReplyAndGivesBackACutOffOneUnchanged() throws Exception {
        byte[] reply = "{\"errorCode\":\"0000\",\"message\":\"成功\"}".getBytes("UTF-8");
        Deflater deflater = new Deflater();
        deflater.setInput(reply);
        deflater.finish();
        byte[] packed = new byte[256];
        // deflate returns how many of the 256 bytes it filled; only that prefix is the compressed
        // reply.
        int length = deflater.deflate(packed);
        assertArrayEquals(reply, AppUtils.inflate2(Arrays.copyOf(packed, length)));
        byte[] cutOff = Arrays.copyOf(packed, length / 2);
        // A stream cut to half its length can't be inflated, and inflate2 then returns its input
        // bytes as they were.
        assertArrayEquals(cutOff, AppUtils.inflate2(cutOff));
    }
}
