package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Description: helpers shared by the screens
 */
public class AppUtils {

    /**
     * @return the pictures saved in Pictures/cropper, newest first
     */
    public static ArrayList<Uri> loadCroppedImages() {
        ArrayList<Uri> images = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cropper").listFiles();
        if (files != null) {
            Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            for (File file : files) images.add(Uri.fromFile(file));
        }
        return images;
    }

    /**
     * Opens the app's page in the store app, or on the web where no store app answers
     */
    public static void rateApp(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
