package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/** Stand-in: a GridView with its layout manager's columns, a view per adapter item. */
public class RecyclerView extends GridView {

    LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unlike the real RecyclerView, a ViewGroup that recycles views, this stub is a GridView:
        // a horizontal manager gives one column per adapter item.
        setNumColumns(layoutManager.columns > 0 ? layoutManager.columns : adapter.getCount());
        super.setAdapter(adapter);
    }

    public abstract static class Adapter extends BaseAdapter {

        public final AdapterDataObservable observable = new AdapterDataObservable();

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class AdapterDataObservable {

            public void notifyItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }
        }
    }
}
