// Stand-in for the old bitmap-cache library (not served): an ImageView showing the placeholder while Universal Image Loader loads the URL's image into it.
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends ImageView {
    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, PicassoBitmapOptions o) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(o.placeholder).showImageForEmptyUri(o.placeholder).showImageOnFail(o.placeholder).build();
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(this), options, new ImageSize(o.decodeWidth, o.decodeHeight), null, null);
    }
}
