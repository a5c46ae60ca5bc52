/*
 * Base class for the app's Robolectric tests, so the setup here runs before every test in its
 * subclasses. tap finds views by their visible text, clicks the first one and then drains the main
 * looper. opened checks the class that the last started intent names and then brings that activity
 * up from the intent.
 */
package com.Jaltanex.infinxpurse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import com.facebook.android.Facebook;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.contacts.ContactsStandIn;

/** Registers the contacts stand-in and empties the Graph stand-in, as a fresh device would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void registerContacts() {
		Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
		// GRAPH is static, so without this a post from one test would still be visible to the
		// next.
		Facebook.GRAPH.clear();
	}

	/** Taps the shown control whose text holds the given words, as a user would. */
	static void tap(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// get(0) throws IndexOutOfBoundsException when no shown view holds the text, so a renamed
		// label fails the test here.
		found.get(0).performClick();
		// Idling runs whatever the click posted to the main thread before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity that the given one started last, started as the host would. */
	static <T extends Activity> T opened(Activity from, Class<T> expected) {
		// Each call consumes one started intent; when none is left it returns null, and the next
		// line then throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}
}
