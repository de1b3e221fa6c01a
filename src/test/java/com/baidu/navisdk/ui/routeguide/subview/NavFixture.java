/*
 * Before each test it sets up a new activity with the simple route-guide layout, a search panel
 * inside ico_home_manual and a guidance panel over the content frame. Field initialisers give each
 * test instance its own activity. The searcher, view manager, map controller and node list are
 * shared singletons, so setUp restores the position, engine, locate mode and two-node route that
 * tests change. The helpers find views, read their text, click while draining the main looper and
 * build Bundles.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static com.lanrelor.gcrm.R.string.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.*;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.lanrelor.gcrm.R;

import java.util.*;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Both panels in one activity, search panel in the content frame. */
@RunWith(RobolectricTestRunner.class)
public abstract class NavFixture {
	static final GeoPoint HOME = new GeoPoint(11888000, 3133000), END = new GeoPoint(11900000, 3150000);
	Activity a = Robolectric.buildActivity(Activity.class).setup().get();
	BNPoiSearcher searcher = BNPoiSearcher.getInstance();
	RouteGuideViewManager manager = RouteGuideViewManager.getInstance();
	RouteGuideMapController map = RouteGuideMapController.getInstance();
	/**
	 * The route's shared node list is cleared and refilled with HOME and END in setUp, because
	 * tests add to it and remove from it.
	 */
	List nodes = RoutePlanModel.sNavNodeList;
	/**
	 * Collects, in order, each view that the guidance panel's touch listener reports.
	 */
	List<View> touched = new ArrayList<>();
	RouteGuideSearchView search;
	RouteGuideSimpleView guide;

	@Before
	public void setUp() {
		a.setContentView(R.layout.layout_route_guide_simple);
		JarUtils.init(a);
		RouteGuideController.getInstance().position = HOME;
		searcher.offlineEngine = true;
		BNavConfig.pRGLocateMode = 0;
		nodes.clear();
		nodes.addAll(List.of(new RoutePlanNode(HOME, "起点"), new RoutePlanNode(END, "终点")));
		search = new RouteGuideSearchView(a, v(ico_home_manual), null);
		guide = new RouteGuideSimpleView(a, v(android.R.id.content), (v, e) -> touched.add(v));
	}

	<T extends View> T v(int id) {
		return a.findViewById(id);
	}

	String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	void tap(int id) {
		v(id).performClick();
		// Idling the main looper runs the work the click posted, so assertions see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Takes alternating keys and values: a String value goes in through putString, and any other
	 * value must be an Integer. For example, data("updatetype", 2, "road_name", "x") holds the int
	 * 2 and the string "x".
	 */
	static Bundle data(Object... kv) {
		Bundle b = new Bundle();
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] instanceof String) b.putString((String) kv[i], (String) kv[i + 1]);
			else b.putInt((String) kv[i], (Integer) kv[i + 1]);
		}
		return b;
	}
}
