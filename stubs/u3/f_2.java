package u3;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import v3.b_2;

/** Stand-in for CropIwa's image view: fits the image in the view, then scales it about the centre by the image config's scale. */
public class f_2 extends ImageView {

    public final RectF g = new RectF();
    final b_2 config;

    public f_2(Context context, b_2 config) {
        super(context);
        this.config = config;
        setScaleType(ScaleType.MATRIX);
    }

    public void h() {
        Drawable image = getDrawable();
        if (image == null) {
            g.setEmpty();
            return;
        }
        RectF bounds = new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, view, Matrix.ScaleToFit.CENTER);
        matrix.postScale(config.a, config.a, view.centerX(), view.centerY());
        setImageMatrix(matrix);
        matrix.mapRect(g, bounds);
    }
}
