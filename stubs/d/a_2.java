package d;

import android.app.ActionBar;

/** Stand-in for appcompat's ActionBar: the framework one behind the two calls made of it. */
public class a_2 {

    final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n() {
        actionBar.setHomeButtonEnabled(true);
    }
}
