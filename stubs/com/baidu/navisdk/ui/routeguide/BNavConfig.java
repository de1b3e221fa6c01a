// Stand-in for the navigation SDK: guidance settings; locate mode 2 shows no located-satellite count.
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {
    public static int pRGLocateMode;
}
