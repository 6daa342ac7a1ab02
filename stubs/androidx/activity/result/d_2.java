package androidx.activity.result;

import android.app.Activity;

/** Stand-in for ActivityResultLauncher: starts its contract's intent for a result, which d.u_2 hands to the callback. */
public class d_2 {

    public static final int REQUEST_CODE = 1;

    final Activity activity;
    public final b.f_2 contract;
    public final u1.d_2 callback;

    public d_2(Activity activity, b.f_2 contract, u1.d_2 callback) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
    }

    public void a(n_2 request) {
        activity.startActivityForResult(contract.a(request), REQUEST_CODE);
    }
}
