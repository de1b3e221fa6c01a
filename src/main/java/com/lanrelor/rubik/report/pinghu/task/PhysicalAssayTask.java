/*
 * The request is built by ReportTask; onSuccess converts the body object into an AssayModel and
 * passes it to target.loadFinish.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanrelor.rubik.report.pinghu.model.AssayModel;

import zj.health.patient.activitys.base.BaseLoadViewActivity;

/** Asks the server for one assay report and hands it to the screen; an unknown number gives null. */
public class PhysicalAssayTask extends ReportTask {
    private final BaseLoadViewActivity target;

    public PhysicalAssayTask(Activity activity, BaseLoadViewActivity target) {
        super(activity, "BG003");
        this.target = target;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject body = JSON.parseObject(response).getJSONObject("body");
        // A response without a body passes null, so loadFinish must accept a null result.
        target.loadFinish(body == null ? null : body.toJavaObject(AssayModel.class));
    }
}
