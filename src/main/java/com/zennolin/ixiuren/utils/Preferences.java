/*
 * Reads and writes the app's string settings in the private SharedPreferences file "zennolin",
 * which is opened again from the App context on every call. Each getter supplies its own default
 * for a key that was never saved, and each saver writes through commit, so a read right after a
 * save returns the new value. Settings are only ever stored as strings, numbers included.
 */
package com.zennolin.ixiuren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennolin.ixiuren.R;

/**
 * The app's saved settings: the signed-in account with its token and role, the backend's address
 * and the private-chat thresholds.
 */
public class Preferences {

  private static final String KEY_USER_ACCOUNT = "account";
  private static final String KEY_USER_TOKEN = "token";
  private static final String KEY_ROLE_TYPE = "role_type";
  private static final String KEY_LOGIN_USER = "login_user";
  private static final String KEY_API_HOST = "api_host";
  private static final String KEY_RECEIVE_LEVER = "receive_user_lever";
  private static final String KEY_RECEIVE_CONTRIBUTON = "receive_user_contributon";

  /**
   * The file is looked up on each call rather than cached; the context comes from UIUtil, so App
   * must already exist when any setting is read or written.
   */
  private static SharedPreferences get() {
    return UIUtil.getContext().getSharedPreferences("zennolin", Context.MODE_PRIVATE);
  }

  private static String getString(String key, String def) {
    return get().getString(key, def);
  }

  /**
   * commit writes synchronously on the calling thread, unlike apply.
   */
  private static void saveString(String key, String value) {
    get().edit().putString(key, value).commit();
  }

  public static String getUserAccount() {
    return getString(KEY_USER_ACCOUNT, "");
  }

  public static void saveUserAccount(String account) {
    saveString(KEY_USER_ACCOUNT, account);
  }

  public static String getToken() {
    return getString(KEY_USER_TOKEN, "");
  }

  public static void saveToken(String token) {
    saveString(KEY_USER_TOKEN, token);
  }

  public static String getRoleType() {
    return getString(KEY_ROLE_TYPE, "");
  }

  public static void saveRoleType(String roleType) {
    saveString(KEY_ROLE_TYPE, roleType);
  }

  /** The signed-in user as the server last sent it, in JSON. */
  public static String getLoginUser() {
    // Defaults to null rather than "", which is how UserStorage tells that no user was ever saved.
    return getString(KEY_LOGIN_USER, null);
  }

  public static void saveLoginUser(String json) {
    saveString(KEY_LOGIN_USER, json);
  }

  public static String getApiHost() {
    // Until a host has been saved, the api_host string resource is the address.
    return getString(KEY_API_HOST, UIUtil.getContext().getString(R.string.api_host));
  }

  public static void saveApiHost(String host) {
    saveString(KEY_API_HOST, host);
  }

  public static String getReceiveUserLever() {
    // Kept and returned as text, "0" when never saved; the contribution threshold below follows
    // the same rule.
    return getString(KEY_RECEIVE_LEVER, "0");
  }

  public static void saveReceiveUserLever(String lever) {
    saveString(KEY_RECEIVE_LEVER, lever);
  }

  public static String getReceiveUserContributon() {
    return getString(KEY_RECEIVE_CONTRIBUTON, "0");
  }

  public static void saveReceiveUserContributon(String contributon) {
    saveString(KEY_RECEIVE_CONTRIBUTON, contributon);
  }
}
