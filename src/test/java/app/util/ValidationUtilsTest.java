/*
 * Tests the phone, length and ID card checks of ValidationUtils, with each case at its limit or
 * just past it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules the login and account screens check before they send anything. */
public class ValidationUtilsTest {

    @Test
    public void aPhoneIsElevenDigitsStartingWithOne() {
        assertTrue(ValidationUtils.isValidPhone("13800000001"));
        // Ten digits, a first digit other than 1, a letter and null all fail.
        assertFalse(ValidationUtils.isValidPhone("1380000000"));
        assertFalse(ValidationUtils.isValidPhone("23800000001"));
        assertFalse(ValidationUtils.isValidPhone("1380000000a"));
        assertFalse(ValidationUtils.isValidPhone(null));
    }

    @Test
    public void lengthBoundsAreInclusiveAndChineseCountsTwice() {
        // Both bounds count: 6 letters pass at a minimum of 6, while 5 and 17 letters fail.
        assertTrue(ValidationUtils.isLengthValid("abcdef", 6, 16));
        assertFalse(ValidationUtils.isLengthValid("abcde", 6, 16));
        assertFalse(ValidationUtils.isLengthValid("abcdefghijklmnopq", 6, 16));
        // Each Chinese character counts 2, so two characters make 4 and meet the minimum, while
        // one makes 2 and fails.
        assertTrue(ValidationUtils.isLengthValid("球迷", 4, 12));
        assertFalse(ValidationUtils.isLengthValid("球", 4, 12));
    }

    @Test
    public void anIdCardNeedsItsCheckDigit() {
        assertEquals("YES", ValidationUtils.validateIdCard("11010519491231002X"));
        // Changing only the last character breaks the check digit and gives the error text instead
        // of YES.
        assertEquals("身份证号码校验位不正确", ValidationUtils.validateIdCard("110105194912310021"));
    }
}
