package com.yarolegovich.mp;

/** Stand-in for the material-preferences storage module: where a preference reads and saves its value. */
public interface StorageModule {

    void saveInt(int value);

    int getInt();
}
