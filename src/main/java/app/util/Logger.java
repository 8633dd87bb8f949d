/*
 * Writes to the platform log only when AppBuildConfig.DEBUG is true. Every method except info logs
 * at debug level; info logs at info level.
 */
package app.util;

import android.util.Log;

import com.renlavel.intelligencea.AppBuildConfig;

/**
 * Debug logging, written only in debug builds.
 */
public class Logger {

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logResult(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (AppBuildConfig.DEBUG) {
            // String.valueOf turns a null message into "null", which the platform Log methods
            // would otherwise reject.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (AppBuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }
}
