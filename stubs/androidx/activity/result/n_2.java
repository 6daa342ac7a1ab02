package androidx.activity.result;

/** Stand-in for PickVisualMediaRequest: the media type a to pick. */
public class n_2 {

    public String a;
}
