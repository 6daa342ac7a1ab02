package x3;

/** Stand-in for CropIwa's crop shape: a rectangle. */
public class b_2 {

    public a_2 d() {
        return new a_2();
    }
}
