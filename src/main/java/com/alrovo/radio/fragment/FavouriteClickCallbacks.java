/*
 * Receives notice when a station is favourited or unfavourited, or when a manually added station
 * is deleted, with its position.
 */
package com.alrovo.radio.fragment;

import com.alrovo.radio.model.Station;
import com.alrovo.radio.model.StationAddedManually;

public interface FavouriteClickCallbacks {
     void favouriteAdded(Station station, int position);
     void favouriteRemoved(Station station, int position);
     void favrouriteDeleted(StationAddedManually stationAddedManually, int position);
}
