package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the material-preferences screen: a container whose preferences keep their values in its storage module. */
public class MaterialPreferenceScreen extends LinearLayout {

    public MaterialPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStorageModule(StorageModule module) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialSeekBarPreference) ((MaterialSeekBarPreference) child).setStorageModule(module);
        }
    }
}
