// Stand-in for the navigation SDK: the guidance; keeps the device's position and adds via points to the route.
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class RouteGuideController {
    private static final RouteGuideController INSTANCE = new RouteGuideController();
    public GeoPoint position = new GeoPoint();

    public static RouteGuideController getInstance() { return INSTANCE; }

    public GeoPoint getCurrentPosition() {
        return position;
    }

    /** Puts the POI before the destination; refused without a point or without a route. */
    public boolean addViaPoint(SearchPoi poi) {
        if (poi == null || poi.mViewPoint == null || RoutePlanModel.sNavNodeList.size() < 2) return false;
        RoutePlanModel.sNavNodeList.add(RoutePlanModel.sNavNodeList.size() - 1, new RoutePlanNode(poi.mViewPoint, poi.mName));
        return true;
    }
}
