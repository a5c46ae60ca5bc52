/*
 * Drives complaint_activity the way a user does: open it from Homescreen's capture control, feed
 * it a camera result, log in through activity_socialsettings and share a description. Checks cover
 * the shown image, image.jpg in external storage, the latest toast and what the Facebook class
 * keeps under me/photos. AsyncTasks run inline and the main looper is idled after each share, so a
 * share has finished before anything is asserted.
 */
package com.Jaltanex.infinxpurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.android.Facebook;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class ComplaintTest extends AppTest {

	/**
	 * A 40 by 30 bitmap returned as the camera's data extra; assertSame later proves the activity
	 * shows this exact object.
	 */
	private final Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

	@Before
	public void runPostsInPlace() {
		// With the executor running tasks on the calling thread, an AsyncTask's background work
		// finishes during the click that starts it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static complaint_activity openComplaint() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		home.findViewById(R.id.btncapture).performClick();
		return Robolectric.buildActivity(complaint_activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private void takePhoto(complaint_activity complaint) {
		complaint.findViewById(R.id.btntakephoto).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(complaint).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
		assertEquals(0, capture.requestCode);
		// receiveResult hands back the same capture intent with RESULT_OK and the bitmap under
		// data, as the camera app would.
		shadowOf(complaint).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
	}

	/**
	 * Logs in through the same controls a user taps, so the saved session takes the same path into
	 * preferences.
	 */
	private static void logIn() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		tap(home, "Social settings");
		tap(opened(home, activity_socialsettings.class), "Log in");
	}

	private static void share(complaint_activity complaint, String description) {
		((EditText) complaint.findViewById(R.id.etdescription)).setText(description);
		complaint.findViewById(R.id.btnSharePost).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void photoIsShownAndWrittenToExternalStorage() {
		complaint_activity complaint = openComplaint();
		takePhoto(complaint);
		assertSame(picture, ((BitmapDrawable) ((ImageView) complaint.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
		File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
		// A positive length shows the photo was written as a non-empty file.
		assertTrue(file.length() > 0);
	}

	@Test
	public void socialSettingsLogInSavesTheSession() {
		logIn();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		assertTrue(prefs.getString("access_token", null) != null);
		assertTrue(prefs.getLong("access_expires", 0) > System.currentTimeMillis());
	}

	@Test
	public void sharingNeedsALogIn() {
		complaint_activity complaint = openComplaint();
		takePhoto(complaint);
		share(complaint, "Broken street light");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You are not logged in Facebook"));
		// No list under me/photos means no request reached the Graph map.
		assertNull(Facebook.GRAPH.get("me/photos"));
	}

	@Test
	public void loggedInSharePostsPhotoAndDescription() {
		logIn();
		complaint_activity complaint = openComplaint();
		// Without a photo the share posts nothing and the toast shows only the description.
		share(complaint, "No photo yet");
		assertEquals("No photo yet", ShadowToast.getTextOfLatestToast());
		assertNull(Facebook.GRAPH.get("me/photos"));

		takePhoto(complaint);
		share(complaint, "Broken street light");
		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		// GRAPH is empty at the start, so exactly one kept request also proves the earlier
		// photo-less share sent nothing.
		List<Bundle> posts = Facebook.GRAPH.get("me/photos");
		assertEquals(1, posts.size());
		assertEquals("Broken street light", posts.get(0).getString("message"));
		assertTrue(posts.get(0).getByteArray("picture").length > 0);
	}

	/** Native graphics, so that the photo is decoded from the saved file as on a device. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void photoThatCouldNotBeSavedIsNotPosted() {
		// A directory at image.jpg's path stops the photo from being written, so the share posts
		// nothing but still toasts the description.
		new File(Environment.getExternalStorageDirectory(), "image.jpg").mkdirs();
		logIn();
		complaint_activity complaint = openComplaint();
		takePhoto(complaint);
		share(complaint, "Broken street light");
		assertEquals("Broken street light", ShadowToast.getTextOfLatestToast());
		assertNull(Facebook.GRAPH.get("me/photos"));
	}
}
