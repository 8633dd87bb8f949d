/*
 * Fetches pictures by URL into a local cache directory and shows them in image views. display
 * picks the file on the calling thread. A pool thread then downloads it if needed, decodes it and
 * posts the bitmap to the main thread. The URL stored as the view's tag lets a late result for an
 * old URL be dropped. download streams the body through OkHttp into a per-thread temporary file
 * and renames it into place.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.base.ThreadPoolManager;
import app.http.HttpClientHolder;
import app.util.Logger;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载图片到本地目录并显示。
 * A picture is saved in cacheDir under the last path segment of its URL ("a/b/img.png" →
 * "img.png"), the name PopWindowImageCache looks for. The download is written to a temporary
 * file first, so a half-written picture never appears under that name.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final String TEMP_SUFFIX = ".tmp";

    private final String cacheDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 显示图片：a picture already in cacheDir is used as it is, otherwise it is downloaded first
     * on a worker thread. imageView may be null, which only downloads (prefetch).
     */
    public void display(final ImageView imageView, final String url) {
        // An empty URL or cache directory does nothing, and the view is not even tagged.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cacheDir)) {
            return;
        }
        // Only the part after the last '/' names the file. A URL with no '/' gives -1 + 1 = 0 and
        // is used whole.
        final File target = new File(cacheDir, url.substring(url.lastIndexOf("/") + 1));
        if (imageView != null) {
            // The tag is set before the work is queued, so a later display call on the same view
            // replaces it before this result arrives.
            imageView.setTag(url);
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A file that is already there is used without a download. A failed download ends
                // the task and leaves the view as it was.
                if (!target.exists() && !download(url, target)) {
                    return;
                }
                if (imageView != null) {
                    // Decoding runs on the pool thread. A file that is not a picture decodes to
                    // null and is skipped.
                    final Bitmap bitmap = BitmapFactory.decodeFile(target.getAbsolutePath());
                    if (bitmap == null) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The view may have been given another URL meanwhile.
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 下载 url 到 target
     * @return 是否成功
     */
    private boolean download(String url, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Logger.debug(TAG, "cannot create " + dir.getAbsolutePath());
            return false;
        }
        // The thread id in the temp name keeps two threads that fetch the same URL from writing
        // one temp file, for example img.png.tmp17.
        File temp = new File(target.getAbsolutePath() + TEMP_SUFFIX + Thread.currentThread().getId());
        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            Request request = new Request.Builder().url(url).build();
            response = HttpClientHolder.getInstance().getClient().newCall(request).execute();
            ResponseBody body = response.body();
            // A non-2xx reply or an empty body counts as a failure, and nothing is written.
            if (!response.isSuccessful() || body == null) {
                Logger.debug(TAG, "download failed " + response.code() + " " + url);
                return false;
            }
            in = body.byteStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // The stream is closed before the rename so every byte is on disk. It is then nulled
            // so finally does not close it a second time.
            out.close();
            out = null;
            // If another thread saved the picture in the meantime, its file is kept and this
            // download still counts as a success.
            if (target.exists() || temp.renameTo(target)) {
                return true;
            }
            Logger.debug(TAG, "cannot save " + target.getAbsolutePath());
            return false;
        } catch (Exception e) {
            // IOException, or IllegalArgumentException for a malformed URL
            Logger.debug(TAG, "download error " + url + " " + e);
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (response != null) {
                response.close();
            }
            // After a successful rename the temp file no longer exists. On every other path its
            // partial contents are deleted here.
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    /**
     * Close errors are swallowed so cleanup in finally cannot hide the method's result.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
