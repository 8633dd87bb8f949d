/*
 * Checks md5 against two fixed digests. The second digest starts with zero bytes, and each of them
 * must print as 00.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void md5KeepsTheLeadingZerosOfEachByte() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.md5("123456"));
        assertEquals("0000000018e6137ac2caab16074784a6", AppUtils.md5("jk8ssl"));
    }
}
