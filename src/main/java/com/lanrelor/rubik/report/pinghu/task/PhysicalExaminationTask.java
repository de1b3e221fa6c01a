/*
 * The request comes from ReportTask. onSuccess converts the body object into a
 * PhysicalExaminationModel and passes it to the screen's loadFinish.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanrelor.rubik.report.pinghu.model.PhysicalExaminationModel;

import zj.health.patient.activitys.base.BaseLoadViewActivity;

/** Asks the server for one examination report and hands it to the screen; an unknown number gives null. */
public class PhysicalExaminationTask extends ReportTask {
    private final BaseLoadViewActivity target;

    public PhysicalExaminationTask(Activity activity, BaseLoadViewActivity target) {
        super(activity, "BG004");
        this.target = target;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject body = JSON.parseObject(response).getJSONObject("body");
        // When the body is missing, null goes to loadFinish, so the screen has to handle a null
        // model.
        target.loadFinish(body == null ? null : body.toJavaObject(PhysicalExaminationModel.class));
    }
}
