/*
 * Splash-screen loading phases, in the order SplashScreen.render steps through them.
 */
package com.sytalin.sliderule.screens;

enum LoadState {
    PRE_ASSETS_LOAD,
    ASSETS_LOAD,
    POST_ASSETS_LOAD,
    SPLASH_END
}
