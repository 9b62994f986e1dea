/*
 * Builds a themed dialog from an inflated layout. The Builder collects the title, the button
 * labels and the listeners. create then inflates the layout, fills in the title and the buttons,
 * and wires each button to call its listener with the new dialog and the matching DialogInterface
 * button constant. The Builder also keeps the name field of the dialog it made last, so
 * getEnteredName reads from that dialog and works only after create has run.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;

/**
 * A dialog with a title, a name field and two buttons, built through Builder.
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        /**
         * Replaced on each call to create, so it points at the most recent dialog's field only. It
         * is null until create has run.
         */
        private EditText mNameEdit;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * The text typed into the dialog created last.
         */
        public String getEnteredName() {
            return mNameEdit.getText().toString();
        }

        public CustomDialog create() {
            // Final so that the click listeners below can hand this same dialog to the caller's
            // listeners.
            final CustomDialog dialog = new CustomDialog(mContext, R.style.dialog);
            // Inflated with no parent, so the root's layout parameters from the XML are not
            // applied.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom, null);
            ((TextView) layout.findViewById(R.id.custom_dialog_title)).setText(mTitle);
            mNameEdit = layout.findViewById(R.id.custom_dialog_name);

            Button positive = layout.findViewById(R.id.custom_dialog_positive);
            positive.setText(mPositiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, not when create ran. A later
                    // setPositiveButton call therefore changes what this button calls, but not its
                    // label. Neither button dismisses the dialog.
                    mPositiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            Button negative = layout.findViewById(R.id.custom_dialog_negative);
            negative.setText(mNegativeText);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports BUTTON_NEGATIVE so that one shared DialogInterface listener could
                    // tell the two buttons apart.
                    mNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
