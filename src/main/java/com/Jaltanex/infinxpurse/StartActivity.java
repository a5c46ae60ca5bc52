/*
 * Sets only the start layout; GoToHomescreen, called by that layout's control with the clicked
 * View, starts Homescreen with an explicit intent on the application context and does not finish
 * this screen.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher's start screen; its control opens Homescreen.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
	}

	public void GoToHomescreen(View v) {
		startActivity(new Intent(getApplicationContext(), Homescreen.class));
	}
}
