/*
 * Keeps per-thread download progress in a SQLite table so a download can resume. saveInfos writes
 * all ranges of one file in a single transaction, updataInfos records one thread's done count,
 * getInfos reads the ranges back and rebuilds the file size, and delete drops them. Each URL
 * passes through LoadFileUtils.getKey first, so a query string never splits one file's rows. One
 * shared instance with synchronized public methods serializes access from download threads.
 */
package com.lanravan.monsoonmusic.newdownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Download records in SQLite: one row per download thread with its byte range and the bytes it
 * has done. Rows are keyed by the URL without its query string (LoadFileUtils.getKey).
 */
public class Dao extends SQLiteOpenHelper {
    private static final String TABLE = "download_info";
    /**
     * Single instance for the process. It is built on the application context, so it holds no
     * Activity.
     */
    private static Dao instance;

    private Dao(Context context) {
        super(context, "download.db", null, 1);
    }

    public static synchronized Dao getInstance(Context context) {
        if (instance == null) {
            instance = new Dao(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no unique constraint on (url, thread_id), which is why saveInfos deletes
        // before it inserts.
        db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, thread_id integer, "
                + "start_pos integer, end_pos integer, compelete_size integer, url text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the ranges of one file, replacing any rows its URL had.
     */
    public synchronized void saveInfos(List<DownloadInfo> infos) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting first keeps one row per thread, and every entry is taken to share the first
            // one's URL. An empty list writes nothing.
            if (!infos.isEmpty()) {
                delete(infos.get(0).getUrl());
            }
            for (DownloadInfo info : infos) {
                ContentValues values = new ContentValues();
                values.put("thread_id", info.getThreadId());
                values.put("start_pos", info.getStartPos());
                values.put("end_pos", info.getEndPos());
                values.put("compelete_size", info.getCompeleteSize());
                values.put("url", LoadFileUtils.getKey(info.getUrl()));
                db.insert(TABLE, null, values);
            }
            // Without this, endTransaction in the finally block rolls back the delete and the
            // inserts together, so a failure never leaves half a set of rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The ranges stored for a URL, by thread. Each carries the whole file's size, which is one
     * past the last range's end.
     */
    public synchronized List<DownloadInfo> getInfos(String url) {
        List<DownloadInfo> list = new ArrayList<DownloadInfo>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"thread_id", "start_pos", "end_pos", "compelete_size", "url"},
                "url=?", new String[]{LoadFileUtils.getKey(url)}, null, null, "thread_id");
        int fileSize = 0;
        while (cursor.moveToNext()) {
            DownloadInfo info = new DownloadInfo1(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4));
            // Example: ranges 0-499 and 500-999 give max(500, 1000) = 1000 bytes.
            fileSize = Math.max(fileSize, info.getEndPos() + 1);
            list.add(info);
        }
        cursor.close();
        // The file size is known only after the last row, hence this second pass.
        for (DownloadInfo info : list) {
            info.setFileSize(fileSize);
        }
        return list;
    }

    public synchronized void updataInfos(int threadId, int compeleteSize, String url) {
        ContentValues values = new ContentValues();
        values.put("compelete_size", compeleteSize);
        // When no row matches, update changes nothing.
        getWritableDatabase().update(TABLE, values, "thread_id=? and url=?", new String[]{String.valueOf(threadId), LoadFileUtils.getKey(url)});
    }

    public synchronized void delete(String url) {
        getWritableDatabase().delete(TABLE, "url=?", new String[]{LoadFileUtils.getKey(url)});
    }
}
