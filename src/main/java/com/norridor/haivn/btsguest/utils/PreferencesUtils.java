/*
 * Reads and writes the level, star count, check time, user name and user id in one private
 * SharedPreferences file named by StringUltils.NAME_DATA, each under its own StringUltils key.
 * Every getter reopens that file and returns a fixed default when the key is absent. Every setter
 * writes one value through an editor and calls apply, which updates memory at once and writes to
 * disk later, so a getter called right afterwards already sees the new value.
 */
package com.norridor.haivn.btsguest.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    public static int getLevel(Context context) {
        SharedPreferences cache = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        // Defaults to 1 when no level has been saved yet.
        return cache.getInt(StringUltils.LEVEL, 1);
    }

    public static void setLevel(Context context, int level) {
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sr.edit();
        // apply returns nothing, so a failed disk write is never reported to the caller.
        editor.putInt(StringUltils.LEVEL,level);
        editor.apply();
    }

    public static int getStar(Context context) {
        SharedPreferences cache = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        // Stored under the key "TYM" with a default of 30; changing that key would drop saved
        // values.
        return cache.getInt(StringUltils.STAR, 30);
    }

    public static void setStar(Context context, int star) {
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sr.edit();
        editor.putInt(StringUltils.STAR,star);
        editor.apply();
    }

    public static long getCheckTime(Context context) {
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        // 0 means no time is stored; the value is kept as a long, and reading this key with getInt
        // would throw ClassCastException.
        return sr.getLong(StringUltils.CHECK_TIME, 0);
    }

    public static void setCheckTime(Context context, long time) {
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sr.edit();
        editor.putLong(StringUltils.CHECK_TIME, time);
        editor.apply();
    }

    public static String getUserName(Context context){
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        // An unsaved name reads back as an empty string rather than null.
        return sr.getString(StringUltils.USERNAME, "");
    }

    public static void setUserName(Context context,String userName){
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sr.edit();
        // Passing null here removes the key, so the next read gives the empty-string default.
        editor.putString(StringUltils.USERNAME,userName);
        editor.apply();
    }

    public static String getIdUser(Context context){
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        // Like the user name, a missing id reads back as an empty string.
        return sr.getString(StringUltils.ID_USER, "");
    }

    public static void setIdUser(Context context,String idUser){
        SharedPreferences sr = context.getSharedPreferences(StringUltils.NAME_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sr.edit();
        editor.putString(StringUltils.ID_USER,idUser);
        editor.apply();
    }
}
