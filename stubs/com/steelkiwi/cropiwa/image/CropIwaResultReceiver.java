package com.steelkiwi.cropiwa.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in: hands the crop task's broadcast to its listener. */
public class CropIwaResultReceiver extends BroadcastReceiver {

    public Listener listener;

    /**
     * This stub has no register or unregister helper, unlike the library's receiver, so it must be
     * registered for the action by hand.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Throwable error = (Throwable) intent.getSerializableExtra(CropImageTask.EXTRA_ERROR);
        if (error == null) {
            listener.onCropSuccess(intent.getParcelableExtra(CropImageTask.EXTRA_URI));
        } else {
            listener.onCropFailed(error);
        }
    }

    public interface Listener {

        void onCropSuccess(Uri croppedUri);

        void onCropFailed(Throwable e);
    }
}
