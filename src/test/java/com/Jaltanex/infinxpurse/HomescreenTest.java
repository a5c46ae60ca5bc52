/*
 * Covers Homescreen's tabs, its contact slots and the SelectContact picker. Before each test, four
 * contacts are inserted into the contacts provider in this order: Zoe, Adam, Nobody (who has no
 * number) and Bob; the fields adam and bob keep their ids. Each slot is stored in the default
 * preferences under its own key, such as C1, H or P, and holds a contact id as a string.
 * buttonClicked records which slot is being chosen.
 */
package com.Jaltanex.infinxpurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.widget.Button;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomescreenTest extends AppTest {

	private SharedPreferences prefs;
	private long adam;
	private long bob;

	@Before
	public void addContacts() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		addContact("Zoe", "555-0103");
		adam = addContact("Adam", "555-0101");
		// With no number, has_phone_number is 0, so Nobody is left out of the phone list and the
		// picker shows three names.
		addContact("Nobody", null);
		bob = addContact("Bob", "555-0102");
	}

	private static long addContact(String name, String number) {
		ContentValues values = new ContentValues();
		values.put(Contacts.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, number);
		// parseId reads back the row id that the provider appended to the returned URI.
		return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, values));
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each adapter item is the cursor moved to that row, so the name comes from that row's
			// display_name.
			Cursor row = (Cursor) list.getAdapter().getItem(i);
			names.add(row.getString(row.getColumnIndex(Contacts.DISPLAY_NAME)));
		}
		return names;
	}

	private static void pick(ListView list, String name) {
		// A name that is not listed gives -1, so pick only works for shown names.
		int position = names(list).indexOf(name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String label(Homescreen home, int id) {
		return ((Button) home.findViewById(id)).getText().toString();
	}

	@Test
	public void tabsOpenOnUtilitiesOrOnSettingsWhenAsked() {
		TabHost tabs = Robolectric.setupActivity(Homescreen.class).findViewById(R.id.tabhost);
		assertEquals("tag1", tabs.getCurrentTabTag());

		Intent back = new Intent(RuntimeEnvironment.getApplication(), Homescreen.class).putExtra("selectcontact", true);
		Homescreen home = Robolectric.buildActivity(Homescreen.class, back).setup().get();
		tabs = home.findViewById(R.id.tabhost);
		assertEquals(1, tabs.getCurrentTab());
		assertEquals("tag2", tabs.getCurrentTabTag());
		// The default is true, so reading false proves the activity itself set the extra to false
		// after switching tabs.
		assertFalse(home.getIntent().getBooleanExtra("selectcontact", true));
	}

	@Test
	public void slotTapOpensContactChoice() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		home.findViewById(R.id.btnpolice).performClick();
		// btnpolice records slot number 4 before the picker opens; the picker then saves the
		// choice under P.
		assertEquals(4, prefs.getInt("buttonClicked", 0));
		// Homescreen finishes itself here, so the picker returns to a freshly started Homescreen.
		assertTrue(home.isFinishing());

		SelectContact select = opened(home, SelectContact.class);
		ListView list = select.findViewById(R.id.contactlistview);
		// Sorted by name, with Nobody missing because only contacts with a number are offered.
		assertEquals(Arrays.asList("Adam", "Bob", "Zoe"), names(list));
		Cursor all = ((SimpleCursorAdapter) list.getAdapter()).getCursor();
		((EditText) select.findViewById(R.id.txtsearchcontact)).setText("Bo");
		assertEquals(Arrays.asList("Bob"), names(list));
		// Filtering swapped the adapter's cursor and closed the unfiltered one.
		assertTrue(all.isClosed());

		pick(list, "Bob");
		// The stored value is the contact's id as a string, not its name or number.
		assertEquals(String.valueOf(bob), prefs.getString("P", null));
		Homescreen again = opened(select, Homescreen.class);
		assertEquals("tag2", ((TabHost) again.findViewById(R.id.tabhost)).getCurrentTabTag());
		assertEquals("Bob", label(again, R.id.btnpolice));
	}

	@Test
	public void contactInAnotherSlotIsRefusedButItsOwnSlotMayPickItAgain() {
		// Adam already sits in slot 1 while slot 2 is being chosen.
		prefs.edit().putString("C1", String.valueOf(adam)).putInt("buttonClicked", 2).commit();
		SelectContact select = Robolectric.setupActivity(SelectContact.class);
		ListView list = select.findViewById(R.id.contactlistview);
		pick(list, "Adam");
		assertEquals("Contact is already added!", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains("C2"));
		// A refused pick saves nothing and leaves the picker open.
		assertNull(shadowOf(select).getNextStartedActivity());

		// Choosing Adam again for slot 1, which already holds him, is allowed and rewrites C1.
		prefs.edit().putInt("buttonClicked", 1).commit();
		pick(list, "Adam");
		assertEquals(String.valueOf(adam), prefs.getString("C1", null));
		assertEquals(Homescreen.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedSlotsShowTheirNamesAndResetRestoresLabels() {
		prefs.edit().putString("C1", String.valueOf(adam)).putString("H", String.valueOf(bob)).commit();
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		assertEquals("Adam", label(home, R.id.btncontact1));
		assertEquals("Bob", label(home, R.id.btnhospital));
		assertEquals("Set Contact 2", label(home, R.id.btncontact2));

		// Reset removes the slot keys and puts back the default labels.
		home.findViewById(R.id.btnreset).performClick();
		assertFalse(prefs.contains("C1"));
		assertFalse(prefs.contains("H"));
		assertEquals("Set Contact 1", label(home, R.id.btncontact1));
		assertEquals("Set Hospital Number", label(home, R.id.btnhospital));
	}

	@Test
	public void backOpensStartScreen() {
		Homescreen home = Robolectric.setupActivity(Homescreen.class);
		// Back finishes Homescreen and starts StartActivity.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		opened(home, StartActivity.class);
	}
}
