package com.quadarel.imagecropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.material.snackbar.SnackbarManager.SnackbarRecord;
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import java.util.ArrayList;

import adapter.GalleryAdapter;

import util.AppUtils;

/**
 * Description: This class implements main activity of the application, it shows gallery with cropped image thumbnails.
 * It also has a floating action button with ability to crop new image
 */
public class MainGalleryActivity extends AppCompatActivity implements CropIwaResultReceiver.Listener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    //region properties
    //shows if none photos are saved
    public TextView emptyView;
    // view container located withing parent coordinate layout
    public View container;

    //list of the cropped photos stored on the phone
    public ArrayList<Uri> photoList;
    // recyclerView shows the thumbnails of the photos
    public RecyclerView recyclerView;
    // the adapter containing the list of the photos
    public GalleryAdapter galleryAdapter;

    //receiver used to handle callbacks from crop operations
    public CropIwaResultReceiver cropReceiver;

    // used to return value from gallery photo picker
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new PickVisualMedia(), picked -> {
        // a picked uri opens the cropper as result 1101 does; a cancel does nothing
        if (picked != null) onActivityResult(1101, Activity.RESULT_OK, new Intent().setData(picked));
    });
    //endregion

    //region methods
    /**
     * This method runs when the ‘+’ sign is pressed
     *
     * @param v The ‘+’ sign
     */
    @Override
    public void onClick(View v) {
        // get the button id
        int id = v.getId();
        // The permission check runs only for the crop button. If the check asks for permission,
        // the picker is launched later from onRequestPermissionsResult.
        if (id == R.id.btnCrop && checkStoragePermission()) {
            // create the image picker request
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            // Keep this request the same as the one built in onRequestPermissionsResult.
            request.mediaType = PickVisualMedia.ImageOnly.INSTANCE;
            // launch the picker to pick new photo
            pickImageLauncher.launch(request);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setup the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setup the actionbar and side navigation bar
        getSupportActionBar().setHomeButtonEnabled(true);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar);
        drawer.setDrawerListener(toggle);

        // sync the toggle with the state of the start drawer
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Position 1 when the start drawer is open; 0 when it is closed or missing.
        float position = startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer) ? 1.0F : 0.0F;
        toggle.setPosition(position);
        startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        int idRes = startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        // The flag makes this warning appear at most once per toggle.
        if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        toggle.activityImpl.setActionBarUpIndicator(toggle.slider, idRes);

        // init the side navigation bar
        NavigationView navigationView = findViewById(R.id.nav_view);
        // add a listener to listen user clicks on the side menu
        navigationView.setNavigationItemSelectedListener(this);

        // get the view container for the snackbar notofications
        container = findViewById(R.id.container);
        // get the recycler view
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.txtEmptyTextView);
        // set none images text invisible
        emptyView.setVisibility(View.GONE);
        // recyclerview init
        galleryAdapter = new GalleryAdapter();
        // load the list of cropped photos
        photoList = AppUtils.loadCroppedImages();
        if (photoList.size() > 0) {
            // set none images text invisible
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // set none images text visible
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // add the loaded photo list to grid
        ArrayList<Uri> items = galleryAdapter.photos;
        int start = items.size();
        items.addAll(photoList);
        // The range passed is exactly the block just appended. For example, five photos added to
        // an empty adapter give (0, 5).
        galleryAdapter.observable.notifyItemRangeInserted(start, photoList.size());
        // use grid layout
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // set the adapter
        recyclerView.setAdapter(galleryAdapter);

        // register the receiver
        cropReceiver = new CropIwaResultReceiver();
        cropReceiver.listener = this;
        // The receiver gets its callback target before it is registered. The action string must
        // match the one the crop task broadcasts.
        registerReceiver(cropReceiver, new IntentFilter("cropIwa_action_crop_completed"));

        // init the button
        FloatingActionButton btnCrop = findViewById(R.id.btnCrop);
        btnCrop.setOnClickListener(this);

        // check external storage permission
        checkStoragePermission();
    }

    /**
     * Handles the options menu actions
     *
     * @param item the options menu item which user has clicked
     * @return the boolean value
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // get the item id
        int id = item.getItemId();

        // open the store page to rate the app
        if (id == R.id.menuItem_RateUs) {
            AppUtils.rateApp(this, getPackageName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        // call the menu xml file
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregister broadcast receiver
        // This pairs with the registerReceiver call in onCreate. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(cropReceiver);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1101 with RESULT_OK opens the cropper. Every other result goes to the
        // superclass.
        if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
            // if we get the activity result of RESULT_OK then get the photo uri
            Uri uri = data.getData();
            // start crop activity
            Intent i = new Intent(this, CropActivity.class);
            // sent the photo uri to cropper
            i.putExtra(CropActivity.extraImageUri, uri);
            // The uri is put under CropActivity.extraImageUri, the key CropActivity reads it back
            // with.
            startActivity(i);
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    // check storage permission
    public final boolean checkStoragePermission() {
        // Android 13 and later need READ_MEDIA_IMAGES, and Android 6 to 12 need
        // READ_EXTERNAL_STORAGE at runtime. Older versions grant it at install, so they return
        // true. Request code 9 must match onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 9);
                return false;
            } else return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 9);
                    return false;
                } else return true;
            } else return true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 9 is the request made by checkStoragePermission. Any other code goes to the
        // superclass.
        if (requestCode != 9) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && checkStoragePermission()) {
            // Reached only when the first result is granted and the check passes, so the picker
            // opens right after the user allows access.
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.mediaType = PickVisualMedia.ImageOnly.INSTANCE;
            pickImageLauncher.launch(request);
        }
    }

    // constants
    public static final int ZERO_VALUE = 0;

    /**
     * Called every time the app is comed to foreground
     */
    @Override
    public final void onResume() {
        super.onResume();
        // checks if recycler view exists
        if (recyclerView != null) {
            // gets the latest photo list
            photoList = AppUtils.loadCroppedImages();
            if (photoList.size() > 0) {
                // show photos
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            else {
                // show none images text
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // set the renewed recycler view adapter to recycler view
            galleryAdapter = new GalleryAdapter();
            // A new adapter replaces the old one, so rows added by onCropSuccess() since the last
            // load are replaced by what loadCroppedImages returns now.
            ArrayList<Uri> items = galleryAdapter.photos;
            int start = items.size();
            items.addAll(photoList);
            galleryAdapter.observable.notifyItemRangeInserted(start, photoList.size());
            recyclerView.setAdapter(galleryAdapter);
        }
    }

    @Override
    public final void onCropSuccess(Uri uri)  {
        // this method is called by the crop result receiver after the image is cropped
        // The uri is inserted at index 0 in both the adapter list and photoList. This keeps the
        // newest crop first and the two lists in the same order.

        // add cropped image url to top of recyclerview adaptor
        galleryAdapter.photos.add(ZERO_VALUE, uri);

        // notify recyclervie
        // The range is (0, 1), the single row inserted at the top.
        galleryAdapter.observable.notifyItemRangeInserted(ZERO_VALUE, 1);

        // update photoList array with the new photo
        photoList.add(ZERO_VALUE, uri);
        // check if the photoList has any item
        if (photoList != null && photoList.size() > 0) {
            // if yes, then hide messages
            this.emptyView.setVisibility(View.GONE);
            // show recyclerview
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            // else show no photos text
            this.emptyView.setVisibility(View.VISIBLE);
            // else hide recyclerview
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCropFailed(Throwable e) {
        // text that we want to send to snackbar
        String message = getString(R.string.msg_crop_failed, e.getMessage());

        // find the parent for the snackbar: the nearest CoordinatorLayout, else the content frame
        View view = container;
        // Walk up from container. A CoordinatorLayout wins at once, and the android.R.id.content
        // frame stops the search. Otherwise the outermost FrameLayout seen is kept. If container
        // is null or no frame is found, the method throws.
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // create the snackbar
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // The material layout is used only when both theme attributes at index 0 and 1 resolve.
        // Otherwise the design layout is used.
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // Both values are read before recycle(); the array must not be used after this call.
        array.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
        Snackbar snackbar = new Snackbar(context, parent, layout, layout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
        snackbar.duration = 0;

        // show snackbar
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration = snackbar.duration;
        // -2 passes through unchanged. Other durations are adjusted on API 29 and later.
        if (duration != -2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            duration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_TEXT);
        }
        SnackbarManager.Callback callback = snackbar.managerCallback;
        // Reads and writes of the current and next entries happen under the manager's lock.
        synchronized (manager.lock) {
            // A snackbar that is already current is rescheduled with the new duration instead of
            // being queued again.
            if (manager.isCurrentSnackbarLocked(callback)) {
                SnackbarRecord current = manager.currentSnackbar;
                current.duration = duration;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                SnackbarRecord next = manager.nextSnackbar;
                // If the same callback is already queued next, only its duration changes, so it is
                // never queued twice.
                if (next != null && callback != null && next.callback.get() == callback) {
                    manager.nextSnackbar.duration = duration;
                } else {
                    manager.nextSnackbar = new SnackbarRecord(duration, callback);
                }
                SnackbarRecord current = manager.currentSnackbar;
                if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }

    //endregion
}
