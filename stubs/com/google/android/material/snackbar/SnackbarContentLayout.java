package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in: its first child is the message. */
public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        // Child 0 here, whereas Material looks the message view up by its id.
        return (TextView) getChildAt(0);
    }
}
