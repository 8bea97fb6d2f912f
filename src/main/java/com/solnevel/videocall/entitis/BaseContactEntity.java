/*
 * Parcelable contact record shared by the contact and recent-call types: ids, name, number, phone
 * type label, avatar path and a flag marking the user's own info. Subclasses write these base
 * fields first and then add their own, reading them back in the same order through their Parcel
 * constructors.
 */
package com.solnevel.videocall.entitis;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseContactEntity implements Parcelable {

    private String mContactId;
    private String mPhoneNumber;
    private String mName;
    private String mTypePhone;
    private String mAvatarPath;
    private boolean mMyInfo;

    /**
     * Copies only the id, name, number and phone type; the avatar path stays null and the own-info
     * flag stays false.
     */
    public BaseContactEntity(BaseContactEntity contact) {
        mContactId = contact.getContactId();
        mName = contact.getName();
        mPhoneNumber = contact.getPhoneNumber();
        mTypePhone = contact.getTypePhone();
    }

    public BaseContactEntity() {
    }

    public String getAvatarPath() {
        return mAvatarPath;
    }

    public String getContactId() {
        return mContactId;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getTypePhone() {
        return mTypePhone;
    }

    public boolean isMyInfo() {
        return mMyInfo;
    }

    public void setAvatarPath(String avatarPath) {
        mAvatarPath = avatarPath;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public void setMyInfo(boolean myInfo) {
        mMyInfo = myInfo;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setTypePhone(String typePhone) {
        mTypePhone = typePhone;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly: id, name,
        // number, type, avatar, flag. If a field is added or moved in only one place, every later
        // field is read wrong.
        dest.writeString(this.mContactId);
        dest.writeString(this.mName);
        dest.writeString(this.mPhoneNumber);
        dest.writeString(this.mTypePhone);
        dest.writeString(this.mAvatarPath);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte(this.mMyInfo ? (byte) 1 : (byte) 0);
    }

    protected BaseContactEntity(Parcel in) {
        this.mContactId = in.readString();
        this.mName = in.readString();
        this.mPhoneNumber = in.readString();
        this.mTypePhone = in.readString();
        this.mAvatarPath = in.readString();
        this.mMyInfo = in.readByte() != 0;
    }

    /**
     * This creator only builds the base type; subclasses declare their own CREATOR so that
     * unparceling gives back the subclass.
     */
    public static final Parcelable.Creator<BaseContactEntity> CREATOR = new Parcelable.Creator<BaseContactEntity>() {
        @Override
        public BaseContactEntity createFromParcel(Parcel source) {
            return new BaseContactEntity(source);
        }

        @Override
        public BaseContactEntity[] newArray(int size) {
            return new BaseContactEntity[size];
        }
    };
}
