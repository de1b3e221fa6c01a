// Stand-in for the navigation SDK: the guided route's nodes (RoutePlanNode), start first, destination last.
package com.baidu.navisdk.model;

import java.util.ArrayList;

public class RoutePlanModel {
    public static final ArrayList sNavNodeList = new ArrayList();
}
