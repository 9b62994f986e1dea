/*
 * Contract for handling a back press; returns a boolean.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.fragments;

public interface BackPressable {
    boolean onBackPressed();
}
