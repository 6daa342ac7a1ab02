package com.quadarel.imagecropper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.CropIwaImageView;
import com.steelkiwi.cropiwa.CropIwaOverlayView;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.image.CropArea;
import com.steelkiwi.cropiwa.image.CropImageTask;
import com.steelkiwi.cropiwa.shape.CropIwaShapeMask;
import com.yarolegovich.mp.MaterialPreferenceScreen;

import java.io.File;
import java.util.Arrays;

import adapter.RatioAdapter;

import configurator.CropViewConfigurator;

/**
 * Description: This class contains an implementation of the code to provide image crop functionality
 */
public class CropActivity extends AppCompatActivity {

    //region properties
    public CropIwaView cropView;
    public CropViewConfigurator storageModule;
    // intent extra key for the uri of the image we want to crop
    public static final String extraImageUri = "https://pp.vk.me/c637119/v637119751/248d1/6dd4IPXWwzI.jpg";
    //endregion

    //region methods
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // call the layout file
        setContentView(R.layout.activity_crop);

        // set the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_crop);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get the image uri we want to crop
        Uri imageUri = getIntent().getParcelableExtra(CropActivity.extraImageUri);
        // give the image to crop view
        cropView = findViewById(R.id.crop_view);
        // The image uri comes from the extra keyed by CropActivity.extraImageUri, which is the key
        // MainGalleryActivity uses when it starts this screen.
        cropView.setImageUri(imageUri);

        // setup the configurator which connects the crop view with the preference screen below it
        MaterialPreferenceScreen holder = findViewById(R.id.crop_preference_screen);
        CropViewConfigurator configurator = new CropViewConfigurator();
        configurator.cropView = cropView;

        // make sure the output folder exists
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File folder = new File(picturesDir, "cropper");
        // mkdir creates only the last level, cropper, and expects the public Pictures directory to
        // exist already.
        if (!folder.exists()) {
            folder.mkdir();
        }
        // the cropped image is saved as a new png file named by the current time
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/cropper/";
        // The name is taken once in onCreate, so every save from this screen goes to the same
        // file. ViewImageActivity shares from this same Pictures/cropper folder.
        String fileName = System.currentTimeMillis() + ".png";
        Uri destinationUri = Uri.fromFile(new File(folderPath, fileName));
        configurator.saveConfigBuilder = new CropIwaSaveConfig.Builder(destinationUri);
        configurator.scaleSeekBar = holder.findViewById(R.id.scale_seek_bar);

        // fixed aspect ratios, 1:1 is selected by default
        RatioAdapter ratioAdapter = new RatioAdapter();
        ratioAdapter.ratios = Arrays.asList(new AspectRatio[]{new AspectRatio(3, 2), new AspectRatio(4, 3), new AspectRatio(5, 4),
                new AspectRatio(1, 1), new AspectRatio(4, 5), new AspectRatio(3, 4), new AspectRatio(2, 3)});
        // Index 3 is the 1:1 entry. If the list above is reordered, this index must change with
        // it.
        ratioAdapter.selectedRatio = ratioAdapter.ratios.get(3);
        ratioAdapter.configurator = configurator;
        RecyclerView ratioList = holder.findViewById(R.id.fixed_ratio_list);
        configurator.ratioList = ratioList;
        ratioList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ratioList.setAdapter(ratioAdapter);

        // listen to crop view config changes and apply the overlay config
        cropView.imageConfig.configChangeListeners.add(configurator);
        CropIwaOverlayConfig overlayConfig = cropView.overlayConfig;
        overlayConfig.shouldDrawGrid = true;
        overlayConfig.apply();

        // Kept so onOptionsItemSelected can read the saveConfigBuilder set up here.
        storageModule = configurator;
        holder.setStorageModule(configurator);
    }

    /**
     * Executed when the user touch options menu items
     *
     * @param item The MenuItem option
     * @return the result of the super method
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // get current item ID
        int id = item.getItemId();

        // if save button is clicked
        if (id == R.id.done) {
            CropIwaSaveConfig saveConfig = storageModule.saveConfigBuilder.saveConfig;

            // compute the crop area from the image and the overlay rectangles
            CropIwaImageView imageView = cropView.imageView;
            // updateImageBounds() is called before each read of imageBounds. Each RectF is its own
            // copy, so later view changes don't alter the rectangles used for this crop.
            imageView.updateImageBounds();
            RectF imageRect = new RectF(imageView.imageBounds);
            imageView.updateImageBounds();
            RectF imageRectCopy = new RectF(imageView.imageBounds);
            CropIwaOverlayView overlayView = cropView.overlayView;
            RectF cropRect = new RectF(overlayView.cropRect);
            Rect imageBounds = CropArea.moveRectToCoordinateSystem(imageRect, imageRectCopy);
            Rect cropBounds = CropArea.moveRectToCoordinateSystem(imageRect, cropRect);
            CropArea cropArea = new CropArea(imageBounds, cropBounds);
            CropIwaShapeMask mask = cropView.overlayConfig.cropShape.getMask();

            // save the cropped photo in the background
            Context context = cropView.getContext();
            Uri sourceUri = cropView.imageUri;
            // The task gets the application context because this activity finishes right after
            // starting it.
            Context applicationContext = context.getApplicationContext();
            CropImageTask cropTask = new CropImageTask();
            cropTask.context = applicationContext;
            cropTask.cropArea = cropArea;
            cropTask.mask = mask;
            cropTask.srcUri = sourceUri;
            cropTask.saveConfig = saveConfig;
            // The task runs after this activity has gone, so no result comes back here. The
            // gallery updates through its crop-completed receiver.
            cropTask.execute();
            // exit the crop activity
            finish();
        }
        // The superclass runs for every item, including after finish() for the done item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * @param menu The options menu
     * @return The method boolean
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // call the menu file
        getMenuInflater().inflate(R.menu.activity_crop, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //endregion
}
