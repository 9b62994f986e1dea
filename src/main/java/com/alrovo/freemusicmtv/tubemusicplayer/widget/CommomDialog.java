/*
 * Shows a message with two buttons. onCreate puts the constructor's string into the content text
 * and routes both buttons to one click handler. That handler tells the listener whether confirm
 * was pressed and leaves any dismissal to the listener.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * Shows a message with cancel and confirm buttons; both report to the OnCloseListener, which
 * decides whether to dismiss.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String mContent;
    private final OnCloseListener mListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        mContent = content;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look inside it.
        setContentView(R.layout.dialog_commom);
        ((TextView) findViewById(R.id.commom_dialog_content)).setText(mContent);
        findViewById(R.id.commom_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.commom_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the confirm button reports false. The dialog is not dismissed here,
        // so the listener has to call dismiss itself.
        mListener.onClick(this, v.getId() == R.id.commom_dialog_confirm);
    }
}
