package com.navdrawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the SimpleSideDrawer library: the left behind view is put behind the activity's
 * content, closed (hidden). Nothing here opens it.
 */
public class SimpleSideDrawer {

	private final Activity activity;

	public SimpleSideDrawer(Activity activity) {
		this.activity = activity;
	}

	public void setLeftBehindContentView(int layoutId) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View behind = LayoutInflater.from(activity).inflate(layoutId, content, false);
		behind.setVisibility(View.GONE);
		content.addView(behind, 0);
	}
}
