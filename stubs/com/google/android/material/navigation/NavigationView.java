package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import z2.d_2;

/** Stand-in for material's NavigationView: the drawer's panel, with no menu. */
public class NavigationView extends FrameLayout {

    d_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(d_2 listener) {
        this.listener = listener;
    }
}
