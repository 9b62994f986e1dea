/*
 * Process-wide singleton that holds the application context, the main activity and a
 * FirebaseAnalytics instance, and logs SELECT_CONTENT events. init must be called before the
 * logging methods or getContext are useful; until then both logging methods only print an error
 * and return.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseManager {
    private FirebaseAnalytics mFirebaseAnalytics;

    private Context mContext;

    private Activity mActivity;

    public Activity getMainActivity() {
        return mActivity;
    }

    private FireBaseManager(){}

    /**
     * The nested Holder class creates the instance lazily on the first call, and class
     * initialisation guarantees that only one instance is made.
     */
    public static FireBaseManager getInstance(){
        return Holder.INSTANCE;
    }

    public Context getContext(){
        return mContext;
    }

    public void init(Context c){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(c);
        mContext = c;
    }

    public void setMainActivity(Activity activity){
        this.mActivity = activity;
    }

    private static class Holder{
        private static final FireBaseManager INSTANCE = new FireBaseManager();
    }

    public void statClickEvent(String id, String name, String contentType){
        if(mFirebaseAnalytics == null){
            Log.e("aty","mFirebaseAnalytics = null");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void staUserEvent(String userId){
        if(mFirebaseAnalytics == null){
            Log.e("aty","mFirebaseAnalytics = null");
            return;
        }
        Bundle bundle = new Bundle();
        // User events reuse SELECT_CONTENT with the fixed item id "100" and the content type
        // "user", putting the user id in the name field.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "100");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, userId);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "user");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
