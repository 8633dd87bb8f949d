/*
 * Sends HTTP requests for the app through the one OkHttpClient from HttpClientHolder and hands
 * back response bodies as strings. Every request carries x-version and x-os from AppConfig.
 * postSecure and postWithUserNo AES-encrypt the body with AppConfig.cipherKey and decrypt the
 * reply. requestWithCache returns the reply as plain text, and uploadFile posts a raw file. On
 * failure the methods return a JSON string with errorCode 0 and a message, sometimes with the
 * stack trace added by buildErrorJson.
 */
package app.http;

import android.text.TextUtils;

import app.util.AppUtils;
import app.util.ByteCodec;
import app.util.Logger;
import app.util.AesCipher;
import app.util.Base64Codec;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import com.renlavel.intelligence.contansts.AppConfig;

public class HttpApi {

	/**
	 * Shared media type for the text bodies built in postSecure and requestWithCache.
	 */
	private static MediaType textPlainType = MediaType
			.parse("text/plain;charset=utf-8");

	/**
	 * 发送加密数据
	 */
	public static String postSecure(String url, String param) {
		// Encrypts param to bytes, posts it, unwraps gzip if the server used it, then decrypts the
		// whole reply as one byte array into UTF-8 text.
		String resultData = null;
		try {
			Logger.log("url====" + url, "" + param);
			byte[] data = null;
			try {
				data = AesCipher.encryptToBytes(param, AppConfig.cipherKey);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 建立请求体
			okhttp3.RequestBody body = okhttp3.RequestBody.create(
					textPlainType, data);
			// 建立请求
			Request request = new Request.Builder()
					.addHeader("x-version", AppConfig.version)
					.addHeader("x-os", AppConfig.os)
					.addHeader("Accept-Encoding", "gzip,deflate")
					.url(url)
					.method("POST", body)
					.build();

			Response response = null;
			InputStream in = null;
			try {
				// 请求执行
				response = HttpClientHolder.getInstance().getClient()
						.newCall(request).execute();
				// A non-2xx status returns at once with the code in the message, e.g. status 500
				// gives "数据异常500".
				if (!response.isSuccessful()) {
					resultData = "{\"errorCode\":0,\"message\":\"数据异常"
							+ (response != null ? response.code() : 0) + "\"}";
					Logger.logResult("result", resultData);
					return resultData;
				}

				try {
					in = response.body().byteStream();
					String encodEstr = "";
					if (response.headers() != null) {
						encodEstr = response.headers().get("Content-Encoding");
					}
					try {
						// Accept-Encoding is set by hand, so OkHttp does not decompress the body
						// itself; the stream is wrapped here only when Content-Encoding equals
						// "gzip", ignoring case.
						if (!TextUtils.isEmpty(encodEstr)
								&& "gzip".equalsIgnoreCase(encodEstr)) {
							in = new GZIPInputStream(in);
						}
					} catch (Exception e) {
						e.printStackTrace();
						resultData = "{\"errorCode\":0,\"message\":\"解析异常\"}";
						return resultData;
					}
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					int ch;
					// Collects the entire body first, because decryptBytes needs the full
					// ciphertext at once.
					while ((ch = in.read()) != -1) {
						outStream.write(ch);
					}

					resultData = new String(AesCipher.decryptBytes(outStream.toByteArray(),
							AppConfig.cipherKey), "UTF-8");
					Logger.logResult("result", resultData);
				} catch (Exception e) {
					e.printStackTrace();
					// Read or decrypt failures become a JSON error that includes the HTTP code and
					// the stack trace.
					int code = response != null ? response.code() : 0;
					resultData = buildErrorJson(e, "数据异常" + code,
							"{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}");
					Logger.logResult("result", resultData);
				} finally {
					// Also runs after the early return for a gzip failure, so the response is
					// closed on every path past execute().
					try {
						if (response != null) {
							response.close();
							response = null;
						}
						if (in != null) {
							in.close();
							in = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				// IOException from execute(), such as hitting the 30-second timeouts in
				// HttpClientHolder, is reported as a connection timeout.
				e.printStackTrace();
				resultData = buildErrorJson(e, "网络连接超时", "{\"errorCode\":0,\"message\":\"网络连接超时\"}");
				Logger.logResult("result", resultData);
				return resultData;
			}
		} catch (Exception e) {
			// Any other failure, including request building, yields the generic network error
			// JSON.
			e.printStackTrace();
			resultData = buildErrorJson(e, "网络异常", "{\"errorCode\":0,\"message\":\"网络异常\"}");
			Logger.logResult("result", resultData);
			return resultData;
		}
		return resultData;
	}

	/**
	 * 发送请求（GET或POST），带缓存控制头
	 */
	public static String requestWithCache(String url, boolean isCache, int seconds) {
		// Default result, returned unchanged when building or executing the request throws.
		String resultData = "{\"errorCode\":0,\"message\":\"网络异常\"}";
		try {
			Response response = null;
			InputStream in = null;
			try {
				Logger.log("url====" + url, "" + url);

				Request.Builder builder = new Request.Builder()
						.addHeader("Content-Type", "text/plain;charset=utf-8")
						.addHeader("x-version", AppConfig.version)
						.addHeader("x-os", AppConfig.os)
						.addHeader("Cache-Control", "max-age=" + seconds)
						.addHeader("Accept-Encoding", "gzip,deflate");

				Request request;
				// isCache true sends a POST with an empty body; false sends a GET. Both carry
				// max-age=seconds, e.g. seconds 60 gives "Cache-Control: max-age=60".
				if (isCache) {
					// 发送POST请求
					RequestBody body = RequestBody.create(textPlainType, "");
					request = builder.url(url).method("POST", body).build();
				} else {
					// 发送GET请求
					request = builder.url(url).build();
				}

				// 请求执行
				response = HttpClientHolder.getInstance().getClient()
						.newCall(request).execute();
				if (!response.isSuccessful()) {
					resultData = "{\"errorCode\":0,\"message\":\"数据异常"
							+ (response != null ? response.code() : 0) + "\"}";
					return resultData;
				}
			} catch (Exception e) {
				// Returns the default network-error JSON without logging.
				return resultData;
			}

			// 服务器应答OK
			try {
				in = response.body().byteStream();
				String encodEstr = "";
				if (response.headers() != null) {
					encodEstr = response.headers().get("Content-Encoding");
				}
				try {
					if (!TextUtils.isEmpty(encodEstr)
							&& "gzip".equalsIgnoreCase(encodEstr)) {
						in = new GZIPInputStream(in);
					}
				} catch (Exception e) {
					e.printStackTrace();
					resultData = "{\"errorCode\":0,\"message\":\"解析异常\"}";
					return resultData;
				}
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "UTF-8"));
				StringBuffer sbuff = new StringBuffer();

				String line = "";
				// readLine drops line terminators, so a multi-line body comes back joined with no
				// newlines.
				while ((line = reader.readLine()) != null) {
					sbuff.append(line);
				}
				Logger.log("url-return===", "" + sbuff.toString());
				resultData = sbuff.toString();
			} catch (Exception e) {
				e.printStackTrace();
				resultData = "{\"errorCode\":0,\"message\":\"数据异常"
						+ (response != null ? response.code() : 0) + "\"}";
			} finally {
				try {
					if (response != null) {
						response.close();
						response = null;
					}
					if (in != null) {
						in.close();
						in = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// Outer guard; any escaped exception maps to the network-error JSON.
			return "{\"errorCode\":0,\"message\":\"网络异常\"}";
		}
		return resultData;
	}

	/**
	 * 发送文件
	 */
	public static String uploadFile(String url, String param, File file,
			String host, int responseCode) {
		// Posts file as an octet-stream body with param in a header, then decodes the reply in
		// several layers.
		String resultData = "";
		try {
			Logger.log("url====" + url, "" + param);

			// 建立请求体
			okhttp3.RequestBody body = okhttp3.RequestBody.create(
					MediaType.parse("application/octet-stream"), file);

			// 建立请求
			Request.Builder builder = new Request.Builder();
			// The host header is sent only when a non-empty host is passed.
			if (!TextUtils.isEmpty(host)) {
				builder = builder.addHeader("host", host);
			}
			// The body holds the file, so param travels in the x-param header unencrypted here.
			Request request = builder.addHeader("x-param", param)
					.addHeader("x-version", AppConfig.version)
					.addHeader("x-os", AppConfig.os)
					.addHeader("Content-Type","application/octet-stream:text/plain;charset=utf-8")
					.url(url).post(body).build();

			Response response = null;
			InputStream in = null;
			try {
				// 请求执行
				response = HttpClientHolder.getInstance().getClient()
						.newCall(request).execute();

				if (response.isSuccessful()) {
					try {
						in = response.body().byteStream();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in, "UTF-8"));
						StringBuffer sbuff = new StringBuffer();

						String line = "";
						while ((line = reader.readLine()) != null) {
							sbuff.append(line);
						}
						// Reply text is AES-decrypted, Base64-decoded, then passed through
						// ByteCodec.decode and read as UTF-8, in that order.
						byte[] buffer = Base64Codec.decode(AesCipher.decryptRaw(
								sbuff.toString(), AppConfig.cipherKey));
						resultData = new String(ByteCodec.decode(buffer), "utf-8");
						Logger.log("url-return===", "" + resultData);
					} catch (Exception e) {
						e.printStackTrace();
						resultData = "{\"errorCode\":0,\"message\":\"数据异常"
								+ (response != null ? response.code() : 0) + "\"}";
					} finally {
						try {
							if (response != null) {
								response.close();
								response = null;
							}
							if (in != null) {
								in.close();
								in = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// Non-2xx status: error JSON with the code; the response is not closed in this
					// branch.
					resultData = "{\"errorCode\":0,\"message\":\"数据异常"
							+ (response != null ? response.code() : 0) + "\"}";
				}
			} catch (IOException e) {
				// Timeouts and other I/O failures from execute() give the timeout message without
				// a stack trace.
				e.printStackTrace();
				resultData = "{\"errorCode\":0,\"message\":\"网络连接超时\"}";
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultData = "{\"errorCode\":0,\"message\":\"网络异常\"}";
		}
		return resultData;
	}

	/**
	 * 组装带异常堆栈信息的错误JSON，失败时返回默认JSON
	 */
	private static String buildErrorJson(Exception e, String friendlyMessage, String defaultErrorJson) {
		// Builds {"errorCode":"0","message":friendlyMessage,"errorInfo":stack trace}; errorCode is
		// a string here but a number in the default JSON. If building throws, defaultErrorJson is
		// returned.
		String fileName = "";
		String resultData = defaultErrorJson;
		try {
			fileName = AppUtils.stackTraceToString(e);
			JSONObject object = new JSONObject();
			object.put("errorCode", "0");
			object.put("message", friendlyMessage);
			object.put("errorInfo", fileName);
			resultData = object.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			return resultData;
		}
		return resultData;
	}

	/**
	 * 发送带用户编号的加密数据
	 */
	public static String postWithUserNo(String url, String param) {
		// Like postSecure, but encrypts to text, adds the x-userno header and reads the reply as
		// text for decryptText; with no Accept-Encoding set, gzip handling is left to OkHttp.
		String resultData = "";
		try {
			Logger.log("url====" + url, "" + param);
			byte[] data = null;
			try {
				data = AesCipher.encryptText(param, AppConfig.cipherKey).getBytes();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 建立请求体
			okhttp3.RequestBody body = okhttp3.RequestBody.create(
					textPlainType, data);
			// 建立请求
			Request request = new Request.Builder()
					.addHeader("x-userno", AppConfig.userNo)
					.addHeader("x-version", AppConfig.version)
					.addHeader("x-os", AppConfig.os)
					.url(url).method("POST", body).build();

			Response response = null;
			InputStream in = null;
			try {
				// 请求执行
				response = HttpClientHolder.getInstance().getClient()
						.newCall(request).execute();
				if (response.isSuccessful()) {
					try {
						in = response.body().byteStream();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in, "UTF-8"));
						StringBuffer sbuff = new StringBuffer();

						String line = "";
						while ((line = reader.readLine()) != null) {
							sbuff.append(line);
						}

						// The joined reply text is decrypted with the same key used for the
						// request.
						resultData = AesCipher.decryptText(sbuff.toString(),
								AppConfig.cipherKey);
						Logger.log("url-return===", "" + resultData);
					} catch (Exception e) {
						e.printStackTrace();
						int code = response != null ? response.code() : 0;
						// Returning from the catch still runs the finally block below, so the
						// response is closed first.
						return buildErrorJson(e, "数据异常" + code,
							"{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}");
					} finally {
						try {
							if (response != null) {
								response.close();
								response = null;
							}
							if (in != null) {
								in.close();
								in = null;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// A non-successful status skips decryption and returns the code as plain error
					// JSON.
					resultData = "{\"errorCode\":0,\"message\":\"数据异常"
							+ (response != null ? response.code() : 0) + "\"}";
				}
			} catch (IOException e) {
				e.printStackTrace();
				// Network timeouts return error JSON with the stack trace attached.
				return buildErrorJson(e, "网络连接超时", "{\"errorCode\":0,\"message\":\"网络连接超时\"}");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return buildErrorJson(e, "网络异常", "{\"errorCode\":0,\"message\":\"网络异常\"}");
		}
		return resultData;
	}

}
