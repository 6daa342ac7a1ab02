package v3;

import com.steelkiwi.cropiwa.CropIwaView;

/** Stand-in for CropIwa's overlay config: the crop frame's aspect ratio b and shape n, and l, whether a grid is drawn in it. */
public class c_2 {

    public boolean l;
    public u3.a_2 b = new u3.a_2(1, 1);
    public final x3.b_2 n = new x3.b_2();
    final CropIwaView cropView;

    public c_2(CropIwaView cropView) {
        this.cropView = cropView;
    }

    public void a() {
        cropView.d.a();
    }
}
