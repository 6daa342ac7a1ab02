package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;

/** Stand-in: fits the image in the view, scaled about the centre by the config's scale. */
public class CropIwaImageView extends ImageView {

    public final RectF imageBounds = new RectF();
    final CropIwaImageViewConfig config;

    public CropIwaImageView(Context context, CropIwaImageViewConfig config) {
        super(context);
        this.config = config;
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Fits and centres the image, then scales it by the config's scale; no gesture pans or zooms
     * it, unlike the library's image view.
     */
    public void updateImageBounds() {
        Drawable image = getDrawable();
        if (image == null) {
            imageBounds.setEmpty();
            return;
        }
        RectF bounds = new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, view, Matrix.ScaleToFit.CENTER);
        matrix.postScale(config.scale, config.scale, view.centerX(), view.centerY());
        setImageMatrix(matrix);
        matrix.mapRect(imageBounds, bounds);
    }
}
