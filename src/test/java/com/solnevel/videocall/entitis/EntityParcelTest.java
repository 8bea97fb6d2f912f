/*
 * Checks that the contact and recent-call entities come back from an Android Parcel with every
 * field intact, including a recent entry's nested list of call times. Robolectric supplies a
 * working Parcel, and throughAParcel does the write-and-read round trip for any Parcelable.
 */
package com.solnevel.videocall.entitis;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EntityParcelTest {

    @Test
    public void contactsAndRecentCallsComeBackWholeFromAParcel() {
        ContactEntity contact = new ContactEntity();
        contact.setContactId("7");
        contact.setName("Alice");
        contact.setPhoneNumber("5551234");
        contact.setEmail("alice@example.com");
        contact.setAddress("1 Main St");
        ContactEntity contactBack = throughAParcel(contact);
        assertEquals("7", contactBack.getContactId());
        assertEquals("Alice", contactBack.getName());
        assertEquals("5551234", contactBack.getPhoneNumber());
        assertEquals("alice@example.com", contactBack.getEmail());
        assertEquals("1 Main St", contactBack.getAddress());

        RecentEntity recent = new RecentEntity();
        recent.setName("Bob");
        TimeCallEntity call = new TimeCallEntity();
        call.setCallDuration("42");
        ArrayList<TimeCallEntity> calls = new ArrayList<>();
        calls.add(call);
        recent.setListTimeCall(calls);
        RecentEntity recentBack = throughAParcel(recent);
        assertEquals("Bob", recentBack.getName());
        // Reading index 0 of the list shows the nested TimeCallEntity list was written and
        // rebuilt, not only the name.
        assertEquals("42", recentBack.getListTimeCall().get(0).getCallDuration());
    }

    /**
     * writeParcelable records the class before the data, so readParcelable can rebuild the right
     * type with the entity's own class loader.
     */
    private static <T extends Parcelable> T throughAParcel(T entity) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(entity, 0);
        // The read must start from position 0; without the rewind it would begin at the end of
        // what was just written.
        parcel.setDataPosition(0);
        T back = parcel.readParcelable(entity.getClass().getClassLoader());
        parcel.recycle();
        return back;
    }
}
