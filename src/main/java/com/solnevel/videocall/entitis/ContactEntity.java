package com.solnevel.videocall.entitis;

import android.os.Parcel;

/**
 * Contact with email and address added; both are transient and left out of Java serialization.
 */
public class ContactEntity extends BaseContactEntity {
    private transient String mEmail;
    private transient String mAddress;

    public ContactEntity(){}

    /**
     * Copies only the base fields; the recent call list is not copied.
     */
    public ContactEntity(RecentEntity recentEntity) {
        super(recentEntity);

    }

    public String getAddress() {
        return mAddress;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only email and address; the base fields are not written here.
        dest.writeString(this.mEmail);
        dest.writeString(this.mAddress);
    }
}
