/*
 * Stores string values under string keys in one SQLite table of a database at schema version 1.
 * Reads and writes go through synchronized methods, so calls from several threads are serialized
 * on the helper. get and put are aliases of getCache and putCache.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * A key/value cache of server replies, kept in SQLite.
 */
@Singleton
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TABLE = "cache";

    @Inject
    public DatabaseHelper(Context context) {
        super(context, "intelligence_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cache_key is the primary key, so each key has at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (cache_key TEXT PRIMARY KEY, cache_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version discards all cached values rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public String get(String key) {
        return getCache(key);
    }

    public void put(String key, String value) {
        putCache(key, value);
    }

    /** The cached value, or null when the key has none. */
    public synchronized String getCache(String key) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"cache_value"},
                "cache_key = ?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void putCache(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("cache_value", value);
        // CONFLICT_REPLACE turns a put on an existing key into an overwrite instead of a
        // constraint error.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void clearCache() {
        // Deletes every row; the table itself remains.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
