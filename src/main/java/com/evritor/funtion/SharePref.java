/*
 * Reads and writes single values in the app's default SharedPreferences for the stored context,
 * fetching that preferences object again on every call.
 */
package com.evritor.funtion;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;


public class SharePref
{
  /**
   * Held for the object's lifetime and passed to PreferenceManager by each method.
   */
  protected Context context;

  public SharePref(Context context)
  {
    this.context = context;
  }

  final public void saveString(String key, String value)
  {
    SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor edit = share.edit();
    edit.putString(key, value);
    // commit writes synchronously, so the value is stored before the method returns.
    edit.commit();
  }
  final public void saveInt(String key, int value)
  {
    SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor edit = share.edit();
    edit.putInt(key, value);
    edit.commit();
  }
  final public void saveBoolean(String key, boolean value)
  {
    SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor edit = share.edit();
    edit.putBoolean(key, value);
    edit.commit();
  }
  final public String getString(String key,String defValue)
  {
    SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
    String value = share.getString(key, defValue);
    return value;
  }
  final public int getInt(String key,int defValue)
  {
    SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
    int value = share.getInt(key, defValue);
    return value;
  }
  final public boolean getBoolean(String key)
  {
    SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
    // Unlike getString and getInt, there is no default parameter: a key never saved reads as true.
    boolean value = share.getBoolean(key, true);
    return value;
  }
}
