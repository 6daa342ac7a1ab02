package com.yarolegovich.mp;

/** Stand-in: where a preference reads and saves its value. */
public interface StorageModule {

    void saveInt(int value);

    int getInt();
}
