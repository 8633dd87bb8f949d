/*
 * Gives the install package's path: the package name plus ".apk" in the app's external downloads
 * directory. The path is the same on every call.
 */
package updateutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 下载的安装包放在应用自己在外部存储上的 download 目录（无需存储权限），以包名命名。
 */
public class ApkFileUtils {

	public static File getApkFile(Context context) {
		return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), context.getPackageName() + ".apk");
	}
}
