/*
 * Gives FactoryAdapter the key-value row layout and a holder that writes each KeyValueModel into
 * the row's root view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.model.KeyValueModel;

/** Rows of KeyValueModel shown as "key value". */
public class DetailKeyValueAdapter extends FactoryAdapter {
    public DetailKeyValueAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }

    @Override
    protected ViewHolderFactory createViewHolder(final View view) {
        return new ViewHolderFactory() {
            @Override
            public void bindData(Object item) {
                // Every item must be a KeyValueModel and the layout's root a TextView, or the
                // casts throw. A key "A" with value "1" shows "A 1", and a null part prints as
                // "null".
                KeyValueModel model = (KeyValueModel) item;
                ((TextView) view).setText(model.key + " " + model.value);
            }
        };
    }
}
