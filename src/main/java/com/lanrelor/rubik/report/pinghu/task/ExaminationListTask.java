/*
 * Each requestPage call adds page_no and page_size to the request ReportTask built and executes
 * it. Each page that arrives is converted and passed to onItemsLoaded, so the fragment drives the
 * paging.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/** Asks the server for one page of examination reports and hands it to the list. */
public class ExaminationListTask extends ReportTask implements ListPagerRequestListener {
    private final PagedItemFragment fragment;

    public ExaminationListTask(Activity activity, PagedItemFragment fragment) {
        super(activity, "BG002");
        this.fragment = fragment;
    }

    @Override
    public void requestPage(int pageNo, int pageSize) {
        request.add("page_no", pageNo);
        request.add("page_size", pageSize);
        request.execute();
    }

    @Override
    public void onSuccess(String response) {
        // The answer's body.list array is converted to ExaminationListItemMode objects and handed
        // to the paged fragment.
        fragment.onItemsLoaded(JSON.parseObject(response).getJSONObject("body").getJSONArray("list").toJavaList(ExaminationListItemMode.class));
    }
}
