package updateutils;

import android.os.Environment;

import java.io.File;

/**
 * 下载的安装包放在外部存储的 download 目录，以包名命名。
 */
public class ApkFileUtils {

	public static File getApkFile(String packageName) {
		File dir = new File(Environment.getExternalStorageDirectory(), "download");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, packageName + ".apk");
	}
}
