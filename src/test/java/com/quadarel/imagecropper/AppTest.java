/*
 * Robolectric tests that drive the gallery, crop and picture screens through their views and
 * menus, then check files, started intents and view state. The helpers write real PNGs into
 * Pictures/cropper, the folder the gallery lists when it resumes. Each picture has a red left half
 * and a blue right half, so a saved crop can be checked pixel by pixel. Started activities are
 * only recorded by their shadows, so a test builds the next screen itself from the captured
 * intent. Work posted to the main looper runs only when a test idles it, which is why idle calls
 * come before most assertions.
 */
package com.quadarel.imagecropper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.mp.MaterialSeekBarPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The jobs of the gallery, the crop screen and the picture screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /** Writes a PNG into Pictures/cropper, its left half red and its right half blue. */
    static File picture(String name, int width, int height) throws IOException {
        // The gallery lists Pictures/cropper, so it sees files written here. A file with the same
        // name is overwritten.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cropper/" + name);
        // mkdirs creates the cropper folder the first time; its result is ignored because the
        // folder may already exist.
        file.getParentFile().mkdirs();
        int[] colors = new int[width * height];
        // Pixel i lies in column i % width, and columns below width / 2 are red. For width 400,
        // columns 0 to 199 are red and 200 to 399 are blue; for an odd width such as 7, only
        // columns 0 to 2 are red.
        for (int i = 0; i < colors.length; i++) colors[i] = i % width < width / 2 ? Color.RED : Color.BLUE;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality of 100, so decoding gives back exactly the
            // red and blue that were written.
            Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Finds the navigation button by its current content description and clicks the first match;
     * if no view carries that description, get(0) throws IndexOutOfBoundsException.
     */
    static void clickNavigation(Toolbar toolbar) {
        ArrayList<View> button = new ArrayList<>();
        toolbar.findViewsWithText(button, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
    }

    /** Whether the activities started since the last call include the photo picker. */
    static boolean pickerLaunched(ShadowActivity shadow) {
        // Empties the shadow's queue of started intents, so a later call sees only activities
        // started after this one. The loop keeps going after a match so that no old picker intent
        // is left for the next check.
        boolean launched = false;
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            launched |= MediaStore.ACTION_PICK_IMAGES.equals(started.getAction());
        }
        return launched;
    }

    @Test
    public void showsThePicturesNewestFirstOnEachReturnAndATapOpensOne() throws IOException {
        // setup() takes the gallery through create, start and resume, so it lists the folder
        // before any picture is written here.
        ActivityController<MainGalleryActivity> controller = Robolectric.buildActivity(MainGalleryActivity.class).setup();
        MainGalleryActivity gallery = controller.get();
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());

        File older = picture("1.png", 8, 8);
        // Giving the first file an early modification time makes newest-first order independent of
        // how quickly the two writes follow each other; the second file gets the current time.
        older.setLastModified(1000000);
        File newer = picture("2.png", 8, 8);
        // A pause and resume acts as a return to the gallery, which should reload its list from
        // storage; the pictures were written after setup.
        controller.pause().resume();
        // Idling runs whatever the resume posted, so the adapter and grid have settled before they
        // are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(Uri.fromFile(newer), Uri.fromFile(older)), gallery.galleryAdapter.photos);
        // Two child views show that the grid actually built one thumbnail per picture, not just
        // that the list holds two Uris.
        assertEquals(2, gallery.recyclerView.getChildCount());

        // Child 0 is position 0, the newest picture. Robolectric records the intent its tap starts
        // instead of launching the activity.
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
        // The drawer counts as open here when its view is visible.
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // Once the drawer is open, the button's description switches to the close text, which the
        // next clickNavigation then searches for.
        assertEquals(gallery.getString(R.string.drawer_close), toolbar.getNavigationContentDescription());
        // 10000 is the top of a Drawable's 0 to 10000 level range and stands for fully open; 0
        // stands for closed.
        assertEquals(10000, toolbar.getNavigationIcon().getLevel());

        clickNavigation(toolbar);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertEquals(0, toolbar.getNavigationIcon().getLevel());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        // clickMenuItem hands the item straight to the activity's menu handling without showing a
        // menu.
        shadowOf(gallery).clickMenuItem(R.id.menuItem_RateUs);
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Robolectric records the intent without resolving it, so no ActivityNotFoundException
        // occurs and the market Uri from AppUtils.rateApp is the one captured.
        assertEquals(Uri.parse("market://details?id=com.quadarel.imagecropper"), store.getData());
    }

    @Test
    public void thePlusButtonAsksForThePermissionThenLaunchesThePickerWhosePictureOpensTheCropper() {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        ShadowActivity shadow = shadowOf(gallery);
        // READ_MEDIA_IMAGES is not granted yet, so the click requests it with request code 9
        // instead of opening the picker.
        gallery.findViewById(R.id.btnCrop).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(9, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        assertFalse(pickerLaunched(shadow));

        // -1 is PackageManager.PERMISSION_DENIED; a denied answer must not start the picker.
        gallery.onRequestPermissionsResult(9, request.requestedPermissions, new int[]{-1});
        assertFalse(pickerLaunched(shadow));

        // The grant is recorded before the result arrives, so any permission check made while the
        // result is handled also sees it as granted.
        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // 0 is PackageManager.PERMISSION_GRANTED.
        gallery.onRequestPermissionsResult(9, request.requestedPermissions, new int[]{0});
        assertTrue(pickerLaunched(shadow));

        // With the permission now held, the click is expected to start the picker directly.
        gallery.findViewById(R.id.btnCrop).performClick();
        // pickerLaunched already emptied the queue, so this is the intent from this click.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        // A cancelled result is parsed into a null Uri, and the gallery starts nothing for it.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // Any content Uri serves here, because the cropper only receives it as an extra and
        // nothing reads from it.
        Uri picked = Uri.parse("content://media/picker/0/1");
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra(CropActivity.extraImageUri));
    }

    /** The crop screen for a 400 x 200 picture, its left half red and its right half blue. */
    static CropActivity open() throws Exception {
        return open(Uri.fromFile(picture("source.png", 400, 200)));
    }

    static CropActivity open(Uri image) {
        // The Uri goes into the extraImageUri extra, as the gallery sends it, and setup() brings
        // the screen to resumed and visible.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra(CropActivity.extraImageUri, image)).setup().get();
        // Idling runs work that setup posted, so the image and frame bounds are in place before a
        // test reads them.
        shadowOf(getMainLooper()).idle();
        return crop;
    }

    /**
     * Polls up to 200 times with a 50 ms sleep each, about 10 seconds in all, idling the main
     * looper each time so results posted back from other threads get delivered. When time runs out
     * it returns without failing and leaves that to the caller's assertions.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheImageUnderA1To1FrameAndATappedRatioReshapesIt() throws Exception {
        CropActivity crop = open();
        Toolbar toolbar = crop.findViewById(R.id.toolbar);
        assertEquals(crop.getString(R.string.title_crop), toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        // The test keeps these references and reads frame again after the tap, so it expects
        // cropRect to be updated in place.
        RectF image = crop.cropView.imageView.imageBounds;
        RectF frame = crop.cropView.overlayView.cropRect;
        assertTrue(image.width() > 0 && image.contains(frame));
        // On the 400 x 200 image, a 1:1 frame is limited by the height, so the frame is as tall as
        // the image and just as wide.
        assertEquals(image.height(), frame.height(), 0.01);
        assertEquals(frame.height(), frame.width(), 0.01);

        RecyclerView ratios = crop.findViewById(R.id.fixed_ratio_list);
        // Seven ratios are listed, with 1:1 at index 3. The selected label has white text on dark
        // gray, and the others have black text.
        assertEquals(7, ratios.getChildCount());
        assertEquals("1:1", ((TextView) ratios.getChildAt(3)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) ratios.getChildAt(3)).getCurrentTextColor());

        // Index 6 holds 2:3. Its tap goes through RatioAdapter to CropViewConfigurator.applyRatio,
        // which reshapes the overlay and refreshes the list.
        ratios.getChildAt(6).performClick();
        // Idling lets the list rebind after notifyDataSetChanged, so the text colors show the new
        // selection.
        shadowOf(getMainLooper()).idle();
        // A 2:3 frame has width / height = 2 / 3, about 0.667.
        assertEquals(2f / 3, frame.width() / frame.height(), 0.01);
        assertEquals(Color.WHITE, ((TextView) ratios.getChildAt(6)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) ratios.getChildAt(3)).getCurrentTextColor());
    }

    @Test
    public void theScaleSeekBarScalesTheImageAndFollowsTheImageConfig() throws Exception {
        CropActivity crop = open();
        float width = crop.cropView.imageView.imageBounds.width();
        SeekBar seekBar = (SeekBar) ((MaterialSeekBarPreference) crop.findViewById(R.id.scale_seek_bar)).getChildAt(1);
        // A DPAD_RIGHT press moves the bar by its key increment, as a keypad user would, and the
        // preference stores the new value through CropViewConfigurator.saveInt.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int progress = seekBar.getProgress();
        assertTrue(progress > 0);
        // saveInt maps progress p to scale 1 + p / 50, which multiplies the image width by that
        // factor; for p = 5 the scale is 1.1, and a width of 300 becomes 330. The 0.5 tolerance
        // absorbs float rounding.
        assertEquals(width * (1 + progress / 50f), crop.cropView.imageView.imageBounds.width(), 0.5);

        // Changing the scale on the image config without touching the bar must still move the bar:
        // onConfigChanged maps scale 2 back to round((2 - 1) * 50) = 50.
        crop.cropView.imageConfig.setScale(2);
        assertEquals(2 * width, crop.cropView.imageView.imageBounds.width(), 0.5);
        assertEquals(50, seekBar.getProgress());
    }

    @Test
    public void doneSavesWhatTheFrameHoldsAndTheGalleryShowsItFirst() throws Exception {
        // A running gallery is needed because the saved result is checked through its photo list.
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        CropActivity crop = open();
        shadowOf(crop).clickMenuItem(R.id.done);
        // Done is expected to finish the crop screen at once and save in the background, so the
        // test waits for the gallery's list to fill.
        assertTrue(crop.isFinishing());
        await(() -> !gallery.photoList.isEmpty());

        Uri saved = gallery.galleryAdapter.photos.get(0);
        // The saved file is named with digits only plus .png, inside Pictures/cropper.
        assertTrue(saved.getPath().matches(".*/Pictures/cropper/\\d+\\.png"));
        assertEquals(View.VISIBLE, gallery.recyclerView.getVisibility());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // In source pixels, the saved size matches the frame: the 200 pixel image height by an
        // equal 1:1 width.
        assertEquals(200, png.getWidth());
        assertEquals(200, png.getHeight());
        // The centered 200 x 200 frame covers source columns 100 to 299, and source columns below
        // 200 are red. So output column 98 is red and column 102 is blue. Checking on both sides
        // of column 100, at opposite rows, catches a crop that is shifted or flipped.
        assertEquals(Color.RED, png.getPixel(98, 199));
        assertEquals(Color.BLUE, png.getPixel(102, 0));
    }

    @Test
    public void aSourceThatCannotBeReadShowsTheFailureInASnackbarForItsDuration() throws Exception {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        // The Uri points at a file that was never written, so reading the source fails once Done
        // is pressed.
        CropActivity crop = open(Uri.fromFile(new File(gallery.getCacheDir(), "missing.png")));
        shadowOf(crop).clickMenuItem(R.id.done);
        ArrayList<View> snackbar = new ArrayList<>();
        await(() -> {
            // findViewsWithText appends any match to the list, so each poll searches the gallery's
            // container again until the message appears.
            gallery.container.findViewsWithText(snackbar, "missing.png", View.FIND_VIEWS_WITH_TEXT);
            return !snackbar.isEmpty();
        });
        String message = ((TextView) snackbar.get(0)).getText().toString();
        // The message is passed to assertTrue so that it appears in a failure report.
        assertTrue(message, message.startsWith("Crop failed: ") && message.contains("missing.png"));

        // The message is still attached after 2700 ms and gone 100 ms later, which brackets
        // Snackbar's long duration of 2750 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertTrue(snackbar.get(0).isAttachedToWindow());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(snackbar.get(0).isAttachedToWindow());
    }

    /** The picture screen as the gallery opens it for its first picture. */
    static ViewImageActivity openFirst(MainGalleryActivity gallery) {
        // Idling first lets the gallery bind its grid, so child 0 exists.
        shadowOf(getMainLooper()).idle();
        gallery.recyclerView.getChildAt(0).performClick();
        // Robolectric only records the started intent, so it is replayed into a freshly built
        // ViewImageActivity.
        return Robolectric.buildActivity(ViewImageActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsThePictureAndTheUpButtonGoesBack() throws Exception {
        picture("1.png", 8, 8);
        ViewImageActivity view = openFirst(Robolectric.setupActivity(MainGalleryActivity.class));
        // A non-null drawable shows that the Uri from the extra was loaded into the image view.
        assertNotNull(((ImageView) view.findViewById(R.id.image)).getDrawable());
        clickNavigation(view.findViewById(R.id.toolbar));
        assertTrue(view.isFinishing());
    }

    @Test
    public void deleteRemovesThePictureFromTheGallery() throws Exception {
        File picture = picture("1.png", 8, 8);
        // The controller is kept so the same gallery can be paused and resumed after the delete.
        ActivityController<MainGalleryActivity> gallery = Robolectric.buildActivity(MainGalleryActivity.class).setup();
        ViewImageActivity view = openFirst(gallery.get());
        // Delete removes the file and finishes the picture screen; the gallery only sees the
        // change on its next resume.
        shadowOf(view).clickMenuItem(R.id.menuItem_Delete);
        assertFalse(picture.exists());
        assertTrue(view.isFinishing());
        gallery.pause().resume();
        assertTrue(gallery.get().galleryAdapter.photos.isEmpty());
        // With no pictures left, the empty view shows again.
        assertEquals(View.VISIBLE, gallery.get().emptyView.getVisibility());
    }

    @Test
    public void shareOffersAContentUriThatTheProviderServes() throws Exception {
        // The third parent of this file, the folder above Pictures, becomes external storage
        // below, so a paths entry relative to external storage reaches Pictures/cropper/12.png.
        File picture = picture("12.png", 8, 8);
        // On a device Pictures lies in external storage, as the paths xml expects; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(picture.getParentFile().getParentFile().getParentFile().toPath());
        ViewImageActivity view = openFirst(Robolectric.setupActivity(MainGalleryActivity.class));
        shadowOf(view).clickMenuItem(R.id.menuItem_Share);
        // Share wraps its send intent in a chooser, and the send intent itself travels in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri without
        // holding any storage permission of its own.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri path is the provider's root name followed by the file name; the provider maps
        // the root name back to the folder.
        assertEquals(Uri.parse("content://com.quadarel.imagecropper.provider/cropper/12.png"), shared);
        // The content resolver reaches the provider's openFile, so matching bytes prove that the
        // Uri resolves to the very file that was written.
        try (InputStream in = view.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }
}
