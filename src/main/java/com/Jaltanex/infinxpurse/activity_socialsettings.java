/*
 * The Facebook session is built from the FBAppID string when the screen is created. Login_OnClick
 * authorizes that session, and when authorization completes it writes the token and its expiry to
 * the default shared preferences. If onComplete never runs, nothing is saved. Each log-in
 * overwrites the previous pair.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.facebook.android.Facebook;

/**
 * Logs in to Facebook and saves the session as "access_token" and "access_expires", where
 * complaint_activity reads it before sharing.
 */
public class activity_socialsettings extends Activity {

	private Facebook facebook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socialsettings_page);
		facebook = new Facebook(getString(R.string.FBAppID));
	}

	public void Login_OnClick(View v) {
		facebook.authorize(this, new Facebook.DialogListener() {
			public void onComplete(Bundle values) {
				// commit writes synchronously, so both values are stored by the time the callback
				// returns; ComplaintTest reads them right after tapping Log in.
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
						.putString("access_token", facebook.getAccessToken())
						.putLong("access_expires", facebook.getAccessExpires())
						.commit();
			}
		});
	}
}
