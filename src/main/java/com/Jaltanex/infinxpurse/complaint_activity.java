/*
 * Lets the user take a photo with the camera app, shows it, and saves it as image.jpg in external
 * storage. It then posts that file, with the description text, to the Facebook "me/photos"
 * endpoint on a background task. The access token and expiry are read from the default
 * SharedPreferences, and the post runs only when the session is valid. A progress dialog stays up
 * while the post runs, and its outcome is shown as a toast. A photo must have been saved before
 * sharing; without one, the task sends nothing and the toast just echoes the typed text.
 */
package com.Jaltanex.infinxpurse;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class complaint_activity extends Activity {


	ImageView imagetaken;
	Bitmap Photo;
	Button btnCaptureImage;
	FileOutputStream fos ;
	Boolean result ;
	EditText Complaint;
	double mLat; 
	double mLong;
	Cursor cursor;
	GPSTracker mGPS;
	
	File imagefile=null;
	private ProgressDialog pDialog;
	/**
	 * Id passed to showDialog and dismissDialog and matched in onCreateDialog.
	 */
	public static final int progress_bar_type = 0;	
	
	
	//SSOFaceBook
	private static String APP_ID = "YOUR_FACEBOOK_APP_ID"; // Replace your App ID here
	// Instance of Facebook Class
	private Facebook facebook = new Facebook(APP_ID);
	private AsyncFacebookRunner mAsyncRunner;
	String FILENAME = "AndroidSSO_data";
	private SharedPreferences mPrefs;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complaint_page);
		
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		
		imagetaken = (ImageView)findViewById(R.id.imageView1);
		btnCaptureImage = (Button)findViewById(R.id.btntakephoto);
		
		
		btnCaptureImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
		   	    // No output URI is supplied, so the camera returns only a small bitmap in the
		   	    // "data" extra that onActivityResult reads.
		   	    Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
		   	    startActivityForResult(i,0);
		
		
			}
		});
		
	}
	@Override
	protected Dialog onCreateDialog(int id) {
	        switch (id) {
	        case progress_bar_type: // we set this to 0
	            pDialog = new ProgressDialog(this);
	            pDialog.setMessage("Please wait...");
	            pDialog.setIndeterminate(false);
	            pDialog.setMax(100);
	            // In spinner style the bar is indeterminate, so setMax and any progress value have
	            // no visible effect.
	            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	            pDialog.setCancelable(true);
	            pDialog.show();
	            return pDialog;
	        default:
	            return null;
	        }
	}
	
	
	/**
	 * Restores the saved session first. A missing token (null) or an expiry of 0 is left unset,
	 * and isSessionValid then decides whether to post or to ask the user to log in.
	 */
	public void SharePost_OnClick( View v){
        
  
        
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String access_token = mPrefs.getString("access_token", null);
        long expires = mPrefs.getLong("access_expires", 0);
         
        if(access_token != null)
        {
            facebook.setAccessToken(access_token);
        }
 
        if(expires != 0)
        {
            facebook.setAccessExpires(expires);
        }       
        
        
        if (facebook.isSessionValid()){
        	
        	Complaint = (EditText) findViewById(R.id.etdescription);
            String message = Complaint.getText().toString();
            FacebookAsyncTask async = new FacebookAsyncTask();
           //  Executes the facebook connection process on the background 
            async.execute(message);
            
        }else{
            showToast("You are not logged in Facebook to share photos... \n Please first login to the facebook.");
        }
        
    }

	 private void showToast(String message) {

			Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
 
	}
	/***************************************
	 * facebook Posting
	 *******************************************/
	public class FacebookAsyncTask extends AsyncTask<String, Void, String> {
	
		@Override
		protected void onPreExecute() {
	
			super.onPreExecute();
			showDialog(progress_bar_type);
		}
	
		@Override
		protected String doInBackground(String... param) {
	
			String strMessage = "";
	
	
			// When called with no arguments, the task returns an empty string and the toast shows
			// nothing.
			if (param.length != 0 ){
	
				String message = param[0];
				strMessage = message;

				// When imagefile is null (never captured, or the save failed), the typed message
				// is returned unchanged and no request is sent.
				if (imagefile != null && !imagefile.getAbsolutePath().isEmpty()) {
				// Set Bitmap
					
				Bitmap bi = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();  
				// Decodes the JPEG saved at quality 75 and encodes it again at quality 100 for the
				// upload.
				bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] byteArray = baos.toByteArray();
	
				Bundle params = new Bundle();
				params.putString("message", message);
				params.putString("description", "topic share");
				params.putByteArray("picture", byteArray);
	
				// This stays the result if either request throws, because the catch below leaves
				// strMessage as it is.
				strMessage = "Failed to post to wall!";
	
				try {
					
					String response = facebook.request("me");
					response = facebook.request("me/photos", params, "POST");
	
					// A null, empty or "false" response counts as a failed post.
					if (response == null || response.equals("") || response.equals("false")) {
						strMessage = "Blank response.";
					}
					else{
						strMessage = "Message posted to your facebook wall!";
					}
						
				} catch (Exception e) {
	
				}
			}
		}
			return strMessage;
		}
	
		protected void onProgressUpdate(String... progress) {
			// setting progress percentage
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}
	
		@Override
		protected void onPostExecute(String strMessage) {
			
			// Runs on the UI thread after doInBackground, so the dialog is closed before the
			// result toast appears.
			dismissDialog(progress_bar_type);
			showToast	(strMessage);
			
		}
	}	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{	
			
			// Only results that carry an Intent are handled, and request code 0 is the camera
			// launch in onCreate.
			if (data!=null){
				
				EditText etdescription = (EditText)findViewById(R.id.etdescription);
				
				if (requestCode == 0)
				{
					Photo =(Bitmap) data.getExtras().get("data");
					imagetaken.setImageBitmap(Photo);
				
					try
					{
						// Every capture overwrites the same file, and that file is what
						// SharePost_OnClick uploads. If it cannot be saved, nothing is uploaded.
						imagefile = new File(Environment.getExternalStorageDirectory(), "image.jpg"); 
						if (imagefile.getAbsolutePath().isEmpty())
						{
							etdescription.setVisibility(View.INVISIBLE);
						}
						else
						{
							etdescription.setVisibility(View.VISIBLE);
						}
							
				      
					   
						fos = new FileOutputStream(imagefile);
				
						//Save Bitmap to external storage as file (here it is jpg)
						result = Photo.compress(Bitmap.CompressFormat.JPEG, 75, fos);
						
						fos.flush();
						fos.close();
						
					} catch (FileNotFoundException e) {
						// Resetting the file makes the next share skip the upload instead of
						// sending a partly written image.
						imagefile = null;
						e.printStackTrace();
				    } catch (IOException e) {
						imagefile = null;
						e.printStackTrace();
				    }
						
				}
			
			}
		
	}
	
	
}
