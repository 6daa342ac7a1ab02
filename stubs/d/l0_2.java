package d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import w3.a_2;
import w3.c_2;

/** Stand-in for CropIwa's result receiver: hands the crop task's broadcast to its listener b. */
public class l0_2 extends BroadcastReceiver {

    public c_2 b;

    @Override
    public void onReceive(Context context, Intent intent) {
        Throwable error = (Throwable) intent.getSerializableExtra(a_2.EXTRA_ERROR);
        if (error == null) {
            b.a(intent.getParcelableExtra(a_2.EXTRA_URI));
        } else {
            b.b(error);
        }
    }
}
