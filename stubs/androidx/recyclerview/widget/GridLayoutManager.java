package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in: spanCount columns. */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, 1, false);
        // A spanCount below 1 is accepted here; AndroidX throws IllegalArgumentException.
        columns = spanCount;
    }
}
