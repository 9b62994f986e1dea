/*
 * Builds a new Dialog on each show() from the builder's current title, items and listener, so
 * builder changes made before a call appear in that panel. Rows are inflated in item order into
 * panel_items, one per PanelItem, each capturing its own item for the click.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.info_list;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * Shows a builder's items as a dialog at the bottom of the screen: the title, then one row of
 * icon and name per item. A tap closes the panel and hands the tapped PanelItem to the listener.
 */
public class PanelManager {
    private final Activity mActivity;
    private final PanelItemDataBuilder mBuilder;

    public PanelManager(Activity activity, PanelItemDataBuilder builder) {
        mActivity = activity;
        mBuilder = builder;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View content = inflater.inflate(R.layout.panel_layout, null);
        ((TextView) content.findViewById(R.id.panel_title)).setText(mBuilder.getPanelTitle());
        LinearLayout rows = content.findViewById(R.id.panel_items);
        for (final PanelItem item : mBuilder.getItems()) {
            // Inflated against rows without attaching, so the row's XML layout params apply;
            // addView attaches it afterwards.
            View row = inflater.inflate(R.layout.panel_item, rows, false);
            ((ImageView) row.findViewById(R.id.panel_item_icon)).setImageResource(item.itemIconId);
            ((TextView) row.findViewById(R.id.panel_item_name)).setText(item.itemName);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel is dismissed first, so the listener runs with it already closing.
                    dialog.dismiss();
                    mBuilder.getPanelItemListener().onItemClick(item);
                }
            });
            rows.addView(row);
        }
        dialog.setContentView(content);
        // Set after setContentView and before show: the panel spans the screen width at the bottom
        // and is only as tall as its rows.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
