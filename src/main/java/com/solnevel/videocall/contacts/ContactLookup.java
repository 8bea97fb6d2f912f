/*
 * Looks up a phone number in the device contacts and turns the first matching contact into a
 * ContactEntity with its id, name, phone type label and the number as given.
 */
package com.solnevel.videocall.contacts;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.solnevel.videocall.entitis.ContactEntity;

public class ContactLookup {
    /**
     * Returns null when the query returns no cursor, when nothing matches, or when any exception
     * is thrown. On success the phone number field keeps the caller's input as passed, not the
     * stored form of the number. Reading contacts needs the contacts permission; without it the
     * query fails inside the try block and the method returns null.
     */
    public static ContactEntity lookup(Context context, String number){
        Cursor cursor = null;
        try {
            String[] projections = new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.LABEL,
                    ContactsContract.PhoneLookup.TYPE,
                    ContactsContract.PhoneLookup.PHOTO_URI
            };
            // The number is URL-encoded before being added to the filter path, so characters such
            // as + or spaces do not break the URI; for example "+84 90" becomes "%2B84%2090".
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = context.getContentResolver().query(uri, projections, null, null, null);

            if (cursor != null) {
                // If several contacts match, only the first row is used.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(ContactsContract.PhoneLookup._ID);
                    String contactId = cursor.getString(index);
                    index = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                    String name = cursor.getString(index);
                    index = cursor.getColumnIndex(ContactsContract.PhoneLookup.TYPE);
                    int labelIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.LABEL);
                    cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
                    int typeCode = cursor.getInt(index);
                    String type;
                    // The custom type uses the user-entered label. Any other type
                    // is turned into a localized label, with "Mobile" as the fallback.
                    if (typeCode == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                        type = cursor.getString(labelIndex);
                    } else {
                        Resources res = context.getResources();
                        CharSequence sequence = ContactsContract.CommonDataKinds.Phone.getTypeLabel(res, typeCode, "Mobile");
                        type = sequence.toString();
                    }
                    ContactEntity contactEntity = new ContactEntity();
                    contactEntity.setContactId(contactId);
                    contactEntity.setName(name);
                    contactEntity.setTypePhone(type);
                    contactEntity.setPhoneNumber(number);
                    return contactEntity;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block runs on every path, including the early returns above, so the
            // cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
