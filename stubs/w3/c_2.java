package w3;

import android.net.Uri;

/** Stand-in for CropIwa's crop listener: a with the saved picture, b with the failure. */
public interface c_2 {

    void a(Uri uri);

    void b(Throwable e);
}
