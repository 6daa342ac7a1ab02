package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quadarel.imagecropper.R;

/** Stand-in: the navigation button opens and closes the start drawer, its icon and description following. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public final Delegate activityImpl;
    public final DrawerLayout drawerLayout;
    public final Drawable slider;
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    public boolean warnedForDisplayHomeAsUp;

    /**
     * Here the open and close descriptions come from fixed resources, and the icon's drawable
     * level follows the drawer. AndroidX takes both strings as arguments and draws a
     * DrawerArrowDrawable.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        activityImpl = new Delegate(toolbar);
        this.drawerLayout = drawerLayout;
        slider = activity.getDrawable(R.drawable.ic_drawer);
        toolbar.setNavigationOnClickListener(button -> {
            View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null) drawerLayout.setDrawerOpen(drawer, !DrawerLayout.isDrawerOpen(drawer));
        });
    }

    public void setPosition(float position) {
        slider.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpenChanged(View drawer, boolean open) {
        setPosition(open ? 1 : 0);
        activityImpl.setActionBarUpIndicator(slider, open ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    public static class Delegate {

        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }

        public boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }
    }
}
