package com.quadarel.imagecropper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainGalleryActivityTest {

    /** Writes a PNG into Pictures/cropper, its left half red and its right half blue. */
    static File picture(String name, int width, int height) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cropper/" + name);
        file.getParentFile().mkdirs();
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) colors[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the toolbar's navigation button. */
    static void clickNavigation(Toolbar toolbar) {
        ArrayList<View> button = new ArrayList<>();
        toolbar.findViewsWithText(button, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
    }

    /** Whether the activities started since the last call include the photo picker. */
    static boolean pickerLaunched(ShadowActivity shadow) {
        boolean launched = false;
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            launched |= MediaStore.ACTION_PICK_IMAGES.equals(started.getAction());
        }
        return launched;
    }

    @Test
    public void showsThePicturesNewestFirstOnEachReturnAndATapOpensOne() throws IOException {
        ActivityController<MainGalleryActivity> controller = Robolectric.buildActivity(MainGalleryActivity.class).setup();
        MainGalleryActivity gallery = controller.get();
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());

        File older = picture("1.png", 8, 8);
        older.setLastModified(1000000);
        File newer = picture("2.png", 8, 8);
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(Uri.fromFile(newer), Uri.fromFile(older)), gallery.galleryAdapter.photos);
        assertEquals(2, gallery.recyclerView.getChildCount());

        gallery.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Uri.fromFile(newer), opened.getParcelableExtra("extra_image"));
    }

    @Test
    public void theNavigationButtonOpensAndClosesTheDrawer() {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        Toolbar toolbar = gallery.findViewById(R.id.toolbar);
        View drawer = gallery.findViewById(R.id.nav_view);
        clickNavigation(toolbar);
        assertTrue(DrawerLayout.n(drawer));
        assertEquals(gallery.getString(R.string.drawer_close), toolbar.getNavigationContentDescription());
        assertEquals(10000, toolbar.getNavigationIcon().getLevel());

        clickNavigation(toolbar);
        assertFalse(DrawerLayout.n(drawer));
        assertEquals(0, toolbar.getNavigationIcon().getLevel());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        shadowOf(gallery).clickMenuItem(R.id.menuItem_RateUs);
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.quadarel.imagecropper"), store.getData());
    }

    @Test
    public void thePlusButtonAsksForThePermissionAndLaunchesThePickerOnceGranted() {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        ShadowActivity shadow = shadowOf(gallery);
        gallery.findViewById(R.id.btnCrop).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(9, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        assertFalse(pickerLaunched(shadow));

        gallery.onRequestPermissionsResult(9, request.requestedPermissions, new int[]{-1});
        assertFalse(pickerLaunched(shadow));

        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        gallery.onRequestPermissionsResult(9, request.requestedPermissions, new int[]{0});
        assertTrue(pickerLaunched(shadow));

        gallery.findViewById(R.id.btnCrop).performClick();
        assertTrue(pickerLaunched(shadow));
    }

    @Test
    public void aPickedPictureOpensTheCropperAndACancelNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        ShadowActivity shadow = shadowOf(gallery);
        gallery.findViewById(R.id.btnCrop).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri picked = Uri.parse("content://media/picker/0/1");
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(CropActivity.extraImageUri));
    }
}
