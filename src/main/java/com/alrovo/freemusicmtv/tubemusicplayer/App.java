package com.alrovo.freemusicmtv.tubemusicplayer;

import android.app.Application;
import android.util.Log;

import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.report.AcraReportSenderFactory;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.acra.ACRA;
import org.acra.config.ACRAConfigurationException;
import org.acra.config.ConfigurationBuilder;

/**
 * Process-wide set-up the rest of the code assumes: analytics and its context, the preference
 * helpers, the playlist manager's context, the subscriptions database, the image loader and the
 * crash reports.
 */
public class App extends Application {
    private static final String TAG = "App";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that a crash in any of the initialisers below still reaches the report
        // sender.
        initACRA();
        FireBaseManager.getInstance().init(this);
        FMSharePreferenceUtil.init(this);
        SharedPreferencesUtil.init(this);
        FMPlaylistManager.getInstance().initContext(this);
        NewPipeDatabase.init(this);
        // ImageLoader is a process-wide singleton, so it is initialised only once; BaseFragment
        // reads this same instance.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    /**
     * Crash reports go to AcraReportSenderFactory's sender.
     */
    private void initACRA() {
        try {
            ACRA.init(this, new ConfigurationBuilder(this)
                    .setReportSenderFactoryClasses(AcraReportSenderFactory.class)
                    .build());
        } catch (ACRAConfigurationException e) {
            // A bad configuration only loses crash reports; the app still starts.
            Log.e(TAG, "ACRA configuration", e);
        }
    }
}
