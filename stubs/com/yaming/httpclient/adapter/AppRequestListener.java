// Stand-in for the maker's HTTP helper library (not served by any registry): what a request reports to.
package com.yaming.httpclient.adapter;

import android.content.Context;

public interface AppRequestListener {
    /** The answer text, on the main thread. An exception thrown here counts as a failure. */
    void onSuccess(String response);

    Context getContext();

    /** True: the failed request is sent once more (a bounded number of times). */
    boolean retry(AppRequestError error);
}
