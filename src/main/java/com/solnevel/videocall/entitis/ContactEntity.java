/*
 * Contact record that adds email and address to the base contact fields and carries them through
 * parcels after the base data.
 */
package com.solnevel.videocall.entitis;

import android.os.Parcel;

public class ContactEntity extends BaseContactEntity {
    /**
     * Marked transient, so Java serialization and serializers that skip transient fields leave
     * them out, yet the parcel code below still writes them.
     */
    private transient String mEmail;
    private transient String mAddress;

    public ContactEntity(){}

    /**
     * Builds a contact from a recent-call entry by copying the base id, name, number and type; the
     * call history is not copied.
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
        // The base fields come first, then email and address.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mEmail);
        dest.writeString(this.mAddress);
    }

    /**
     * Reads the base fields first, then email and address, matching writeToParcel.
     */
    protected ContactEntity(Parcel in) {
        super(in);
        this.mEmail = in.readString();
        this.mAddress = in.readString();
    }

    public static final Creator<ContactEntity> CREATOR = new Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel source) {
            return new ContactEntity(source);
        }

        @Override
        public ContactEntity[] newArray(int size) {
            return new ContactEntity[size];
        }
    };
}
