/*
 * Passes ad show and hide requests to the thread that created this handler:
 * MainActivity.setAdVisible posts message 0 or 1, and handleMessage later changes the activity's
 * adView visibility.
 */
package com.sytalin.sliderule;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Used for implementing ad visibility
 *
 */
final class ActivityHandler extends Handler {       
        final MainActivity activity;

        ActivityHandler(MainActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
                // Code 0 hides the banner and 1 shows it; any other code is ignored.
                switch(msg.what) {
                        case 0:
                                activity.adView.setVisibility(View.GONE);
                                break;
                        case 1:
                                activity.adView.setVisibility(View.VISIBLE);
                                break;
                }
        }
}
