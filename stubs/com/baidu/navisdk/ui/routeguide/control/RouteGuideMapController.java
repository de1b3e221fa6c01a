// Stand-in for the navigation SDK: keeps the guidance map's status; layers go to the renderer.
package com.baidu.navisdk.ui.routeguide.control;

import android.util.DisplayMetrics;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public class RouteGuideMapController {
    private static final RouteGuideMapController INSTANCE = new RouteGuideMapController();
    private MapStatus status = new MapStatus();

    public static RouteGuideMapController getInstance() { return INSTANCE; }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatus status, int animationTime) {
        this.status = status;
    }

    public void showLayer(int layer, boolean show) {
        BNMapController.getInstance().showLayer(layer, show);
    }

    public void updateLayer(int layer) {
        BNMapController.getInstance().updateLayer(layer);
    }

    public void clearLayer(int layer) {
        BNMapController.getInstance().clearLayer(layer);
    }

    /** The screen's centre shows the map's centre; a pixel is 2^(18 - level) Mercator units. */
    public GeoPoint screenToGeoPoint(int x, int y) {
        DisplayMetrics dm = JarUtils.getResources().getDisplayMetrics();
        double k = Math.pow(2, 18 - status._Level);
        double mx = status._CenterPtX + (x - dm.widthPixels / 2) * k, my = status._CenterPtY - (y - dm.heightPixels / 2) * k;
        return new GeoPoint((int) Math.round(Math.toDegrees(mx / JNITools.R) * 1e5),
                (int) Math.round(Math.toDegrees(2 * Math.atan(Math.exp(my / JNITools.R)) - Math.PI / 2) * 1e5));
    }
}
