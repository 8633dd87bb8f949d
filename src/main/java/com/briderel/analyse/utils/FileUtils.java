/*
 * Reads and overwrites whole UTF-8 text files in the app's private files directory;
 * AnalyticsManager appends its records to these files by reading, joining and rewriting them.
 */
package com.briderel.analyse.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 统计记录文件，放在应用的私有目录。
 */
public class FileUtils {

    /** The file's text, or "" when it is absent or unreadable. */
    public static String readFile(Context context, String fileName) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, which is an IOException, so absent and
            // unreadable files both give "".
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Replaces the file's content with the text. */
    public static void writeFile(Context context, String fileName, String text) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE without MODE_APPEND replaces the old content, so callers that append
            // must pass the old text joined with the new.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // The text must not be null: getBytes would throw NullPointerException, which the
            // IOException handler does not catch.
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.logException("FileUtils", fileName, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
