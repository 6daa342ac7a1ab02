package com.steelkiwi.cropiwa.config;

/** Stand-in: told of config changes. */
public interface ConfigChangeListener {

    void onConfigChanged();
}
