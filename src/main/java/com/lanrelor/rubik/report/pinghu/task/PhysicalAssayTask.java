package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanrelor.rubik.report.pinghu.model.AssayModel;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.httpclient.adapter.AppRequestError;
import com.yaming.httpclient.adapter.AppRequestListener;
import com.yaming.httpclient.adapter.HttpError;

import zj.health.patient.activitys.base.BaseLoadViewActivity;

/** Asks the server for one assay report and hands it to the screen; an unknown number gives null. */
public class PhysicalAssayTask implements AppRequestListener {
    public final AppHttpRequest request;
    private final BaseLoadViewActivity target;

    public PhysicalAssayTask(Activity activity, BaseLoadViewActivity target) {
        this.target = target;
        request = new AppHttpRequest(activity, this);
        request.api = "BG003";
    }

    @Override
    public void onSuccess(String response) {
        JSONObject body = JSON.parseObject(response).getJSONObject("body");
        target.loadFinish(body == null ? null : body.toJavaObject(AssayModel.class));
    }

    @Override
    public Context getContext() {
        return target;
    }

    @Override
    public boolean retry(AppRequestError error) {
        return HttpError.class == error.type;
    }
}
