/*
 * Android entry activity that copies version and debug info into ScreenConfig, makes the window
 * full screen, and stacks the libGDX game view and an ad banner in one RelativeLayout. The game
 * gets this activity as its AdVisibilityListener. setAdVisible posts a message to ActivityHandler,
 * so the banner's visibility changes on the handler's thread rather than the caller's. The banner
 * starts hidden.
 */
package com.sytalin.sliderule;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements AdVisibilityListener {        
	         
	/**
	 * Created in a field initializer, so it binds to the thread that constructs the activity and
	 * exists before onCreate runs.
	 */
	protected Handler handler = new ActivityHandler(this);    
	private RelativeLayout layout;
	
	protected AdView adView;
	
	private static SlideRuleGame game;
		
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
    	
	@Override
    public void onCreate (final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);                                   
            
            try {
				ScreenConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				// The debug flag is set only when the installed package is marked debuggable;
				// otherwise it keeps its default of false.
				if ((getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
					ScreenConfig.debugBuild = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				// If the package lookup fails, this fallback text becomes the version and the
				// debug flag is left as it was.
				ScreenConfig.versionName = "Beta Build";
			}
            
            //Request Full screen for the game
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);			
			// The title and fullscreen window settings are applied before setContentView below,
			// which requestWindowFeature requires.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);			
            
            AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
            cfg.useCompass = false;
            cfg.useAccelerometer = false;                        
            
            this.layout = new RelativeLayout(this);                        
            
            game = new SlideRuleGame(this);
            
            View gameView = initializeForView(game, cfg);
            
            adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");           
			        	
        	AdRequest adReq = new AdRequest();
        	
        	adView.loadAd(adReq);
        	
            adView.setVisibility(View.GONE);
            // The game view is added first and the ad second, so the bottom-anchored banner is
            // drawn over the game.
            layout.addView(gameView);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(adView, adParams);
            setContentView(layout);                
	}
	
	
	@Override
	public final void setAdVisible(boolean visible) {
        handler.sendEmptyMessage(visible ? 1 : 0);
    } 
}
