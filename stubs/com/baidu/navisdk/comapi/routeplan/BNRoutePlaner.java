// Stand-in for the navigation SDK's route planner: fits the guidance map to the route's nodes.
package com.baidu.navisdk.comapi.routeplan;

import android.os.Bundle;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideMapController;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

    public static BNRoutePlaner getInstance() { return INSTANCE; }

    /** Centres the map on the nodes' bounds at the closest level (at most 18) that shows them on the screen's width. */
    public void zoomToRouteBound() {
        if (RoutePlanModel.sNavNodeList.isEmpty()) return;
        int x0 = Integer.MAX_VALUE, y0 = x0, x1 = Integer.MIN_VALUE, y1 = x1;
        for (Object o : RoutePlanModel.sNavNodeList) {
            RoutePlanNode n = (RoutePlanNode) o;
            Bundle p = JNITools.LL2MC(n.mGeoPoint.getLongitudeE6() / 1e5, n.mGeoPoint.getLatitudeE6() / 1e5);
            x0 = Math.min(x0, p.getInt("MCx"));
            x1 = Math.max(x1, p.getInt("MCx"));
            y0 = Math.min(y0, p.getInt("MCy"));
            y1 = Math.max(y1, p.getInt("MCy"));
        }
        MapStatus s = RouteGuideMapController.getInstance().getMapStatus();
        s._CenterPtX = (x0 + x1) / 2;
        s._CenterPtY = (y0 + y1) / 2;
        double span = Math.max(1.0, Math.max(x1 - x0, y1 - y0)) / JarUtils.getResources().getDisplayMetrics().widthPixels;
        s._Level = (float) Math.min(18, Math.floor(18 - Math.log(span) / Math.log(2)));
        RouteGuideMapController.getInstance().setMapStatus(s, 300);
    }
}
