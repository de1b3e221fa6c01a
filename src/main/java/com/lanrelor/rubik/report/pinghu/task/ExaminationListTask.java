package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.httpclient.adapter.AppRequestError;
import com.yaming.httpclient.adapter.AppRequestListener;
import com.yaming.httpclient.adapter.HttpError;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/** Asks the server for one page of examination reports and hands it to the list. */
public class ExaminationListTask implements ListPagerRequestListener, AppRequestListener {
    public final AppHttpRequest request;
    private final Activity activity;
    private final PagedItemFragment fragment;

    public ExaminationListTask(Activity activity, PagedItemFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        request = new AppHttpRequest(activity, this);
        request.api = "BG002";
    }

    @Override
    public void requestPage(int pageNo, int pageSize) {
        request.add("page_no", pageNo);
        request.add("page_size", pageSize);
        request.execute();
    }

    @Override
    public void onSuccess(String response) {
        fragment.onItemsLoaded(JSON.parseObject(response).getJSONObject("body").getJSONArray("list").toJavaList(ExaminationListItemMode.class));
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public boolean retry(AppRequestError error) {
        return HttpError.class == error.type;
    }
}
