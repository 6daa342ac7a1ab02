package u3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.steelkiwi.cropiwa.CropIwaView;

/** Stand-in for CropIwa's overlay: the crop frame h, the largest of the selected aspect ratio centred on the visible image, with all around it dimmed. */
public class g_2 extends View {

    public final RectF h = new RectF();
    final CropIwaView cropView;
    final Paint paint = new Paint();

    public g_2(Context context, CropIwaView cropView) {
        super(context);
        this.cropView = cropView;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void a() {
        RectF visible = new RectF(0, 0, getWidth(), getHeight());
        a_2 ratio = cropView.e.b;
        if (visible.intersect(cropView.c.g)) {
            float width = Math.min(visible.width(), visible.height() * ratio.a / ratio.b);
            float height = width * ratio.b / ratio.a;
            h.set(visible.centerX() - width / 2, visible.centerY() - height / 2,
                    visible.centerX() + width / 2, visible.centerY() + height / 2);
        } else {
            h.setEmpty();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipOutRect(h);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(h, paint);
        for (int i = 1; cropView.e.l && i < 3; i++) {
            float x = h.left + h.width() * i / 3;
            float y = h.top + h.height() * i / 3;
            canvas.drawLine(x, h.top, x, h.bottom, paint);
            canvas.drawLine(h.left, y, h.right, y, paint);
        }
    }
}
