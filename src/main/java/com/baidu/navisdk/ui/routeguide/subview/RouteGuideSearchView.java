/*
 * Builds the in-navigation nearby-search panel, where four catalog buttons each start a space
 * search around a point, results are drawn on a map layer, and a chosen result can be added to the
 * route as a via point. A catalog click sets searchCatalog and selectedIndex, then searchNearby
 * builds a SearchCircle and starts an asynchronous query. PoiSearchObserver receives the answer,
 * calls updateBackgroundLayer, and updates searchCount, hasResults and the edit button. That
 * observer is registered with the BNPoiSearcher singleton in the constructor and removed in
 * destroy. The searching flag is set by startSearchMode and cleared by exitSearchMode, and onBack
 * and onPoiSelected both read it.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideMapController;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideViewManager;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

import java.util.ArrayList;

public class RouteGuideSearchView extends BaseSubView implements View.OnClickListener {
	Activity activity;
	private ViewGroup container;
	private View rootView;
	private LinearLayout backLayout;
	private TextView headerText;
	private LinearLayout footerLayout;
	private RelativeLayout firstCatalogLayout;
	private ImageView firstCatalogImage;
	private TextView firstCatalogText;
	private RelativeLayout secondCatalogLayout;
	private ImageView secondCatalogImage;
	private TextView secondCatalogText;
	private RelativeLayout thirdCatalogLayout;
	private ImageView thirdCatalogImage;
	private TextView thirdCatalogText;
	private RelativeLayout fourthCatalogLayout;
	private ImageView fourthCatalogImage;
	private TextView fourthCatalogText;
	/**
	 * Three views that only receive themed backgrounds in applyTheme, which skips any null entry.
	 */
	private View[] extraButtons;
	private RelativeLayout viaPointLayout;
	private TextView backText;
	private TextView poiNameText;
	private ImageView poiIcon;
	private LinearLayout loadingLayout;
	/**
	 * Package-visible so PoiSearchObserver can change its image and make it clickable.
	 */
	ImageButton editButton;
	/**
	 * Hex catalog codes read from a string array; entries 0 to 3 belong to the four catalog
	 * buttons in onClick.
	 */
	private String[] catalogCodes;
	private String[] catalogCodesAlt;
	/**
	 * Stays -1 until a catalog button is clicked; it is passed to updateBkgCache, and the value 3
	 * selects the wider search radius.
	 */
	private int selectedIndex = -1;
	/**
	 * Parsed catalog of the latest search, kept so PoiSearchObserver can repeat the same search
	 * online.
	 */
	int searchCatalog;
	/**
	 * Number of successful searches, raised by PoiSearchObserver; only while it is zero can a
	 * search centre on the current position.
	 */
	int searchCount = 0;
	/**
	 * Circle of the latest search; resetMapStatus recentres on its centre and PoiSearchObserver
	 * reuses it for the online retry.
	 */
	SearchCircle searchCircle;
	private SearchPoi selectedPoi;
	/**
	 * Set by PoiSearchObserver after a successful result; refreshSearch searches again only when
	 * this is true.
	 */
	boolean hasResults;
	/**
	 * True from startSearchMode until exitSearchMode; it decides what onBack does and whether
	 * onPoiSelected shows the loading layout.
	 */
	private boolean searching = false;
	/**
	 * Created by the field initializer, so it exists before the constructor body registers it; the
	 * observer only stores this reference.
	 */
	private BNPoiSearcherObserver poiSearcherObserver = new PoiSearchObserver(this);

	public RouteGuideSearchView(Activity context, ViewGroup uiParent, SubViewListener listener) {
		this.activity = context;
		this.listener = listener;
		container = uiParent;
		// The layout is inflated without a parent and is attached to the container only at the end
		// of the constructor, after every view is wired.
		rootView = JarUtils.inflate(context, com.lanrelor.gcrm.R.layout.layout_feedback, null);
		backLayout = (LinearLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.loading_5);
		headerText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.loading_6);
		footerLayout = (LinearLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.loading_8);
		firstCatalogLayout = (RelativeLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.pull_to_refresh_pull_label);
		firstCatalogImage = (ImageView) rootView.findViewById(com.lanrelor.gcrm.R.string.pull_to_refresh_release_label);
		firstCatalogText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.pull_to_refresh_refreshing_label);
		secondCatalogLayout = (RelativeLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.pull_to_refresh_from_bottom_release_label);
		secondCatalogImage = (ImageView) rootView.findViewById(com.lanrelor.gcrm.R.string.pull_to_refresh_from_bottom_refreshing_label);
		secondCatalogText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_expert);
		thirdCatalogLayout = (RelativeLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_report);
		thirdCatalogImage = (ImageView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_symptom);
		thirdCatalogText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_hospital);
		fourthCatalogLayout = (RelativeLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_online);
		fourthCatalogImage = (ImageView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_artical);
		fourthCatalogText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_bike);
		extraButtons = new View[3];
		extraButtons[0] = rootView.findViewById(com.lanrelor.gcrm.R.string.pull_to_refresh_from_bottom_pull_label);
		extraButtons[1] = rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_register);
		extraButtons[2] = rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_doctor);
		viaPointLayout = (RelativeLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_home_more);
		backText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_back);
		poiNameText = (TextView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_clinic);
		poiIcon = (ImageView) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_front);
		loadingLayout = (LinearLayout) rootView.findViewById(com.lanrelor.gcrm.R.string.loading_7);
		// The panel starts with the via-point bar hidden and with the back layout shown in place
		// of the loading layout.
		viaPointLayout.setVisibility(View.GONE);
		showLoadingState(false);
		editButton = (ImageButton) rootView.findViewById(com.lanrelor.gcrm.R.string.ico_register_edit);
		// The edit button starts invisible and unclickable until PoiSearchObserver enables it
		// after a successful search.
		editButton.setVisibility(View.INVISIBLE);
		editButton.setClickable(false);
		this.setEditButtonDrawable(com.lanrelor.gcrm.R.drawable.res_list_item_selector);
		editButton.setOnClickListener(new EditButtonClickListener(this));
		this.catalogCodes = JarUtils.getResources().getStringArray(com.lanrelor.gcrm.R.array.both);
		this.catalogCodesAlt = JarUtils.getResources().getStringArray(com.lanrelor.gcrm.R.array.none);
		backLayout.setOnClickListener(this);
		firstCatalogLayout.setOnClickListener(this);
		secondCatalogLayout.setOnClickListener(this);
		thirdCatalogLayout.setOnClickListener(this);
		fourthCatalogLayout.setOnClickListener(this);
		poiIcon.setOnClickListener(this);
		viaPointLayout.setOnClickListener(this);
		loadingLayout.setOnClickListener(this);
		// The singleton searcher keeps this observer until destroy deletes it, so every search
		// result for this panel arrives through it.
		BNPoiSearcher.getInstance().setObserver(poiSearcherObserver);
		hasResults = false;
		container.addView(rootView);
	}

	@Override
	protected void onShow() {
		// rootView is null after destroy, so show and hide do nothing to the view once it has been
		// removed.
		if (this.rootView != null) {
			this.rootView.setVisibility(View.VISIBLE);
		}

		super.onShow();
	}

	@Override
	protected void onHide() {
		if (this.rootView != null) {
			this.rootView.setVisibility(View.GONE);
		}

		super.onHide();
	}

	/**
	 * Detaches the panel and unregisters the observer; rootView is cleared only when both it and
	 * the container were present.
	 */
	public void destroy() {
		if (this.container != null && this.rootView != null) {
			this.container.removeView(this.rootView);
			this.rootView = null;
		}

		BNPoiSearcher.getInstance().deleteObserver(this.poiSearcherObserver);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Clicks are routed by view id, using the same resource ids the constructor used to look
		// the views up.
		if (com.lanrelor.gcrm.R.string.loading_5 == id) {
			this.onBack();
		} else if (com.lanrelor.gcrm.R.string.pull_to_refresh_pull_label == id) {
			// Catalog codes are hex text, so Integer.decode("0x" + "10") yields 16; selectedIndex
			// is set before searchNearby because the radius and the background cache depend on it.
			this.searchCatalog = Integer.decode("0x" + this.catalogCodes[0]);
			this.selectedIndex = 0;
			this.searchNearby();
		} else if (com.lanrelor.gcrm.R.string.pull_to_refresh_from_bottom_release_label == id) {
			this.searchCatalog = Integer.decode("0x" + this.catalogCodes[1]);
			this.selectedIndex = 1;
			this.searchNearby();
		} else if (com.lanrelor.gcrm.R.string.ico_home_report == id) {
			this.searchCatalog = Integer.decode("0x" + this.catalogCodes[2]);
			this.selectedIndex = 2;
			this.searchNearby();
		} else if (com.lanrelor.gcrm.R.string.ico_home_online == id) {
			this.searchCatalog = Integer.decode("0x" + this.catalogCodes[3]);
			this.selectedIndex = 3;
			this.searchNearby();
		} else if (com.lanrelor.gcrm.R.string.ico_front == id) {
			// The icon on the via-point bar closes that bar without clearing selectedPoi.
			this.viaPointLayout.setVisibility(View.GONE);
		} else if (com.lanrelor.gcrm.R.string.ico_home_more == id) {
			this.addViaPointToRoute();
		} else if (com.lanrelor.gcrm.R.string.loading_7 == id) {
			// The loading layout, which is shown while in search mode, works as the exit control.
			this.exitSearchMode();
		}

	}

	/**
	 * Starts one catalog search around a centre point; the waiting dialog it opens stays up until
	 * PoiSearchObserver or a failed start closes it.
	 */
	private void searchNearby() {
		if (this.viaPointLayout != null) {
			this.viaPointLayout.setVisibility(View.GONE);
		}

		RouteGuideViewManager.getInstance().showWaitingDialog(JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.symptom_sex_height));
		BNPoiSearcher.getInstance().cancelQuery();
		GeoPoint viewCenter = new GeoPoint();
		int titleHeight = ScreenUtil.getStatusBarHeight(this.activity);
		// Later searches, or an invalid point, fall back to the centre of the visible map area
		if (this.searchCount != 0 || !(viewCenter = RouteGuideController.getInstance().getCurrentPosition()).isValid()) {
			// Short-circuit evaluation fetches the current position only on the first search;
			// otherwise x is width/2 and y is (height − status bar)/2, e.g. 1080, 1920 and 60 give
			// (540, 930).
			viewCenter = RouteGuideMapController.getInstance().screenToGeoPoint(ScreenUtil.getWidth(this.activity) / 2, (ScreenUtil.getHeight(this.activity) - titleHeight) / 2);
		}

		// Every catalog uses a radius of 5000 except index 3, which uses 60000.
		int radius = 5000;
		if (this.selectedIndex == 3) {
			radius = 60000;
		}

		this.searchCircle = new SearchCircle(viewCenter, radius);
		boolean isLocalSupported = BNPoiSearcher.getInstance().isCreateSuccess(0);
		LogUtil.e("RouteGuide", "searchSpace. isSupportLocalSearch = " + isLocalSupported);
		// netMode 0 searches offline, 1 searches online
		int netMode;
		// Offline mode 0 is chosen whenever the local searcher was created.
		if (isLocalSupported) {
			LogUtil.e("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
			netMode = 0;
		} else {
			LogUtil.e("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
			netMode = 1;
		}

		// Offline mode asks for up to 100 results, and online mode asks for 20.
		int count = 0;
		if (netMode == 0) {
			count = 100;
		} else if (netMode == 1) {
			count = 20;
		}

		// The network is checked only for online mode; an offline search runs without it, and if
		// that search fails the observer decides whether to retry online.
		if (!NetworkUtils.isNetworkAvailable(this.activity) && netMode == 1) {
			TipTool.onCreateToastDialog(this.activity, JarUtils.getResources().getString(com.lanrelor.gcrm.R.string.bottom_button_height));
			RouteGuideViewManager.getInstance().dismissWaitingDialog();
		} else {
			LogUtil.e("RouteGuide", "searchSpace by catalog:" + this.searchCatalog + " center:" + this.searchCircle + " in netMode:" + netMode);
			// A false return means no search started, so the dialog is closed here.
			if (!BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(this.searchCatalog, this.searchCircle, count, netMode)) {
				RouteGuideViewManager.getInstance().dismissWaitingDialog();
			}

		}
	}

	/**
	 * Repeats the latest catalog search only after a successful one; because searchCount is then
	 * above zero, it centres on the visible map.
	 */
	public void refreshSearch() {
		if (this.hasResults) {
			this.searchNearby();
		}

	}

	/**
	 * Pushes result points into the searcher's background cache and redraws layer 4. An empty list
	 * stores an empty cache, clears it and updates the layer through RouteGuideMapController,
	 * leaving the view where it is. A non-empty list shows layer 4 before filling the cache,
	 * redraws it and recentres the map through resetMapStatus.
	 */
	void updateBackgroundLayer(ArrayList poiList) {
		LogUtil.e("RouteGuide", "updateBkgLayer()");
		ArrayList bkgPoiList = new ArrayList();
		if (poiList.size() == 0) {
			BNPoiSearcher.getInstance().updateBkgCache(bkgPoiList, this.selectedIndex);
			BNPoiSearcher.getInstance().clearBkgCache();
			RouteGuideMapController.getInstance().updateLayer(4);
		} else {
			// Only mViewPoint is kept.
			for (Object poi : poiList) {
				bkgPoiList.add(((SearchPoi) poi).mViewPoint);
			}

			BNMapController.getInstance().showLayer(4, true);
			BNPoiSearcher.getInstance().updateBkgCache(bkgPoiList, this.selectedIndex);
			BNMapController.getInstance().updateLayer(4);
			this.resetMapStatus(poiList);
		}
	}

	private void resetMapStatus(ArrayList poiList) {
		MapStatus mapStatus = RouteGuideMapController.getInstance().getMapStatus();
		if (mapStatus != null) {
			// The E6 coordinates are divided by 100000.0 before LL2MC, and the returned Bundle
			// supplies the MCx and MCy integers for the new centre.
			Bundle point = JNITools.LL2MC(this.searchCircle.mCenter.getLongitudeE6() / 100000.0D, this.searchCircle.mCenter.getLatitudeE6() / 100000.0D);
			mapStatus._CenterPtX = point.getInt("MCx");
			mapStatus._CenterPtY = point.getInt("MCy");
			// Unlike onPoiSelected, this also forces zoom level 15 so that the whole result set is
			// framed the same way each time.
			mapStatus._Level = 15.0F;
			mapStatus._Rotation = 1;
			mapStatus._Overlooking = 0;
			mapStatus._Xoffset = 0L;
			mapStatus._Yoffset = 0L;
		}

		// The change is animated over 500, compared with 300 when centring on a single selected
		// POI.
		RouteGuideMapController.getInstance().setMapStatus(mapStatus, 500);
	}

	public void setEditButtonDrawable(int resId) {
		this.editButton.setImageDrawable(JarUtils.getResources().getDrawable(resId));
	}

	/**
	 * Hiding uses GONE, unlike the INVISIBLE set in the constructor, so the button gives up its
	 * layout space.
	 */
	public void setEditButtonVisible(boolean isVisible) {
		if (this.editButton != null) {
			if (isVisible) {
				this.editButton.setVisibility(View.VISIBLE);
			} else {
				this.editButton.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Looks the index up in the shared PoiSearchModel; an index past the end leaves selectedPoi as
	 * a new empty SearchPoi and changes nothing on screen.
	 */
	public void onPoiSelected(int poiIndex) {
		LogUtil.e("RouteGuide", "poiIndex = " + poiIndex);
		PoiSearchModel poiSearchModel = (PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel");
		this.selectedPoi = new SearchPoi();
		if (poiSearchModel.getPoiList() != null && poiIndex <= poiSearchModel.getPoiList().size() - 1) {
			this.selectedPoi = (SearchPoi) poiSearchModel.getPoiList().get(poiIndex);
			// The map is recentred on the POI's view point with zoom left unchanged, then the
			// via-point bar shows its name.
			MapStatus mapStatus = RouteGuideMapController.getInstance().getMapStatus();
			if (mapStatus != null) {
				Bundle point = JNITools.LL2MC(this.selectedPoi.mViewPoint.getLongitudeE6() / 100000.0D, this.selectedPoi.mViewPoint.getLatitudeE6() / 100000.0D);
				mapStatus._CenterPtX = point.getInt("MCx");
				mapStatus._CenterPtY = point.getInt("MCy");
				mapStatus._Rotation = 1;
				mapStatus._Overlooking = 0;
				mapStatus._Xoffset = 0L;
				mapStatus._Yoffset = 0L;
			}

			RouteGuideMapController.getInstance().setMapStatus(mapStatus, 300);
			this.viaPointLayout.setVisibility(View.VISIBLE);
			// Re-applies the loading/back toggle so it matches the search state once the bar is
			// visible.
			this.showLoadingState(this.searching);
			this.poiIcon.setVisibility(View.VISIBLE);
			this.poiNameText.setText(this.selectedPoi.mName);
		}

	}

	private void addViaPointToRoute() {
		// Passes the latest selected POI to RouteGuideController; a refused via point is only
		// logged and the panel stays as it is.
		if (!RouteGuideController.getInstance().addViaPoint(this.selectedPoi)) {
			LogUtil.e("RouteGuide", "addViaPtToCalcRoute Failed");
		}

	}

	public void startSearchMode() {
		// The flag is set first so that onBack and onPoiSelected treat the panel as being in
		// search mode.
		this.searching = true;
		this.showLoadingState(true);
		this.zoomToRoute();
		// Layer 3 is cleared before it is shown, layer 4 is shown for search results, and layer 14
		// is hidden.
		RouteGuideMapController.getInstance().clearLayer(3);
		RouteGuideMapController.getInstance().showLayer(3, true);
		RouteGuideMapController.getInstance().showLayer(4, true);
		RouteGuideMapController.getInstance().showLayer(14, false);
	}

	private void zoomToRoute() {
		BNRoutePlaner.getInstance().zoomToRouteBound();
	}

	private void exitSearchMode() {
		// Sends the same FSM event as the back button, then swaps the search panel for the guide
		// panel before clearing the flag.
		RouteGuideFSM.getInstance().run("[返回]按钮点击");
		RouteGuideViewManager.getInstance().hideSearchPanel();
		RouteGuideViewManager.getInstance().showGuidePanel();
		this.searching = false;
	}

	public void onBack() {
		if (this.searching) {
			this.exitSearchMode();
		} else {
			// Outside search mode, only the FSM event is sent, and the panels are left for the
			// state machine to handle.
			RouteGuideFSM.getInstance().run("[返回]按钮点击");
		}

	}

	/**
	 * Applies one of two themes, with isNormalMode true taking the first value of each pair;
	 * nothing changes unless every view listed in the check is non-null.
	 */
	public void applyTheme(boolean isNormalMode) {
		if (this.backLayout != null && this.editButton != null && this.footerLayout != null && this.viaPointLayout != null && this.headerText != null && this.firstCatalogText != null && this.fourthCatalogText != null && this.thirdCatalogText != null && this.backText != null && this.poiNameText != null && this.secondCatalogText != null) {
			this.backLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_unselect) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_select));
			this.editButton.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_unselect) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_select));
			if (this.editButton.isClickable()) {
				this.editButton.setImageDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_one_selector) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_item_selector));
			} else {
				this.editButton.setImageDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_one_selector) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_item_selector));
			}

			this.footerLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_unselect) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_select));
			this.viaPointLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_unselect) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_bottom_select));
			this.firstCatalogLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search_quit));
			this.secondCatalogLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search_quit));
			this.fourthCatalogLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search_quit));
			this.thirdCatalogLayout.setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.bg_search_quit));
			// Colours are packed ARGB ints of the kind setTextColor takes; the four catalog labels
			// and the header share one pair.
			this.firstCatalogText.setTextColor(isNormalMode ? -12629941 : -7825762);
			this.secondCatalogText.setTextColor(isNormalMode ? -12629941 : -7825762);
			this.fourthCatalogText.setTextColor(isNormalMode ? -12629941 : -7825762);
			this.thirdCatalogText.setTextColor(isNormalMode ? -12629941 : -7825762);
			this.backText.setTextColor(isNormalMode ? -12629941 : -8551289);
			this.poiNameText.setTextColor(isNormalMode ? -13421773 : -5055039);
			this.secondCatalogImage.setImageDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.tile) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.texture));
			this.firstCatalogImage.setImageDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_ic_launcher120) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_color_type_wheel_right_corners));
			this.thirdCatalogImage.setImageDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_center_selector) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_bottom_selector));
			this.fourthCatalogImage.setImageDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.selectable_background) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_list_top_selector));
			this.headerText.setTextColor(isNormalMode ? -12629941 : -7825762);

			// Entries whose lookup returned null are skipped, so a missing extra button does not
			// stop the others being themed.
			for (int i = 0; i < this.extraButtons.length; ++i) {
				if (this.extraButtons[i] != null) {
					this.extraButtons[i].setBackgroundDrawable(isNormalMode ? JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_bg_user_center_header) : JarUtils.getResources().getDrawable(com.lanrelor.gcrm.R.drawable.res_btn_header_selector));
				}
			}

		}
	}

	/**
	 * Shows exactly one of the loading layout and the back layout; the hidden one is INVISIBLE and
	 * keeps its layout space.
	 */
	private void showLoadingState(boolean isLoading) {
		if (this.loadingLayout != null && this.backLayout != null) {
			if (isLoading) {
				this.loadingLayout.setVisibility(View.VISIBLE);
				this.backLayout.setVisibility(View.INVISIBLE);
			} else {
				this.loadingLayout.setVisibility(View.INVISIBLE);
				this.backLayout.setVisibility(View.VISIBLE);
			}

		}
	}
}
