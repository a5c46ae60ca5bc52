/*
 * Checks that tapping the start screen's Open home control starts Homescreen.
 */
package com.Jaltanex.infinxpurse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTest {

	@Test
	public void startScreenOpensHomescreen() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		tap(start, "Open home");
		opened(start, Homescreen.class);
	}
}
