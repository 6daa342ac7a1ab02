package v3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CropIwa's image config: the image's scale a, and the listeners g told of its changes. */
public class b_2 {

    public final List<a_2> g = new ArrayList<>();
    public float a = 1;

    public void b(float scale) {
        a = scale;
        for (a_2 listener : g) listener.a();
    }
}
