package g3;

import android.Manifest;
import android.content.Context;

/** Stand-in for ContextCompat's permission checks: whether the storage read permissions are granted. */
public class a_2 {

    public static int c(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static int x(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
