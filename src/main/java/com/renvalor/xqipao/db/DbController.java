/*
 * Keeps the local music list in one SQLite table of one database file, reached through one shared
 * helper. Callers add a song with insertMusic, list them all with queryMusicListAll and remove one
 * by its row id with deleteMusic. SQLiteOpenHelper opens the database on demand and creates the
 * table on first use.
 */
package com.renvalor.xqipao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local music list (songs the user added to play in rooms), kept in the app's database.
 */
public class DbController extends SQLiteOpenHelper {
    private static DbController instance;

    private DbController(Context context) {
        super(context, "music.db", null, 1);
    }

    public static synchronized DbController getInstance(Context context) {
        // Holding the application context keeps this long-lived singleton from holding on to the
        // activity that first asked; later calls reuse the first instance and ignore their
        // context.
        if (instance == null) instance = new DbController(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes songid grow and never reuse the id of a deleted row, so each id
        // stays a unique handle for deleteMusic.
        db.execSQL("CREATE TABLE music (songid INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, author TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MusicTable> queryMusicListAll() {
        List<MusicTable> list = new ArrayList<>();
        // Rows come back in songid order, which is insertion order; try-with-resources closes the
        // cursor even if reading throws, and an empty table gives an empty list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT songid, title, author, url FROM music ORDER BY songid", null)) {
            while (c.moveToNext()) list.add(new MusicTable(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        return list;
    }

    public void insertMusic(String title, String author, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("author", author);
        values.put("url", url);
        getWritableDatabase().insert("music", null, values);
    }

    public void deleteMusic(int songid) {
        // An id that matches no row deletes nothing and raises nothing.
        getWritableDatabase().delete("music", "songid = ?", new String[]{String.valueOf(songid)});
    }
}
