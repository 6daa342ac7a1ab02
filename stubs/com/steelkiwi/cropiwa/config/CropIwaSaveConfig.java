package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in: the crop is written as PNG to dstUri. */
public class CropIwaSaveConfig {

    public final Uri dstUri;
    /**
     * Fixed at PNG in this stub; the library's builder can set the format and quality.
     */
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    public CropIwaSaveConfig(Uri destination) {
        dstUri = destination;
    }

    public static class Builder {

        public final CropIwaSaveConfig saveConfig;

        public Builder(Uri destination) {
            saveConfig = new CropIwaSaveConfig(destination);
        }
    }
}
