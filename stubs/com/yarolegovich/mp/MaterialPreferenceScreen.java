package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in: a container handing its storage module to its preferences. */
public class MaterialPreferenceScreen extends LinearLayout {

    public MaterialPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStorageModule(StorageModule module) {
        // Only direct seek-bar children get the module here; the library reaches nested
        // preferences of every kind.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialSeekBarPreference) ((MaterialSeekBarPreference) child).setStorageModule(module);
        }
    }
}
