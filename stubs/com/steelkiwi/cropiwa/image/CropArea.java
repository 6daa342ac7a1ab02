package com.steelkiwi.cropiwa.image;

import android.graphics.Rect;
import android.graphics.RectF;

/** Stand-in: the frame relative to the image on screen, mapped to the source's pixels. */
public class CropArea {

    final Rect imageRect;
    final Rect cropRect;

    public CropArea(Rect imageRect, Rect cropRect) {
        this.imageRect = imageRect;
        this.cropRect = cropRect;
    }

    public static Rect moveRectToCoordinateSystem(RectF system, RectF rect) {
        return new Rect(Math.round(rect.left - system.left), Math.round(rect.top - system.top),
                Math.round(rect.right - system.left), Math.round(rect.bottom - system.top));
    }

    public Rect toSourceRect(int width, int height) {
        float scaleX = (float) width / imageRect.width();
        float scaleY = (float) height / imageRect.height();
        Rect r = new Rect(Math.round(cropRect.left * scaleX), Math.round(cropRect.top * scaleY),
                Math.round(cropRect.right * scaleX), Math.round(cropRect.bottom * scaleY));
        r.intersect(0, 0, width, height);
        return r;
    }
}
