/*
 * Fluent holder for one panel: addItem keeps rows in call order, and the setters overwrite earlier
 * values. PanelManager reads the title, the item list and the listener, so the listener must be
 * set before any row is tapped.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.info_list;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the title, rows and click listener of a panel for PanelManager.
 */
public class PanelItemDataBuilder {
    private final List<PanelItem> mItems = new ArrayList<>();
    private String mPanelTitle;
    private onPanelItemClickListener<PanelItem> mPanelItemListener;

    public PanelItemDataBuilder addItem(PanelItem item) {
        mItems.add(item);
        return this;
    }

    public PanelItemDataBuilder setPanelTitle(String title) {
        mPanelTitle = title;
        return this;
    }

    public PanelItemDataBuilder setPanelItemListener(onPanelItemClickListener<PanelItem> listener) {
        mPanelItemListener = listener;
        return this;
    }

    public List<PanelItem> getItems() {
        // Returns the internal list, not a copy, so later additions show up in later panels.
        return mItems;
    }

    public String getPanelTitle() {
        return mPanelTitle;
    }

    public onPanelItemClickListener<PanelItem> getPanelItemListener() {
        return mPanelItemListener;
    }
}
