package u3;

/** Stand-in for CropIwa's AspectRatio: width a to height b. */
public class a_2 {

    public final int a;
    public final int b;

    public a_2(int width, int height) {
        a = width;
        b = height;
    }
}
