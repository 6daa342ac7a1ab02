package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for androidx's DrawerLayout: the child laid out at a side gravity is a drawer, shown while it is open. */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void a(View drawer, boolean open);
    }

    DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) return child;
        }
        return null;
    }

    public static boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void a(View drawer, boolean open) {
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) listener.a(drawer, open);
    }
}
