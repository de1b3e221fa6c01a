/*
 * Binds HomeActivity to its home layout. ButterKnife.inject(this) in HomeActivity reaches inject
 * here, which looks up each view by id through the Finder and stores the header and pager views in
 * the activity's package-private fields. It also attaches click handlers to the login button, the
 * numbered home items and the more button. Every lookup is required, so a layout missing any of
 * these ids makes inject throw IllegalStateException before the activity can use its fields. reset
 * nulls only the stored fields.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife.Finder;

import com.lanrelor.gcrm.R;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.report.pinghu.ReportSearchActivity;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

public class HomeActivity$$ViewInjector
{
  /**
   * Each step is a find, a null check and a cast. A view found with the wrong type fails the cast
   * with ClassCastException rather than the IllegalStateException used for a missing view.
   */
  public static void inject(Finder finder, final HomeActivity activity, Object source)
  {
    View noteView = finder.findById(source, R.id.home_header_text);
    if (noteView == null)
      throw new IllegalStateException("Required view with id '2131296357' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
    // The cast assumes the layout declares this id as a TextView, since the pager later writes its
    // note into it.
    activity.noteText = ((TextView)noteView);
    View dot2View = finder.findById(source, R.id.home_header_dot_2);
    if (dot2View == null)
      throw new IllegalStateException("Required view with id '2131296360' for field 'dot2' was not found. If this view is optional add '@Optional' annotation.");
    activity.dot2 = ((ImageView)dot2View);
    View pagerView = finder.findById(source, R.id.pager);
    if (pagerView == null)
      throw new IllegalStateException("Required view with id '2131296289' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    // The pager must be an AutoLoopViewPager, because HomeActivity calls its note, dot and loop
    // methods right after injection.
    activity.viewPager = ((AutoLoopViewPager)pagerView);
    View dotRowView = finder.findById(source, R.id.dots);
    if (dotRowView == null)
      throw new IllegalStateException("Required view with id '2131296358' for field 'dotRow' was not found. If this view is optional add '@Optional' annotation.");
    // This row receives the indicator dots that HomeActivity.buildDots creates.
    activity.dotRow = ((TableRow)dotRowView);
    View dot3View = finder.findById(source, R.id.home_header_dot_3);
    if (dot3View == null)
      throw new IllegalStateException("Required view with id '2131296361' for field 'dot3' was not found. If this view is optional add '@Optional' annotation.");
    activity.dot3 = ((ImageView)dot3View);
    View loginView = finder.findById(source, R.id.home_login);
    if (loginView == null)
      throw new IllegalStateException("Required view with id '2131296375' for field 'home' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
    // The login view is both stored and given a click handler, because HomeActivity swaps its
    // image by login state on every resume.
    activity.loginButton = ((ImageButton)loginView);
    loginView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Reads AppContext.isLogin at click time, not at injection time, so a login made after the
        // screen opened takes effect on the next tap.
        if (AppContext.isLogin)
        {
          activity.startActivity(new Intent(activity, HomeLoginedActivity.class));
          return;
        }
        activity.startActivity(new Intent(activity, HomeUnLoginActivity.class));
      }
    });
    View dot1View = finder.findById(source, R.id.home_header_dot_1);
    if (dot1View == null)
      throw new IllegalStateException("Required view with id '2131296359' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
    activity.dot1 = ((ImageView)dot1View);
    View expertOnlineView = finder.findById(source, R.id.home_item_10);
    if (expertOnlineView == null)
      throw new IllegalStateException("Required view with id '2131296370' for method 'expertOnline' was not found. If this view is optional add '@Optional' annotation.");
    expertOnlineView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Several home items share this kind of handler: they only show the function_tip string
        // and open no screen.
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
      }
    });
    View askOnlineView = finder.findById(source, R.id.home_item_4);
    if (askOnlineView == null)
      throw new IllegalStateException("Required view with id '2131296365' for method 'askonline' was not found. If this view is optional add '@Optional' annotation.");
    askOnlineView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
      }
    });
    View departView = finder.findById(source, R.id.home_item_5);
    if (departView == null)
      throw new IllegalStateException("Required view with id '2131296366' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
    departView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Opens the WebView department list in DepartmentListWebActivity.
        activity.startActivity(new Intent(activity, DepartmentListWebActivity.class));
      }
    });
    View healthPediaView = finder.findById(source, R.id.home_item_8);
    if (healthPediaView == null)
      throw new IllegalStateException("Required view with id '2131296369' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
    healthPediaView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // This item opens ClientListActivity, even though its handler is bound under the name
        // healthPedia.
        activity.startActivity(new Intent(activity, ClientListActivity.class));
      }
    });
    View satisfactionView = finder.findById(source, R.id.home_item_9);
    if (satisfactionView == null)
      throw new IllegalStateException("Required view with id '2131296372' for method 'satisfaction' was not found. If this view is optional add '@Optional' annotation.");
    satisfactionView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
      }
    });
    View moreView = finder.findById(source, R.id.home_more);
    if (moreView == null)
      throw new IllegalStateException("Required view with id '2131296376' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
    moreView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        activity.startActivity(new Intent(activity, MoreMainActivity.class));
      }
    });
    View registerView = finder.findById(source, R.id.home_item_1);
    if (registerView == null)
      throw new IllegalStateException("Required view with id '2131296362' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
    registerView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
      }
    });
    View reportView = finder.findById(source, R.id.home_item_2);
    if (reportView == null)
      throw new IllegalStateException("Required view with id '2131296363' for method 'report' was not found. If this view is optional add '@Optional' annotation.");
    reportView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Opens the report search screen directly, with no login check here.
        activity.startActivity(new Intent(activity, ReportSearchActivity.class));
      }
    });
    View selftestView = finder.findById(source, R.id.home_item_3);
    if (selftestView == null)
      throw new IllegalStateException("Required view with id '2131296364' for method 'selftest' was not found. If this view is optional add '@Optional' annotation.");
    selftestView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Delegates to the activity's public selftest method, which starts SymptomCheckActivity.
        activity.selftest(view);
      }
    });
    View articleView = finder.findById(source, R.id.home_item_7);
    if (articleView == null)
      throw new IllegalStateException("Required view with id '2131296368' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
    articleView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        activity.startActivity(new Intent(activity, ArticleTabCategroryActivity.class));
      }
    });
    View navigationView = finder.findById(source, R.id.home_item_6);
    if (navigationView == null)
      throw new IllegalStateException("Required view with id '2131296367' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
    navigationView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // AppConfig.useNativeHospitalDetail is read on each tap to choose between the native and
        // the web hospital detail screen.
        if (AppConfig.useNativeHospitalDetail)
        {
          activity.startActivity(new Intent(activity, HospitalDetailActivity.class));
          return;
        }
        activity.startActivity(new Intent(activity, HospitalWebDetailActivity.class));
      }
    });
    View pairView = finder.findById(source, R.id.home_item_11);
    if (pairView == null)
      throw new IllegalStateException("Required view with id '2131296371' for method 'pair' was not found. If this view is optional add '@Optional' annotation.");
    pairView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Clears the seven view fields so the activity no longer holds them. The click listeners stay on
   * their views, and views that were bound only to handlers have no field to clear.
   */
  public static void reset(HomeActivity activity)
  {
    activity.noteText = null;
    activity.dot2 = null;
    activity.viewPager = null;
    activity.dotRow = null;
    activity.dot3 = null;
    activity.loginButton = null;
    activity.dot1 = null;
  }
}
