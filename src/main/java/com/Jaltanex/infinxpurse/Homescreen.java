/*
 * Runs the home screen with two tabs: "Utilities", which opens other activities or a dialog that
 * sends the typed text by SMS, and "Settings", six buttons that pick or clear saved emergency
 * numbers. Each settings slot, 1 to 6, is tied to one preference key (C1, C2, C3, P, F, H) in the
 * default SharedPreferences; a slot click records its number under "buttonClicked" and hands over
 * to SelectContact. On creation setText turns each stored contact ID into a display name through
 * GetSavedPreferences and getContactDetail. Those two methods share the phonename and phonenumber
 * fields, and setText labels the buttons from phonename.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

public class Homescreen extends Activity {

	Button buttoncontact1, buttoncontact2, buttoncontact3,buttonpolice, buttonfire, buttonhospital, buttonreset;
	/**
	 * Set by getContactDetail from the first phone row of the last contact looked up, and kept
	 * when a lookup finds no rows.
	 */
	String phonename = "",phonenumber = "";
	int currentapiVersion = Build.VERSION.SDK_INT;
    ImageView flashlight,complaint;
    final Context context = this;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen_activity);

		// setup() must run before any tab is added when the TabHost is found in a layout rather
		// than hosted by a TabActivity.
		TabHost th = (TabHost) findViewById(R.id.tabhost);
		th.setup();

		String stabspec = "tag1";
		TabHost.TabSpec specs = th.newTabSpec(stabspec);
		specs.setContent(R.id.tab1);
		specs.setIndicator("Utilities");
		th.addTab(specs);

		stabspec = "tag2";
		specs = th.newTabSpec(stabspec);
		specs.setContent(R.id.tab2);
		specs.setIndicator("Settings");
		th.addTab(specs);

		// Makes each tab title white by finding the platform title TextView inside each indicator
		// view.
		for (int icounter = 0; icounter < th.getTabWidget().getTabCount(); icounter++) {
			TextView t = (TextView) th.getTabWidget().getChildTabViewAt(icounter).findViewById(android.R.id.title);
			t.setTextColor(Color.parseColor("#ffffff"));
		}

		try {
			// getExtras() returns null when the intent has no extras, so the call throws; the
			// empty catch then leaves the first tab showing.
			Boolean bSelectContact = getIntent().getExtras().getBoolean("selectcontact", false);

			if (bSelectContact == true) {
				    th.setCurrentTab(1);
				    
				    // Sets the flag to false in this activity's own intent, so later reads of the
				    // same intent do not jump to Settings again.
				    getIntent().putExtra("selectcontact", false);
			} else{
			   th.setCurrentTab(0);
			}
		} catch (Exception ex) {
		}

		flashlight = (ImageView) findViewById(R.id.btnflashlight);
		complaint =(ImageView)findViewById(R.id.btncapture);
		try {
			buttoncontact1 = (Button) findViewById(R.id.btncontact1);
			buttoncontact2 = (Button) findViewById(R.id.btncontact2);
			buttoncontact3 = (Button) findViewById(R.id.btncontact3);
			buttonpolice = (Button) findViewById(R.id.btnpolice);
			buttonfire = (Button) findViewById(R.id.btnfire);
			buttonhospital = (Button) findViewById(R.id.btnhospital);
			buttonreset = (Button) findViewById(R.id.btnreset);
		} catch (Exception ex) {
			tToast(ex.getMessage());
		}

		flashlight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {			
				startActivity(new Intent(getApplicationContext(),flashlight_activity.class));
			}
		});
		
		complaint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {			
				startActivity(new Intent(getApplicationContext(), complaint_activity.class));
			}
		});
		
		try {
			// Deletes all six slot keys, resets every label to its prompt text, and then commits
			// once, synchronously.
			buttonreset.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = prefs.edit();

					editor.remove("C1");
					editor.remove("C2");
					editor.remove("C3");
					editor.remove("P");
					editor.remove("F");
					editor.remove("H");

					buttoncontact1.setText("Set Contact 1");
					buttoncontact2.setText("Set Contact 2");
					buttoncontact3.setText("Set Contact 3");
					buttonpolice.setText("Set Police Number");
					buttonfire.setText("Set Fire Number");
					buttonhospital.setText("Set Hospital Number");

					editor.commit();
				}
			});

			// Each slot button passes its own number, 1 to 6, which must match the cases in
			// GetSavedPreferences.
			buttoncontact1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setButtonClickIdentifier(1);
				}
			});

			buttoncontact2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setButtonClickIdentifier(2);
				}
			});

			buttoncontact3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setButtonClickIdentifier(3);
				}
			});

			buttonpolice.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setButtonClickIdentifier(4);
				}
			});

			buttonfire.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setButtonClickIdentifier(5);
				}
			});

			buttonhospital.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setButtonClickIdentifier(6);
				}
			});
			
			setText();
		} catch (Exception ex) {
			tToast(ex.getMessage());
		}

	}
	/**
	 * Closes this screen and opens StartActivity in its place.
	 */
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();

		startActivity(new Intent(this, StartActivity.class));
	}

	/**
	 * Shows a dialog that cannot be cancelled by back or an outside tap, so it closes only through
	 * OK or Cancel.
	 */
	public void displayPNR_SMSdialog()
	{
		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.prompts, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		alertDialogBuilder.setView(promptsView);
		final EditText userInput = (EditText) promptsView
				.findViewById(R.id.editTextDialogUserInput);
				
		// set dialog message
		alertDialogBuilder
			.setCancelable(false)
			.setPositiveButton("OK",
			  new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			    	try
			    	{
			    		String phoneNumber = "+15550100123";
				    	// The message is "PNR " followed by the typed text. Any exception from
				    	// sending is caught and reported with a toast.
				    	String message = "PNR "+userInput.getText();
				    	SmsManager smsManager = SmsManager.getDefault();
				    	smsManager.sendTextMessage(phoneNumber, null, message, null, null);
				    	
				    	Toast.makeText(getApplicationContext(), "SMS Sent", Toast.LENGTH_LONG).show();
			    	}
			    	catch(Exception ex)
			    	{
			    		Toast.makeText(getApplicationContext(),"SMS failed, please try again later!", Toast.LENGTH_LONG).show();
						ex.printStackTrace();
			    	}			    	
			    }
			  })
			.setNegativeButton("Cancel",
			  new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
			    }
			  });
	// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
	// show it
		alertDialog.show();
		}
	
	public void GoToPreferences(View v) {
		startActivity(new Intent(getApplicationContext(), preferences_activity.class));
	}

	public void ShowPNR_SMSdialog(View v) {
		displayPNR_SMSdialog();
	}

	public void GoToMovies(View v) {
		startActivity(new Intent(getApplicationContext(), Movies_activity.class));
	}

	public void GoToSocialSettings(View v) {
		startActivity(new Intent(getApplicationContext(), activity_socialsettings.class));
	}
	
	 public void Goto_feedback_activity(View v) {
	}

	/**
	 * Commits the slot number synchronously before starting SelectContact, then finishes this
	 * activity, so the home screen is built again when it is next started.
	 */
	public void setButtonClickIdentifier(int iContact) {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = prefs.edit();

			editor.putInt("buttonClicked", iContact);
			editor.commit();

			startActivity(new Intent(getApplicationContext(), SelectContact.class));
			this.finish();
		} catch (Exception ex) {
			tToast(ex.getMessage());
		}
	}

	/**
	 * Maps slot 1 to 6 to its key and reads it with "-1" as the default. For any other id the key
	 * stays "". A stored value is parsed as a contact ID and replaced by that contact's name. For
	 * example, C2 holding "42" returns the display name of contact 42. If parsing fails, a toast
	 * shows and the raw stored string is returned.
	 */
	private String GetSavedPreferences(final int id) {
		String strReturnValue = "", strKey = "";
		try {
			try {
				String strDefaultValue = "-1";							

				switch (id) {
				case 1:
					strKey = "C1";
					break;
				case 2:
					strKey = "C2";
					break;
				case 3:
					strKey = "C3";
					break;
				case 4:
					strKey = "P";
					break;
				case 5:
					strKey = "F";
					break;
				case 6:
					strKey = "H";
					break;
				}

				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				strReturnValue = sharedPreferences.getString(strKey, strDefaultValue);

				if (strReturnValue != "" && strReturnValue != strDefaultValue) {
					strReturnValue = getContactDetail(Integer.parseInt(strReturnValue));
				}
			} catch (Exception ex) {
				tToast(ex.getMessage());
			}
		} catch (Throwable e) {
		}

		return strReturnValue;
	}

	/**
	 * Queries the phone data rows for the contact ID and copies the first row's number and display
	 * name into the shared fields. It returns phonename, which is the earlier value when no rows
	 * match.
	 */
	private String getContactDetail(final int id) {
		try {
			Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id + "" }, null);

			int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			int phoneNameIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

			if (cursor.moveToFirst()){
				if (!cursor.isAfterLast()){
					// get the phone number and contact name
					phonenumber = cursor.getString(phoneIdx);
					phonename = cursor.getString(phoneNameIdx);
				}
			}
			cursor.close();
		} catch (Exception ex) {
			tToast(ex.getMessage());
		}

		return phonename;
	}

	/**
	 * For each slot whose lookup result differs from "-1", the button label comes from the
	 * phonename field, not from the returned string.
	 */
	private void setText() {
		try
		{
			if (GetSavedPreferences(1) != "-1")
			{
				buttoncontact1.setText(phonename);	
			}

			if (GetSavedPreferences(2) != "-1")
			{
				buttoncontact2.setText(phonename);
			}

			if (GetSavedPreferences(3) != "-1")
			{
				buttoncontact3.setText(phonename);
			}

			if (GetSavedPreferences(4) != "-1")
			{
				buttonpolice.setText(phonename);
			}

			if (GetSavedPreferences(5) != "-1")
			{
				buttonfire.setText(phonename);
			}

			if (GetSavedPreferences(6) != "-1")
			{
				buttonhospital.setText(phonename);
			}

			// Gives focus to the first contact button once every label is set.
			buttoncontact1.requestFocus();
		}
		catch(Exception ex)
		{
			tToast("Exception : " + ex.getMessage());
		}
	}

	private void tToast(String s) {
		Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
	}

}
