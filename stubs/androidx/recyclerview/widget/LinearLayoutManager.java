package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in: HORIZONTAL (0) puts all items in one row, VERTICAL one in each row. */
public class LinearLayoutManager {

    int columns;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        columns = orientation == 0 ? 0 : 1;
    }
}
