package x3;

import android.graphics.Bitmap;

/** Stand-in for CropIwa's shape mask: a rectangle keeps every pixel of the cut bitmap. */
public class a_2 {

    public Bitmap a(Bitmap cut) {
        return cut;
    }
}
