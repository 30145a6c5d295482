package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner: there is no ad server here, so every load reports a
 * failure (no fill) to the listener once the call has returned.
 */
public class AdView extends View {

	private static final int ERROR_CODE_NO_FILL = 3;
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}
}
