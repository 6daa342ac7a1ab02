package androidx.activity.result;

import android.net.Uri;

/** Stand-in: takes the picked Uri, or null. */
public interface ActivityResultCallback {

    void onActivityResult(Uri result);
}
