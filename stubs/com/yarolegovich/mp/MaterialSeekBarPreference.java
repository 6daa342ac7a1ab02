package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Stand-in: a seek bar under its title, its value kept in the storage module. */
public class MaterialSeekBarPreference extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    final SeekBar seekBar;
    StorageModule module;

    public MaterialSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        // Only the title is read; the key, default, minimum and maximum that the library reads are
        // ignored here.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        title.setText(values.getText(0));
        values.recycle();
        addView(title);
        addView(seekBar = new SeekBar(context));
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setValue(int value) {
        seekBar.setProgress(value);
    }

    void setStorageModule(StorageModule module) {
        this.module = module;
        setValue(module.getInt());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
        if (fromUser && module != null) module.saveInt(value);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
