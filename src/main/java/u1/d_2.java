package u1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quadarel.imagecropper.MainGalleryActivity;

/**
 * Description: two shapes of one class: the photo picker's callback, and the builder whose d is the save config
 */
public class d_2 {

    //region properties
    public Object d;
    //endregion

    //region methods
    public d_2(int shape, MainGalleryActivity activity) {
        d = activity;
    }

    public d_2(Uri destination) {
        d = new v3.d_2(destination);
    }

    /**
     * A picked uri opens the cropper as result 1101 does; a cancel does nothing
     */
    public void a(Uri picked) {
        if (picked != null) {
            ((MainGalleryActivity) d).onActivityResult(1101, Activity.RESULT_OK, new Intent().setData(picked));
        }
    }
    //endregion
}
