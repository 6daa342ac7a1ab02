package com.steelkiwi.cropiwa;

/** Stand-in: width to height. */
public class AspectRatio {

    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
