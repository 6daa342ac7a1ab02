package com.steelkiwi.cropiwa.config;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

/** Stand-in: the frame's aspect ratio and shape, and whether a grid is drawn in it. */
public class CropIwaOverlayConfig {

    public boolean shouldDrawGrid;
    public AspectRatio aspectRatio = new AspectRatio(1, 1);
    public final CropIwaShape cropShape = new CropIwaShape();
    final CropIwaView cropView;

    public CropIwaOverlayConfig(CropIwaView cropView) {
        this.cropView = cropView;
    }

    public void apply() {
        cropView.overlayView.onConfigChanged();
    }
}
