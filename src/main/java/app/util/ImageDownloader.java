/*
 * Adds nothing to Picasso's UrlConnectionDownloader; the context is passed to its constructor,
 * which sets up the downloader's HTTP cache.
 */
package app.util;

import android.content.Context;

import com.squareup.picasso.UrlConnectionDownloader;

/**
 * Picasso's downloader for the app's images, with Picasso's own disk cache.
 */
public class ImageDownloader extends UrlConnectionDownloader {

    public ImageDownloader(Context context) {
        super(context);
    }
}
