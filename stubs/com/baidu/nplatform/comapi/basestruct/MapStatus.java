// Stand-in for the navigation SDK's map renderer: a map view's status, its centre in Mercator units.
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {
    public int _CenterPtX, _CenterPtY, _Rotation, _Overlooking;
    public float _Level = 15;
    public long _Xoffset, _Yoffset;
}
