// Stand-in for the navigation SDK: the via points kept to continue a guidance later (kept in memory).
package com.baidu.navisdk.ui.routeguide.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContinueNaviHistoryHelper {
    private static final ContinueNaviHistoryHelper INSTANCE = new ContinueNaviHistoryHelper();
    public final List<RoutePlanNode> histories = Collections.synchronizedList(new ArrayList<>());

    public static ContinueNaviHistoryHelper getInstance(Context context) { return INSTANCE; }

    public void clearAllHistories() {
        histories.clear();
    }

    public void addHistory(RoutePlanNode node) {
        histories.add(node);
    }
}
