/*
 * Keeps a first-run flag in a private SharedPreferences file named by PREFS_NAME. The stored value
 * is inverted: GetRunsBefore defaults to true when the key is absent, and SaveRunsBefore writes
 * false.
 */
package com.syleto.Talking_TamtamDictionary;

import android.content.Context;
import android.content.SharedPreferences;

public class SPData {

    public static String PREFS_NAME = "SMART_TAMTAM_ENGLISH_WORDS_1";
    public boolean InDevmode = false;

    // Mark that the app has already run once
    public boolean SaveRunsBefore(Context c) {
        SharedPreferences sp = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putBoolean("RunsBefore", false);

        // commit writes synchronously and returns whether the write succeeded.
        return mEditor.commit();
    }

    // True until SaveRunsBefore has been called
    public boolean GetRunsBefore(Context c) {
        SharedPreferences sp = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("RunsBefore", true);
    }
}
