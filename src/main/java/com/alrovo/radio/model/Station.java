package com.alrovo.radio.model;

/**
 * A radio station: its name, its stream address and whether the user starred it.
 */
public class Station {

    private String name;
    private String streamUrl;
    private boolean favourite;

    /**
     * Name and address are set only here and are not checked for null or empty. Only the favourite
     * flag changes later.
     */
    public Station(String name, String streamUrl) {
        this.name = name;
        this.streamUrl = streamUrl;
    }

    public String getName() {
        return name;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
