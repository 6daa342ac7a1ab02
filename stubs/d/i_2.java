package d;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quadarel.imagecropper.R;

/** Stand-in for appcompat's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the start drawer, its icon and description following. */
public class i_2 implements DrawerLayout.DrawerListener {

    public final d_2 a;
    public final DrawerLayout b;
    public final Drawable c;
    public final int d = R.string.drawer_open;
    public final int e = R.string.drawer_close;
    public boolean f;

    public i_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new d_2(toolbar);
        b = drawerLayout;
        c = activity.getDrawable(R.drawable.ic_drawer);
        toolbar.setNavigationOnClickListener(button -> {
            View drawer = b.e(Gravity.START);
            if (drawer != null) b.a(drawer, !DrawerLayout.n(drawer));
        });
    }

    public void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    @Override
    public void a(View drawer, boolean open) {
        e(open ? 1 : 0);
        a.d(c, open ? e : d);
    }
}
