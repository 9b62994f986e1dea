/*
 * Inflates a single-title filter chip and remembers the name and type it shows, so a parent can
 * read them back and recolor the title as the selection changes. setItemInfo must run before
 * getTitle or getType return anything but null.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

public class HorizonFilterItemView extends LinearLayout {

    private TextView title;
    private boolean mIsSelect;
    private String mName;
    private String mType;

    public HorizonFilterItemView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.horizon_filter_item_view, this);
        initView();
    }

    private void initView() {
        title = findViewById(R.id.title);
    }

    public void setItemInfo(String name, String type, boolean isSelect) {
        // Two particular name values display a fixed label instead, while mName below still keeps
        // the raw name that getTitle returns; name must not be null, since equals is called on it.
        if(name.equals("中国") || name.equals("中國")){
            title.setText("港台內地");
        }
        else {
            title.setText(name);
        }
        mName = name;
        mType = type;
        mIsSelect = isSelect;
        setTextCol(mIsSelect);
    }

    public String getTitle() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    /**
     * Only changes the text color; mIsSelect is left as it was.
     */
    public void setTextCol(boolean selected) {
        if (selected) {
            title.setTextColor(getResources().getColor(R.color.dark_youtube_primary_color));
        } else {
            title.setTextColor(getResources().getColor(R.color.lightblack));
        }
    }

}
