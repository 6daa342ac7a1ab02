package androidx.recyclerview.widget;

/** Stand-in for androidx's GridLayoutManager: three columns. */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager() {
        super(1);
        columns = 3;
    }
}
