/*
 * This lays children out as a FrameLayout with no Behavior handling, unlike AndroidX, whose
 * CoordinatorLayout extends ViewGroup and coordinates child behaviors.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in: a FrameLayout. */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
