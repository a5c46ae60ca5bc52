/*
 * The camera is opened in onStart and released in onStop, so it is null outside that span and
 * setFlash may only run between the two. setFlash sets the flash mode, starts or stops the
 * preview, records isFlashOn and swaps the switch background. The click listener passes the
 * negation of isFlashOn to setFlash.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Turns the camera's torch on and off with one switch. The camera is held only while the screen
 * is shown.
 */
public class flashlight_activity extends Activity {

	Button btnSwitch;
	Camera camera;
	boolean isFlashOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashlight_page);

		btnSwitch = (Button) findViewById(R.id.btnSwitch);
		btnSwitch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setFlash(!isFlashOn);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		camera = Camera.open();
		// Every start begins with the torch off and the switch drawn as off, whatever isFlashOn
		// held before the last stop.
		setFlash(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		camera.release();
		camera = null;
	}

	private void setFlash(boolean on) {
		Camera.Parameters params = camera.getParameters();
		params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(params);
		if (on) {
			camera.startPreview();
		} else {
			camera.stopPreview();
		}
		isFlashOn = on;
		btnSwitch.setBackgroundResource(on ? R.drawable.btn_switch_on : R.drawable.btn_switch_off);
	}
}
