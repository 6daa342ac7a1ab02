package l2;

import android.graphics.Rect;
import android.graphics.RectF;

/** Stand-in for CropIwa's crop area: the crop frame relative to the image on screen, mapped to the source picture's pixels. */
public class b_2 {

    final Rect image;
    final Rect crop;

    public b_2(Rect image, Rect crop) {
        this.image = image;
        this.crop = crop;
    }

    public static Rect b(RectF image, RectF r) {
        return new Rect(Math.round(r.left - image.left), Math.round(r.top - image.top),
                Math.round(r.right - image.left), Math.round(r.bottom - image.top));
    }

    public Rect a(int width, int height) {
        float scaleX = (float) width / image.width();
        float scaleY = (float) height / image.height();
        Rect r = new Rect(Math.round(crop.left * scaleX), Math.round(crop.top * scaleY),
                Math.round(crop.right * scaleX), Math.round(crop.bottom * scaleY));
        r.intersect(0, 0, width, height);
        return r;
    }
}
