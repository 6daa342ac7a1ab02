/*
 * Starts the app the way a device launcher would, under Robolectric. It asks the package manager
 * for the launch intent, builds and sets up whichever activity that intent names, and draws the
 * activity's decor view into a bitmap the size of the window. The bitmap is written to
 * target/start.png, and a line with the App instance's class, the activity and the file path is
 * printed.
 */
package com.quadarel.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start, not a test: launches the manifest's launcher activity and draws its window to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // This returns null when the manifest declares no launcher activity, and the next line
        // then fails with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quadarel.imagecropper");
        // Class.forName resolves the launcher class named in the manifest; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so the decor
        // view must already be laid out at this point.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // getAbsoluteFile resolves target against the working directory, so the printed path shows
        // where the PNG actually landed.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(App.instance.getClass().getSimpleName() + " started " + activity.getLocalClassName() + "; its window: " + png);
    }
}
