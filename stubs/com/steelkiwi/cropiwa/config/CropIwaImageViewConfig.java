package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the image's scale, and the listeners told of its changes. */
public class CropIwaImageViewConfig {

    public final List<ConfigChangeListener> configChangeListeners = new ArrayList<>();
    public float scale = 1;

    public void setScale(float scale) {
        this.scale = scale;
        for (ConfigChangeListener listener : configChangeListeners) listener.onConfigChanged();
    }
}
