/*
 * Streams an OkHttp response body into the service's apkFile and reports through the service's
 * downloadHandler with empty messages: 2 for a changed percentage, 1 on completion and 0 on any
 * failure. It writes service.progress before sending 2 or 1, so the handler can read the current
 * percentage from the service.
 */
package com.briderel.update;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把安装包写入 service.apkFile，进度发 2，完成发 1，失败发 0。
 */
class DownloadCallback implements Callback {

	private final DownloadingService service;

	DownloadCallback(DownloadingService service) {
		this.service = service;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		service.downloadHandler.sendEmptyMessage(0);
	}

	@Override
	public void onResponse(Call call, Response response) {
		ResponseBody body = response.body();
		// A non-2xx reply or a missing body counts as failure; the response is closed here because
		// the finally below is not reached.
		if (!response.isSuccessful() || body == null) {
			response.close();
			service.downloadHandler.sendEmptyMessage(0);
			return;
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {
			long total = body.contentLength();
			long done = 0;
			in = body.byteStream();
			out = new FileOutputStream(service.apkFile);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				done += read;
				// contentLength is -1 when unknown; in that case no progress messages are sent and
				// only 1 arrives at the end.
				if (total > 0) {
					// Computed in long: 8192 of 200000 bytes gives 4. A message goes out only when
					// the integer percentage changes.
					int progress = (int) (done * 100 / total);
					if (progress != service.progress) {
						service.progress = progress;
						service.downloadHandler.sendEmptyMessage(2);
					}
				}
			}
			out.flush();
			service.progress = 100;
			service.downloadHandler.sendEmptyMessage(1);
		} catch (IOException e) {
			service.downloadHandler.sendEmptyMessage(0);
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException ignored) {
			}
			response.close();
		}
	}
}
