/*
 * Resolves cache folders under the external cache dir when external storage is mounted, and under
 * the internal one otherwise; also lists, deletes, checks free space and reads assets.
 * getCachePath, getDirPath and hasEnoughSpace with internal false all go through getBaseCacheDir,
 * so they agree on one base as long as the storage state does not change between calls.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件相关工具：缓存目录、文件列表、删除、空间检查和读取 assets 文本。
 */
public class FileUtil {

	private static final String TAG = "FileUtil";

	/**
	 * 获取缓存目录下的子目录（不存在则创建），以 "/" 结尾。
	 * The base is the app's external cache dir when external storage is mounted and the dir
	 * exists, otherwise the internal cache dir.
	 * @param context
	 * @param subPath 例如 "/popwindow/"
	 * @return 目录的绝对路径
	 */
	public static String getCachePath(Context context, String subPath) {
		// trimSlashes turns "/popwindow/" into "popwindow", so the result is the base path plus
		// "/popwindow/"; a null sub-path yields the base dir itself.
		File dir = new File(getBaseCacheDir(context), trimSlashes(subPath));
		// A failed mkdirs is only logged; the path is returned anyway, and writes into it will
		// fail later.
		if (!dir.exists() && !dir.mkdirs()) {
			Logger.debug(TAG, "cannot create " + dir.getAbsolutePath());
		}
		String path = dir.getAbsolutePath();
		return path.endsWith("/") ? path : path + "/";
	}

	/**
	 * Same folder as {@link #getCachePath(Context, String)} for the same sub-path: the pop-up
	 * images are written through one and read through the other.
	 */
	public static String getDirPath(Context context, String subPath) {
		return getCachePath(context, subPath);
	}

	/**
	 * 列出目录下的文件名
	 * @param dirPath
	 * @return 文件名数组；目录不存在时为 null
	 */
	public static String[] listFileNames(String dirPath) {
		if (dirPath == null) {
			return null;
		}
		File dir = new File(dirPath);
		if (!dir.isDirectory()) {
			return null;
		}
		// list() can itself return null when the directory cannot be read.
		return dir.list();
	}

	/**
	 * 删除文件（或空目录）
	 * @param filePath
	 * @return 是否删除成功
	 */
	public static boolean deleteFile(String filePath) {
		if (filePath == null) {
			return false;
		}
		File file = new File(filePath);
		// File.delete fails on a directory that still has entries.
		return file.exists() && file.delete();
	}

	/**
	 * 外部存储是否可用（已挂载且可写）
	 */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 检查剩余空间是否足够
	 * @param context
	 * @param sizeMb 需要的空间，单位 MB
	 * @param internal true 检查内部缓存目录；false 检查缓存实际所在的目录（见 getCachePath）
	 * @return 可用空间 >= sizeMb
	 */
	public static boolean hasEnoughSpace(Context context, int sizeMb, boolean internal) {
		File dir = internal ? context.getCacheDir() : getBaseCacheDir(context);
		if (dir == null) {
			return false;
		}
		if (!dir.exists()) {
			// The dir is created first because getUsableSpace reports 0 for a path that does not
			// exist.
			dir.mkdirs();
		}
		long usable = dir.getUsableSpace();
		// The long cast comes before the multiplication because 4096 MB is 2^32 bytes, which would
		// overflow an int.
		return usable >= (long) sizeMb * 1024L * 1024L;
	}

	/**
	 * 读取 assets 下的文本文件（UTF-8）
	 * @param fileName assets 中的文件名
	 * @param context
	 * @return 文件内容；读取失败返回 null
	 */
	public static String readAssetText(String fileName, Context context) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decoding once, after all chunks are read, keeps multi-byte UTF-8 characters intact
			// when they straddle a 4096-byte boundary.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static File getBaseCacheDir(Context context) {
		File dir = null;
		if (isExternalStorageAvailable()) {
			try {
				// getExternalCacheDir may return null, so the internal cache dir stays the
				// fallback.
				dir = context.getExternalCacheDir();
			} catch (Exception e) {
				dir = null;
			}
		}
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir;
	}

	private static String trimSlashes(String subPath) {
		if (subPath == null) {
			return "";
		}
		String path = subPath;
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		while (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}
}
