/*
 * Mutable Serializable holder for one music entry: url, image url and title, item type, artist,
 * id, style, country and one further string. Every field starts null and is set and read through
 * plain accessors.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.util;

import java.io.Serializable;

public class MusicInfoItem implements Serializable {
    /**
     * All fields are Strings that may be null; nothing here validates urls or ids.
     */
    private  String url;
    private String imgUrl;
    private String imgTitle;
    private String itemType;
    private String artist;
    private String musicId;
    private String musicStyle;
    private String country;
    private String sexy;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicStyle() {
        return musicStyle;
    }

    public void setMusicStyle(String musicStyle) {
        this.musicStyle = musicStyle;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSexy() {
        return sexy;
    }

    public void setSexy(String sexy) {
        this.sexy = sexy;
    }
}
