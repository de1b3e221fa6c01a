/*
 * Shows a string resource as a short toast in the given context.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
    public static void show(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
