/*
 * Stand-in for the old AdMob SDK's banner size (see AdView): only the size the app asks for.
 */
package com.google.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
