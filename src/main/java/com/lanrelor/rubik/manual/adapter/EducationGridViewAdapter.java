/*
 * Feeds a GridView with education book tiles, each showing a network-loaded cover, the book name
 * and a read-count tip. The constructor measures the default display once and stores a
 * three-column tile width in a static field, so the most recently constructed adapter sets the
 * cover width for every instance. getView takes a ListItemEducationBook from the list for each
 * position and looks up its read count through ManualUtils, keyed by the book id as a string.
 */
package com.lanrelor.rubik.manual.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrelor.rubik.manual.R;
import com.lanrelor.rubik.manual.model.ListItemEducationBook;
import com.lanrelor.rubik.manual.util.ManualUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class EducationGridViewAdapter extends BaseAdapter {
    /**
     * Shared by all instances; the starting 146 is replaced by every constructor call, before any
     * view can be built.
     */
    private static int itemWidth = 146;
    private Context context = null;
    private GridView gridView;
    /**
     * Every element must be a ListItemEducationBook, since getView casts each one.
     */
    private List items;

    public EducationGridViewAdapter(Context context, List items, GridView gridView) {
        this.context = context;
        this.gridView = gridView;
        this.items = items;
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        float density = dm.density;
        // three columns sharing the screen width minus 56dp of spacing
        itemWidth = (int) ((dm.widthPixels - 56 * density) / 3f);
    }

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gride_item_education, null);
        NetworkedCacheableImageView imageView = (NetworkedCacheableImageView) view.findViewById(R.id.image);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView tip = (TextView) view.findViewById(R.id.tip);
        // Height keeps a 146:201 width-to-height ratio using integer division; a 304 px tile gives
        // 304 * 201 / 146 = 418 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth, itemWidth * 201 / 146);
        lp.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(lp);
        String url = ((ListItemEducationBook) items.get(position)).imageUrl;
        PicassoBitmapOptions po = new PicassoBitmapOptions(imageView);
        po.placeholder = R.drawable.bg_education_book_defont;
        // The bitmap is decoded at 100 by 135 dp, whatever tile size was computed above.
        po.decodeHeight = po.dpToPx(135);
        po.decodeWidth = po.dpToPx(100);
        imageView.loadImage(url, po);
        name.setText(((ListItemEducationBook) items.get(position)).name);
        // Builds text such as "3/12": the read count stored for this book id, a slash, then the
        // book's total.
        String readProgress = ManualUtils.getReadCount(context, Long.toString(((ListItemEducationBook) items.get(position)).id)) + "/" + ((ListItemEducationBook) items.get(position)).total;
        tip.setText(context.getString(R.string.education_has_read, readProgress));
        return view;
    }
}
