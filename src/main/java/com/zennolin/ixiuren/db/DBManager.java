package com.zennolin.ixiuren.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local tables.
 */
public class DBManager extends SQLiteOpenHelper {

  private static final String[] TABLES = {
  };

  public DBManager(Context context) {
    super(context, "zennolin.db", null, 1);
  }

  @Override public void onCreate(SQLiteDatabase db) {
    for (String table : TABLES) {
      db.execSQL(table);
    }
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
