/*
 * BaseSubView keeps one in its protected listener field.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/** Receives the touches a panel passes on. */
public interface SubViewListener {
	void onTouch(View v, MotionEvent e);
}
