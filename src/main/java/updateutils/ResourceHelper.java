/*
 * Looks up resource ids by name and type in the app's own package, so code can reach layouts,
 * views, drawables and strings without R.
 */
package updateutils;

import android.content.Context;

/**
 * 按名字查资源 id，更新模块不直接引用 R。
 */
public class ResourceHelper {

	private final Context context;

	private ResourceHelper(Context context) {
		// The application context is kept when there is one, so a helper built from an Activity
		// does not hold on to it.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static ResourceHelper getInstance(Context context) {
		return new ResourceHelper(context);
	}

	public int getLayoutId(String name) {
		return getId(name, "layout");
	}

	public int getViewId(String name) {
		return getId(name, "id");
	}

	public int getDrawableId(String name) {
		return getId(name, "drawable");
	}

	public int getStringId(String name) {
		return getId(name, "string");
	}

	private int getId(String name, String type) {
		// getIdentifier returns 0 for a name that does not exist.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
