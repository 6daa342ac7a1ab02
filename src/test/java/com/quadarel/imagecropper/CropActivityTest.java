package com.quadarel.imagecropper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.mp.MaterialSeekBarPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** The crop screen for a 400 x 200 picture, its left half red and its right half blue. */
    static CropActivity open() throws Exception {
        return open(Uri.fromFile(MainGalleryActivityTest.picture("source.png", 400, 200)));
    }

    static CropActivity open(Uri image) {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra(CropActivity.extraImageUri, image)).setup().get();
        shadowOf(getMainLooper()).idle();
        return crop;
    }

    /** Runs the main looper until the crop task's result is in. */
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
        RectF image = crop.cropView.c.g;
        RectF frame = crop.cropView.d.h;
        assertTrue(image.width() > 0 && image.contains(frame));
        assertEquals(image.height(), frame.height(), 0.01);
        assertEquals(frame.height(), frame.width(), 0.01);

        RecyclerView ratios = crop.findViewById(R.id.fixed_ratio_list);
        assertEquals(7, ratios.getChildCount());
        assertEquals("1:1", ((TextView) ratios.getChildAt(3)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) ratios.getChildAt(3)).getCurrentTextColor());

        ratios.getChildAt(6).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2f / 3, frame.width() / frame.height(), 0.01);
        assertEquals(Color.WHITE, ((TextView) ratios.getChildAt(6)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) ratios.getChildAt(3)).getCurrentTextColor());
    }

    @Test
    public void theScaleSeekBarScalesTheImageAndFollowsTheImageConfig() throws Exception {
        CropActivity crop = open();
        float width = crop.cropView.c.g.width();
        SeekBar seekBar = (SeekBar) ((MaterialSeekBarPreference) crop.findViewById(R.id.scale_seek_bar)).getChildAt(1);
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int progress = seekBar.getProgress();
        assertTrue(progress > 0);
        assertEquals(width * (1 + progress / 50f), crop.cropView.c.g.width(), 0.5);

        crop.cropView.f.b(2);
        assertEquals(2 * width, crop.cropView.c.g.width(), 0.5);
        assertEquals(50, seekBar.getProgress());
    }

    @Test
    public void doneSavesWhatTheFrameHoldsAndTheGalleryShowsItFirst() throws Exception {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        CropActivity crop = open();
        shadowOf(crop).clickMenuItem(R.id.done);
        assertTrue(crop.isFinishing());
        await(() -> !gallery.photoList.isEmpty());

        Uri saved = gallery.galleryAdapter.photos.get(0);
        assertTrue(saved.getPath().matches(".*/Pictures/cropper/\\d+\\.png"));
        assertEquals(View.VISIBLE, gallery.recyclerView.getVisibility());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, png.getWidth());
        assertEquals(200, png.getHeight());
        assertEquals(Color.RED, png.getPixel(98, 199));
        assertEquals(Color.BLUE, png.getPixel(102, 0));
    }

    @Test
    public void aSourceThatCannotBeReadShowsTheFailureInASnackbarForItsDuration() throws Exception {
        MainGalleryActivity gallery = Robolectric.setupActivity(MainGalleryActivity.class);
        CropActivity crop = open(Uri.fromFile(new File(gallery.getCacheDir(), "missing.png")));
        shadowOf(crop).clickMenuItem(R.id.done);
        ArrayList<View> snackbar = new ArrayList<>();
        await(() -> {
            gallery.container.findViewsWithText(snackbar, "missing.png", View.FIND_VIEWS_WITH_TEXT);
            return !snackbar.isEmpty();
        });
        String message = ((TextView) snackbar.get(0)).getText().toString();
        assertTrue(message, message.startsWith("Crop failed: ") && message.contains("missing.png"));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertTrue(snackbar.get(0).isAttachedToWindow());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(snackbar.get(0).isAttachedToWindow());
    }
}
