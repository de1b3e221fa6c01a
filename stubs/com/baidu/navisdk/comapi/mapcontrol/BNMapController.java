// Stand-in for the navigation SDK's map renderer: keeps which layers are shown; redrawing and clearing draw nothing.
package com.baidu.navisdk.comapi.mapcontrol;

import java.util.HashSet;

public class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();
    public final HashSet<Integer> shown = new HashSet<>();

    public static BNMapController getInstance() { return INSTANCE; }

    public void showLayer(int layer, boolean show) {
        if (show) shown.add(layer); else shown.remove(layer);
    }

    public void updateLayer(int layer) {
    }

    public void clearLayer(int layer) {
    }
}
