package g3;

import java.lang.ref.WeakReference;

/** Stand-in for SnackbarManager's record: a snackbar's callback and duration. */
public class o_2 {

    public final WeakReference<i_2> a;
    public int b;

    public o_2(int duration, i_2 callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
