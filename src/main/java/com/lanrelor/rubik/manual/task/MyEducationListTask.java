/*
 * The constructor builds the request as an anonymous subclass whose execute shows the loading view
 * before sending. The caller then runs request.execute(), and onSuccess passes the parsed body to
 * target.loadFinish.
 */
package com.lanrelor.rubik.manual.task;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanrelor.rubik.manual.model.MyEducationBook;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.httpclient.adapter.AppRequestError;
import com.yaming.httpclient.adapter.AppRequestListener;
import com.yaming.httpclient.adapter.HttpError;

import zj.health.patient.activitys.base.BaseLoadingActivity;

/** Asks the server for the education books, with the loading shown meanwhile, and hands them to the screen. */
public class MyEducationListTask implements AppRequestListener {
    public final AppHttpRequest request;
    private final BaseLoadingActivity target;

    public MyEducationListTask(Activity activity, final BaseLoadingActivity target) {
        this.target = target;
        // Because this override wraps super.execute, every call to execute on this request shows
        // the loading view first.
        request = new AppHttpRequest(activity, this) {
            @Override
            public void execute() {
                target.showLoading();
                super.execute();
            }
        };
        request.api = "JY001";
    }

    @Override
    public void onSuccess(String response) {
        // Only the body object is read; an answer without a body passes null to loadFinish.
        target.loadFinish(JSON.parseObject(response).getObject("body", MyEducationBook.class));
    }

    @Override
    public Context getContext() {
        return target;
    }

    @Override
    public boolean retry(AppRequestError error) {
        // Compares classes exactly, so only errors whose type is HttpError itself are retried, and
        // no other type is.
        return HttpError.class == error.type;
    }
}
