package g3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

/** Stand-in for material's Snackbar: its view i holds the content, and shows at the bottom of the parent while p_2 keeps it current. */
public class n_2 {

    public static final int[] B = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

    final ViewGroup parent;
    public final FrameLayout i;
    public int k;
    public final AccessibilityManager A;
    public final i_2 t = new i_2(this);

    public n_2(Context context, ViewGroup parent, View content, View contentViewCallback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.addView(content);
        i.setTag(this); // the shown view keeps t, weakly held by p_2, alive
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
