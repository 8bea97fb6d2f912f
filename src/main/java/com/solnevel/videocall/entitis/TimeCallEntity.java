/*
 * Record of a single call: date text, duration text, date-time, an integer call type and a
 * calendar value. It is serializable so a whole list of these can be parceled inside a recent-call
 * entry.
 */
package com.solnevel.videocall.entitis;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class TimeCallEntity implements Serializable {
    /**
     * The date is kept both as text here and as Date and Calendar values below, and nothing in
     * this class keeps them in agreement.
     */
    private String mCallDate;
    private String mCallDuration;
    private Date mCallDayTime;
    private int mCallType;
    private Calendar mCalendarCall;

    public Calendar getCalendarCall() {
        return mCalendarCall;
    }

    public String getCallDate() {
        return mCallDate;
    }

    public Date getCallDayTime() {
        return mCallDayTime;
    }

    public String getCallDuration() {
        return mCallDuration;
    }

    public int getCallType() {
        return mCallType;
    }

    public void setCalendarCall(Calendar calendarCall) {
        mCalendarCall = calendarCall;
    }

    public void setCallDate(String callDate) {
        mCallDate = callDate;
    }

    public void setCallDayTime(Date callDayTime) {
        mCallDayTime = callDayTime;
    }

    public void setCallDuration(String callDuration) {
        mCallDuration = callDuration;
    }

    public void setCallType(int callType) {
        mCallType = callType;
    }
}
