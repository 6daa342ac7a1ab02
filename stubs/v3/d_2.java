package v3;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for CropIwa's save config: the crop is written as PNG to a. */
public class d_2 {

    public final Uri a;
    public final Bitmap.CompressFormat b = Bitmap.CompressFormat.PNG;

    public d_2(Uri destination) {
        a = destination;
    }
}
