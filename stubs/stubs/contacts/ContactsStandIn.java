package stubs.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

/**
 * Stand-in for the device's contacts provider (authority ContactsContract.AUTHORITY), backed by
 * an in-memory SQLite database. insert takes a contact's display_name and, optionally, its phone
 * number (Phone.NUMBER); query answers Contacts.CONTENT_URI and Phone.CONTENT_URI with the
 * caller's projection, selection, arguments and sort order. Tests and the start command register
 * it with Robolectric.setupContentProvider.
 */
public class ContactsStandIn extends ContentProvider {

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " display_name TEXT, has_phone_number INTEGER, data1 TEXT)");
				db.execSQL("CREATE VIEW phones AS SELECT _id, _id AS contact_id, display_name, data1"
						+ " FROM contacts WHERE has_phone_number = 1");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues();
		row.put(Contacts.DISPLAY_NAME, values.getAsString(Contacts.DISPLAY_NAME));
		row.put(Phone.NUMBER, values.getAsString(Phone.NUMBER));
		row.put(Contacts.HAS_PHONE_NUMBER, values.getAsString(Phone.NUMBER) == null ? 0 : 1);
		// Inserts go straight into Contacts here, whereas the device provider rejects inserts on
		// Contacts.CONTENT_URI.
		return ContentUris.withAppendedId(Contacts.CONTENT_URI, db.insert("contacts", null, row));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String table = uri.equals(Phone.CONTENT_URI) ? "phones" : "contacts";
		return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates nothing and returns 0, unlike the device provider.
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deletes nothing and returns 0, unlike the device provider.
		return 0;
	}
}
