// Stand-in for the maker's HTTP helper library (not served by any registry): a transport or HTTP status failure.
package com.yaming.httpclient.adapter;

public class HttpError extends Exception {
    public HttpError(String message) {
        super(message);
    }
}
