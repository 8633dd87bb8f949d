/*
 * Caches decoded bitmaps through soft references, so the garbage collector can reclaim them under
 * memory pressure. Raw resources are cached by resource id in bitmapEntries, whose entries
 * register on refQueue, and every putBitmap first drains that queue to drop keys whose bitmaps
 * were collected. Files are cached separately in bitmapRefs by absolute path, where a stale entry
 * is removed only when looked up. The scaling loaders cache the unscaled decode and scale it again
 * on each call. One shared instance is created on the first getInstance call.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 圖片相關工具與圖片快取功能
 *
 */
@SuppressWarnings("deprecation")
public class BitmapCache
{
    private static BitmapCache instance = null;

    /**
     * Path-keyed file cache; it is public and is not touched by clearCache.
     */
    public Map<String, SoftReference<Bitmap>> bitmapRefs = new HashMap<String, SoftReference<Bitmap>>();

    public static BitmapCache getInstance()
    {
        if (instance == null)
            instance = new BitmapCache();
        return instance;
    }

    private BitmapCache()
    {
    }

    /**
     * Resource-id cache; an entry's bitmap reads as null once the collector has cleared it.
     */
    private Hashtable<Integer, CacheEntry> bitmapEntries = new Hashtable<Integer, CacheEntry>();
    /**
     * The collector enqueues a CacheEntry here after clearing its bitmap, which is how
     * purgeClearedEntries finds dead keys.
     */
    private ReferenceQueue<Bitmap> refQueue = new ReferenceQueue<Bitmap>();

    /**
     * Keeps its key because a cleared reference no longer reaches the bitmap, and the key is
     * needed to remove the map entry.
     */
    private class CacheEntry extends SoftReference<Bitmap>
    {
        private Integer key = 0;

        public CacheEntry(Bitmap m, ReferenceQueue<Bitmap> q, int _key)
        {
            super(m, q);
            key = _key;
        }
    }

    /**
     * 放入實體bitmap，同時清除已被系統回收的快取
     * @param bitmap 要放入的圖片
     * @param inKey 圖片對應的代碼
     */
    public void putBitmap(Bitmap bitmap, Integer inKey)
    {
        // Purging first keeps the map from filling with cleared entries; a new entry for an
        // existing key replaces the old one.
        purgeClearedEntries();
        CacheEntry entry = new CacheEntry(bitmap, refQueue, inKey);
        this.bitmapEntries.put(inKey, entry);
    }


    /**
     * 讀取指定的圖片，同時進行快取
     * @param resId 圖片id
     * @param context APP context
     * @return 圖片Bitmap
     */
    @SuppressWarnings("deprecation")
    public Bitmap loadResource(int resId, Context context)
    {
        Bitmap mbitmap = null;

        try
        {
            Bitmap bm = null;
            // A hit whose bitmap was already collected gives null and falls through to a fresh
            // decode.
            if (bitmapEntries.containsKey(resId))
            {
                CacheEntry bmentry = bitmapEntries.get(resId);
                bm = bmentry.get();
            }

            if (bm == null)
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;

                InputStream iStream = context.getResources().openRawResource(resId);
                mbitmap = BitmapFactory.decodeStream(iStream, null, options);
                this.putBitmap(mbitmap, resId);
            }
            else
            {
                mbitmap = bm;
            }
        }
        catch (Resources.NotFoundException e)
        {
            // Only a missing resource is caught; it returns null without caching.
            e.printStackTrace();
        }

        return mbitmap;
    }


    /**
     * 如果cache被系統收回時，此方法把已經放入cache被系統刪除的圖片清掉
     */
    private void purgeClearedEntries()
    {
        CacheEntry entry = null;
        do
        {
            // poll never blocks, so the loop ends as soon as the queue is empty.
            entry = (CacheEntry) refQueue.poll();
            if (entry != null)
            {
                this.bitmapEntries.remove(entry.key);
            }

        }
        while (entry != null);

        return;
    }

    /**
     * 強制清除系統中暫存的圖片
     */
    public void clearCache()
    {
        this.purgeClearedEntries();
        // Drops all resource-id entries; the path-keyed bitmapRefs is left as is.
        this.bitmapEntries.clear();
        // The collection and finalization runs are requests to the runtime, not guarantees.
        System.gc();
        System.runFinalization();
    }

    /**
     * 以檔案路徑來載入資源
     *
     * @param fileName 檔案名稱 適用於本機端 檔案帶全路徑載入
     * @return Bitmap
     */
    public Bitmap loadFromPath(String fileName)
    {
        File file = new File(fileName);
        return loadFromFile(file);
    }


    /**
     * 檔案路徑來載入資源 檔名以絕對路徑表示 適用於本機端 檔案帶全路徑載入
     *
     * @param file 檔案
     * @return Bitmap
     */
    public Bitmap loadFromFile(File file)
    {
        // A null file returns null at once.
        if (file == null)
            return null;
        Bitmap mbitmap = null;

        if (bitmapRefs.containsKey(file.getAbsolutePath()))
        {

            SoftReference<Bitmap> bmref = bitmapRefs.get(file.getAbsolutePath());
            // A cached bitmap is reused only while its soft reference still holds it and it has
            // not been recycled; otherwise the entry is dropped and the file is decoded again.
            if (bmref.get() != null && !bmref.get().isRecycled())
            {
                return bmref.get();
            }
            else
            {
                bitmapRefs.remove(file.getAbsolutePath());// 清除沒用存參考
            }
        }

        InputStream stream = null;
        try
        {
            stream = openFileStream(file);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            mbitmap = BitmapFactory.decodeStream(stream, null, options);
            // A null decode, as from a missing or unreadable file, is thrown as
            // FileNotFoundException so it joins the catch path and returns null without caching.
            if (mbitmap == null)
            {
                throw new FileNotFoundException(file.getAbsolutePath() + "is not find");
            }
            bitmapRefs.put(file.getAbsolutePath(), new SoftReference<Bitmap>(mbitmap));
        }
        catch (Exception e)
        {
            return null;
        }
        finally
        {
            // The stream is closed on every path, and a failure to close is ignored.
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return mbitmap;
    }

    /**
     * 以檔案路徑開啟檔案串流
     *
     * @param pFileName 檔案名稱
     * @return InputStream
     */
    public InputStream openStream(String pFileName)
    {
        File file = new File(pFileName);
        return openFileStream(file);
    }

    /**
     * 利用檔案物件來開啟串流
     *
     * @param file 檔案物件
     * @return InputStream
     */
    public InputStream openFileStream(File file)
    {
        FileInputStream mStream = null;
        try
        {
            // Returns null when the file cannot be opened; the caller owns any returned stream and
            // must close it.
            mStream = new FileInputStream(file);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return mStream;
    }

    /**
     * 以指定大小產生bitmap
     * @param resId 圖片id
     * @param context APP context
     * @param newWidth 指定寬度
     * @param newHeight 指定高度
     * @return 圖片Bitmap
     */
    @SuppressWarnings("deprecation")

    public Bitmap loadResourceToSize(int resId, Context context, float newWidth, float newHeight)
    {
        Bitmap mbitmap = null;

        Bitmap bm = null;
        // A cache hit skips decoding; a cleared or missing entry leads to a fresh decode that is
        // cached unscaled.
        if (bitmapEntries.containsKey(resId))
        {
            CacheEntry bmentry = bitmapEntries.get(resId);
            bm = bmentry.get();
        }

        if (bm == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            InputStream iStream = context.getResources().openRawResource(resId);
            bm = BitmapFactory.decodeStream(iStream, null, options);
            // 快取未縮放的原圖，每次依指定大小縮放
            this.putBitmap(bm, resId);
        }
        // Scale factors are target size over source size: a 100x50 original with newWidth 200 and
        // newHeight 25 gives 2.0 and 0.5, producing a 200x25 bitmap.
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 計算縮放比
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 取得想要縮放的matrix參數
        Matrix matrix = new Matrix();
        // With filter true, createBitmap smooths the scaled pixels, while the cached original
        // stays at its decoded size.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的圖片
        mbitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        return mbitmap;
    }

    /**
     * 產生不縮放的bitmap
     * @param resId 圖片id
     * @param context APP context
     * @return 圖片Bitmap
     */
    @SuppressWarnings("deprecation")

    public Bitmap loadResourceSimple(int resId, Context context)
    {
        Bitmap mbitmap = null;

        Bitmap bm = null;
        if (bitmapEntries.containsKey(resId))
        {
            CacheEntry bmentry = bitmapEntries.get(resId);
            bm = bmentry.get();
        }

        if (bm == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inJustDecodeBounds = true;
            InputStream iStream = context.getResources().openRawResource(resId);

            // inJustDecodeBounds is reset to false before decoding, so the full bitmap is decoded,
            // and inSampleSize 1 keeps full resolution; unlike the other resource loaders,
            // inInputShareable is not set.
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;

            mbitmap = BitmapFactory.decodeStream(iStream, null, options);

            this.putBitmap(mbitmap, resId);
        }
        else
        {
            mbitmap = bm;
        }

        return mbitmap;
    }

    /**
     * 自訂縮放比例來產生bitmap
     * @param resId 圖片id
     * @param context APP context
     * @param scaleWidth 縮放比例
     * @param scaleHeight 縮放比例
     * @return 圖片Bitmap
     */
    @SuppressWarnings("deprecation")
    public Bitmap loadResourceScaled(int resId, Context context, float scaleWidth, float scaleHeight)
    {
        Bitmap mbitmap = null;

        Bitmap bm = null;
        if (bitmapEntries.containsKey(resId))
        {
            CacheEntry bmentry = bitmapEntries.get(resId);
            bm = bmentry.get();
        }

        if (bm == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            InputStream iStream = context.getResources().openRawResource(resId);
            bm = BitmapFactory.decodeStream(iStream, null, options);
            // 快取未縮放的原圖，每次依指定比例縮放
            this.putBitmap(bm, resId);
        }
        int width = bm.getWidth();
        int height = bm.getHeight();

        // 取得想要縮放的matrix參數
        Matrix matrix = new Matrix();
        // The factors apply directly, so 0.5 and 0.5 turn a 100x80 cached original into a 50x40
        // bitmap.
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的圖片
        mbitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        return mbitmap;
    }

}
