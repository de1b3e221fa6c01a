/*
 * Checks the search and guidance panels that NavFixture builds. Catalog buttons set the search
 * code, circle and count, and the searcher's observer handles success, failure and a missing
 * network. Results can be chosen and added to the route. Guidance bundles fill distances, times,
 * icons, progress and locate icons. Passing a via node trims the route, and showing, hiding,
 * theming and touches behave as expected. Most checks read fields of the shared singletons right
 * after a click or an observer call.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static android.view.View.*;
import static com.lanrelor.gcrm.R.drawable.*;
import static com.lanrelor.gcrm.R.string.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver.SearchArg;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comjni.tools.JNITools;

import java.util.*;
import org.junit.Test;
import org.robolectric.shadows.*;

public class NavViewsTest extends NavFixture {
	/**
	 * The catalog button that most tests tap to start a search.
	 */
	static final int GAS = pull_to_refresh_pull_label;

	int icon(int id) {
		// Returns the resource id that the ImageView's drawable was created from, so icons can be
		// compared as ids.
		return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
	}

	void noNetwork() {
		// With no active network, the panels take their no-network path.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	void fail(int netMode) {
		SearchArg arg = new SearchArg();
		arg.mNetMode = netMode;
		// Setting waiting to "" and netMode to -1 first lets a test tell that the failure cleared
		// the one and wrote the other.
		manager.waiting = "";
		searcher.netMode = -1;
		// Calls the observer directly with the failure event and the given net mode.
		searcher.observer.update(searcher, 3, 259, arg);
	}

	static int mc(GeoPoint p) {
		// Divides the point's E6 values by 1e5 and converts them with JNITools.LL2MC, giving the x
		// value in which the map centre is compared.
		return JNITools.LL2MC(p.getLongitudeE6() / 1e5, p.getLatitudeE6() / 1e5).getInt("MCx");
	}

	@Test
	public void catalogSearches() {
		int[] ids = {GAS, pull_to_refresh_from_bottom_release_label, ico_home_report, ico_home_online}, codes = {0x601, 0x702, 0xB01, 0x1101};
		for (int i = 0; i < 4; i++) {
			// performClick alone leaves the posted work queued, and the tap further down drains
			// it.
			v(ids[i]).performClick();
			assertEquals(codes[i], search.searchCatalog);
			assertEquals("正在搜索…", manager.waiting);
			assertSame(HOME, search.searchCircle.mCenter);
			// Only the fourth button uses the wider radius.
			assertEquals(i == 3 ? 60000 : 5000, search.searchCircle.mRadius);
			assertEquals(100, searcher.count);
		}
		tap(GAS);
		assertEquals(1, search.searchCount); // earlier queries cancelled
		for (GeoPoint p : new GeoPoint[] {END, new GeoPoint()}) { // later, or no valid position: map centre
			RouteGuideController.getInstance().position = p;
			tap(GAS);
			// Both positions still give a centre within 300 E6 units of HOME's latitude.
			assertEquals(HOME.getLatitudeE6(), search.searchCircle.mCenter.getLatitudeE6(), 300);
			// Reset so the tap for each position is counted from zero.
			search.searchCount = 0;
		}
	}

	@Test
	public void onlineAndNoNetwork() {
		searcher.offlineEngine = false;
		tap(GAS);
		// The online engine asks for 20 results, where the offline one asked for 100.
		assertEquals(20, searcher.count);
		noNetwork();
		searcher.netMode = -1;
		tap(GAS);
		// With no network and the online engine, netMode stays -1: no search starts, a toast shows
		// and the waiting text is cleared.
		assertEquals(-1, searcher.netMode);
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertNull(manager.waiting);
		searcher.offlineEngine = true;
		tap(GAS);
		// The offline engine searches even without a network, setting netMode to 0.
		assertEquals(0, searcher.netMode);
	}

	@Test
	public void observerSuccessAndFailure() {
		tap(GAS);
		// A successful search leaves two entries in bkgCache, centres the map on HOME at level 15
		// and enables the edit button.
		assertEquals(2, searcher.bkgCache.size());
		assertEquals(mc(HOME), map.getMapStatus()._CenterPtX);
		assertEquals(15f, map.getMapStatus()._Level, 0);
		assertNull(manager.waiting);
		assertTrue(search.editButton.isClickable());
		// The observer call with 258 empties bkgCache.
		searcher.observer.update(searcher, 3, 258, new SearchArg());
		assertTrue(searcher.bkgCache.isEmpty());
		fail(0);
		// A failure with a network present ends with netMode 1.
		assertEquals(1, searcher.netMode);
		noNetwork();
		fail(0);
		// The same failure without a network sets -1, shows a toast and clears waiting.
		assertEquals(-1, searcher.netMode);
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		assertNull(manager.waiting);
		// Net mode 1 gives a different failure toast.
		fail(1);
		assertEquals("搜索失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertNull(manager.waiting);
	}

	@Test
	public void resultsSearchModeThemeDestroy() {
		// Registering both panels with the manager lets the search-mode calls reach them, and
		// clearing the events leaves only this test's entries.
		manager.searchPanel = search;
		manager.guidePanel = guide;
		RouteGuideFSM.getInstance().events.clear();
		search.startSearchMode();
		guide.hide();
		// Search mode shows layers 3 and 4 and centres the map halfway between HOME and END in map
		// x units.
		assertEquals(Set.of(3, 4), BNMapController.getInstance().shown);
		assertEquals((mc(HOME) + mc(END)) / 2, map.getMapStatus()._CenterPtX);
		tap(GAS);
		search.editButton.performClick();
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("城东加油站", list.getItems()[0]);
		// Choosing the second result puts its name in ico_clinic and centres the map on its point.
		list.clickOnItem(1);
		assertEquals("南门加油站", text(ico_clinic));
		assertEquals(mc(new GeoPoint(11887000, 3131200)), map.getMapStatus()._CenterPtX);
		tap(ico_home_more);
		// The added result sits at index 1 of the route.
		assertEquals("南门加油站", ((RoutePlanNode) nodes.get(1)).mName);
		tap(ico_front);
		// ico_front hides ico_home_more.
		assertEquals(GONE, v(ico_home_more).getVisibility());
		nodes.clear();
		// performClick still runs on a view that is GONE; with no nodes, the add fails and is only
		// logged.
		tap(ico_home_more);
		assertTrue(ShadowLog.getLogsForTag("RouteGuide").stream().anyMatch(l -> l.msg.equals("addViaPtToCalcRoute Failed")));
		// loading_7 hides the search panel's first child and shows ico_home_start.
		tap(loading_7);
		assertEquals(GONE, ((ViewGroup) v(ico_home_manual)).getChildAt(0).getVisibility());
		assertEquals(VISIBLE, v(ico_home_start).getVisibility());
		search.onBack();
		// There are two back events in all, so an earlier step logged one besides onBack.
		assertEquals(List.of("[返回]按钮点击", "[返回]按钮点击"), RouteGuideFSM.getInstance().events);
		TextView header = v(loading_6);
		search.applyTheme(false);
		// Each theme sets its own header text colour.
		assertEquals(-7825762, header.getCurrentTextColor());
		search.applyTheme(true);
		assertEquals(-12629941, header.getCurrentTextColor());
		search.destroy();
		// destroy removes the panel's views and detaches the searcher's observer.
		assertNull(v(GAS));
		assertNull(searcher.observer);
	}

	@Test
	public void guidanceData() {
		guide.updateData(data("updatetype", 1, "remain_dist", 120, "resid", tile, "road_name", "中山路"));
		// The distance text is Spanned: 120 becomes "120米", with a size span that starts at index
		// 3, right after the digits.
		Spanned d = (Spanned) ((TextView) v(head_text)).getText();
		assertEquals("120米", d.toString());
		assertEquals(3, d.getSpanStart(d.getSpans(0, 4, AbsoluteSizeSpan.class)[0]));
		// The icon comes from resid and the road name from road_name.
		assertEquals(tile, icon(ico_home_hospital_news));
		assertEquals("中山路", text(exit_tip));
		guide.updateData(data("updatetype", 2, "totaldist", 12345, "totaltime", 3900));
		// 12345 m shows with one decimal as 12.3, and 3900 s is 1 hour plus 300 s, hence 5
		// minutes.
		assertEquals("12.3公里", text(sex_man));
		assertEquals("1小时5分钟", text(user_next_times));
		guide.updateRoute(data("totaltime", 30));
		// 30 s falls below one minute and gets the less-than form.
		assertEquals("<1分钟", text(user_next_times));
	}

	@Test
	public void progressAndLocateThresholds() {
		// Each row holds remain, start and the expected percent: 250 of 500 gives 50, remain above
		// start gives 0, and remain 0 or start 0 give 100.
		for (int[] p : new int[][] {{250, 500, 50}, {600, 500, 0}, {0, 500, 100}, {300, 0, 100}}) {
			guide.updateData(data("updatetype", 1, "remain_dist", p[0], "start_dist", p[1]));
			assertEquals(p[2], ((ProgressBar) v(version_info)).getProgress());
		}
		int[] n = {2, 3, 5, 6}, icons = {ico_hospital_medicine_store_select, ico_hospital_medicine_store_unselect,
				ico_hospital_medicine_store_unselect, ico_hospital_hotel_unselect};
		for (int i = 0; i < 4; i++) { // under 3, 3 to 5, over 5
			guide.updateLocateNumber(n[i]);
			assertEquals(icons[i], icon(photo_take));
		}
		BNavConfig.pRGLocateMode = 2;
		// The locate mode is changed before a new panel is built, this time with no touch
		// listener.
		guide = new RouteGuideSimpleView(a, v(android.R.id.content), null);
		guide.updateLocateNumber(1);
		// In mode 2, a locate number of 1 already gives ico_hospital_hotel_select.
		assertEquals(ico_hospital_hotel_select, icon(photo_take));
	}

	@Test
	public void passingViaNode() throws Exception {
		// A via node at END's point brings the route to three nodes.
		nodes.add(1, new RoutePlanNode(END, "途经点"));
		List<RoutePlanNode> history = ContinueNaviHistoryHelper.getInstance(a).histories;
		history.clear();
		guide.updateRoute(data("resid", res_bg_list_center_unselect, "remain_dist", 120));
		guide.updateRoute(data("resid", tile, "remain_dist", 80));
		assertEquals(3, nodes.size());
		// Only this resid at 80 drops the passed via node; the earlier resid at the same distance
		// did not.
		guide.updateRoute(data("resid", res_bg_list_item_select, "remain_dist", 80));
		assertEquals(2, nodes.size());
		// The history may fill after updateRoute returns, so the test polls it every 20 ms for up
		// to 2 s.
		for (int i = 0; i < 100 && history.isEmpty(); i++) Thread.sleep(20);
		// The first history entry is the end node.
		assertEquals("终点", history.get(0).mName);
		guide.updateRoute(data("resid", res_bg_list_center_unselect, "remain_dist", 10));
		// A later update at 10 removes no further node.
		assertEquals(2, nodes.size());
	}

	@Test
	public void showHideTipsThemeTouches() {
		View tip = v(function_tip), bottom = v(ico_home_surgery);
		TextView road = v(exit_tip);
		guide.hide();
		assertEquals(INVISIBLE, v(ico_home_start).getVisibility());
		guide.show();
		assertEquals(VISIBLE, tip.getVisibility());
		road.setVisibility(GONE);
		// showTipAnimated makes the hidden road view visible again.
		guide.showTipAnimated();
		assertEquals(VISIBLE, road.getVisibility());
		guide.hideTipAnimated();
		Animation hide = tip.getAnimation();
		Transformation t = new Transformation();
		// The hide animation is run by hand: initialised, then sampled at 0 and 1000 ms so it
		// finishes and its end handling hides the road view.
		hide.initialize(1, 1, 1, 1);
		hide.getTransformation(0, t);
		hide.getTransformation(1000, t);
		assertEquals(GONE, road.getVisibility());
		guide.setTheme(false);
		// The false theme sets the road text to opaque white.
		assertEquals(0xFFFFFFFF, road.getCurrentTextColor());
		guide.showMainLayouts();
		assertEquals(GONE, v(ico_symptom_question).getVisibility());
		// A down event at (1, 1); dispatching it to both views records them, in order, through the
		// fixture's listener.
		MotionEvent e = MotionEvent.obtain(0, 0, 0, 1, 1, 0);
		bottom.dispatchTouchEvent(e);
		tip.dispatchTouchEvent(e);
		assertEquals(List.of(bottom, tip), touched);
	}
}
