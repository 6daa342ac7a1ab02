package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in: a button. */
public class FloatingActionButton extends Button {

    /**
     * A plain Button in this stub, unlike Material's floating image button.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
