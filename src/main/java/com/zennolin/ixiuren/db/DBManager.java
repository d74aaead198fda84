package com.zennolin.ixiuren.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennolin.ixiuren.model.dao.Kuailiao;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local tables.
 */
public class DBManager extends SQLiteOpenHelper {

  private static final String[] TABLES = {
      "CREATE TABLE kuailiao (id TEXT, title TEXT, content TEXT)",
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

  /** Replaces the stored quick chats with these. */
  public void saveKuaiLiao(List<Kuailiao> list) {
    SQLiteDatabase db = getWritableDatabase();
    db.beginTransaction();
    try {
      db.delete("kuailiao", null, null);
      for (Kuailiao item : list) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("title", item.getTitle());
        values.put("content", item.getContent());
        db.insert("kuailiao", null, values);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** The stored quick chats, or null when none are stored. */
  public List<Kuailiao> getKuaiLiao() {
    List<Kuailiao> list = new ArrayList<>();
    Cursor cursor = getReadableDatabase().query("kuailiao", null, null, null, null, null, null);
    try {
      while (cursor.moveToNext()) {
        Kuailiao item = new Kuailiao();
        item.setId(cursor.getString(cursor.getColumnIndex("id")));
        item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        item.setContent(cursor.getString(cursor.getColumnIndex("content")));
        list.add(item);
      }
    } finally {
      cursor.close();
    }
    return list.isEmpty() ? null : list;
  }
}
