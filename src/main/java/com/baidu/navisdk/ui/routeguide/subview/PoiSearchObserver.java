/*
 * Receives the asynchronous catalog-search callbacks from the POI searcher and applies them to the
 * RouteGuideSearchView it was built with. It reads and writes that view's package-visible state
 * directly. On the branch logged as success, it draws the results, raises searchCount and makes
 * the edit button clickable. On the branch logged as failed, it does one of three things: reports
 * a missing network, retries online with the view's stored searchCatalog and searchCircle, or
 * reports an online failure. Each of these paths closes the waiting dialog that searchNearby
 * opened, except a retry that starts successfully.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideViewManager;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;

class PoiSearchObserver implements BNPoiSearcherObserver {
    final RouteGuideSearchView searchView;

    PoiSearchObserver(RouteGuideSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void update(BNSubject subject, int msg, int why, Object obj) {
        LogUtil.e("RouteGuide", "event:" + why);
        // Only msg 3 is handled; any other message is logged by its why value and otherwise
        // ignored.
        if (3 == msg) {
            switch (why) {
                case 258:
                    LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog success, netmode = "
                            + ((BNPoiSearcherObserver.SearchArg) obj).mNetMode);
                    // A non-empty list gives the result count placed between two resource strings,
                    // e.g. 7 results gives first string + "7" + second string; an empty list gives
                    // a single different resource string.
                    String result = ((BNPoiSearcherObserver.SearchArg) obj).mPoiList.size() > 0 ?
                            JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.tool_margins) + ((BNPoiSearcherObserver.SearchArg) obj).mPoiList.size() + JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.min_margins)
                            : JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.symptom_sex_width);
                    // This runs for empty lists too, where updateBackgroundLayer clears the cached
                    // points instead of drawing them.
                    this.searchView.updateBackgroundLayer(((BNPoiSearcherObserver.SearchArg) obj).mPoiList);
                    RouteGuideViewManager.getInstance().dismissWaitingDialog();
                    TipTool.onCreateToastDialog(this.searchView.activity, result);
                    this.searchView.setEditButtonDrawable(com.lanrelor.gcrm.R.drawable.res_list_one_selector);
                    this.searchView.hasResults = true;
                    this.searchView.editButton.setClickable(true);
                    // Once this is above zero, later searchNearby calls centre on the visible map
                    // instead of the current position.
                    this.searchView.searchCount++;
                    break;
                case 259:
                    LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed, netmode = "
                            + ((BNPoiSearcherObserver.SearchArg) obj).mNetMode);
                    // Mode 0 is the offline search that searchNearby starts when local search is
                    // available.
                    if (((BNPoiSearcherObserver.SearchArg) obj).mNetMode == 0) {
                        if (!NetworkUtils.isNetworkAvailable(this.searchView.activity)) {
                            TipTool.onCreateToastDialog(this.searchView.activity, JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.bottom_button_height));
                            RouteGuideViewManager.getInstance().dismissWaitingDialog();
                        } else {
                            // Offline search failed, retry online
                            LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog try ONLINE");
                            // The retry uses the same count of 20 and mode 1 that searchNearby
                            // uses online; a false return means it did not start, so the dialog is
                            // closed at once, otherwise it stays open for the next callback.
                            if (!BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(
                                    this.searchView.searchCatalog, this.searchView.searchCircle,
                                    20, 1)) {
                                RouteGuideViewManager.getInstance().dismissWaitingDialog();
                            }
                        }
                    } else {
                        LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed when ONLINE");
                        TipTool.onCreateToastDialog(this.searchView.activity, JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.header_desc_height));
                        RouteGuideViewManager.getInstance().dismissWaitingDialog();
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
