/*
 * Lists the device contacts that have a phone number, narrows the list to names starting with the
 * typed text, and saves the tapped contact's id into one of six preference slots. The slot comes
 * from the "buttonClicked" value in the default SharedPreferences, numbered 1 to 6 for keys C1,
 * C2, C3, P, F and H. A contact already held by another slot is refused with a toast. Otherwise
 * the id is written, Homescreen is started with the "selectcontact" extra, and this activity
 * finishes.
 */
package com.Jaltanex.infinxpurse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class SelectContact extends Activity {
	
	 /**
	  * Assigned inside DisplayContactList, so onCreate has to call that method before it attaches
	  * the click listener below.
	  */
	 ListView lstcontactView; 
	 TextView txtsearchcontact;
     
	 private static final int REQUEST_CODE=10;
     
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.select_contact);
        
        try
        {
        	// An empty filter lists every contact that has a phone number.
        	DisplayContactList("");
        }
        catch(Exception ex)
        {
        	tToast(ex.getMessage());
        }
        
        lstcontactView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        { 
        	@Override
        	@SuppressLint("NewApi")
        	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
        	{
        		
        		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	
        		try
	        	{
		        	// With the default 0, isNumberAlreadyAssigned checks all six slots,
		        	// SavePreferences picks no key and writes nothing, yet Homescreen still opens.
		        	int iButtonID = pref.getInt("buttonClicked", 0);	
		        	if (!isNumberAlreadyAssigned(id, iButtonID))
		        	{
		            	// id is the row id the SimpleCursorAdapter takes from the _ID column; a
		            	// value outside int range makes parseInt throw, which is caught below and
		            	// shown as a toast.
		            	SavePreferences(iButtonID, Integer.parseInt(id+""));
		            	Intent i = new Intent(view.getContext(), Homescreen.class);	
		            	i.putExtra("selectcontact", true);
						startActivityForResult( i, REQUEST_CODE); 
		            	// Closing this screen right after the launch means pressing back from
		            	// Homescreen does not return to the contact list.
		            	finish();
		        	}
		        	else 
		        	{
		        		tToast("Contact is already added!");			        		
					}
	        	}
	        	catch(Exception ex)
	        	{
	        		tToast(ex.getMessage());			        	
	        	}  
        	} 
        });
        
        txtsearchcontact = (TextView) findViewById(R.id.txtsearchcontact);
		// Every edit reruns the contact query, so the list always matches the current text.
		txtsearchcontact.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable e) 
			{
				String textFromEditView = e.toString();
				DisplayContactList(textFromEditView);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after)
			{
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count)
			{
			}
			
    	});
        
    }
    
    /**
     * Builds a fresh cursor for the filter and swaps in a new adapter that shows only the display
     * name in single-choice mode. The cursor it replaces is closed.
     */
    private void DisplayContactList(String SearchCriteria)
    {

    	 lstcontactView = (ListView) findViewById(R.id.contactlistview); 
    	 Cursor mCursor = getContacts(SearchCriteria);
         if (lstcontactView.getAdapter() != null)
         {
        	 // The replaced cursor was managed twice, by managedQuery and by the call below.
        	 Cursor oldCursor = ((SimpleCursorAdapter) lstcontactView.getAdapter()).getCursor();
        	 stopManagingCursor(oldCursor);
        	 stopManagingCursor(oldCursor);
        	 oldCursor.close();
         }
         // The new cursor is handed to the activity so it follows the activity lifecycle, as the
         // old one did before it was released above.
         startManagingCursor(mCursor);
         ListAdapter adapter = new SimpleCursorAdapter(this, 
                 android.R.layout.simple_list_item_1, 
                 mCursor, 
                 new String[] {ContactsContract.Contacts.DISPLAY_NAME}, 
                 new int[] { android.R.id.text1 }); 
         lstcontactView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
         lstcontactView.setAdapter(adapter);
    }
    
    /**
     * Checks the stored ids of every slot except the one being filled, so a contact can be picked
     * again for its own slot. For example, with iButtonid 2 and C1 holding "57", id 57 returns
     * true; if only C2 holds "57", it returns false. The checks stop at the first match, in the
     * same slot order that SavePreferences uses.
     */
    private boolean isNumberAlreadyAssigned(long id, int iButtonid)
    {
    	boolean isNumberAlreadyAssigned = false;
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	
    	String keyPref = id+"";
    	
    	if (iButtonid!=1)
    	{
    		if (	pref.getString("C1", "").contentEquals(keyPref))
    		{
    			isNumberAlreadyAssigned = true;
    		
    		}
    	}
    	if (iButtonid!=2 && isNumberAlreadyAssigned == false)
    	{
    		if (	pref.getString("C2", "").contentEquals(keyPref))
    		{
    			isNumberAlreadyAssigned = true;
    		
    		}
    	}
    	if (iButtonid!=3 && isNumberAlreadyAssigned == false)
    	{
    		if (pref.getString("C3", "").contentEquals(keyPref))
    		{
    			isNumberAlreadyAssigned = true;
    		
    		}
    	}
    	if (iButtonid!=4 && isNumberAlreadyAssigned == false)
    	{
    		if (	pref.getString("P", "").contentEquals(keyPref))
    		{
    			isNumberAlreadyAssigned = true;
    		
    		}
    	}
    	if (iButtonid!=5 && isNumberAlreadyAssigned == false)
    	{
    		if (	pref.getString("F", "").contentEquals(keyPref))
    		{
    			isNumberAlreadyAssigned = true;
    		
    		}
    	}
    	if (iButtonid!=6 && isNumberAlreadyAssigned == false)
    	{
    		if (pref.getString("H", "").contentEquals(keyPref))
    		{
    			isNumberAlreadyAssigned = true;
    		
    		}
    	}
    	
    	return isNumberAlreadyAssigned;
    	
    }
    
    /**
     * Filters on HAS_PHONE_NUMBER and, for a non-blank filter, adds a LIKE with a bound prefix
     * argument. Typing "Jo" matches names that begin with "Jo", sorted by localized name. A filter
     * of only spaces counts as blank, but any other filter is used untrimmed, so " Jo" becomes "
     * Jo%".
     */
    private Cursor getContacts(String SearchCriteria) 
    { 
        // Run query 
        Uri uri = ContactsContract.Contacts.CONTENT_URI; 
        String[] projection = new String[] { 
        		ContactsContract.Contacts._ID, 
        		ContactsContract.Contacts.DISPLAY_NAME 
        }; 
        
        String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + "='1'";
             
        if (!SearchCriteria.trim().equals(""))
        {
        	selection+=" and " + ContactsContract.Contacts.DISPLAY_NAME + " like ?";
        }
        
        String[] selectionArgs = null;
        if (SearchCriteria.trim().equals("")){
        	selectionArgs = null; 
        }
        else
        {
        	selectionArgs = new String[] { SearchCriteria + "%" };
        }
        
        String sortOrder = ContactsContract.Contacts.DISPLAY_NAME + 
        		" COLLATE LOCALIZED ASC"; 

        Cursor contactCursor;
        
        if (SearchCriteria.trim().equals(""))
        {
        	// A blank filter leaves no placeholder in the selection, so no arguments are bound.
        	contactCursor= managedQuery(uri, projection, selection,null, sortOrder);
        }
        else
        {
       
        contactCursor= managedQuery(uri, projection, selection, selectionArgs, sortOrder);
        
        }

        return contactCursor;
        
        
    }
    
    private void tToast(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Queries the phone rows for the contact id and reads the name and number from the first row
     * only. It returns them as "name|number". If there is no row, or the query throws, both parts
     * stay empty and the result is just "|".
     */
    private String getNumber(int id) 
    { 
        String phoneNumber = ""; 
        String phoneName ="";
        try{
        	
        Cursor cursor = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID +"=?",
                new String[]{id+""}, null);	
        	
        	
         int phoneidx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
         int nameidx=cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
         
         if (cursor.moveToFirst())    { 
             // only the first row is used
             while (cursor.isAfterLast() == false)
             {
                 phoneNumber = cursor.getString(phoneidx);
                 phoneName = cursor.getString(nameidx);
                 break;
              }
         
         }
        
        } catch (Exception ex)
        {
        	tToast ("getnumber : " + ex.getMessage());
        }
        
        return phoneName +  "|" + phoneNumber; 
    } 
    
    /**
     * Maps button numbers 1 to 6 onto the same keys that isNumberAlreadyAssigned reads and stores
     * the id as a string. Other numbers leave the key empty, so nothing is written. commit writes
     * synchronously, so Homescreen, started right after this call, reads the new value.
     */
    private void SavePreferences(int buttonClicked,int id)
	{
		String Key ="";
		
		try
		{
			switch (buttonClicked)
	        {
	        	case 1: 
	        		Key = "C1";
	        		break;
	        	case 2: 
	        		Key = "C2";
	        		break;
	        	case 3: 
	        		Key = "C3";
	        		break;
	        	case 4: 
	        		Key = "P";
	        		break;
	        	case 5: 
	        		Key = "F";
	        		break;
	        	case 6: 
	        		Key = "H";
	        		break;       	
	        }
			
			String value =id+"";
		
			if (Key!="")
			{
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString(Key, value);
				
				editor.commit();	  
			}
	  		
		}
		catch(Exception ex)
		{
			tToast(ex.getMessage());
		}
	}

    
}
