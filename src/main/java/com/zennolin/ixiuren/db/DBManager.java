/*
 * Keeps four SQLite tables in zennolin.db: quick chats, fan-club members per team id, sign-ins per
 * account and day, and applications per account. The three save methods delete and insert inside
 * one transaction, so a failure leaves the old rows. Sign-in and application rows are stored as
 * JSON in a data column and read back with fastjson. Sign-in calls, and an application that names
 * no account, use the account held in Preferences at call time.
 */
package com.zennolin.ixiuren.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.model.dao.SignIn;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local tables.
 */
public class DBManager extends SQLiteOpenHelper {

  /**
   * kuailiao and group_member have no key, so their saves delete before inserting. sign_in is
   * keyed on account and day, and apply_info on account, which the INSERT OR REPLACE statements
   * rely on.
   */
  private static final String[] TABLES = {
      "CREATE TABLE kuailiao (id TEXT, title TEXT, content TEXT)",
      "CREATE TABLE group_member (tid TEXT, zennolin_uid TEXT, nickname TEXT, avatar TEXT,"
          + " is_manager INTEGER)",
      "CREATE TABLE sign_in (account TEXT, dateline INTEGER, data TEXT,"
          + " PRIMARY KEY (account, dateline))",
      "CREATE TABLE apply_info (account TEXT PRIMARY KEY, data TEXT)",
  };

  public DBManager(Context context) {
    // Version 1: onCreate runs the TABLES statements only when the database file is first made.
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
    // The delete and every insert commit together; if anything throws before
    // setTransactionSuccessful, endTransaction rolls back and the old rows stay.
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
    // An empty table gives null rather than an empty list, so callers test for null.
    return list.isEmpty() ? null : list;
  }

  /** Replaces the stored members of the fan club with these. */
  public void saveGroupMembers(String tid, List<GroupMember> list) {
    SQLiteDatabase db = getWritableDatabase();
    db.beginTransaction();
    try {
      // Only this team's rows are removed; other teams' members stay.
      db.delete("group_member", "tid = ?", new String[] {tid});
      for (GroupMember member : list) {
        ContentValues values = new ContentValues();
        values.put("tid", tid);
        values.put("zennolin_uid", member.getZennolin_uid());
        values.put("nickname", member.getNickname());
        values.put("avatar", member.getAvatar());
        values.put("is_manager", member.getIs_manager());
        db.insert("group_member", null, values);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** The stored members of the fan club, in the order they were stored. */
  public List<GroupMember> getBatchGroupMember(String tid) {
    return queryGroupMember("tid = ?", new String[] {tid});
  }

  /** The stored members of the fan club whose nickname holds the text. */
  public List<GroupMember> searchGroupMember(String tid, String nickText) {
    // The two % wildcards make this a substring match, and any % or _ in nickText also acts as a
    // wildcard. SQLite's LIKE ignores ASCII case, so 'li' finds 'Lily' and 'Ali'.
    return queryGroupMember("tid = ? AND nickname LIKE ?", new String[] {tid, "%" + nickText + "%"});
  }

  private List<GroupMember> queryGroupMember(String where, String[] args) {
    List<GroupMember> list = new ArrayList<>();
    // Ordered by rowid, which is the insertion order, and saveGroupMembers inserts in the list's
    // order.
    Cursor cursor = getReadableDatabase().query("group_member", null, where, args, null, null,
        "rowid");
    try {
      while (cursor.moveToNext()) {
        GroupMember member = new GroupMember();
        member.setTid(cursor.getString(cursor.getColumnIndex("tid")));
        member.setZennolin_uid(cursor.getString(cursor.getColumnIndex("zennolin_uid")));
        member.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
        member.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        member.setIs_manager(cursor.getInt(cursor.getColumnIndex("is_manager")));
        list.add(member);
      }
    } finally {
      cursor.close();
    }
    return list;
  }

  /**
   * Replaces the signed-in account's stored sign-ins of a month ("yyyy-M") with the records given,
   * each kept under the day's DateUtil.date2TimeStamp.
   */
  public void saveSignIns(String yearMonth, List<SignIn> records) {
    String account = Preferences.getUserAccount();
    SQLiteDatabase db = getWritableDatabase();
    db.beginTransaction();
    try {
      // Clears the month by timestamp range, from the "-1" day to the "-31" day as date2TimeStamp
      // computes them, so a stored day that is missing from records is removed too.
      db.execSQL("DELETE FROM sign_in WHERE account = ? AND dateline BETWEEN ? AND ?",
          new Object[]{account, DateUtil.date2TimeStamp(yearMonth + "-1"),
              DateUtil.date2TimeStamp(yearMonth + "-31")});
      for (SignIn record : records) {
        // Each record's year, month and day give its key; two records of the same day leave only
        // the later one.
        db.execSQL("INSERT OR REPLACE INTO sign_in (account, dateline, data) VALUES (?, ?, ?)",
            new Object[]{account, DateUtil.date2TimeStamp(
                record.getYear() + "-" + record.getMonth() + "-" + record.getDay()),
                JSON.toJSONString(record)});
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** The signed-in account's stored sign-ins from one day to another, both included, in order. */
  public List<SignIn> getSignIn(Long from, Long to) {
    List<SignIn> records = new ArrayList<>();
    // from and to are compared against dateline, which holds the values saveSignIns got from
    // date2TimeStamp; BETWEEN includes both ends.
    Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM sign_in WHERE account = ?"
            + " AND dateline BETWEEN ? AND ? ORDER BY dateline",
        new String[]{Preferences.getUserAccount(), String.valueOf(from), String.valueOf(to)});
    try {
      while (cursor.moveToNext()) {
        // Column 0 is data, the only column selected.
        records.add(JSON.parseObject(cursor.getString(0), SignIn.class));
      }
    } finally {
      cursor.close();
    }
    return records;
  }

  /** The stored application of an account, or null. */
  public ApplyInfo getApplyInfo(String account) {
    Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT data FROM apply_info WHERE account = ?", new String[]{account});
    try {
      // account is the primary key, so there is at most one row.
      return cursor.moveToFirst() ? JSON.parseObject(cursor.getString(0), ApplyInfo.class) : null;
    } finally {
      cursor.close();
    }
  }

  /** Stores an application under its account (the signed-in one when it names none). */
  public void updateApplyInfor(ApplyInfo info) {
    if (info.getAccount() == null) {
      // The account is written into the passed object itself, so the caller sees it afterwards.
      info.setAccount(Preferences.getUserAccount());
    }
    // Replaces any earlier application of the same account, as a single statement outside any
    // transaction.
    getWritableDatabase().execSQL("INSERT OR REPLACE INTO apply_info (account, data) VALUES (?, ?)",
        new Object[]{info.getAccount(), JSON.toJSONString(info)});
  }

  public void deleteAllApplyInfo() {
    // Removes the rows of every account, not just the signed-in one.
    getWritableDatabase().execSQL("DELETE FROM apply_info");
  }
}
