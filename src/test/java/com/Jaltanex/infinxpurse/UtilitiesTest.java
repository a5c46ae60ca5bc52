/*
 * Covers Homescreen's utility controls: the PNR dialog that sends an SMS, the flashlight, the
 * preferences page and the movies city list. Results are read through Robolectric shadows: the
 * last SMS sent, the latest toast, the camera's parameters and the intent each screen started.
 */
package com.Jaltanex.infinxpurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

public class UtilitiesTest extends AppTest {

	private static AlertDialog openPnrDialog() {
		tap(Robolectric.setupActivity(Homescreen.class), "PNR");
		// The PNR control must show an AlertDialog; this takes the most recently created one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void pnrDialogSendsSmsOnOkOnly() {
		AlertDialog dialog = openPnrDialog();
		// Back cannot cancel the dialog; only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("1234");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("+15550100123", sms.getDestinationAddress());
		assertEquals("PNR 1234", sms.getText());
		assertEquals("SMS Sent", ShadowToast.getTextOfLatestToast());

		// Clearing the last SMS lets the Cancel half prove that no new message was sent.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		dialog = openPnrDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
	}

	@Test
	public void flashlightSwitchTurnsTorchOnAndOff() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		home.findViewById(R.id.btnflashlight).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		ActivityController<flashlight_activity> controller = Robolectric.buildActivity(flashlight_activity.class, next).setup();
		flashlight_activity flash = controller.get();
		// onStart opened this camera during setup; the field is read directly from the package.
		Camera camera = flash.camera;

		flash.btnSwitch.performClick();
		// The first click turns the torch on from the off state that onStart set.
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertEquals(R.drawable.btn_switch_on, shadowOf(flash.btnSwitch.getBackground()).getCreatedFromResId());
		flash.btnSwitch.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertEquals(R.drawable.btn_switch_off, shadowOf(flash.btnSwitch.getBackground()).getCreatedFromResId());

		// Pausing and then stopping runs onStop, which releases the camera.
		controller.pause().stop();
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void preferencesControlOpensPreferences() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		tap(home, "Preferences");
		opened(home, preferences_activity.class);
	}

	@Test
	public void moviesListsCitiesAndOpensTheTappedOne() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		tap(home, "Movies");
		Movies_activity movies = opened(home, Movies_activity.class);
		ListView list = movies.findViewById(R.id.listView);
		String[] cities = { "Mumbai", "Thane", "Navi Mumbai", "Kalyan", "Pune", "Nashik", "Aurangabad", "Nagpur" };
		// Eight cities in this order, each row a TextView showing its name.
		assertEquals(cities.length, list.getAdapter().getCount());
		for (int i = 0; i < cities.length; i++) {
			assertEquals(cities[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}

		// Position 4 is Pune; its row id is also 4.
		list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
		Intent view = shadowOf(movies).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The data string carries the city and state, URL-encoded, with the comma written as %2C.
		assertTrue(view.getDataString().contains("q=Pune%2CMAHARASHTRA"));
	}
}
