/*
 * Hashes a file's bytes with MD5 in 8 KB blocks and returns the digest as 32 lowercase hex
 * characters. A null, missing or unreadable file gives "".
 */
package updateutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件的 MD5，小写十六进制；文件不存在或读不了时为 ""。
 */
public class FileHashUtils {

	public static String md5Of(File file) {
		if (file == null || !file.isFile()) {
			return "";
		}
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				digest.update(buffer, 0, read);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				// %02x applied to b & 0xff keeps two digits per byte and drops the sign: the byte
				// 0x0a prints as 0a, and the byte -16 prints as f0.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (IOException e) {
			return "";
		} catch (NoSuchAlgorithmException e) {
			return "";
		} finally {
			// The stream is closed on every path, errors included.
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
