package g3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in for material's SnackbarManager: shows one snackbar at a time, the current c then the next d, each until its duration runs out. */
public class p_2 {

    private static p_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        timedOut((o_2) message.obj);
        return true;
    });
    public o_2 c;
    public o_2 d;

    public static synchronized p_2 b() {
        if (instance == null) instance = new p_2();
        return instance;
    }

    public boolean c(i_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    public void f(o_2 r) {
        if (r.b == -2) return;
        b.removeCallbacksAndMessages(r);
        b.sendMessageDelayed(Message.obtain(b, 0, r), r.b > 0 ? r.b : r.b == -1 ? 1500 : 2750);
    }

    public void g() {
        if (d == null) return;
        c = d;
        d = null;
        i_2 callback = c.a.get();
        if (callback == null) {
            c = null;
        } else {
            callback.show();
            f(c);
        }
    }

    public boolean a(o_2 r, int event) {
        i_2 callback = r.a.get();
        if (callback == null) return false;
        b.removeCallbacksAndMessages(r);
        callback.dismiss();
        return true;
    }

    void dismissed(i_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }

    void timedOut(o_2 r) {
        synchronized (a) {
            if (c == r || d == r) a(r, 2);
        }
    }
}
