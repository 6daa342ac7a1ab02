package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

/** Stand-in: its view holds the content, shown at the parent's bottom while current. */
public class Snackbar {

    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

    final ViewGroup parent;
    public final FrameLayout view;
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback(this);

    /**
     * contentViewCallback is ignored here, whereas Material's bar uses its content callback for
     * the show and hide animations.
     */
    public Snackbar(Context context, ViewGroup parent, View content, View contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        view.setTag(this); // keeps managerCallback alive while shown
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
