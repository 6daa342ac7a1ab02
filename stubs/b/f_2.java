package b;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.n_2;

/** Stand-in for the activity library's PickVisualMedia contract: the photo picker's intent, and the picked Uri as its result. */
public class f_2 {

    public Intent a(n_2 request) {
        String action = Build.VERSION.SDK_INT >= 33 ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_GET_CONTENT;
        return new Intent(action).setType(request.a);
    }

    public Uri b(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
