/*
 * Subclasses pass their api code to the constructor and implement onSuccess. The given activity is
 * both the request's context and what getContext returns.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;
import android.content.Context;

import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.httpclient.adapter.AppRequestError;
import com.yaming.httpclient.adapter.AppRequestListener;
import com.yaming.httpclient.adapter.HttpError;

/** What the report tasks share: their request to the API server, asked again after an HTTP failure. */
abstract class ReportTask implements AppRequestListener {
    public final AppHttpRequest request;
    private final Activity activity;

    ReportTask(Activity activity, String api) {
        this.activity = activity;
        request = new AppHttpRequest(activity, this);
        request.api = api;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public boolean retry(AppRequestError error) {
        // The classes are compared exactly, so only HttpError itself triggers a retry, not any
        // subclass of it.
        return HttpError.class == error.type;
    }
}
