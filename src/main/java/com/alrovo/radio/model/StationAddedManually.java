package com.alrovo.radio.model;

/**
 * A station the user entered through the radio window's form.
 */
public class StationAddedManually extends Station {

    /**
     * Adds no state of its own. MainActivity stores, lists and deletes only stations of this type.
     */
    public StationAddedManually(String name, String streamUrl) {
        super(name, streamUrl);
    }
}
