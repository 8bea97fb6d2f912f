package com.solnevel.videocall.entitis;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact with its list of call times; the list starts empty, not null.
 */
public class RecentEntity extends BaseContactEntity {
    private ArrayList<TimeCallEntity> mListTimeCall = new ArrayList<>();

    public RecentEntity() {
        super();
    }

    /**
     * Returns the live list, so changes to it change this entity.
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
        // The whole call list is written as one serializable object.
        dest.writeSerializable(this.mListTimeCall);
    }
}
