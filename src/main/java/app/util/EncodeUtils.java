/*
 * Form-encodes a value with the named charset, treating null as "" and turning spaces into "+"; an
 * unknown charset name throws.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of values put into query strings (device model and the like).
 */
public class EncodeUtils {

    public static String encode(String value, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, charset);
    }
}
