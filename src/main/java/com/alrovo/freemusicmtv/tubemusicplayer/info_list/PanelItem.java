package com.alrovo.freemusicmtv.tubemusicplayer.info_list;

/**
 * One row of a PanelManager panel.
 */
public class PanelItem {
    /**
     * Fields are set directly; PanelManager shows itemIconId and itemName.
     */
    public String itemId;
    public String itemName;
    /**
     * A drawable resource id, used as the row icon.
     */
    public int itemIconId;
    public String itemDetail;
}
