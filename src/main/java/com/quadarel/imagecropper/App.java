package com.quadarel.imagecropper;

import android.app.Application;

/**
 * Description: Application class, keeps a static reference to itself so other classes can access it
 */
public class App extends Application {

    //region properties
    public static App instance;
    //endregion

    //region methods
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before any activity is created, so activities can read App.instance.
        instance = this;
    }
    //endregion
}
