package com.quadarel.imagecropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Description: this class shows selected images to enlarge
 */
public class ViewImageActivity extends AppCompatActivity {

    //region properties
    // the image we want to Share
    public Uri imageUri;
    public static final int NO_VALUE = 0;
    //endregion

    //region methods
    /**
     * Executed when the user touch options menu items
     *
     * @param item The MenuItem option
     * @return the result of the super method
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // get current item ID
        int id = item.getItemId();

        // on HomePage click
        if (id == android.R.id.home) {
            // return to the previous activity
            finishAfterTransition();
            // Returning here skips the superclass for the home item.
            return true;
        }
        // else if Delete is clicked
        if (id == R.id.menuItem_Delete) {
            // Checks if the file is a Local file
            if (this.imageUri.getScheme().startsWith("file")) {
                // Uses the image's absolute path to delete itself
                File image = new File(this.imageUri.getPath());
                // Only file: uris are deleted; any other scheme just closes the screen. The
                // gallery reloads its list in onResume, so a deleted file disappears from it
                // there.
                if (image.exists()) image.delete();
            }

            // Closes the ViewImageActivity / Current Activity
             finish();
        }
        // else if Share is clicked
        else if (id == R.id.menuItem_Share) {
            // Create a file with the absolute path of the photo
            File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/cropper/", this.imageUri.toString().substring(this.imageUri.toString().lastIndexOf("/")));

            // Checks if the file exists
            if (image.exists()) {
                // A file exists under Pictures/cropper with the name taken from the uri text after
                // its last '/', with the slash kept. For example, ".../cropper/12.png" gives
                // "/12.png".
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                    // Android 7 and later reject file: uris passed to other apps, so a content uri
                    // is built there instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // API 24 and above: share a content uri through the FileProvider
                        FileProvider.SimplePathStrategy pathStrategy = FileProvider.getPathStrategy(this, getPackageName() + ".provider");
                        String canonicalPath;
                        try {
                            // The canonical path resolves ".." and links, so the prefix test below
                            // compares real locations.
                            canonicalPath = image.getCanonicalPath();
                        } catch (IOException e) {
                            throw new IllegalArgumentException("Failed to resolve canonical path for " + image);
                        }
                        // find the configured root with the longest path containing the file
                        Map.Entry root = null;
                        // When several roots match, the longest one wins. For example,
                        // /storage/emulated/0/Pictures is chosen over /storage/emulated/0.
                        for (Map.Entry entry : pathStrategy.roots.entrySet()) {
                            String rootPath = ((File) entry.getValue()).getPath();
                            if (canonicalPath.startsWith(rootPath)
                                    && (root == null || rootPath.length() > ((File) root.getValue()).getPath().length())) {
                                root = entry;
                            }
                        }
                        if (root == null) {
                            throw new IllegalArgumentException("Failed to find configured root that contains "
                                    + canonicalPath);
                        }
                        String rootPath = ((File) root.getValue()).getPath();
                        boolean endsWith = rootPath.endsWith("/");
                        int length = rootPath.length();
                        // The separator is skipped unless the root already ends with '/'. For
                        // example, root "/x/Pictures" and file "/x/Pictures/cropper/1.png" give
                        // "cropper/1.png".
                        String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
                        // The root name is encoded fully, while the relative path keeps its '/'
                        // separators.
                        String encodedPath = Uri.encode((String) root.getKey()) + "/" + Uri.encode(relativePath, "/");
                        // Puts the content uri of the photo to the sharing options
                        shareIntent.putExtra(Intent.EXTRA_STREAM,
                                new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(encodedPath).build());
                        // The receiving app can open the content uri only with this read grant.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    else {
                        // Older versions: creates a raw file URI to the photo for sharing
                        Uri uri = Uri.fromFile(image);
                        // Puts the raw file path of the photo to the sharing options
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                // determines the sharing MIME type
                shareIntent.setType("image/*");
                // Creates an intent based on the details of the shareIntent and the present activity
                Intent share = Intent.createChooser(shareIntent, "Share via");
                // Starts the new intent to show the sharing software installed on the user's device
                startActivity(share);
            }
        }
        // The superclass also runs for delete, after finish(), and for share.
        return super.onOptionsItemSelected(item);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        // Gets the passed URI intent data
        this.imageUri = getIntent().getParcelableExtra("extra_image");

        // Gets the ImageView Widget and assigns the former URI to the widget
        ((ImageView) findViewById(R.id.image)).setImageURI(this.imageUri);

        // Generates a toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Sets the toolbar title to empty string
        toolbar.setTitle("");
        // Associates the toolbar, allows for the toolbar to contain the menu
        setSupportActionBar(toolbar);

        // Show the home page button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        // call the menu xml file
        getMenuInflater().inflate(R.menu.menu_crop_preview, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //endregion
}
