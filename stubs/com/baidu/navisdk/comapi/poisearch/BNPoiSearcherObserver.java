// Stand-in for the navigation SDK: hears the POI search (msg 3: 258 found, 259 failed, obj a SearchArg).
package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNSubject;

import java.util.ArrayList;

public interface BNPoiSearcherObserver {
    void update(BNSubject subject, int msg, int why, Object obj);

    class SearchArg {
        public int mNetMode;
        public ArrayList mPoiList = new ArrayList();
    }
}
