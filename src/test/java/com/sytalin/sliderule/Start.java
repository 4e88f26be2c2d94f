package com.sytalin.sliderule;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, with Robolectric as the host: ACRAApplication and MainActivity
 * from the manifest, then the GL thread's part at 800x480 for -Dseconds (default 10), printing
 * each screen the game shows. Run it with: mvn test -Dtest=Start -Dseconds=20
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Host host = new Host();
		long end = System.nanoTime() + (long) (Float.parseFloat(System.getProperty("seconds", "10")) * 1e9f);
		Object shown = null;
		while (System.nanoTime() < end && !host.activity.isFinishing()) {
			host.run(0.05f);
			if (host.screen() != shown) {
				shown = host.screen();
				System.out.println("screen: " + shown.getClass().getName());
			}
		}
		System.out.println(host.activity.isFinishing() ? "finished" : "stopped");
	}
}
