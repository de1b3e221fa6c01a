// Stand-in for the old bitmap-cache library (not served): how an image view loads: the decode width and height in pixels and the placeholder.
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {
    public int decodeWidth;
    public int decodeHeight;
    public int placeholder;
    private final ImageView view;

    public PicassoBitmapOptions(ImageView view) {
        this.view = view;
    }

    /** dp in pixels. */
    public int dpToPx(int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
