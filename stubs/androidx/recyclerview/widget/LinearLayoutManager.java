package androidx.recyclerview.widget;

/** Stand-in for androidx's LinearLayoutManager: HORIZONTAL (0) puts every item in one row, VERTICAL one in each row. */
public class LinearLayoutManager {

    int columns;

    public LinearLayoutManager(int orientation) {
        columns = orientation == 0 ? 0 : 1;
    }
}
