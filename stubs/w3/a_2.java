package w3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.OutputStream;

/** Stand-in for CropIwa's crop task: cuts the crop area b out of the source d_3, masks it with c, saves it by the save config e and broadcasts the result. */
public class a_2 extends AsyncTask<Void, Void, Throwable> {

    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_ERROR = "error";

    public Context a;
    public l2.b_2 b;
    public x3.a_2 c;
    public Uri d_3;
    public CropIwaSaveConfig e;

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            Bitmap source = b_2.d.a(a, d_3);
            Rect area = b.a(source.getWidth(), source.getHeight());
            Bitmap cut = c.a(Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height()));
            try (OutputStream out = a.getContentResolver().openOutputStream(e.dstUri)) {
                cut.compress(e.compressFormat, 100, out);
            }
            return null;
        } catch (Exception error) {
            return error;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        Intent result = new Intent("cropIwa_action_crop_completed");
        a.sendBroadcast(error == null ? result.putExtra(EXTRA_URI, e.dstUri) : result.putExtra(EXTRA_ERROR, error));
    }
}
