/*
 * Turns possibly empty server strings into display text; each method returns a fallback instead of
 * null.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Text formats of the expert screens: plain values, amounts in fen shown as 红料, HTML detection
 * and the "HH : mm : ss" countdown.
 */
public class DialogUtils {

    /** The text, or "" when there is none. */
    public static String formatText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /** The number, or "0" when there is none. */
    public static String formatNumber(String number) {
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    /** An amount in fen as 红料 units: "1250" gives "12.5". */
    public static String formatAmount(String fen) {
        try {
            // movePointLeft(2) divides by 100 exactly: "100" gives 1.00, which is stripped to "1".
            // Null or non-numeric text throws inside the try and yields "0".
            return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static boolean isHtml(String text) {
        // (?s) lets the dots match across line breaks. A tag must start with a letter, so "a < b"
        // is not taken as HTML.
        return text != null && text.matches("(?s).*<[a-zA-Z][^>]*>.*");
    }

    public static String formatSeconds(int seconds) {
        // 3725 seconds gives "01 : 02 : 05". Hours are not capped, so 90000 gives 25.
        return String.format("%02d : %02d : %02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
