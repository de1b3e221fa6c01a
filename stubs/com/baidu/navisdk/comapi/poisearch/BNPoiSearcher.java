// Stand-in for the navigation SDK: catalog search in a circle over the POI table stubs/poi-table.txt.
package com.baidu.navisdk.comapi.poisearch;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class BNPoiSearcher extends BNSubject {
    static final File TABLE = new File("stubs/poi-table.txt");
    private static final BNPoiSearcher INSTANCE = new BNPoiSearcher();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public BNPoiSearcherObserver observer;
    /** The offline engine exists when the table does; the online one always. */
    public boolean offlineEngine = TABLE.exists();
    /** Net mode and count of the last query; the points on layer 4. */
    public int netMode = -1, count;
    public final ArrayList bkgCache = new ArrayList();

    public static BNPoiSearcher getInstance() { return INSTANCE; }

    public void setObserver(BNPoiSearcherObserver observer) {
        this.observer = observer;
    }

    public void deleteObserver(BNPoiSearcherObserver observer) {
        if (this.observer == observer) this.observer = null;
    }

    public boolean isCreateSuccess(int netMode) {
        return netMode != 0 || offlineEngine;
    }

    public void cancelQuery() {
        handler.removeCallbacksAndMessages(null);
    }

    public void updateBkgCache(ArrayList points, int catalogIndex) {
        clearBkgCache();
        bkgCache.addAll(points);
    }

    public void clearBkgCache() {
        bkgCache.clear();
    }

    /** At most max POIs of the catalog inside the circle, answered on the main looper; a catalog not in the table fails. */
    public boolean asynSpaceSearchByCatalog(int catalog, SearchCircle circle, int max, int netMode) {
        if (!isCreateSuccess(netMode)) return false;
        this.netMode = netMode;
        this.count = max;
        BNPoiSearcherObserver.SearchArg arg = new BNPoiSearcherObserver.SearchArg();
        arg.mNetMode = netMode;
        boolean known = false;
        try {
            for (String line : Files.readAllLines(TABLE.toPath())) {
                String[] f = line.split(",");
                if (line.startsWith("#") || Integer.parseInt(f[0], 16) != catalog) continue;
                known = true;
                SearchPoi poi = new SearchPoi();
                poi.mName = f[1];
                poi.mViewPoint = new GeoPoint((int) Math.round(Double.parseDouble(f[2]) * 1e5), (int) Math.round(Double.parseDouble(f[3]) * 1e5));
                if (arg.mPoiList.size() < max && metres(circle.mCenter, poi.mViewPoint) <= circle.mRadius) arg.mPoiList.add(poi);
            }
        } catch (Exception e) {
            known = false;
        }
        boolean found = known;
        handler.post(() -> {
            if (found) ((PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel")).mPoiList = arg.mPoiList;
            if (observer != null) observer.update(this, 3, found ? 258 : 259, arg);
        });
        return true;
    }

    static double metres(GeoPoint a, GeoPoint b) {
        double dx = (a.getLongitudeE6() - b.getLongitudeE6()) * Math.cos(Math.toRadians(a.getLatitudeE6() / 1e5));
        return Math.hypot(dx, a.getLatitudeE6() - b.getLatitudeE6()) * 1.1132;
    }
}
