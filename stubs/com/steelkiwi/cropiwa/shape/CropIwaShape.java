package com.steelkiwi.cropiwa.shape;

/** Stand-in: a rectangle. */
public class CropIwaShape {

    /**
     * Only a rectangle here; the library also offers an oval shape.
     */
    public CropIwaShapeMask getMask() {
        return new CropIwaShapeMask();
    }
}
