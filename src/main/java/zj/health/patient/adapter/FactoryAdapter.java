/*
 * Subclasses supply a row layout and a holder factory, while the count and the items come straight
 * from the list passed in. getView inflates a row and asks createViewHolder for its holder only
 * when no row is there to recycle. It keeps the holder in the row's tag, and every call then has
 * that holder bind getItem(position).
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list: each row is inflated from getLayoutId() once, keeps the holder that
 * createViewHolder made for it, and the holder binds the row's item.
 */
public abstract class FactoryAdapter extends BaseAdapter {
    /**
     * The list is kept by reference and read on each call, so it must not be null, and changes
     * made to it appear after notifyDataSetChanged.
     */
    protected final List<?> items;
    private final LayoutInflater inflater;

    public FactoryAdapter(Context context, List<?> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract int getLayoutId();

    protected abstract ViewHolderFactory createViewHolder(View view);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, so only new rows are inflated; a
        // row from another adapter would fail the cast below.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            convertView.setTag(createViewHolder(convertView));
        }
        ((ViewHolderFactory) convertView.getTag()).bindData(getItem(position));
        return convertView;
    }

    public interface ViewHolderFactory {
        void bindData(Object item);
    }
}
