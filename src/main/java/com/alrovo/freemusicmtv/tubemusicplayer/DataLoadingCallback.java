/*
 * Callback with a single hook signalling that a data load has finished.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

public interface DataLoadingCallback {

    void onLoadFinish();
}
