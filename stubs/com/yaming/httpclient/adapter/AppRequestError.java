// Stand-in for the maker's HTTP helper library (not served by any registry): a failed request.
package com.yaming.httpclient.adapter;

public class AppRequestError {
    /** The class of the failure: HttpError for transport and HTTP status failures. */
    public final Class type;

    public AppRequestError(Throwable cause) {
        this.type = cause.getClass();
    }
}
