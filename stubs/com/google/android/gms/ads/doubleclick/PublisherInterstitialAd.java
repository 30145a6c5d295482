package com.google.android.gms.ads.doubleclick;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial: there is no ad server here, so no ad ever
 * loads and there is never one to show.
 */
public class PublisherInterstitialAd {

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(PublisherAdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
