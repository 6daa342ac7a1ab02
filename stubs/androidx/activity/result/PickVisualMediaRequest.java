package androidx.activity.result;

/** Stand-in: the media type to pick. */
public class PickVisualMediaRequest {

    public String mediaType;
}
