/*
 * Only sets the activity_preferences layout; it reads and writes no preference.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the preferences page, which holds no setting yet.
 */
public class preferences_activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferences);
	}
}
