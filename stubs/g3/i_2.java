package g3;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for SnackbarManager.Callback: shows its snackbar, and takes it away again. */
public class i_2 {

    final n_2 snackbar;

    i_2(n_2 snackbar) {
        this.snackbar = snackbar;
    }

    void show() {
        snackbar.parent.addView(snackbar.i, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void dismiss() {
        snackbar.parent.removeView(snackbar.i);
        p_2.b().dismissed(this);
    }
}
