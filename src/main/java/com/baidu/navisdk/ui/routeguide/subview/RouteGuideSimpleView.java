/*
 * Drives a compact route-guidance panel: the constructor binds its views from a supplied layout,
 * then Bundles of guidance data fill in the next-turn icon, the distance and its progress bar, the
 * road name, and the trip totals. updateData and updateRoute both send distances through
 * updateProgress and the span helpers, which shrink the non-numeric text to a fixed size.
 * updateRoute also drops a waypoint from the shared RoutePlanModel.sNavNodeList when the next
 * maneuver is near, and a background thread then rewrites the saved history. Both the removal and
 * the rewrite hold that list's lock. Touches on the button layer and on the tip strip are
 * forwarded to the SubViewListener, and the locate indicator follows BNavConfig.pRGLocateMode.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.util.SysOSAPI;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.lanrelor.gcrm.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteGuideSimpleView extends BaseSubView {
   
    private RelativeLayout panelLayout;
    
    FrameLayout contentFrame;
    private RelativeLayout bottomLayout;// 功能按钮层
    
    ImageView questionIcon;// 帮助
    
    private RelativeLayout backHomeLayout;// 返回首页
    private RelativeLayout descLayout;// app说明
    private RelativeLayout cancelLayout;// <取消>
    private RelativeLayout femaleLayout;// 女生导航
    
    private ImageView turnIcon;// 转向小图标
    private TextView distanceText;// 下个路口距离
    private ProgressBar progressBar;// 进度条
    private View tipView; // 底部浮层view
    TextView roadNameText;// tip :下一个道路名
    private TextView totalDistText;// tip :离目的地距离
    private TextView totalTimeText;// tip :离目的地时间
    private ImageView locateIcon;// 边界icon
    private TextView locateText;// 计数
    
    /**
     * Set by show() and cleared by hide(); only those two methods write it.
     */
    private boolean showing;

    /**
     * contentView must already hold every looked-up child, because most are used without a null
     * check. The back-home children are searched inside backHomeLayout rather than in contentView.
     */
    public RouteGuideSimpleView(Context context, View contentView, SubViewListener listener) {
        this.context = context;
        this.listener = listener;  
        
        panelLayout = (RelativeLayout)contentView.findViewById(R.string.ico_home_start);// 半屏底部面板

        contentFrame = (FrameLayout)contentView.findViewById(R.string.ico_home_manual);

        bottomLayout = (RelativeLayout)contentView.findViewById(R.string.ico_home_surgery);// 功能按钮层
        
        questionIcon = (ImageView)contentView.findViewById(R.string.ico_symptom_question);// 帮助

        backHomeLayout = (RelativeLayout)contentView.findViewById(R.string.back_home);// 返回首页
        descLayout = (RelativeLayout)backHomeLayout.findViewById(R.string.app_descrip);// app说明
        cancelLayout = (RelativeLayout)backHomeLayout.findViewById(R.string.photo_cancle);// <取消>
        femaleLayout = (RelativeLayout)backHomeLayout.findViewById(R.string.sex_feman);// 女生导航
        turnIcon = (ImageView)contentView.findViewById(R.string.ico_home_hospital_news);// 转向小图标
        distanceText = (TextView)contentView.findViewById(R.string.head_text);// 下个路口距离
        progressBar = (ProgressBar)contentView.findViewById(R.string.version_info);
        progressBar.setProgress(0);
        
        // The bottom layer and the tip strip get the same forwarding behaviour: each touch goes to
        // the listener and is consumed.
        bottomLayout.setOnTouchListener(new BottomTouchListener(this));

        tipView = contentView.findViewById(R.string.function_tip);// 底部浮层view
        roadNameText = (TextView)contentView.findViewById(R.string.exit_tip);// tip :下一个道路名
        totalDistText = (TextView)contentView.findViewById(R.string.sex_man);// tip :离目的地距离
        totalTimeText = (TextView)contentView.findViewById(R.string.user_next_times);// tip :离目的地时间
        tipView.setOnTouchListener(new TipTouchListener(this));

        locateIcon = (ImageView)contentView.findViewById(R.string.photo_take);
        locateText = (TextView)contentView.findViewById(R.string.photo_loc);

        // This runs after locateIcon and locateText are bound, because it writes to both.
        updateLocateMode();// 更新定位状态

        // 根据系统density设置文字大小
        timeTextSize *= SysOSAPI.density;
        distanceTextSize *= SysOSAPI.density;
        
        onInit();
    }
    
    /**
     * Field initializers run before the constructor body, so these values are in place when the
     * sizes are scaled by density.
     */
    HashMap cache = new HashMap();
    private int timeTextSize = 15;
    private int distanceTextSize = 15;
    Context context;

    /**
     * Mode 2 shows one icon and hides the counter text. Any other mode shows a different icon and
     * keeps the counter visible for updateLocateNumber.
     */
    private void updateLocateMode() {// 更新定位状态
        if (BNavConfig.pRGLocateMode == 2) {
            locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(
                    R.drawable.ico_hospital_hotel_select));
            locateText.setVisibility(View.GONE);
        } else {
            locateIcon
                    .setImageDrawable(JarUtils
                            .getResources()
                            .getDrawable(
                                    R.drawable.ico_hospital_medicine_store_select));
            locateText.setVisibility(View.VISIBLE);
        }
        locateIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        LogUtil.e("RouteGuide", "show BEGIN");
        panelLayout.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        showing = true;
    }

    @Override
    public void hide() {
        panelLayout.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
        showing = false;
    }
    
    /**
     * A null Bundle is ignored. Bundle.getInt returns 0 for a missing key, so a Bundle without
     * "updatetype" lands in the logging branch.
     */
    public void updateData(Bundle b){
        if(b != null) {
            LogUtil.e("RouteGuide", "updateData");
            int updateType = b.getInt("updatetype");
            // Type 1 carries the next maneuver. The icon and road name change only when their keys
            // are present, while the distance and the progress bar always change, and a missing
            // distance reads as 0.
            if (updateType == 1) {
                int curRem = b.getInt("remain_dist");// 剩余距离
                int startDist = b.getInt("start_dist");
                LogUtil.e("RouteGuide", "next road startDist = "+startDist + " Rem = " + curRem);
                updateProgress(curRem, startDist);
                StringBuffer sb = new StringBuffer();
                RoutePlanUtil.formatDistance(curRem, RoutePlanUtil.UnitLangEnum.ZH, sb);
                setDistanceSpan(sb.toString());

                if (b.containsKey("resid")) {
                    int resid = b.getInt("resid");
                    turnIcon.setImageDrawable(JarUtils.getResources()
                            .getDrawable(resid));
                }
                if (b.containsKey("road_name")) {
                    String roadName = b.getString("road_name");
                    LogUtil.e("RouteGuide", roadName);
                    roadNameText.setText(roadName);
                }

            } else if (updateType == 2) {// 全程信息
                int totalDist = b.getInt("totaldist");
                int ttime = b.getInt("totaltime");
                StringBuffer sb = new StringBuffer();
                RoutePlanUtil.formatDistance(totalDist, RoutePlanUtil.UnitLangEnum.ZH,
                        sb);
                setTotalDistSpan(sb.toString());
                setTimeSpan(RoutePlanUtil.formatTime2(ttime,
                        2));

            } else {
                LogUtil.e("RouteGuide", "SimpleGuideModel updateType = " + updateType);
            }
        }
    }
    
    /**
     * Returns the share of the current segment already covered, as a whole percent from 0 to 100.
     * Example: startDist 500 and curRem 200 give (300*100)/500 = 60. A curRem above startDist
     * gives 0, and a zero or negative value for either input leaves the bar full at 100.
     */
    private void updateProgress(int curRem, int startDist) {
        int pos = 100;
        if (curRem > 0 && startDist > 0) {
            if (curRem > startDist) {
                pos = 0;
            } else {
                // Integer division rounds down, so 333 m covered of 1000 m shows as 33.
                pos = ((startDist - curRem) * 100) / startDist;
            }
        }
        LogUtil.e("RouteGuide", "next road Pos = "+pos + " startDist = " + startDist + " Rem = " + curRem);
        progressBar.setProgress(pos);
    } 
    /**
     * In mode 2 the counter is left untouched. Otherwise below 3 picks one icon, 3 to 5 a second
     * and above 5 a third, and the number is always written into locateText. Passing null throws a
     * NullPointerException when the Integer is unboxed for the comparison.
     */
    public void updateLocateNumber(Integer locateNumber) {
        if (BNavConfig.pRGLocateMode == 2) {
            // do nothing
        } else {
            if (locateNumber < 3) {
                locateIcon
                        .setImageDrawable(JarUtils
                                .getResources()
                                .getDrawable(
                                        R.drawable.ico_hospital_medicine_store_select));
            } else if (locateNumber >= 3 && locateNumber <= 5) {
                locateIcon
                        .setImageDrawable(JarUtils
                                .getResources()
                                .getDrawable(
                                        R.drawable.ico_hospital_medicine_store_unselect));
            } else if (locateNumber > 5) {
                locateIcon.setImageDrawable(JarUtils.getResources()
                        .getDrawable(R.drawable.ico_hospital_hotel_unselect));
            }
            locateText.setText(locateNumber.toString());
        }
    } 
    /**
     * Unlike updateData, every field here is optional and is applied only when its key is present,
     * so one Bundle can update any subset of the views.
     */
    public void updateRoute(Bundle renderInfo) {
        // These defaults stay in place when the keys are missing. Resource id 0 and distance -1
        // both fail the removal test below, so without "resid" and "remain_dist" no node is
        // removed.
        int resIdForNext = 0;
        int distanToNext = -1;
        if (renderInfo.containsKey("resid")) {
            resIdForNext = renderInfo.getInt("resid");
            turnIcon.setImageDrawable(JarUtils.getResources()
                    .getDrawable(resIdForNext));
        }
        if (renderInfo.containsKey("remain_dist")) {
            distanToNext = renderInfo.getInt("remain_dist");// 剩余距离
            int startDist = renderInfo.getInt("start_dist");
            updateProgress(distanToNext, startDist);
            StringBuffer sb = new StringBuffer();
            RoutePlanUtil.formatDistance(distanToNext,
                    RoutePlanUtil.UnitLangEnum.ZH, sb);
            setDistanceSpan(sb.toString());
        }
       if (renderInfo.containsKey("road_name")) {
            String roadName = renderInfo.getString("road_name");
            roadNameText.setText(roadName);
        }
        if (renderInfo.containsKey("totaldist")) {
            int totalDist = renderInfo.getInt("totaldist");
            StringBuffer sb = new StringBuffer();
            RoutePlanUtil.formatDistance(totalDist,
                    RoutePlanUtil.UnitLangEnum.ZH, sb);
            setTotalDistSpan(sb.toString());
        }
        if (renderInfo.containsKey("totaltime")) {
            int ttime = renderInfo.getInt("totaltime");
            setTimeSpan(RoutePlanUtil.formatTime2(ttime,
                    2));
        }

        // delete Node
        synchronized (RoutePlanModel.sNavNodeList) {
            // A node is removed only when the list holds at least three entries, the next icon is
            // one of the two listed drawables, and the remaining distance is from 0 up to 119.
            // With nodes [A, B, C] and 80 m left, B is removed and [A, C] remain.
            if (RoutePlanModel.sNavNodeList.size() >= 3
                    && (resIdForNext == R.drawable.res_bg_list_center_unselect || resIdForNext == R.drawable.res_bg_list_item_select)
                    && (distanToNext < 120 && distanToNext >= 0)) {
                RoutePlanModel.sNavNodeList.remove(1);
                // Rewrites the stored history off the UI thread from the list as it stands after the
                // removal; the list's lock keeps a removal out of a rewrite that is still looping.
                new Thread(new RefreshHistoryTask(this)).start();
            }
        }
    }
    /**
     * Runs refreshHistory on the thread that updateRoute starts, so the history is rewritten off
     * the caller's thread.
     */
    class RefreshHistoryTask implements Runnable{
    	RouteGuideSimpleView self;
    	
    	public RefreshHistoryTask(RouteGuideSimpleView self) {
    		super();
    		this.self = self;
    	}

		@Override
		public void run() {
			self.refreshHistory();
		}

    }
    
    /**
     * Empties the stored history and adds every node from index 1 on, so the node at index 0 is
     * never saved. Holding the list's lock for the whole loop keeps updateRoute from removing an
     * element between size() and get().
     */
    final void refreshHistory() {// 更新途径点
        synchronized (RoutePlanModel.sNavNodeList) {
            ContinueNaviHistoryHelper.getInstance(context)
                    .clearAllHistories();
            for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); i++) {
                ContinueNaviHistoryHelper.getInstance(context).addHistory(
                        (RoutePlanNode) RoutePlanModel.sNavNodeList
                                .get(i));
            }
        }
    } 
    public void clearCache() {
        cache.clear();
    }

    /**
     * Each run of characters that are neither digits nor '<' gets the absolute size timeTextSize,
     * so numbers keep the TextView's own size. For "12h5m" the spans cover "h" and "m". Null or
     * empty input leaves the old text in place.
     */
    private void setTimeSpan(String content) {
        if (!TextUtils.isEmpty(content)) {
            Spannable sp = new SpannableString(content);
            Pattern p = Pattern.compile("[^0-9<]+");
            Matcher m = p.matcher(content);
            while (m.find()) {
                sp.setSpan(new AbsoluteSizeSpan(timeTextSize), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            totalTimeText.setText(sp);
        }
    }

    /**
     * This uses the same size as the time text, and '.' counts as part of the number. For "3.5km"
     * only "km" is resized.
     */
    private void setTotalDistSpan(String content) {
        if (!TextUtils.isEmpty(content)) {
            Spannable sp = new SpannableString(content);
            Pattern p = Pattern.compile("[^0-9.<]+");
            Matcher m = p.matcher(content);
            while (m.find()) {
                sp.setSpan(new AbsoluteSizeSpan(timeTextSize), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            totalDistText.setText(sp);
        }
    }

    /**
     * This sets the next-turn distance in the same way, but uses distanceTextSize for the unit
     * runs.
     */
    private void setDistanceSpan(String content) {
        if (!TextUtils.isEmpty(content)) {
            Spannable sp = new SpannableString(content);
            Pattern p = Pattern.compile("[^0-9.<]+");
            Matcher m = p.matcher(content);
            while (m.find()) {
                sp.setSpan(new AbsoluteSizeSpan(distanceTextSize), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            distanceText.setText(sp);
        }
    }

    
    public void onInit(){
    }
    
    public void showPanel() {
        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The show animation is attached only while the road name is not on screen, so a tip that is
     * already showing does not replay it. The road name is made visible at the same time as the
     * tip.
     */
    public void showTipAnimated() {
        if (tipView != null) {
            Animation showAnim = JarUtils.loadAnimation(context, R.anim.nav_tip_show);
            showAnim.setAnimationListener(new ShowAnimationListener(this));
            if (!roadNameText.isShown()) {
                tipView.setAnimation(showAnim);
            }
            roadNameText.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
       }
    }

    /**
     * Same as showTipAnimated, but no listener is attached and the road name's own visibility is
     * left unchanged.
     */
    public void showTip() {
        if (tipView != null) {
            Animation showAnim = JarUtils.loadAnimation(context, R.anim.nav_tip_show);
            if (!roadNameText.isShown()) {
                tipView.setAnimation(showAnim);
            }
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip view stays VISIBLE. The hide animation is attached only if the road name is on
     * screen, and HideAnimationListener sets the road name to GONE when the animation ends.
     */
    public void hideTipAnimated() {
        if (tipView != null) {
            Animation hideAnim = JarUtils.loadAnimation(context, R.anim.nav_tip_hide);
            hideAnim.setAnimationListener(new HideAnimationListener(this));
            if (roadNameText.isShown()) {
                tipView.setAnimation(hideAnim);
            } 
            tipView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Day theme uses one background and one dark grey for all text. Night theme uses the other
     * background, white for the road name and light grey for the rest. Nothing changes unless the
     * bottom layer, tip view and road name are all bound.
     */
    public void setTheme(boolean isDayTheme) {
        if (bottomLayout != null && tipView != null && roadNameText != null) {
            bottomLayout
                    .setBackgroundDrawable(isDayTheme ? JarUtils.getResources()
                            .getDrawable(R.drawable.bg_bottom_unselect)
                            : JarUtils.getResources().getDrawable(
                                    R.drawable.bg_bottom_select));
            tipView.setBackgroundDrawable(isDayTheme ? JarUtils.getResources()
                    .getDrawable(R.drawable.bg_bottom_unselect) : JarUtils
                    .getResources()
                    .getDrawable(R.drawable.bg_bottom_select));
            roadNameText.setTextColor(isDayTheme ? 0xFF4C535E : Color.WHITE);
            totalDistText.setTextColor(isDayTheme ? 0xFF4C535E : 0xFFB3BCC1);
            totalTimeText.setTextColor(isDayTheme ? 0xFF4C535E : 0xFFB3BCC1);
            locateText.setTextColor(isDayTheme ? 0xFF4C535E : 0xFFB3BCC1);
        }
    }
    /**
     * The frame's pending animation is cleared, so a running transition cannot reverse this
     * visibility change, and the help icon is removed from layout.
     */
    public void showMainLayouts() {
		if (panelLayout != null && contentFrame != null
				&& questionIcon != null) {
			panelLayout.setVisibility(View.VISIBLE);
			contentFrame.setVisibility(View.VISIBLE);
			contentFrame.clearAnimation();
			questionIcon.setVisibility(View.GONE);
		}
	}

    /**
     * Keeps the road name visible while the hide animation plays and sets it to GONE only when the
     * animation ends, so the text does not disappear before the slide-out finishes.
     */
    public class HideAnimationListener implements Animation.AnimationListener {
    	RouteGuideSimpleView self;
		public HideAnimationListener(RouteGuideSimpleView self) {
			super();
			this.self = self;
		}

		@Override
        public void onAnimationStart(Animation animation) {
            if (roadNameText != null) {
                roadNameText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (roadNameText != null) {
                roadNameText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    
    /**
     * Attached by showTipAnimated. All three callbacks do nothing, so showing the tip takes no
     * action when the animation starts or ends.
     */
    public class ShowAnimationListener implements Animation.AnimationListener {
    	RouteGuideSimpleView self;
		public ShowAnimationListener(RouteGuideSimpleView self) {
			super();
			this.self = self;
		}

		@Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    
    /**
     * Returning true consumes every touch on the button layer, even when no listener is set. Views
     * underneath never get the gesture, and this view keeps receiving the rest of it.
     */
    public class BottomTouchListener implements View.OnTouchListener {
    	RouteGuideSimpleView self;

		public BottomTouchListener(RouteGuideSimpleView self) {
			super();
			this.self = self;
		}

		@Override
        public boolean onTouch(View v, MotionEvent e) {
            if (listener != null) {
                listener.onTouch(v, e);
            }
            return true;
        }
    }
    
    /**
     * Same forwarding as BottomTouchListener, applied to the tip strip; the touch is consumed
     * whether or not a listener exists.
     */
    public class TipTouchListener implements View.OnTouchListener {
    	RouteGuideSimpleView self;

		public TipTouchListener(RouteGuideSimpleView self) {
			super();
			this.self = self;
		}

		@Override
        public boolean onTouch(View v, MotionEvent e) {
            if (listener != null) {
                listener.onTouch(v, e);
            }
            return true;
        }
    }
}
