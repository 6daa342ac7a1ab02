package b;

/** Stand-in for PickVisualMedia's media types: images only. */
public class d_2 {

    public static final String a = "image/*";
}
