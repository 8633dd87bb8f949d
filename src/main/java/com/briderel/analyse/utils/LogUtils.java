/*
 * Error-level logging helpers that print only while AnalyticsConfig.logEnabled is true.
 */
package com.briderel.analyse.utils;

import android.util.Log;

import bw.AnalyticsConfig;

public class LogUtils {

    public static void logException(String tag,String format, Exception e) {
        if (AnalyticsConfig.logEnabled) {
            // An exception is written as its text plus the bracketed message, then one log line
            // per stack frame.
            Log.e(tag, e.toString()+":  ["+format +"]");
            StackTraceElement[] elems = e.getStackTrace();
            for(StackTraceElement elem : elems) {
                Log.e(tag, "        at\t " + elem.toString());
            }
        }
    }
    public static void logError(String tag,String format) {
        if (AnalyticsConfig.logEnabled) {
            Log.e(tag,format);
        }
    }
}
