// Stand-in for the navigation SDK: the data models by name (here only "PoiSearchModel").
package com.baidu.navisdk.model;

import java.util.HashMap;

public class NaviDataEngine {
    private static final NaviDataEngine INSTANCE = new NaviDataEngine();
    private final HashMap<String, Object> models = new HashMap<>();

    private NaviDataEngine() {
        models.put("PoiSearchModel", new PoiSearchModel());
    }

    public static NaviDataEngine getInstance() { return INSTANCE; }

    public Object getModel(String name) {
        return models.get(name);
    }
}
