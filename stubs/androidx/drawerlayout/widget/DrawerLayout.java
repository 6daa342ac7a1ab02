package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in: the child at a side gravity is a drawer, shown while open. */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpenChanged(View drawer, boolean open);
    }

    DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerOpen(View drawer, boolean open) {
        // Opening here only switches visibility, whereas AndroidX slides the drawer in and reports
        // the slide to its listeners.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) listener.onDrawerOpenChanged(drawer, open);
    }
}
