/*
 * Holds one SQLiteOpenHelper for the chat database file behind a lazily made singleton. closeDB
 * closes the helper and drops the instance, so the next getInstance builds a fresh helper.
 */
package com.renvalor.xqipao.echart.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The signed-in user's chat database; closed when the user changes.
 */
public class EChartDBManager {
    private static EChartDBManager instance;
    private final SQLiteOpenHelper helper;

    private EChartDBManager(Context context) {
        helper = new SQLiteOpenHelper(context, "echart.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized EChartDBManager getInstance(Context context) {
        if (instance == null) instance = new EChartDBManager(context.getApplicationContext());
        return instance;
    }

    public synchronized void closeDB() {
        helper.close();
        // Clearing instance lets a later getInstance open the database again instead of handing
        // back a closed helper.
        instance = null;
    }
}
