package com.steelkiwi.cropiwa.shape;

import android.graphics.Bitmap;

/** Stand-in: a rectangle keeps every pixel. */
public class CropIwaShapeMask {

    public Bitmap applyMaskTo(Bitmap cut) {
        return cut;
    }
}
