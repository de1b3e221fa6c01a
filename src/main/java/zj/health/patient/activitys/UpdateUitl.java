/*
 * Sends one AppHttpRequest whose api field names the call and, on success, hands body.version and
 * AppContext.versionName to isNewer. The answer picks between a dialog built from the body's
 * version and url and a short toast through Toaster. The listener answers false to retry for every
 * error, and the activity given to checkUpdate is used as the request context, the dialog owner
 * and the starter of the download view.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.httpclient.adapter.AppRequestError;
import com.yaming.httpclient.adapter.AppRequestListener;

import zj.health.patient.utils.Toaster;

/**
 * Asks the server for the newest version. A version newer than this one brings a dialog that
 * offers its download address; otherwise a short tip says this one is the newest.
 */
public class UpdateUitl {

    /**
     * The activity must still be showing when the answer arrives, because the dialog and the view
     * intent both need it.
     */
    public static void checkUpdate(final Activity activity) {
        AppHttpRequest request = new AppHttpRequest(activity, new AppRequestListener() {
            @Override
            public void onSuccess(String response) {
                // The answer must be JSON with a body object holding version and url; url is read
                // into a final local before the check so the click listener can use it.
                JSONObject body = JSON.parseObject(response).getJSONObject("body");
                final String url = body.getString("url");
                if (isNewer(body.getString("version"), AppContext.versionName)) {
                    // Choosing later only closes the dialog, since a button with a null listener
                    // still dismisses it.
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.update_title)
                            .setMessage(activity.getString(R.string.update_found, body.getString("version"), url))
                            .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_VIEW with the parsed url leaves the choice of app
                                    // that opens the address to the system.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                            })
                            .setNegativeButton(R.string.update_later, null)
                            .show();
                } else {
                    Toaster.show(activity, R.string.update_newest);
                }
            }

            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public boolean retry(AppRequestError error) {
                return false;
            }
        });
        // The api name is set before execute, which is the call that sends the request.
        request.api = "VS001";
        request.execute();
    }

    /** Compares dotted version numbers part by part: "1.10" is newer than "1.9". */
    static boolean isNewer(String version, String current) {
        // A null current version counts as having no parts, so each of its parts reads as 0 and
        // any version with a nonzero part is newer.
        String[] a = version.split("\\."), b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Parts missing on the shorter side count as 0: "2.0" against "2" compares 2 with 2,
            // then 0 with 0, and ends equal.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            // The first differing part decides the result: "2.1" against "2.0.5" passes 2=2, then
            // 1>0 gives true.
            if (x != y) return x > y;
        }
        // All parts equal means not newer, which sends checkUpdate to the toast.
        return false;
    }
}
