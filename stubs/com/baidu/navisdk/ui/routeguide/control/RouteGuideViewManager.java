// Stand-in for the navigation SDK: the guidance screen's panels and its waiting dialog (kept as its text).
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.navisdk.ui.routeguide.subview.BaseSubView;

public class RouteGuideViewManager {
    private static final RouteGuideViewManager INSTANCE = new RouteGuideViewManager();
    public BaseSubView searchPanel, guidePanel;
    /** The waiting dialog's text while it is up, else null. */
    public String waiting;

    public static RouteGuideViewManager getInstance() { return INSTANCE; }

    public void showWaitingDialog(String text) {
        waiting = text;
    }

    public void dismissWaitingDialog() {
        waiting = null;
    }

    public void hideSearchPanel() {
        if (searchPanel != null) searchPanel.hide();
    }

    public void showGuidePanel() {
        if (guidePanel != null) guidePanel.show();
    }
}
