/*
 * Static key-value storage helpers over Android SharedPreferences. init stores a context, and
 * every put and get then opens the named file through getSharedPreferences, which obtains it from
 * SharedPreferencesFMUtils with that stored context. Key-only overloads use one fixed file, while
 * the wider overloads take a file name and, for strings and longs, a synchronous flag. Writes go
 * through applySharedPreference unless a synchronous commit is requested. Every read and write
 * swallows any Throwable, so a failure shows up only as an unchanged default or a value that was
 * never written.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class FMSharePreferenceUtil {
    // Shared by the put and get helpers, which are synchronized so that no other thread swaps
    // them between opening a file and writing or reading it.
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;
    /**
     * Set only by init; getSharedPreferences always opens files with this context, not with the
     * context passed to the put and get methods.
     */
    private static Context mContext;

    /**
     * Must run before any key-only helper: until then mContext is null, so those writes do nothing
     * and reads return the caller's default. A null context is logged and leaves any earlier value
     * in place.
     */
    public static void init(Context context) {
        if (context == null) {
            Log.e("","FMSharePreferenceUtil init: context == null");
            return;
        }
        // Keeping the application context means the static field does not hold on to a caller such
        // as an activity; the given context is used only if none comes back.
        mContext = context.getApplicationContext();
        if (mContext == null) {
            mContext = context;
        }
    }

    /**
     * Returns whatever SharedPreferencesFMUtils gives for mContext and the name. When that object
     * is a SharedPreferencesFMImpl, a new error listener is set on each call, and it only logs the
     * error code, time and file path.
     */
    public static SharedPreferences getSharedPreferences(String shareName){
        SharedPreferences ucSharedPreference = SharedPreferencesFMUtils.getSharedPreferences(mContext,shareName);
        if (ucSharedPreference instanceof SharedPreferencesFMImpl){
            SharedPreferencesFMImpl ucSharedPreferences = (SharedPreferencesFMImpl)ucSharedPreference;
            ucSharedPreferences.setSharedPreferenceErrorListener(new SharedPreferencesFMImpl.OnSharedPreferenceErrorListener() {
                @Override
                public void onError( String filepath, int errorCode, long time) {
                     Log.e("FMPrefs", "UCSharedPreferences onError->errorCode:" + errorCode+"time:"+time + filepath);
                }
            });
        }
        return ucSharedPreference;
    }

    /**
     * Cached reflective handle to Editor.apply, looked up on first use by applySharedPreference.
     */
    private static Method sMethodOfApplySharedPreference;
    /**
     * File used by every overload that takes only a key.
     */
    private static final String SHARE_FILE_NAME = "4325A2353B170CCB1968AD577BFF184A";

    public static void putStringValue(String key, String value) {
        putStringValue(mContext, SHARE_FILE_NAME, key, value);
    }
    public static String getStringValue(String key, String defaultValue) {
        return getStringValue(mContext, SHARE_FILE_NAME, key, defaultValue);
    }
    public static void putStringValue(Context context, String fileName,
                                      String key, String value) {
        putStringValue(context, fileName, key, value, false);
    }
    /**
     * Same write as the four-argument overload, but it commits synchronously before returning.
     */
    public static void putStringValueSync(Context context, String fileName,
                                      String key, String value) {
        putStringValue(context, fileName, key, value, true);
    }

    /**
     * The context argument is only checked for null; the file itself is opened through mContext.
     * Any Throwable is caught and dropped, so the caller gets no sign that a write failed.
     */
    public static synchronized void putStringValue(Context context, String fileName,
                                      String key, String value, boolean needSync) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    mEditor = mSharedPreferences.edit();
                    if (mEditor != null) {
                        mEditor.putString(key, value);
                        // needSync true blocks on commit; otherwise the change is queued through
                        // applySharedPreference.
                        if (needSync) {
                            mEditor.commit();
                        } else {
                            applySharedPreference(mEditor);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return;
    }

    /**
     * The default doubles as the result and is replaced only when the file opens and the read
     * succeeds. A null context, null preferences or any Throwable returns the caller's default
     * unchanged, for example the ClassCastException raised when the key holds a non-string value.
     */
    public static synchronized String getStringValue(Context context, String fileName,
                                        String key, String defaultValue) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    defaultValue = mSharedPreferences.getString(key,
                            defaultValue);
                }
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }


    public static void putBooleanValue(String key, boolean value) {
        putBooleanValue(mContext, SHARE_FILE_NAME, key, value);
    }
    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return getBooleanValue(mContext, SHARE_FILE_NAME, key, defaultValue);
    }
    /**
     * Boolean writes have no synchronous variant and always go through applySharedPreference.
     */
    public static synchronized void putBooleanValue(Context context, String fileName,
                                       String key, boolean value) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    mEditor = mSharedPreferences.edit();
                    if (mEditor != null) {
                        mEditor.putBoolean(key, value);
                        applySharedPreference(mEditor);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return;
    }

    /**
     * Works like getStringValue: the stored boolean replaces the default only when the read
     * succeeds.
     */
    public static synchronized boolean getBooleanValue(Context context, String fileName,
                                          String key, boolean defaultValue) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    defaultValue = mSharedPreferences.getBoolean(key,
                            defaultValue);
                }
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static void putLongValue(String key, long value) {
        putLongValue(mContext, SHARE_FILE_NAME, key, value);
    }
    public static long getLongValue(String key, long defaultValue) {
        return getLongValue(mContext, SHARE_FILE_NAME, key, defaultValue);
    }
    public static void putLongValue(Context context, String fileName,
                                    String key, long value) {
        putLongValue(context, fileName, key, value, false);
    }
    /**
     * Follows the string write pattern, with needSync choosing commit over apply; the
     * four-argument overload passes false.
     */
    public static synchronized void putLongValue(Context context, String fileName,
                                    String key, long value, boolean needSync) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    mEditor = mSharedPreferences.edit();
                    if (mEditor != null) {
                        mEditor.putLong(key, value);
                        if (needSync) {
                            mEditor.commit();
                        } else {
                            applySharedPreference(mEditor);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return;
    }

    public static synchronized long getLongValue(Context context, String fileName,
                                    String key, long defaultValue) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    defaultValue = mSharedPreferences.getLong(key,
                            defaultValue);
                }
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static void putIntValue(String key, int value) {
        putIntValue(mContext, SHARE_FILE_NAME, key, value);
    }
    public static int getIntValue(String key, int defaultValue) {
        return getIntValue(mContext, SHARE_FILE_NAME, key, defaultValue);
    }

    /**
     * Like booleans, int writes always go through applySharedPreference and have no synchronous
     * form.
     */
    public static synchronized void putIntValue(Context context, String fileName,
                                   String key, int value) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    mEditor = mSharedPreferences.edit();
                    if (mEditor != null) {
                        mEditor.putInt(key, value);
                        applySharedPreference(mEditor);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return;
    }

    public static synchronized int getIntValue(Context context, String fileName,
                                  String key, int defaultValue) {
        try {
            if (context != null) {
                mSharedPreferences = getSharedPreferences(fileName);
                if (mSharedPreferences != null) {
                    defaultValue = mSharedPreferences.getInt(key,
                            defaultValue);
                }
            }
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    /**
     * On Gingerbread (API 9) and later, queues the editor's changes with apply, found by
     * reflection and cached in sMethodOfApplySharedPreference. If the lookup or the invoke throws,
     * or the device is older, it falls back to a blocking commit. A null editor is ignored.
     */
    public static void applySharedPreference(SharedPreferences.Editor editor) {
        if (editor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                try {
                    if (sMethodOfApplySharedPreference == null) {
                        sMethodOfApplySharedPreference = SharedPreferences.Editor.class
                                .getDeclaredMethod("apply");
                    }
                    // For example, on API 21 the first call looks up apply and every later call
                    // reuses the cached Method.
                    sMethodOfApplySharedPreference.invoke(editor);
                } catch (Throwable ignored) {
                    editor.commit();
                }
            } else {
                editor.commit();
            }
        }
    }
}
