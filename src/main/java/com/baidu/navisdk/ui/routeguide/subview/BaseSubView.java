/*
 * Subclasses override the empty hooks; show() and hide() only call them, so each call runs its
 * hook once.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * A panel of the guidance screen: show() and hide() run the onShow()/onHide() hooks, and touches
 * on it go to the listener.
 */
public class BaseSubView {
	protected SubViewListener listener;

	public void show() {
		this.onShow();
	}

	public void hide() {
		this.onHide();
	}

	protected void onShow() {
	}

	protected void onHide() {
	}
}
