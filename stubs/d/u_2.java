package d;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for appcompat's AppCompatActivity: the framework Activity, its Toolbar the action bar, and one activity-result launcher. */
public class u_2 extends Activity {

    androidx.activity.result.d_2 launcher;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 getSupportActionBar() {
        return new a_2(getActionBar());
    }

    public androidx.activity.result.d_2 registerForActivityResult(b.f_2 contract, u1.d_2 callback) {
        return launcher = new androidx.activity.result.d_2(this, contract, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (launcher != null && requestCode == androidx.activity.result.d_2.REQUEST_CODE) {
            launcher.callback.a(launcher.contract.b(resultCode, data));
        }
    }
}
