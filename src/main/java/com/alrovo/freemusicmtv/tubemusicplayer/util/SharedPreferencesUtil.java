/*
 * Writes string values to SharedPreferences opened in private mode, using a context stored by
 * init; the key-only overload writes to a file literally named DEFAULT_FILE_NAME. Writes go
 * through apply, found by reflection, with a commit fallback, and any Throwable during a write is
 * swallowed.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.lang.reflect.Method;

public class SharedPreferencesUtil {
    private static SharedPreferences mSharedPreferences;

    private static SharedPreferences.Editor mEditor;

    private static Context mContext;

    /**
     * Needs a non-null context, since a null one throws NullPointerException here. Until init
     * runs, the key-only putStringValue does nothing because mContext is null.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static Method sMethodOfApplySharedPreference;

    public static void putStringValue(String key, String value) {
        putStringValue(mContext, "DEFAULT_FILE_NAME", key, value);
    }

    /**
     * Unlike the key-only overload, this opens the file from the given context, so it works
     * without init.
     */
    public static void putStringValue(Context context, String fileName,
                                      String key, String value) {
        try {
            if (context != null) {
                mSharedPreferences = context.getSharedPreferences(fileName,
                        Context.MODE_PRIVATE);
                if (mSharedPreferences != null) {
                    mEditor = mSharedPreferences.edit();
                    if (mEditor != null) {
                        mEditor.putString(key, value);
                        applySharedPreference(mEditor);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return;
    }

    /**
     * Uses the same apply-then-commit fallback as FMSharePreferenceUtil, with its own cached
     * Method.
     */
    private static void applySharedPreference(SharedPreferences.Editor editor) {
        if (editor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                try {
                    if (sMethodOfApplySharedPreference == null) {
                        sMethodOfApplySharedPreference = SharedPreferences.Editor.class
                                .getDeclaredMethod("apply");
                    }
                    sMethodOfApplySharedPreference.invoke(editor);
                } catch (Throwable e) {
                    editor.commit();
                }
            } else {
                editor.commit();
            }
        }
    }
}
