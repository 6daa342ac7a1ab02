package com.steelkiwi.cropiwa.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.shape.CropIwaShapeMask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in: cuts the crop area out of the source, masks it, saves it and broadcasts the result. */
public class CropImageTask extends AsyncTask<Void, Void, Throwable> {

    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_ERROR = "error";

    public Context context;
    public CropArea cropArea;
    public CropIwaShapeMask mask;
    public Uri srcUri;
    public CropIwaSaveConfig saveConfig;

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("Not a picture: " + srcUri);
            Rect area = cropArea.toSourceRect(source.getWidth(), source.getHeight());
            Bitmap cut = mask.applyMaskTo(Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height()));
            try (OutputStream out = context.getContentResolver().openOutputStream(saveConfig.dstUri)) {
                // Quality is fixed at 100 here; the library takes it from the save config.
                cut.compress(saveConfig.compressFormat, 100, out);
            }
            return null;
        } catch (Exception error) {
            return error;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        Intent result = new Intent("cropIwa_action_crop_completed");
        context.sendBroadcast(error == null ? result.putExtra(EXTRA_URI, saveConfig.dstUri) : result.putExtra(EXTRA_ERROR, error));
    }
}
