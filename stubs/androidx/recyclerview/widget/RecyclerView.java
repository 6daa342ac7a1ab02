package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/** Stand-in for androidx's RecyclerView: a GridView with the columns of its layout manager, one view per adapter item. */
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
        setNumColumns(layoutManager.columns > 0 ? layoutManager.columns : adapter.getCount());
        super.setAdapter(adapter);
    }

    /** Stand-in for RecyclerView.Adapter: a list adapter whose observer a hears of inserted items. */
    public abstract static class Adapter extends BaseAdapter {

        public final Observer a = new Observer();

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Observer {

            public void c(int start, int count) {
                notifyDataSetChanged();
            }
        }
    }
}
