package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/** Stand-in: shows one snackbar at a time, each until its duration runs out. */
public class SnackbarManager {

    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        handleTimeout((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    public void scheduleTimeoutLocked(SnackbarRecord r) {
        if (r.duration == -2) return;
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), r.duration > 0 ? r.duration : r.duration == -1 ? 1500 : 2750);
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) return;
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        Callback callback = currentSnackbar.callback.get();
        if (callback == null) {
            currentSnackbar = null;
        } else {
            callback.show();
            scheduleTimeoutLocked(currentSnackbar);
        }
    }

    /**
     * The event is ignored and the view is removed at once here; Material hands the event to the
     * callback, and its bar reports onDismissed only after hiding.
     */
    public boolean cancelSnackbarLocked(SnackbarRecord r, int event) {
        Callback callback = r.callback.get();
        if (callback == null) return false;
        handler.removeCallbacksAndMessages(r);
        callback.dismiss();
        return true;
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    void handleTimeout(SnackbarRecord r) {
        synchronized (lock) {
            if (currentSnackbar == r || nextSnackbar == r) cancelSnackbarLocked(r, 2);
        }
    }

    /**
     * A class that adds and removes the view itself in this stub, where Material's Callback is an
     * interface with show() and dismiss(int).
     */
    public static class Callback {

        final Snackbar snackbar;

        Callback(Snackbar snackbar) {
            this.snackbar = snackbar;
        }

        void show() {
            snackbar.parent.addView(snackbar.view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        void dismiss() {
            snackbar.parent.removeView(snackbar.view);
            getInstance().onDismissed(this);
        }
    }

    public static class SnackbarRecord {

        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }
}
