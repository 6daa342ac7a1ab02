package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.appcompat.widget.Toolbar;

/** Stand-in: the framework Activity, its Toolbar the action bar, one result launcher. */
public class AppCompatActivity extends Activity {

    static final int REQUEST_CODE = 1;

    PickVisualMedia contract;
    ActivityResultCallback callback;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /**
     * Each call here replaces the single stored contract and callback, all under request code 1;
     * AndroidX keeps every registration, each with its own request code.
     */
    public ActivityResultLauncher registerForActivityResult(PickVisualMedia contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
        return request -> startActivityForResult(contract.createIntent(request), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback != null && requestCode == REQUEST_CODE) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
