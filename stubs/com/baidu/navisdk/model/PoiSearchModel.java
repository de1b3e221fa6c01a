// Stand-in for the navigation SDK: the results (SearchPoi) of the last successful POI search.
package com.baidu.navisdk.model;

import java.util.ArrayList;

public class PoiSearchModel {
    public ArrayList mPoiList;

    public ArrayList getPoiList() {
        return mPoiList;
    }
}
