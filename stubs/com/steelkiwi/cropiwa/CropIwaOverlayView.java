package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** Stand-in: the largest frame of the aspect ratio centred on the visible image. */
public class CropIwaOverlayView extends View {

    public final RectF cropRect = new RectF();
    final CropIwaView cropView;
    final Paint paint = new Paint();

    public CropIwaOverlayView(Context context, CropIwaView cropView) {
        super(context);
        this.cropView = cropView;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void onConfigChanged() {
        RectF visible = new RectF(0, 0, getWidth(), getHeight());
        AspectRatio ratio = cropView.overlayConfig.aspectRatio;
        if (visible.intersect(cropView.imageView.imageBounds)) {
            float width = Math.min(visible.width(), visible.height() * ratio.width / ratio.height);
            float height = width * ratio.height / ratio.width;
            cropRect.set(visible.centerX() - width / 2, visible.centerY() - height / 2,
                    visible.centerX() + width / 2, visible.centerY() + height / 2);
        } else {
            cropRect.setEmpty();
        }
        invalidate();
    }

    /**
     * Draws only the white frame and optional grid, with no dimming outside the frame and no
     * handles to move or resize it, unlike the library's overlay.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(cropRect, paint);
        for (int i = 1; cropView.overlayConfig.shouldDrawGrid && i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3;
            float y = cropRect.top + cropRect.height() * i / 3;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
        }
    }
}
