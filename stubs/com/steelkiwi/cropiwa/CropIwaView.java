package com.steelkiwi.cropiwa;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import u3.f_2;
import u3.g_2;
import v3.a_2;
import v3.b_2;
import v3.c_2;

/** Stand-in for CropIwa's crop view: the image c, scaled by the image config f, under the crop frame of the overlay d, shaped by the overlay config e. */
public class CropIwaView extends FrameLayout implements a_2 {

    public final b_2 f = new b_2();
    public final c_2 e = new c_2(this);
    public final f_2 c;
    public final g_2 d;
    public Uri h;

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(c = new f_2(context, f));
        addView(d = new g_2(context, this));
        f.g.add(this);
    }

    public void setImageUri(Uri uri) {
        h = uri;
        c.setImageURI(uri);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        a();
    }

    @Override
    public void a() {
        c.h();
        d.a();
    }
}
