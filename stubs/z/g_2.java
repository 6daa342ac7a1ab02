package z;

import android.app.Activity;

/** Stand-in for ActivityCompat: asks for runtime permissions. */
public class g_2 {

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
