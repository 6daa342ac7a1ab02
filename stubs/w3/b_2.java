package w3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for CropIwa's bitmap loader: decodes a picture at its own resolution. */
public class b_2 {

    public static final b_2 d = new b_2();

    public Bitmap a(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not a picture: " + uri);
            return bitmap;
        }
    }
}
