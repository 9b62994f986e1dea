/*
 * Single-method callback receiving a manually added station when it is saved.
 */
package com.alrovo.radio.fragment;

import com.alrovo.radio.model.StationAddedManually;

public interface OnNewStationSaved {
    void onStationSaved(StationAddedManually stationAddedManually);
}
