/*
 * Recent-call record that adds a list of call times to the base contact fields. The list is
 * parceled after the base data as one serialized object.
 */
package com.solnevel.videocall.entitis;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class RecentEntity extends BaseContactEntity {
    /**
     * Starts empty, so a new entry has a list even before any call is added.
     */
    private ArrayList<TimeCallEntity> mListTimeCall = new ArrayList<>();

    public RecentEntity() {
        super();
    }

    /**
     * Returns the stored list itself, so callers who add to it change this entry directly.
     */
    public List<TimeCallEntity> getListTimeCall() {
        return mListTimeCall;
    }

    public void setListTimeCall(ArrayList<TimeCallEntity> listTimeCall) {
        mListTimeCall = listTimeCall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields come first, then the whole call list as one serializable object.
        super.writeToParcel(dest, flags);
        // writeSerializable needs the list and every element to be serializable, which
        // TimeCallEntity and its Date and Calendar fields are.
        dest.writeSerializable(this.mListTimeCall);
    }

    @SuppressWarnings("unchecked")
    protected RecentEntity(Parcel in) {
        super(in);
        // The cast cannot be checked at runtime; it relies on the list having been written by
        // writeToParcel above.
        this.mListTimeCall = (ArrayList<TimeCallEntity>) in.readSerializable();
    }

    public static final Creator<RecentEntity> CREATOR = new Creator<RecentEntity>() {
        @Override
        public RecentEntity createFromParcel(Parcel source) {
            return new RecentEntity(source);
        }

        @Override
        public RecentEntity[] newArray(int size) {
            return new RecentEntity[size];
        }
    };
}
