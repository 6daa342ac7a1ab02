package androidx.activity.result;

/** Stand-in: starts the picker for a result, which AppCompatActivity hands to the callback. */
public interface ActivityResultLauncher {

    void launch(PickVisualMediaRequest request);
}
