/*
 * Manages popup images in a "/popwindow/" cache directory, keyed by the last path segment of each
 * URL. prefetchImages downloads images whose file is not yet present, removeCachedImage deletes a
 * matching file, and isCached requires both an existing file and a successful BitmapCache load.
 * Names are compared exactly, so two URLs ending in the same segment share one cache file.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.inject.Inject;

import app.util.BitmapCache;
import app.util.FileUtil;
import util.ImageLoader;

import java.io.File;
import java.util.List;

public class PopWindowImageCache {
    /**
     * Injected; used to locate the cache directory and, in prefetchImages, for the free-space
     * check.
     */
    @Inject
    private Context context;

    public void removeCachedImage(String url) {
        if(!TextUtils.isEmpty(url)){
            String cachePath = FileUtil.getCachePath(context, "/popwindow/");
            // Keeps everything after the last '/': "a/b/c.png" gives "c.png"; a URL with no '/'
            // gives lastIndexOf -1, so the whole string is used.
            String filename = url.substring(url.lastIndexOf("/")+1,url.length());
            String[] filenames = FileUtil.listFileNames(cachePath);
            if(filenames!=null&&filenames.length>0) {
                for (int i = 0; i < filenames.length; i++) {
                    String temp = filenames[i];
                    if(!TextUtils.isEmpty(temp)&&temp.equals(filename)){
                        // The path is the cache path joined directly with the name; no separator
                        // is added here.
                        FileUtil.deleteFile(cachePath + filenames[i]);
                    }
                }
            }
        }
    }

    public void prefetchImages(List<String> urls) {
        // Does nothing unless external storage is available and FileUtil.hasEnoughSpace passes
        // with the arguments 5 and false.
        if(FileUtil.isExternalStorageAvailable()&&FileUtil.hasEnoughSpace(context,5,false)){
            String cachePath = FileUtil.getCachePath(context, "/popwindow/");
            // urls and each of its entries must be non-null, since every entry is cut with
            // substring without a check.
            for(String url:urls){
                String filename = url.substring(url.lastIndexOf("/")+1,url.length());
                // The cache directory is listed again for each URL.
                boolean isNotCached = isNotCached(cachePath,filename);
                if(isNotCached){
                    ImageLoader imageLoader = new ImageLoader(cachePath);
                    // Called with no target view; a new ImageLoader bound to the cache path is
                    // made for each missing URL.
                    imageLoader.display((ImageView) null, url);
                }
            }
        }
    }

    /**
     * Returns true unless some listed name equals filename; an empty or unlistable directory
     * counts as not cached. The loop keeps going after a match, which leaves the result false.
     */
    private boolean isNotCached(String cachePath, String filename) {
        String[] filenames = FileUtil.listFileNames(cachePath);
        boolean isNotCached = true;
        if(filenames!=null&&filenames.length>0) {
            for (int i = 0; i < filenames.length; i++) {
                String temp = filenames[i];
                if(!TextUtils.isEmpty(temp)&&temp.equals(filename)){
                    isNotCached = false;
                }
            }
        }
        return isNotCached;
    }

    public boolean isCached(String imgUrl) {
        boolean isCached = false;
        String basePath = FileUtil.getCachePath(context, "/popwindow/");
        if(!TextUtils.isEmpty(imgUrl)){
            String file = imgUrl.substring(imgUrl.lastIndexOf("/")+1,imgUrl.length());
            File imgFile = new File(basePath+file);
            if(imgFile.exists()){
                // A file that exists but that BitmapCache cannot load still counts as not cached.
                if(BitmapCache.getInstance().loadFromPath(basePath+file)!=null)
                    isCached = true;
            }
        }
        return isCached;
    }
}
