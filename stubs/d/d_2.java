package d;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

/** Stand-in for appcompat's drawer-toggle toolbar delegate: the toolbar's navigation icon and its description. */
public class d_2 {

    final Toolbar toolbar;

    d_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void d(Drawable icon, int descriptionRes) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(descriptionRes);
    }

    public boolean n() {
        return toolbar.getNavigationIcon() != null;
    }
}
