package com.steelkiwi.cropiwa;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

/** Stand-in: the image, scaled by the image config, under the overlay's frame. */
public class CropIwaView extends FrameLayout implements ConfigChangeListener {

    public final CropIwaImageViewConfig imageConfig = new CropIwaImageViewConfig();
    public final CropIwaOverlayConfig overlayConfig = new CropIwaOverlayConfig(this);
    public final CropIwaImageView imageView;
    public final CropIwaOverlayView overlayView;
    public Uri imageUri;

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(imageView = new CropIwaImageView(context, imageConfig));
        addView(overlayView = new CropIwaOverlayView(context, this));
        imageConfig.configChangeListeners.add(this);
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
        // Decoded at once by ImageView on the calling thread, whereas the library loads the image
        // in the background.
        imageView.setImageURI(uri);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        onConfigChanged();
    }

    @Override
    public void onConfigChanged() {
        imageView.updateImageBounds();
        overlayView.onConfigChanged();
    }
}
