/*
 * Every call opens the same private "analytics" file, where the module keeps session_id, the
 * device fields and the product fields.
 */
package ca;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计模块自己的 SharedPreferences 文件。
 */
public class PreferenceHelper {

    private static final String NAME = "analytics";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
