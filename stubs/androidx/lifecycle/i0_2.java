package androidx.lifecycle;

import android.view.accessibility.AccessibilityManager;

/** Stand-in for the compat call that asks the accessibility settings how long text should stay on screen. */
public class i0_2 {

    public static int c(AccessibilityManager manager, int duration) {
        return manager.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
