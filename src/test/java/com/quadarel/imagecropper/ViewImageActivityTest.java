package com.quadarel.imagecropper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewImageActivityTest {

    /** The picture screen as the gallery opens it for its first picture. */
    static ViewImageActivity openFirst(MainGalleryActivity gallery) {
        shadowOf(getMainLooper()).idle();
        gallery.recyclerView.getChildAt(0).performClick();
        return Robolectric.buildActivity(ViewImageActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsThePictureAndTheUpButtonGoesBack() throws Exception {
        MainGalleryActivityTest.picture("1.png", 8, 8);
        ViewImageActivity view = openFirst(Robolectric.setupActivity(MainGalleryActivity.class));
        assertNotNull(((ImageView) view.findViewById(R.id.image)).getDrawable());
        MainGalleryActivityTest.clickNavigation(view.findViewById(R.id.toolbar));
        assertTrue(view.isFinishing());
    }

    @Test
    public void deleteRemovesThePictureFromTheGallery() throws Exception {
        File picture = MainGalleryActivityTest.picture("1.png", 8, 8);
        ActivityController<MainGalleryActivity> gallery = Robolectric.buildActivity(MainGalleryActivity.class).setup();
        ViewImageActivity view = openFirst(gallery.get());
        shadowOf(view).clickMenuItem(R.id.menuItem_Delete);
        assertFalse(picture.exists());
        assertTrue(view.isFinishing());
        gallery.pause().resume();
        assertTrue(gallery.get().galleryAdapter.photos.isEmpty());
        assertEquals(View.VISIBLE, gallery.get().emptyView.getVisibility());
    }

    @Test
    public void shareOffersAContentUriThatTheProviderServes() throws Exception {
        File picture = MainGalleryActivityTest.picture("12.png", 8, 8);
        // On a device Pictures lies in external storage, as the paths xml expects; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(picture.getParentFile().getParentFile().getParentFile().toPath());
        ViewImageActivity view = openFirst(Robolectric.setupActivity(MainGalleryActivity.class));
        shadowOf(view).clickMenuItem(R.id.menuItem_Share);
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://com.quadarel.imagecropper.provider/cropper/12.png"), shared);
        try (InputStream in = view.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }
}
