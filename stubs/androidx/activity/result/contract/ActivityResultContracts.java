package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;

/** Stand-in: PickVisualMedia, the photo picker's intent and the picked Uri. */
public class ActivityResultContracts {

    public static class PickVisualMedia {

        public Intent createIntent(PickVisualMediaRequest request) {
            // Below Android 13 this stub asks for ACTION_GET_CONTENT, whereas AndroidX falls back
            // to ACTION_OPEN_DOCUMENT.
            String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_GET_CONTENT;
            return new Intent(action).setType(request.mediaType);
        }

        public Uri parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        }

        public static class ImageOnly {

            public static final String INSTANCE = "image/*";
        }
    }
}
