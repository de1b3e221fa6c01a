// Stand-in for the old bitmap-cache library (not served): how an image view loads, b/c the decode width/height in pixels, e the placeholder.
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {
    public int b;
    public int c;
    public int e;
    private final ImageView view;

    public PicassoBitmapOptions(ImageView view) {
        this.view = view;
    }

    /** dp in pixels. */
    public int a(int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
