/*
 * Stand-in for the old AdMob SDK's banner view, which no registry serves. Ads are not rebuilt:
 * this is an empty View, so the layout can hold it and the activity's handler can show and hide
 * it. loadAd fetches nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
