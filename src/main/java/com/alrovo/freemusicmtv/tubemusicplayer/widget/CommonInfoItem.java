/*
 * Mutable holder for an item's type, title, image link and target link.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

public class CommonInfoItem {
    public String itemType;

    public String title;
    public String imageUrl;
    public String url;

    public CommonInfoItem(){

    }
}
